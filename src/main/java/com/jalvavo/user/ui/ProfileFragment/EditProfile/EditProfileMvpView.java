/*
 * Adds the callback the presenter invokes after the server accepts a profile edit.
 */
package com.jalvavo.user.ui.ProfileFragment.EditProfile;

import com.jalvavo.user.ui.base.MvpView;

public interface EditProfileMvpView extends MvpView{


    void onSuccessEdit();



}
