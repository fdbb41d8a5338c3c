/*
 * Declares the two presenter calls the profile screen uses: one to prefill the view once it is
 * ready, and one to submit the edited user.
 */
package com.jalvavo.user.ui.ProfileFragment.EditProfile;

import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface EditProfileMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
     void onViewInitialized();
    void onEditeData(GetUserDetailResponse.User user);


}
