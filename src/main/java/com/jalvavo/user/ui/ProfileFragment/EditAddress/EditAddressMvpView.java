/*
 * Adds the callback the presenter invokes after the server accepts an address edit.
 */
package com.jalvavo.user.ui.ProfileFragment.EditAddress;

import com.jalvavo.user.ui.base.MvpView;

public interface EditAddressMvpView extends MvpView{
    void onSuccessEdit();


}
