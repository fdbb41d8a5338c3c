/*
 * Contract ScoreFragment calls: onsetscode takes the score and the order id, both as strings, and
 * the presenter is scoped @PerActivity.
 */
package com.jalvavo.user.ui.ScoreFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface ScoreMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized();

    void onsetscode(String score, String orderid);
}
