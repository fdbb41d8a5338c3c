/*
 * Callbacks the presenter uses to drive the sub-category dialog: closing it and filling its list
 * with service items.
 */
package com.jalvavo.user.ui.MainActivity.SubCategoryDialog;

import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.ui.base.DialogMvpView;

import java.util.List;

public interface SubCategoryDialogMvpView extends DialogMvpView {

    void dismissDialog();
    void showSubCategories(List<GetServiceResponse.Items> product);


}
