package app.actions;

import android.view.View;

import app.dispatch.StringUtils;

import app.profile.ProfileResultHandler;
import app.profile.ProfileViewModel;

import app.repository.AppRepositoryImpl;

import app.schedulers.SchedulerProvider;

/**
 * Click handler for the logout confirmation dialog. Action 0 confirms the logout; any other value
 * only dismisses the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final LogoutConfirmationFragment owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LogoutConfirmationFragment fragment = this.owner;
                int i = LogoutConfirmationFragment.INITIAL_FLAG;
                zm.b_2.O("this$0", fragment);
                // Logout is requested only when callbacks are set; without them the dialog still
                // closes.
                HomeViewModel viewModel = fragment.callbacks;
                if (viewModel != null) {
                    int i2 = ProfileFragment.INITIAL_FLAG;
                    ProfileViewModel profileViewModel = viewModel.profileFragment.getProfileViewModel();
                    profileViewModel.addDisposable(com.bumptech.glide.d_2.z0(StringUtils.observeOnMainThread(
                            ((AppRepositoryImpl) profileViewModel.repository).appApi.logout()
                                    .subscribeOn(SchedulerProvider.io),
                            "appApi.logout().subscrib…dSchedulers.mainThread())"),
                            new ProfileResultHandler(profileViewModel, 4),
                            new ProfileResultHandler(profileViewModel, 5)));
                }
                // Dismisses right after subscribing, without waiting for the logout response.
                fragment.dismiss();
                return;
            default:
                LogoutConfirmationFragment fragment2 = this.owner;
                int i3 = LogoutConfirmationFragment.INITIAL_FLAG;
                zm.b_2.O("this$0", fragment2);
                fragment2.dismiss();
                return;
        }
    }

    public ActionClickListener(LogoutConfirmationFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }
}
