/*
 * Binds one speaker-and-text row: a two-entry table maps speakerTv and textTv to slots,
 * mapBindings fills a three-slot array from the root ConstraintLayout, and both views are passed
 * up to BaseSpeakerTextBinding. With no variables, mDirtyFlags only records a pending rebind, set
 * to 1 by invalidateAll and cleared to 0 by executeBindings, which writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class SpeakerTextBinding extends BaseSpeakerTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public SpeakerTextBinding(final View view) {
        // 3 slots: the root at 0, speakerTv at 1, textTv at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, SpeakerTextBinding.sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private SpeakerTextBinding(View v, Object[] objects) {
        // Slot 1 becomes speakerTv and slot 2 becomes textTv; both mapped views are kept.
        super(null, v, (TextView) objects[1], (AppCompatTextView) objects[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Keeps this binding on the root under R.id.dataBinding, separate from the plain tag
        // cleared just before.
        v.setTag(R.id.dataBinding, this);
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
        synchronized(this) {
            // Only resets the flag; no text is set here, so callers fill both views themselves.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value with 1 before a rebind is requested.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    static {
        // Slots must stay below the 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        SpeakerTextBinding.sViewsWithIds.put(R.id.speakerTv, 1);
        SpeakerTextBinding.sViewsWithIds.put(R.id.textTv, 2);
    }
}
