package com.jalvavo.user.ui.AboutFragment;

import com.jalvavo.user.ui.base.MvpView;

/**
 * Adds nothing to MvpView. It gives the about presenter a typed view to call.
 */
public interface AboutMvpView extends MvpView {
}
