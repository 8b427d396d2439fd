/*
 * Wraps the player screen view tree. Data binding gathers the root and twenty widgets into a
 * twenty-one slot array, and the private constructor casts them and passes them to
 * BasePlayerBinding in that class's parameter order. There are no variables and no observed
 * fields, so dirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings sets it back to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for the player screen layout.
 */
public final class PlayerBinding extends BasePlayerBinding {
    /**
     * Maps view ids to their index in the bound views.
     */
    public static final SparseIntArray viewIndexMap;
    // static block
    static {
        // The numbers are array slots, not constructor positions. For example, R.id.speed at 20 is
        // the last slot and ends up in speedText.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.videoView, 1);
        viewIndexMap.put(R.id.videoIv, 2);
        viewIndexMap.put(R.id.backButton, 3);
        viewIndexMap.put(R.id.backButtonVideo, 4);
        viewIndexMap.put(R.id.convertNowTv, 5);
        viewIndexMap.put(R.id.exportButton, 6);
        viewIndexMap.put(R.id.optionsButton, 7);
        viewIndexMap.put(R.id.exportButtonVideo, 8);
        viewIndexMap.put(R.id.optionsButtonWhite, 9);
        viewIndexMap.put(R.id.recordingTitle, 10);
        viewIndexMap.put(R.id.recordingDate, 11);
        viewIndexMap.put(R.id.recordingInfo, 12);
        viewIndexMap.put(R.id.transcriptionRv, 13);
        viewIndexMap.put(R.id.seekBar, 14);
        viewIndexMap.put(R.id.currentTime, 15);
        viewIndexMap.put(R.id.fullTime, 16);
        viewIndexMap.put(R.id.playButton, 17);
        viewIndexMap.put(R.id.rewindButton, 18);
        viewIndexMap.put(R.id.fastForwardButton, 19);
        viewIndexMap.put(R.id.speed, 20);
    }
    /**
     * Binding state.
     */
    public long dirtyFlags = -1L;

    /**
     * Constructor with initialized views.
     */
    public PlayerBinding(View contentView) {
        // 21 covers slot 0 for the root and slots 1 to 20 from viewIndexMap. Any larger index in
        // the map would need a larger count.
        this(contentView, ViewDataBinding.mapBindings(null, contentView, 21, null, viewIndexMap));
    }

    /**
     * Binds the views mapped from the root view.
     */
    private PlayerBinding(View contentView, Object[] views) {
        // For example, backButton from slot 3 is the first argument, and videoView from slot 1 is
        // the last, cast to PlayerView for videoPlayer. A cast throws ClassCastException if a
        // layout id sits on a different widget type.
        super(null, contentView, ((ImageView) views[3]), ((ImageView) views[4]), ((TextView) views[5]), ((TextView) views[15]), ((ImageView) views[6]), ((ImageView) views[8]), ((ImageView) views[19]), ((TextView) views[16]), ((ImageView) views[7]), ((ImageView) views[9]), ((ImageView) views[17]), ((TextView) views[11]), ((TextView) views[12]), ((TextView) views[10]), ((ImageView) views[18]), ((SeekBar) views[14]), ((TextView) views[20]), ((RecyclerView) views[13]), ((ImageView) views[2]), ((PlayerView) views[1]));
        ((ConstraintLayout) views[0]).setTag(null);
        contentView.setTag(R.id.dataBinding, this);
        // The field initializer has already run, so this moves dirtyFlags from -1 to 1 and
        // requests the first binding pass.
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
            // There are no expressions to evaluate, so a pass only clears the pending state.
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
            // The lock covers only the flag write. requestRebind is called after it is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
