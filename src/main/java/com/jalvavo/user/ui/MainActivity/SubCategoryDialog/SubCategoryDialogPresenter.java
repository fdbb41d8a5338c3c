/*
 * Presenter for the sub-category dialog that only relays the item list back to its view. The
 * dialog attaches itself in onCreateView before setUp asks for the items.
 */
package com.jalvavo.user.ui.MainActivity.SubCategoryDialog;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubCategoryDialogPresenter<V extends SubCategoryDialogMvpView> extends BasePresenter<V>
        implements SubCategoryDialogMvpPresenter<V> {

    public static final String TAG = "SubCategoryDialogPresenter";

    private boolean isRatingSecondaryActionShown = false;

    @Inject
    public SubCategoryDialogPresenter(DataManager dataManager,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * No filtering or loading happens here: the same list object is passed to the view's
     * showSubCategories.
     */
    @Override
    public void onShowSubCategories(ArrayList<GetServiceResponse.Items> items) {
        getMvpView().showSubCategories(items);
    }
}
