package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * Binds a LinearLayout root holding three text rows, firstTv, secondTv and thirdTv.
 */
public final class TextViewsBinding extends BaseTextViewsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TextViewsBinding(View view) {
        // 4 is the highest mapped index, 3, plus slot 0 for the root.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private TextViewsBinding(View view, Object[] objects) {
        super(null, view, (TextView) objects[1], (TextView) objects[2], (TextView) objects[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        TextViewsBinding.sViewsWithIds.put(R.id.firstTv, 1);
        TextViewsBinding.sViewsWithIds.put(R.id.secondTv, 2);
        TextViewsBinding.sViewsWithIds.put(R.id.thirdTv, 3);
    }
}
