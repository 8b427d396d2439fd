/*
 * Binds an inflated recording_layout. RECORDING_VIEW_IDS gives each of 20 layout ids a slot,
 * mapBindings returns a 21-entry array with the root at 0, and the private constructor casts 19
 * slots into the base class fields and type-checks the two side waveform views. dirtyFlags is the
 * binding's only state. After construction it changes only through invalidateAll, which sets it to
 * 1, and executeBindings, which sets it to 0, since there are no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;
import com.brinonor.utils.widgets.RecorderVisualizerView;
import com.google.android.material.button.MaterialButton;

public final class RecordingLayoutBinding extends RecordingLayoutBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray RECORDING_VIEW_IDS;
    /**
     * Nonzero means bindings are pending; every method here reads or writes it inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        RECORDING_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.normalLayout, 1);
        sparseIntArray.put(R.id.liveLayout, 2);
        sparseIntArray.put(R.id.headerBg, 3);
        sparseIntArray.put(R.id.textSizeButton, 4);
        sparseIntArray.put(R.id.closeButton, 5);
        sparseIntArray.put(R.id.recordingLabel, 6);
        sparseIntArray.put(R.id.recordingIV, 7);
        sparseIntArray.put(R.id.chronometer, 8);
        // waveform, at slot 9, is the only view that must be a RecorderVisualizerView; the side
        // views at 10 and 11 only need to be Views.
        sparseIntArray.put(R.id.waveform, 9);
        sparseIntArray.put(R.id.leftWaveformView, 10);
        sparseIntArray.put(R.id.rightWaveformView, 11);
        sparseIntArray.put(R.id.bottomView, 12);
        sparseIntArray.put(R.id.showLiveWordsButton, 13);
        sparseIntArray.put(R.id.pauseButton, 14);
        sparseIntArray.put(R.id.bottomDividerView, 15);
        sparseIntArray.put(R.id.brataRelRV, 16);
        sparseIntArray.put(R.id.stopButton, 17);
        sparseIntArray.put(R.id.progressBar, 18);
        sparseIntArray.put(R.id.liveInfoTV, 19);
        sparseIntArray.put(R.id.retryBtn, 20);
    }

    public RecordingLayoutBinding(View view) {
        // 21 is root slot 0 plus ids 1 to 20, so adding an id means raising this count as well as
        // extending the table.
        this(view, ViewDataBinding.mapBindings(null, view, 21, null, RECORDING_VIEW_IDS));
    }

    // viewsWithIds holds the views mapped through RECORDING_VIEW_IDS, the root at index 0
    private RecordingLayoutBinding(View view, Object[] viewsWithIds) {
        // Arguments follow the base constructor's order. For example, bottomDividerView maps to 15
        // and goes first, while slot 0, the root, goes to rootLayout. The casts throw
        // ClassCastException if the layout's widget types change.
        super(
                null,
                view,
                (View) viewsWithIds[15],
                (View) viewsWithIds[12],
                (Chronometer) viewsWithIds[8],
                (ImageView) viewsWithIds[5],
                (ConstraintLayout) viewsWithIds[0],
                (View) viewsWithIds[3],
                (TextView) viewsWithIds[19],
                (Group) viewsWithIds[2],
                (RecyclerView) viewsWithIds[16],
                (Group) viewsWithIds[1],
                (ImageView) viewsWithIds[14],
                (ProgressBar) viewsWithIds[18],
                (ImageView) viewsWithIds[7],
                (TextView) viewsWithIds[6],
                (MaterialButton) viewsWithIds[20],
                (ImageView) viewsWithIds[13],
                (ImageView) viewsWithIds[17],
                (ImageView) viewsWithIds[4],
                (RecorderVisualizerView) viewsWithIds[9]
        );
        // invalidateAll() replaces this with 1 at the end of the constructor.
        this.dirtyFlags = -1;
        // Views without a field are still type-checked.
        View leftWaveformView = (View) viewsWithIds[10];
        View rightWaveformView = (View) viewsWithIds[11];
        ConstraintLayout constraintLayout = (ConstraintLayout) viewsWithIds[0];
        // The root is read again from slot 0 so its plain tag can be cleared. The binding is then
        // stored under R.id.dataBinding so it can be looked up from the root view.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark bindings dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that executing does, since no view takes a value from a
            // variable.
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
        // The flag write happens under the lock, but requestRebind() is called outside it.
        requestRebind();
    }
}
