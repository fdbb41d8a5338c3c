/*
 * Static helpers that hide, show or toggle the soft keyboard through the system
 * InputMethodManager.
 */
package com.jalvavo.user.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("WeakerAccess")
public final class KeyboardUtils {

    private KeyboardUtils() {
        // This utility class is not publicly instantiable
    }

    public static void hideSoftInput(AppCompatActivity activity) {
        View view = activity.getCurrentFocus();

        // Hide soft keyboard
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                );

        // When no view has focus, a new View that is not attached is used instead, so
        // getWindowToken still has a view to be called on.
        if (view == null) {
            view = new View(activity);
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(EditText editText, Context context) {
        // The field is made focusable first so that requestFocus can succeed before the keyboard
        // is asked to show for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // Show soft keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        inputMethodManager.showSoftInput(editText, 0);
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED, toggling shows the keyboard if it is hidden and hides it if it is
        // shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
