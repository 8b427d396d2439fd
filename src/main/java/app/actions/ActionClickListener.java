/*
 * Handles clicks in the logout confirmation dialog, where one listener class serves both buttons
 * and an action code picks the behaviour. Code 0 asks the profile view model to call logout on the
 * API on the IO scheduler and hands the result to two handlers on the main thread. It then closes
 * the dialog. Any other code only closes the dialog.
 */
package app.actions;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileResultHandler;
import app.profile.ProfileViewModel;

import app.repository.AppRepositoryImpl;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ActionClickListener implements View.OnClickListener {
    public final LogoutConfirmationFragment owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LogoutConfirmationFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // callbacks can be null, and then no logout request is made, but the dialog is
                // still dismissed below.
                BillingCallbacks viewModel = fragment.callbacks;
                if (viewModel != null) {
                    ProfileViewModel profileViewModel = viewModel.fragment.getProfileViewModel();
                    // The subscription goes to the view model rather than to this dialog, so its
                    // handlers are not tied to a fragment that is dismissed right away.
                    profileViewModel.addDisposable(
                            ((AppRepositoryImpl) profileViewModel.repository).appApi.logout()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new ProfileResultHandler(profileViewModel, 5)::invoke,
                            new ProfileResultHandler(profileViewModel, 4)::invoke));
                }
                // Dismissal follows the subscribe call at once and does not wait for the logout
                // response.
                fragment.dismiss();
                return;
            default:
                LogoutConfirmationFragment fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.dismiss();
                return;
        }
    }

    public ActionClickListener(LogoutConfirmationFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }
}
