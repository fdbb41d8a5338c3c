/*
 * Connects SendMessageFragment's four view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view, failing if a required view
 * is missing or is of a different type. The quoted field name is used in that failure message.
 * unbind sets the fields and the stored target to null.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class SendMessageFragment_ViewBinding implements Unbinder {
  private SendMessageFragment target;

  public SendMessageFragment_ViewBinding(SendMessageFragment target, View source) {
    this.target = target;

    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    target.edt_subject = Utils.findRequiredViewAsType(source, R.id.edt_subject, "field 'edt_subject'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SendMessageFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_message = null;
    target.edt_subject = null;
    target.btn_ok = null;
    target.mtoolbar = null;
  }
}
