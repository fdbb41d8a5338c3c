/*
 * View contract for the validation screen; it adds nothing to MvpView.
 */
package com.jalvavo.user.ui.ValidationFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface ValidationMvpView extends MvpView {

}
