/*
 * Connects a ReservsAdapter.ViewHolder to the ten TextViews of its row layout and later releases
 * them. The constructor looks each view up by id in the given source view and stores it in the
 * matching holder field. unbind nulls every field and the stored target, so it can succeed only
 * once per binding.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavo.user.R;

public class ReservsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservsAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or the view found is not a TextView, so
   * the row layout must contain all ten ids.
   */
  public ReservsAdapter$ViewHolder_ViewBinding(ReservsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.txt_peymenttype = Utils.findRequiredViewAsType(source, R.id.txt_peymenttype, "field 'txt_peymenttype'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.txt_stateorder = Utils.findRequiredViewAsType(source, R.id.txt_stateorder, "field 'txt_stateorder'", TextView.class);
    target.txt_peymentstate = Utils.findRequiredViewAsType(source, R.id.txt_peymentstate, "field 'txt_peymentstate'", TextView.class);
    target.txt_showmore = Utils.findRequiredViewAsType(source, R.id.txt_showmore, "field 'txt_showmore'", TextView.class);
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservsAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_number = null;
    target.txt_date = null;
    target.txt_title = null;
    target.txt_state = null;
    target.txt_peymenttype = null;
    target.txt_total = null;
    target.txt_stateorder = null;
    target.txt_peymentstate = null;
    target.txt_showmore = null;
    target.txt_cancel = null;
  }
}
