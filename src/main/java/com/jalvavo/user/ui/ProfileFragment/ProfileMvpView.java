/*
 * View contract for the profile screen: opens either edit screen.
 */
package com.jalvavo.user.ui.ProfileFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface ProfileMvpView extends MvpView {



    void openEditProfile();
    void openEditAddress();

}
