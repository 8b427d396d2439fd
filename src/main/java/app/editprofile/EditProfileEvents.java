/*
 * Type argument of the edit-profile presenter; adds no members to BaseViewModel.
 */
package app.editprofile;

import app.base.view.BaseViewModel;

public interface EditProfileEvents extends BaseViewModel {


}
