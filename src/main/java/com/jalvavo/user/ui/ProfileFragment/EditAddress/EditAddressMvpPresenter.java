/*
 * Declares the two presenter calls the address screen uses: one to prefill the view once it is
 * ready, and one to submit the edited user.
 */
package com.jalvavo.user.ui.ProfileFragment.EditAddress;

import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface EditAddressMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
     void onViewInitialized();
    void onEditeData(GetUserDetailResponse.User user);


}
