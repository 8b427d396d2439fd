/*
 * Turns an inflated main_screen view into a MainScreenBase. mapBindings fills a four-slot array
 * through MAIN_VIEW_IDS, and the private constructor hands slots 1 to 3 to the base fields. The
 * dirty flag is the only state: it starts pending, executeBindings clears it, and only
 * invalidateAll sets it again, since no variables or observable fields exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brinonor.R;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding extends MainScreenBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray MAIN_VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        MAIN_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.homeVp, 1);
        sparseIntArray.put(R.id.bottomTabLayout, 2);
        sparseIntArray.put(R.id.newRecordButton, 3);
    }

    public MainScreenBinding(View view) {
        // Four slots hold the root at 0 and the three mapped ids at 1 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, MAIN_VIEW_IDS));
    }

    // viewsWithIds holds the views mapped through MAIN_VIEW_IDS, the root at index 0
    private MainScreenBinding(View view, Object[] viewsWithIds) {
        // The order follows the base constructor, not the table: bottomTabLayout maps to 2 and
        // goes first, while homeVp maps to 1 and goes second.
        super(
                null,
                view,
                (TabLayout) viewsWithIds[2],
                (ViewPager2) viewsWithIds[1],
                (ImageView) viewsWithIds[3]
        );
        // invalidateAll() overwrites this with 1 below.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) viewsWithIds[0];
        // Confirms that the root is a ConstraintLayout and clears its plain tag before the binding
        // is attached under R.id.dataBinding.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Executing only clears the flag, because no view takes a value from a variable.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
