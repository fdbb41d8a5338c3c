package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTimeDialogMvpPresenter;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTimeDialogMvpView;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTimeDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's provide method to the Factory interface, so the concrete
 * SelectTimeDialogPresenter is exposed under its MVP interface type.
 */
public final class ActivityModule_ProvideSelectTimeDialogMvpPresenterFactory
    implements Factory<SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView>> {
  private final ActivityModule module;

  private final Provider<SelectTimeDialogPresenter<SelectTimeDialogMvpView>> presenterProvider;

  public ActivityModule_ProvideSelectTimeDialogMvpPresenterFactory(
      ActivityModule module,
      Provider<SelectTimeDialogPresenter<SelectTimeDialogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView> get() {
    // Each call asks the provider again, so whether the same presenter comes back depends on that
    // provider, not on this class.
    return provideSelectTimeDialogMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSelectTimeDialogMvpPresenterFactory create(
      ActivityModule module,
      Provider<SelectTimeDialogPresenter<SelectTimeDialogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSelectTimeDialogMvpPresenterFactory(
        module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSelectTimeDialogMvpPresenter(SelectTimeDialogPresenter)}. */
  public static SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView>
      provideSelectTimeDialogMvpPresenter(
          ActivityModule instance, SelectTimeDialogPresenter<SelectTimeDialogMvpView> presenter) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // dialog.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelectTimeDialogMvpPresenter(presenter));
  }
}
