/*
 * Binds four views of ProfileFragment from the inflated layout and clears them again. The
 * constructor looks up each id and casts the view, failing with a message naming the field if a
 * required view is missing. unbind nulls the fields and may be called only once.
 */
package com.jalvavo.user.ui.ProfileFragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.la_editprofile = Utils.findRequiredViewAsType(source, R.id.txt_editprofile, "field 'la_editprofile'", TextView.class);
    target.la_editplace = Utils.findRequiredViewAsType(source, R.id.txt_editaddress, "field 'la_editplace'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.la_editprofile = null;
    target.la_editplace = null;
    target.txt_name = null;
    target.mtoolbar = null;
  }
}
