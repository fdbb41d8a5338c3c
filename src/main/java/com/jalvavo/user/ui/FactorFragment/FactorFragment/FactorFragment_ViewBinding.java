/*
 * Connects a FactorFragment's view fields to the widgets in an inflated layout and later clears
 * them. The constructor looks up eleven ids under the given root view and stores each on the
 * target, and unbind nulls the same fields. A binding may be unbound at most once.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class FactorFragment_ViewBinding implements Unbinder {
  private FactorFragment target;

  public FactorFragment_ViewBinding(FactorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, and the quoted
    // field name goes into that error message. Some ids differ from their field names,
    // recycler_orders for recycler and anim_toolbar for mtoolbar, so the layout must keep those
    // ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'recycler'", RecyclerView.class);
    target.txt_datetime = Utils.findRequiredViewAsType(source, R.id.txt_datetime, "field 'txt_datetime'", TextView.class);
    target.txt_off = Utils.findRequiredViewAsType(source, R.id.txt_off, "field 'txt_off'", TextView.class);
    target.txt_rellyprice = Utils.findRequiredViewAsType(source, R.id.txt_rellyprice, "field 'txt_rellyprice'", TextView.class);
    target.txt_finalprice = Utils.findRequiredViewAsType(source, R.id.txt_finalprice, "field 'txt_finalprice'", TextView.class);
    target.btn_peyment = Utils.findRequiredViewAsType(source, R.id.btn_peyment, "field 'btn_peyment'", Button.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
    target.btn_online_pay = Utils.findRequiredViewAsType(source, R.id.btn_online_pay, "field 'btn_online_pay'", Button.class);
    target.btn_offline_pay = Utils.findRequiredViewAsType(source, R.id.btn_offline_pay, "field 'btn_offline_pay'", Button.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btSetCode = Utils.findRequiredViewAsType(source, R.id.btSetCode, "field 'btSetCode'", Button.class);
  }

  @Override
  public void unbind() {
    FactorFragment target = this.target;
    // Because target is cleared first, a second unbind fails fast with this exception instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.txt_datetime = null;
    target.txt_off = null;
    target.txt_rellyprice = null;
    target.txt_finalprice = null;
    target.btn_peyment = null;
    target.mtoolbar = null;
    target.btn_online_pay = null;
    target.btn_offline_pay = null;
    target.etCode = null;
    target.btSetCode = null;
  }
}
