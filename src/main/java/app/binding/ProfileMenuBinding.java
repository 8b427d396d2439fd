/*
 * Binds the profile menu layout, rooted in a ScrollView, to BaseProfileMenuBinding's fields. The
 * static table maps 27 view ids to slots, mapBindings fills a 28-slot array from the root, and the
 * constructor passes 13 of those views up in the base class's parameter order. No variable or
 * observed field exists, so the dirty flag only records a pending rebind: invalidateAll sets it to
 * 1, executeBindings clears it without writing any view, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class ProfileMenuBinding extends BaseProfileMenuBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public ProfileMenuBinding(final View view) {
        // 28 slots: the root at 0 and ids 1 to 27.
        this(view, ViewDataBinding.mapBindings(null, view, 28, null, ProfileMenuBinding.sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private ProfileMenuBinding(View v, Object[] objects) {
        // Slot 25 holds groupChangePassword and becomes changePasswordGroup; slot 17 holds
        // logoutIV and becomes logoutIv. Icons, background views, buyTv, timeLeftTv and
        // directBalanceTv are looked up but not kept.
        super(null, v, (Group) objects[27], (TextView) objects[5], (Group) objects[26], (Group) objects[25], (TextView) objects[8], (ImageView) objects[17], (TextView) objects[21], (TextView) objects[14], (ProgressBar) objects[22], (TextView) objects[11], (TextView) objects[24], (TextView) objects[3], (TextView) objects[16]);
        // -1 sets every flag bit, and invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1L;
        ((ScrollView) objects[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, a keyed tag separate from the
        // plain tag cleared just before.
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable: returns false for any id and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Writes nothing to the views; clearing the flag is the whole rebind. Example: the flag is
        // 1 after construction and 0 after this runs.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because a long field may otherwise be read half-written while
            // invalidateAll or executeBindings changes it on another thread.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released.
        this.requestRebind();
    }
    static {
        // Each put assigns a view id its array slot; slots must stay below the 28 passed to
        // mapBindings, so adding an id means raising that count.
        sViewsWithIds = new SparseIntArray();
        ProfileMenuBinding.sViewsWithIds.put(R.id.view, 1);
        ProfileMenuBinding.sViewsWithIds.put(R.id.userImage, 2);
        ProfileMenuBinding.sViewsWithIds.put(R.id.userFullNameTv, 3);
        ProfileMenuBinding.sViewsWithIds.put(R.id.changePasswordIv, 4);
        ProfileMenuBinding.sViewsWithIds.put(R.id.changePasswordTv, 5);
        ProfileMenuBinding.sViewsWithIds.put(R.id.changePasswordView, 6);
        ProfileMenuBinding.sViewsWithIds.put(R.id.helpDeskIv, 7);
        ProfileMenuBinding.sViewsWithIds.put(R.id.helpDeskTv, 8);
        ProfileMenuBinding.sViewsWithIds.put(R.id.helpDeskView, 9);
        ProfileMenuBinding.sViewsWithIds.put(R.id.termsAndConIv, 10);
        ProfileMenuBinding.sViewsWithIds.put(R.id.termsAndConTv, 11);
        ProfileMenuBinding.sViewsWithIds.put(R.id.termsAndConView, 12);
        ProfileMenuBinding.sViewsWithIds.put(R.id.privacyPolicyIv, 13);
        ProfileMenuBinding.sViewsWithIds.put(R.id.privacyPolicyTv, 14);
        ProfileMenuBinding.sViewsWithIds.put(R.id.privacyPolicyView, 15);
        ProfileMenuBinding.sViewsWithIds.put(R.id.viewAccountDetailsTv, 16);
        ProfileMenuBinding.sViewsWithIds.put(R.id.logoutIV, 17);
        ProfileMenuBinding.sViewsWithIds.put(R.id.directBalanceView, 18);
        ProfileMenuBinding.sViewsWithIds.put(R.id.directBalanceTv, 19);
        ProfileMenuBinding.sViewsWithIds.put(R.id.timeLeftTv, 20);
        ProfileMenuBinding.sViewsWithIds.put(R.id.oneHourTv, 21);
        ProfileMenuBinding.sViewsWithIds.put(R.id.progressBar, 22);
        ProfileMenuBinding.sViewsWithIds.put(R.id.buyTv, 23);
        ProfileMenuBinding.sViewsWithIds.put(R.id.timeLeftValueTv, 24);
        ProfileMenuBinding.sViewsWithIds.put(R.id.groupChangePassword, 25);
        ProfileMenuBinding.sViewsWithIds.put(R.id.directBalanceGroup, 26);
        ProfileMenuBinding.sViewsWithIds.put(R.id.buyOneHourGroup, 27);
    }
}
