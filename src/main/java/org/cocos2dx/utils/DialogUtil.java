/*
 * One helper for an alert with a single button.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtil {

    /**
     * Shows an AlertDialog with the given title, message and one positive button.
     */
    public static void showTips(Activity activity, String title, String message, String positive, DialogInterface.OnClickListener onClickListener) {
        // show() creates and displays the dialog at once; it is not returned, so callers cannot
        // dismiss it themselves.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onClickListener)
                .show();
    }
}
