/*
 * Keeps final references to the profile menu's views: text rows for help desk, terms, privacy
 * policy, password change and account details, a logout icon, a progress bar, the user name and
 * time-left labels, and three Group views. ProfileMenuBinding finds each view in its inflated root
 * and passes them all to the constructor in one call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileMenuBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    /**
     * Each Group changes the visibility of every view it references in one call, so a whole block
     * of the menu can be shown or hidden together.
     */
    public final Group buyOneHourGroup;
    public final TextView changePasswordTv;
    public final Group directBalanceGroup;
    public final Group changePasswordGroup;
    public final TextView helpDeskTv;
    public final ImageView logoutIv;
    public final TextView oneHourTv;
    public final TextView privacyPolicyTv;
    public final ProgressBar progressBar;
    public final TextView termsAndConTv;
    public final TextView timeLeftValueTv;
    public final TextView userFullNameTv;
    public final TextView viewAccountDetailsTv;
    /**
     * Most parameters share the TextView type, so swapping two of them still compiles; the caller
     * must keep this exact order or views land in the wrong fields.
     */
    public BaseProfileMenuBinding(Object object, final View view, final Group buyOneHourGroup, final TextView changePasswordTv, final Group directBalanceGroup, final Group changePasswordGroup, final TextView helpDeskTv, final ImageView logoutIv, final TextView oneHourTv, final TextView privacyPolicyTv, final ProgressBar progressBar, final TextView termsAndConTv, final TextView timeLeftValueTv, final TextView userFullNameTv, final TextView viewAccountDetailsTv) {
        super(object, view, 0);
        this.buyOneHourGroup = buyOneHourGroup;
        this.changePasswordTv = changePasswordTv;
        this.directBalanceGroup = directBalanceGroup;
        this.changePasswordGroup = changePasswordGroup;
        this.helpDeskTv = helpDeskTv;
        this.logoutIv = logoutIv;
        this.oneHourTv = oneHourTv;
        this.privacyPolicyTv = privacyPolicyTv;
        this.progressBar = progressBar;
        this.termsAndConTv = termsAndConTv;
        this.timeLeftValueTv = timeLeftValueTv;
        this.userFullNameTv = userFullNameTv;
        this.viewAccountDetailsTv = viewAccountDetailsTv;
    }
}
