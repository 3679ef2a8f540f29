/*
 * Moves dialog requests from any thread onto the main thread. A caller sends a Message whose obj
 * is a DialogMessage and whose what selects the dialog kind. handleMessage then builds and shows
 * an AlertDialog on the stored activity.
 */
package com.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows the game's dialogs on the main thread: what 1 a plain dialog, what 3 a confirm dialog. */
public class UnityHandler extends Handler {

    private final Activity mActivity;

    public UnityHandler(Activity activity) {
        // Binding to the main looper makes handleMessage run on the UI thread, whichever thread
        // creates the handler or posts to it.
        super(Looper.getMainLooper());
        mActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message must carry a DialogMessage in obj, or this cast throws.
        DialogMessage dialog = (DialogMessage) msg.obj;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(dialog.title)
                .setMessage(dialog.message);
        // Any other what value builds the dialog but never shows it.
        switch (msg.what) {
            case 1:
                // A null listener means the OK button only dismisses the dialog.
                builder.setPositiveButton(R.string.app_ok, null).show();
                break;
            case 3:
                builder.setPositiveButton(dialog.confirmBtnLabel, dialog.okListener).show();
                break;
        }
    }

    /**
     * This holder is immutable. The two-argument form leaves the label and listener null, which
     * suits only what 1.
     */
    public static class DialogMessage {
        final String title;
        final String message;
        final String confirmBtnLabel;
        final DialogInterface.OnClickListener okListener;

        public DialogMessage(String title, String message) {
            this(title, message, null, null);
        }

        public DialogMessage(String title, String message, String confirmBtnLabel,
                             DialogInterface.OnClickListener okListener) {
            this.title = title;
            this.message = message;
            this.confirmBtnLabel = confirmBtnLabel;
            this.okListener = okListener;
        }
    }
}
