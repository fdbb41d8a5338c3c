/*
 * ButterKnife binding for VerificationFragment. The constructor finds three views by id inside
 * source and assigns them to the fragment's fields. findRequiredViewAsType throws if a view is
 * missing or of the wrong type. unbind nulls the fields again.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
    this.target = target;

    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.btn_server_login = Utils.findRequiredViewAsType(source, R.id.btn_server_login, "field 'btn_server_login'", Button.class);
    target.txt_again = Utils.findRequiredViewAsType(source, R.id.txt_again, "field 'txt_again'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    target.edt_username = null;
    target.btn_server_login = null;
    target.txt_again = null;
  }
}
