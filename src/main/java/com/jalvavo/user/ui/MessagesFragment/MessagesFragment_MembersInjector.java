/*
 * Fills the three injected fields of MessagesFragment, which are the presenter, the adapter and
 * the layout manager, from providers given at construction. injectMembers pulls one value from
 * each provider and assigns it through the static inject methods. Those methods write the
 * package-visible fields directly, so this class has to stay in the fragment's package. Each
 * static method can also be called alone to set a single field.
 */
package com.jalvavo.user.ui.MessagesFragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvavo.user.ui.custom.adapters.MessagesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MessagesPresenter<MessagesMvpView>> mPresenterProvider;

  private final Provider<MessagesAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public MessagesFragment_MembersInjector(
      Provider<MessagesPresenter<MessagesMvpView>> mPresenterProvider,
      Provider<MessagesAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<MessagesPresenter<MessagesMvpView>> mPresenterProvider,
      Provider<MessagesAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new MessagesFragment_MembersInjector(
        mPresenterProvider, adapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // Whether each get returns a new or a shared instance depends on the provider's scope; the
    // fields are set in the order presenter, adapter, layout manager.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(MessagesFragment instance,
      MessagesPresenter<MessagesMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAdapter(MessagesFragment instance, MessagesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMLayoutManager(MessagesFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
