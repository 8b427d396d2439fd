/*
 * Binds the views of one layout, found by id, to typed references held by AbstractEditorBinding.
 * The constructor runs mapBindings over the inflated tree, which uses viewIdMap2 to place each
 * found view at its slot in an Object array, then casts those slots and hands them to the base
 * constructor. A dirty flag shared by invalidateAll, hasPendingBindings and executeBindings
 * records whether a rebind is pending. The class binds no variables and observes no fields, so
 * executing bindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;

public final class ConvertOptionsBinding extends AbstractEditorBinding {
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is the root and is
     * not listed. For example, R.id.closeButton maps to 3, so the close button lands in
     * bindings[3], which the constructor passes on as an ImageView. A slot number here and the
     * index read in the constructor must change together.
     */
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    /**
     * Pending-rebind state: it starts at -1 (every bit set), invalidateAll sets it to 1,
     * executeBindings clears it to 0, and any nonzero value makes hasPendingBindings report true;
     * those three methods touch it under the binding's own lock.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.toolbar, 1);
        viewIdMap2.put(R.id.toolbarTitle, 2);
        viewIdMap2.put(R.id.closeButton, 3);
        viewIdMap2.put(R.id.convertTitle, 4);
        viewIdMap2.put(R.id.convertSubtitle, 5);
        viewIdMap2.put(R.id.perfectTranscriptionLayout, 6);
        viewIdMap2.put(R.id.perfectTranscriptionTitle, 7);
        viewIdMap2.put(R.id.perfectTranscriptionSubtitle, 8);
        viewIdMap2.put(R.id.perfectTranscriptionInfo, 9);
        viewIdMap2.put(R.id.convertPerfectButton, 10);
        viewIdMap2.put(R.id.convertPerfectValueTv, 11);
        viewIdMap2.put(R.id.cleanReadLayout, 12);
        viewIdMap2.put(R.id.tvCleanTitle, 13);
        viewIdMap2.put(R.id.cleanreadValueTv, 14);
        viewIdMap2.put(R.id.cleanreadInfo, 15);
        viewIdMap2.put(R.id.verbatimLayout, 16);
        viewIdMap2.put(R.id.tvVerbatimTitle, 17);
        viewIdMap2.put(R.id.verbatimValueTv, 18);
        viewIdMap2.put(R.id.verbatimInfo, 19);
        viewIdMap2.put(R.id.backButton, 20);
        viewIdMap2.put(R.id.convertPerfectGroup, 21);
        viewIdMap2.put(R.id.directTranscriptionLayout, 22);
        viewIdMap2.put(R.id.directTitle, 23);
        viewIdMap2.put(R.id.directSubtitle, 24);
        viewIdMap2.put(R.id.directValueTv, 25);
        viewIdMap2.put(R.id.convertDirectButton, 26);
        viewIdMap2.put(R.id.btnBuyAnExtraHour, 27);
        viewIdMap2.put(R.id.pbBuyExtraHour, 28);
        viewIdMap2.put(R.id.tvInfo, 29);
        viewIdMap2.put(R.id.constraintBuyAnExtraHour, 30);
        viewIdMap2.put(R.id.buyAnExtraHour, 31);
        viewIdMap2.put(R.id.tvHours, 32);
        viewIdMap2.put(R.id.tvExtraHourValue, 33);
        viewIdMap2.put(R.id.minusBtn, 34);
        viewIdMap2.put(R.id.plusBtn, 35);
        viewIdMap2.put(R.id.btnBuyAnExtraHourOrder, 36);
        viewIdMap2.put(R.id.btnBackBuyAnExtraHourOrder, 37);
        viewIdMap2.put(R.id.viewConvertDirect, 38);
        viewIdMap2.put(R.id.buyOneHourGroup, 39);
        viewIdMap2.put(R.id.convertDirectGroup, 40);
        viewIdMap2.put(R.id.manualGroup, 41);
        viewIdMap2.put(R.id.guidelineStart, 42);
        viewIdMap2.put(R.id.guidelineEnd, 43);
        viewIdMap2.put(R.id.balanceLayout, 44);
        viewIdMap2.put(R.id.balanceMessage, 45);
        viewIdMap2.put(R.id.buyCreditInfo, 47);
        viewIdMap2.put(R.id.buyCreditLayout, 48);
        viewIdMap2.put(R.id.collapseButton, 49);
        viewIdMap2.put(R.id.collapsedPanel, 50);
        viewIdMap2.put(R.id.confirmPanel, 51);
        viewIdMap2.put(R.id.controlsGroup, 52);
        viewIdMap2.put(R.id.convertPanel, 53);
        viewIdMap2.put(R.id.creditLayout, 54);
        viewIdMap2.put(R.id.expandedPanel, 55);
        viewIdMap2.put(R.id.noBindings, 56);
        viewIdMap2.put(R.id.optionsGroup, 57);
        viewIdMap2.put(R.id.planButton, 58);
        viewIdMap2.put(R.id.planPanel, 59);
        viewIdMap2.put(R.id.quantityValue, 60);
        viewIdMap2.put(R.id.sectionLabel, 61);
    }

    /**
     * Entry point for an already inflated view: mapBindings walks the tree under view and stores
     * each view whose id is in viewIdMap2 at that slot, so the slot of an id the layout lacks
     * stays null.
     */
    public ConvertOptionsBinding(View view) {
        // Size 62 covers slots 0 to 61: the root plus the highest index, sectionLabel at 61.
        // Adding a view means raising this number.
        this(view, ViewDataBinding.mapBindings(null, view, 62, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private ConvertOptionsBinding(View view, Object[] bindings) {
        // The arguments follow the parameter order of the base constructor, not the slot order, so
        // each index must match the view that parameter expects; if the layout gives a slot a view
        // of another type, the cast throws ClassCastException here. The first argument, the
        // binding component, is null.
        super(null, view, (MaterialButton) bindings[20], (MaterialButton) bindings[37], (TextView) bindings[27],
                (MaterialButton) bindings[36], (Group) bindings[39], (RelativeLayout) bindings[12],
                (TextView) bindings[14], (ImageView) bindings[3], (TextView) bindings[26], (Group) bindings[40],
                (MaterialButton) bindings[10], (Group) bindings[21], (TextView) bindings[11],
                (TextView) bindings[24], (ConstraintLayout) bindings[22], (TextView) bindings[25],
                (ImageView) bindings[34], (ProgressBar) bindings[28], (TextView) bindings[9],
                (TextView) bindings[8], (ImageView) bindings[35], (Toolbar) bindings[1], (TextView) bindings[33],
                (TextView) bindings[32], (TextView) bindings[29], (RelativeLayout) bindings[16],
                (TextView) bindings[18],
                (LinearLayout) bindings[44], (TextView) bindings[45], (MaterialButton) bindings[27], (TextView) bindings[47], (LinearLayout) bindings[48], (ImageView) bindings[49], (Group) bindings[50], (Group) bindings[51], (Group) bindings[52], (Group) bindings[53], (LinearLayout) bindings[54], (Group) bindings[55], (View) bindings[56], (Group) bindings[57], (MaterialButton) bindings[58], (LinearLayout) bindings[59], (TextView) bindings[60], (TextView) bindings[61]);
        // Type checks for views that the base class does not keep
        TextView buyAnExtraHour = (TextView) bindings[31];
        TextView cleanreadInfo = (TextView) bindings[15];
        ConstraintLayout constraintBuyAnExtraHour = (ConstraintLayout) bindings[30];
        TextView convertSubtitle = (TextView) bindings[5];
        TextView convertTitle = (TextView) bindings[4];
        TextView directTitle = (TextView) bindings[23];
        Guideline guidelineEnd = (Guideline) bindings[43];
        Guideline guidelineStart = (Guideline) bindings[42];
        Group manualGroup = (Group) bindings[41];
        ConstraintLayout perfectTranscriptionLayout = (ConstraintLayout) bindings[6];
        TextView perfectTranscriptionTitle = (TextView) bindings[7];
        TextView toolbarTitle = (TextView) bindings[2];
        TextView tvCleanTitle = (TextView) bindings[13];
        TextView tvVerbatimTitle = (TextView) bindings[17];
        TextView verbatimInfo = (TextView) bindings[19];
        View viewConvertDirect = (View) bindings[38];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be looked up from
        // the view later; the line before cleared the root's plain tag after mapBindings had read
        // it.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so a new binding reports pending
        // bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is reported as not affecting the
        // binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset: with no variables there is nothing to write into the views,
            // which keep whatever callers set on them.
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
            // Setting 1 still counts as pending, since hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 1L;
        }

        // Called after the lock is released; requestRebind schedules executeBindings rather than
        // running it here.
        requestRebind();
    }
}
