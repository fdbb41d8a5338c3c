/*
 * Help screen view contract that declares nothing beyond what MvpView provides.
 */
package com.jalvavo.user.ui.HelpFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface HelpMvpView extends MvpView {
}
