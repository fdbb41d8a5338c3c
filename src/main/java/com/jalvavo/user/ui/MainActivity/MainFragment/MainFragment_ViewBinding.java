/*
 * Binds MainFragment's slider layout, category RecyclerView and toolbar from an inflated view with
 * Butter Knife, and clears them again on unbind.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;
import com.jalvavo.user.ui.custom.imageslider.FlipperLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type; the header id feeds flipperLayout.
    target.flipperLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'flipperLayout'", FlipperLayout.class);
    target.mRecyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'mRecyclerCategory'", RecyclerView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flipperLayout = null;
    target.mRecyclerCategory = null;
    target.mtoolbar = null;
  }
}
