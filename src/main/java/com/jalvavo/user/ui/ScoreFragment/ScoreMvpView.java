/*
 * Callbacks for the score request: onSucccess when it succeeds, onfaile when it fails, each with a
 * message.
 */
package com.jalvavo.user.ui.ScoreFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface ScoreMvpView extends MvpView {


    void onSucccess(String message);

    void onfaile(String message);
}
