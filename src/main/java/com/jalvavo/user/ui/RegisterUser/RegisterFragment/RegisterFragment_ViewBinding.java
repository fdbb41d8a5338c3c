/*
 * Binds RegisterFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id in source with findRequiredViewAsType, which fails when a view
 * is missing or has the wrong type, and assigns it to the target. unbind nulls the same fields and
 * drops the target reference.
 */
package com.jalvavo.user.ui.RegisterUser.RegisterFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_family = Utils.findRequiredViewAsType(source, R.id.edt_family, "field 'edt_family'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_birthday_day = Utils.findRequiredViewAsType(source, R.id.edt_birthday_day, "field 'edt_birthday_day'", EditText.class);
    target.edt_birthday_month = Utils.findRequiredViewAsType(source, R.id.edt_birthday_month, "field 'edt_birthday_month'", EditText.class);
    target.edt_birthday_year = Utils.findRequiredViewAsType(source, R.id.edt_birthday_year, "field 'edt_birthday_year'", EditText.class);
    target.edt_codemelli = Utils.findRequiredViewAsType(source, R.id.edt_codemelli, "field 'edt_codemelli'", EditText.class);
    // edt_username is filled from the view with id edt_email, so changing either name requires
    // updating this lookup and the BindView annotation together.
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_username'", EditText.class);
    target.edt_pass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edt_pass'", EditText.class);
    target.edt_repeatthepassword = Utils.findRequiredViewAsType(source, R.id.edt_repeatthepassword, "field 'edt_repeatthepassword'", EditText.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the old views from staying reachable through a fragment that
    // outlives its view.
    target.btn_register = null;
    target.edt_name = null;
    target.edt_family = null;
    target.edt_mobile = null;
    target.edt_birthday_day = null;
    target.edt_birthday_month = null;
    target.edt_birthday_year = null;
    target.edt_codemelli = null;
    target.edt_username = null;
    target.edt_pass = null;
    target.edt_repeatthepassword = null;
    target.mtoolbar = null;
  }
}
