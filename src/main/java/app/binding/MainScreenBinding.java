package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.viewpager2.widget.ViewPager2;

import com.brinonor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the main screen. Every mapped view (1..3) has a field, so no extra casts follow.
 */
public final class MainScreenBinding extends MainScreenBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray MAIN_VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        MAIN_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.ViewIdResources.homeVp, 1);
        sparseIntArray.put(R.ViewIdResources.bottomTabLayout, 2);
        sparseIntArray.put(R.ViewIdResources.newRecordButton, 3);
    }

    public MainScreenBinding(View view) {
        // Length 4 is the root at 0 plus homeVp, bottomTabLayout and newRecordButton at 1..3.
        Object[] viewsWithIds = e_2.r0(view, 4, null, MAIN_VIEW_IDS);
        super(
                null,
                view,
                (TabLayout) viewsWithIds[2],
                (ViewPager2) viewsWithIds[1],
                (ImageView) viewsWithIds[3]
        );
        // p0() overwrites this with 1 below.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) viewsWithIds[0];
        // Clears only the root's unkeyed tag. The keyed tag set next is stored separately.
        constraintLayout.setTag(null);
        view.setTag(R.ViewIdResources.dataBinding, this);
        p0();
    }

    @Override
    public final void k0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        s0();
    }
}
