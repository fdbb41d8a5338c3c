/*
 * Callbacks the main presenter can use to switch the activity to each of its screens. Only the
 * score screen takes an argument, the order id to show.
 */
package com.jalvavo.user.ui.MainActivity;

import com.jalvavo.user.ui.base.MvpView;

public interface MainMvpView extends MvpView {

    void showMainFragment();

    void showAbouteFragment();
    public void showProfileFragment();
    public void showsendmessageFragment() ;
    public void showWalletFragment();
    public void showHelpFragment() ;
    public void showMessagesFragment();
    public void showChangepasswordFragment();
    public void showValidationFragment() ;
    public void showInviteFragment();
    public void showReservationFragment();
    public void showScoreFragment(String oderid);
}
