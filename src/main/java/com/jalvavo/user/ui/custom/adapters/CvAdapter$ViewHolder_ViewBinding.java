/*
 * Fills a CvAdapter.ViewHolder's image and selection fields from its item view, and nulls them
 * again on unbind.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class CvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CvAdapter.ViewHolder target;

  @UiThread
  public CvAdapter$ViewHolder_ViewBinding(CvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the inflated item layout lacks that id or holds a view of
    // another type.
    target.img_cv = Utils.findRequiredViewAsType(source, R.id.img_cv, "field 'img_cv'", ImageView.class);
    target.la_select = Utils.findRequiredViewAsType(source, R.id.la_select, "field 'la_select'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CvAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once, because the first unbind drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_cv = null;
    target.la_select = null;
  }
}
