/*
 * Contract for the sub-category dialog's presenter: the dialog hands it the item list, and it
 * replies through the view.
 */
package com.jalvavo.user.ui.MainActivity.SubCategoryDialog;

import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface SubCategoryDialogMvpPresenter<V extends SubCategoryDialogMvpView> extends MvpPresenter<V> {

    void onShowSubCategories(ArrayList<GetServiceResponse.Items> items);
}
