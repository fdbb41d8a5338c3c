/*
 * Marker type for the invite screen's view; it adds nothing to MvpView.
 */
package com.jalvavo.user.ui.InviteFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface InviteMvpView extends MvpView {
}
