/*
 * Names the two profile edit screens: profile details and address.
 */
package com.jalvavo.user.ui.ProfileFragment;

public enum SelectFragment {
        EditProfile,
        EditAddress,
}
