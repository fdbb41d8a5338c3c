/*
 * Looks up the four bound views in the inflated layout and assigns them to the fragment's fields.
 * unbind nulls those fields and drops the target, so it can run only once.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class ReservationFragment_ViewBinding implements Unbinder {
  private ReservationFragment target;

  /**
   * Each lookup throws if the id is missing or the view is of another type, and the message names
   * the field.
   */
  public ReservationFragment_ViewBinding(ReservationFragment target, View source) {
    this.target = target;

    target.recycler_reservs = Utils.findRequiredViewAsType(source, R.id.recycler_reservs, "field 'recycler_reservs'", RecyclerView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mtoolbar'", Toolbar.class);
    target.btn_last = Utils.findRequiredViewAsType(source, R.id.btn_last, "field 'btn_last'", Button.class);
    target.btn_aftertime = Utils.findRequiredViewAsType(source, R.id.btn_aftertime, "field 'btn_aftertime'", Button.class);
  }

  @Override
  public void unbind() {
    ReservationFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_reservs = null;
    target.mtoolbar = null;
    target.btn_last = null;
    target.btn_aftertime = null;
  }
}
