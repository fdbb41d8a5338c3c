/*
 * Connects WalletFragment's annotated fields to views in an inflated layout and releases them
 * again. The constructor looks up each view by id under the given root and assigns it to the
 * matching field. unbind clears the same ten fields. The binding keeps its target until unbind,
 * and unbind can succeed only once.
 */
package com.jalvavo.user.ui.WalletFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // named class; the quoted field text goes into that error message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'editText'", EditText.class);
    target.btn_1000000 = Utils.findRequiredViewAsType(source, R.id.btn_1000000, "field 'btn_1000000'", Button.class);
    target.btn_2000000 = Utils.findRequiredViewAsType(source, R.id.btn_2000000, "field 'btn_2000000'", Button.class);
    target.btn_1500000 = Utils.findRequiredViewAsType(source, R.id.btn_1500000, "field 'btn_1500000'", Button.class);
    target.btn_1200000 = Utils.findRequiredViewAsType(source, R.id.btn_1200000, "field 'btn_1200000'", Button.class);
    target.btn_200000 = Utils.findRequiredViewAsType(source, R.id.btn_200000, "field 'btn_200000'", Button.class);
    target.btn_500000 = Utils.findRequiredViewAsType(source, R.id.btn_500000, "field 'btn_500000'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind finds target already null and throws, so a double release fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.btn_1000000 = null;
    target.btn_2000000 = null;
    target.btn_1500000 = null;
    target.btn_1200000 = null;
    target.btn_200000 = null;
    target.btn_500000 = null;
    target.btn_ok = null;
    target.txt_price = null;
    target.mtoolbar = null;
  }
}
