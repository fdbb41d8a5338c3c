/*
 * Decides where the time-selection dialog sends the user: to GotoLogin when the stored mode is
 * logged out, otherwise to GotoCreateFactor.
 */
package com.jalvavo.user.ui.MainActivity.SelectTimeDialog;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectTimeDialogPresenter<V extends SelectTimeDialogMvpView> extends BasePresenter<V>
    implements SelectTimeDialogMvpPresenter<V> {

  public static final String TAG = "SubCategoryDialogPresenter";

  @Inject
  public SelectTimeDialogPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }


  @Override
  public void goTocreateFactor() {
    // Only the exact logged-out type leads to login. Any other stored mode value, including one
    // matching no known type, is treated as logged in.
    if (getDataManager().getCurrentUserLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
      getMvpView().GotoLogin();
    } else {
      getMvpView().GotoCreateFactor();
    }
  }
}
