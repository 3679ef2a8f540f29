// Stand-in for the Facebook SDK, which is not served here: a share is handed to the Facebook app
// (com.facebook.katana) for result, with the content in the intent.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareVideoContent;

public class ShareDialog {
    public enum Mode {
        AUTOMATIC
    }

    private static final int SHARE_REQUEST_CODE = 64002;
    private static final String FACEBOOK_APP = "com.facebook.katana";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Sharing goes through the Facebook app, so it can show only where that app is installed. */
    public static boolean canShow(Class<?> contentType) {
        try {
            // The SDK's canShow can also answer true for link content through its web dialog. This
            // stub ignores contentType and answers false whenever the Facebook app is missing.
            FacebookSdk.getApplicationContext().getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void show(Activity activity, ShareLinkContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString());
        activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }

    /**
     * mode is ignored here.
     */
    public void show(ShareVideoContent content, Mode mode) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, content.getVideo().getLocalUrl())
                .putExtra(Intent.EXTRA_TEXT, content.getShareHashtag().getHashtag());
        activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(SHARE_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Share failed, result " + resultCode));
            }
        });
    }
}
