/*
 * Handles the two buttons of the edit-profile screen, with the action picked by the ordinal given
 * at construction. The save path reads country, first name and last name from the activity's
 * binding and requires all three to be non-empty. It then resolves the country and sector names to
 * codes through the view model's lookup lists and builds a request from the form and the session's
 * current user. The request goes out through the repository's API on an IO thread and its result
 * is observed on the main thread. The session user is swapped for the edited copy only when the
 * call succeeds.
 */
package app.editprofile;

import android.view.View;

import app.binding.BaseProfileSetupBinding;
import kotlin.jvm.internal.Intrinsics;
import app.repository.AppRepositoryImpl;

import com.brinonor.R;
import com.brinonor.data.dto.UpdateUserProfileDtoRequest;
import com.brinonor.data.model.User;
import com.brinonor.presentation.editprofile.EditProfileActivity;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.session.SessionPreferences;

import com.google.android.material.snackbar.Snackbar;

public final class EditProfileClickListener implements View.OnClickListener {

    // 0 closes the screen, any other value saves the profile
    public final int ordinal;
    /**
     * Activity whose binding supplies the form and whose view model sends the update; the binding
     * is read on every click, so it has to be set before any click arrives.
     */
    public final EditProfileActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.ordinal) {
            case 0:
                EditProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                final EditProfileActivity editActivity = this.activity;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                BaseProfileSetupBinding binding = editActivity.binding;
                // Every binding read repeats this guard: an unset binding raises Kotlin's
                // uninitialized-property exception, and the throw null after it is never reached
                // but satisfies Java's flow analysis.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } boolean check = true&
                        (binding.countryAutoTv.getText().toString().length() > 0);
                // Validation short-circuits by hand: the first name is read only when the country
                // is non-empty, and the last name only when both earlier fields are. Example:
                // country "France", first "Ana", last "" leaves check false; a single space counts
                // as filled.
                if(check){
                    BaseProfileSetupBinding binding3 = editActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } boolean check2 = check & (String.valueOf(binding3.firstNameEt.getText()).length() > 0);
                    if (check2) {
                        BaseProfileSetupBinding binding4 = editActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } check = check2 & (String.valueOf(binding4.lastNameEt.getText()).length() > 0);
                    }else{
                        check=check2;
                    }
                }

                // Sector takes no part in validation and may be blank.
                if (check) {
                    EditProfileViewModel profileViewModel = editActivity.getProfileViewModel();
                    BaseProfileSetupBinding binding5 = editActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } String firstName = String.valueOf(binding5.firstNameEt.getText());
                    BaseProfileSetupBinding binding6 = editActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } String lastName = String.valueOf(binding6.lastNameEt.getText());
                    BaseProfileSetupBinding binding7 = editActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } String countryName = binding7.countryAutoTv.getText().toString();
                    BaseProfileSetupBinding binding8 = editActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } String sectorName = binding8.sectorTv.getText().toString();
                    profileViewModel.getClass();
                    Intrinsics.checkNotNullParameter(countryName, "countryCode");
                    Intrinsics.checkNotNullParameter(sectorName, "sectorCode");
                    // A blank sector sends null in the request, while a non-blank name with no
                    // matching entry sends "".
                    String findSectorCode = sectorName.length() > 0 ? profileViewModel.findSectorCode(sectorName) : null;
                    // A country name that matches no entry gives "", which is reported as missing
                    // information and nothing is sent.
                    String findCountryCode = profileViewModel.findCountryCode(countryName);
                    if (findCountryCode.length() == 0) {
                        Snackbar.make(binding5.getRoot(), editActivity.getString(R.string.missing_information), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // Language and user name come from the session's current user; the argument
                    // order is sector code, country code, language, first name, last name, user
                    // name.
                    UpdateUserProfileDtoRequest updateUserProfileDtoRequest = new UpdateUserProfileDtoRequest(findSectorCode, findCountryCode, SessionPreferences.getCurrentUser().getLanguage(), firstName, lastName, SessionPreferences.getCurrentUser().getUserName());
                    // The stored user is replaced only once the request succeeds. Codes are looked
                    // up again here, so an empty sector name gives "" rather than null.
                    final User updatedUser = new User(SessionPreferences.getCurrentUser().get_id(), SessionPreferences.getCurrentUser().getUserName(), firstName, lastName, SessionPreferences.getCurrentUser().getEmail(), SessionPreferences.getCurrentUser().getAdmin(), SessionPreferences.getCurrentUser().getFrontend(), SessionPreferences.getCurrentUser().getAvailableSeconds(), SessionPreferences.getCurrentUser().getStatus(), SessionPreferences.getCurrentUser().getLanguage(), SessionPreferences.getCurrentUser().getEmailValidated(), SessionPreferences.getCurrentUser().getUserType(), profileViewModel.findCountryCode(countryName), profileViewModel.findSectorCode(sectorName), SessionPreferences.getCurrentUser().getSubscribed(), SessionPreferences.getCurrentUser().getId(), null, null, null);
                    // The cast requires the view model's repository to be the concrete
                    // AppRepositoryImpl, because its appApi field is used directly; any other
                    // implementation throws ClassCastException here.
                    AppRepositoryImpl appRepository = (AppRepositoryImpl) profileViewModel.repository;
                    appRepository.getClass();
                    // The success callback, built with 8, runs only after the session user has
                    // been replaced; errors go to a separate callback built with 7.
                    final EditProfileCallback successCallback = new EditProfileCallback(profileViewModel, 8);
                    // The network call is subscribed on the IO scheduler and both outcomes are
                    // delivered on the main thread; the returned Disposable is handed to the view
                    // model's addDisposable.
                    profileViewModel.addDisposable(appRepository.appApi.updateUserProfile(updateUserProfileDtoRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        SessionPreferences.setCurrentUser(updatedUser);
                        successCallback.invoke(result);
                    }, new EditProfileCallback(profileViewModel, 7)::invoke));
                    return;
                }
                // Reached only when validation failed, and shows the same missing-information
                // snackbar as the unmatched-country case.
                BaseProfileSetupBinding binding9 = editActivity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View rootView = binding9.getRoot();
                String string = editActivity.getString(R.string.missing_information);
                Snackbar.make(rootView, string, Snackbar.LENGTH_SHORT).show();
                return;
        }
    }


    /**
     * The ordinal is read on every click, so it fixes the listener's action for its whole life.
     */
    public EditProfileClickListener(EditProfileActivity activity, int ordinal) {
        this.ordinal = ordinal;
        this.activity = activity;
    }
}
