package app.editprofile;

import contract.BaseViewModel;

/**
 * Marker type; adds nothing to BaseViewModel.
 */
public interface EditProfileEvents extends BaseViewModel {


}
