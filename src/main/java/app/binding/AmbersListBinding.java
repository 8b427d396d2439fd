/*
 * Wraps an inflated ambers list view tree. The public constructor has data binding collect the
 * root and thirteen child views into an array, and the private constructor casts each slot and
 * passes it into the base class fields. There are no variables and no observed fields, so
 * dirtyFlags is the only state: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinonor.R;

/**
 * Binding for the ambers list layout.
 */
public final class AmbersListBinding extends BaseAmbersListBinding {
    /**
     * Maps view ids to their index in the bound views.
     */
    public static final SparseIntArray viewIndexMap;
    // static block
    static {
        // Ids map to array slots 1 to 13. Slot 0 is not in the map; the private constructor reads
        // it as the root ConstraintLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.oceanGreenView, 1);
        viewIndexMap.put(R.id.closeWhiteIv, 2);
        viewIndexMap.put(R.id.exportWhiteIv, 3);
        viewIndexMap.put(R.id.deleteWhiteIv, 4);
        viewIndexMap.put(R.id.uploadButton, 5);
        viewIndexMap.put(R.id.yourFileTv, 6);
        viewIndexMap.put(R.id.searchBar, 7);
        viewIndexMap.put(R.id.clearSearchIconIv, 8);
        viewIndexMap.put(R.id.cancelSearchButton, 9);
        viewIndexMap.put(R.id.swipeContainer, 10);
        viewIndexMap.put(R.id.ambersRv, 11);
        viewIndexMap.put(R.id.emptyListTv, 12);
        viewIndexMap.put(R.id.listOverlayView, 13);
    }
    /**
     * Binding state.
     */
    public long dirtyFlags = -1L;

    /**
     * Constructor with initialized views.
     */
    public AmbersListBinding(View contentView) {
        // 14 is the array length, one more than the highest index in viewIndexMap. A view added to
        // the map needs this count raised so its slot stays in range.
        this(contentView, ViewDataBinding.mapBindings(null, contentView, 14, null, viewIndexMap));
    }

    /**
     * Binds the views mapped from the root view.
     */
    private AmbersListBinding(View contentView, Object[] views) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 11 (ambersRv) goes first as the RecyclerView, and slot 0 becomes rootLayout.
        super(null, contentView, ((RecyclerView) views[11]), ((TextView) views[9]), ((ImageView) views[8]), ((ImageView) views[2]), ((ImageView) views[4]), ((TextView) views[12]), ((ImageView) views[3]), ((ConstraintLayout) views[0]), ((View) views[13]), ((View) views[1]), ((EditText) views[7]), ((SwipeRefreshLayout) views[10]), ((Button) views[5]), ((TextView) views[6]));
        rootLayout.setTag(null);
        contentView.setTag(R.id.dataBinding, this);
        // The field initializer has already set dirtyFlags to -1 by now, so a new binding ends
        // with the flag at 1 and a rebind requested.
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
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only clears the flag and
            // hasPendingBindings then returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
