/*
 * Marker view contract for the factor activity; it adds nothing to MvpView.
 */
package com.jalvavo.user.ui.FactorFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface FactorMvpView extends MvpView {
}
