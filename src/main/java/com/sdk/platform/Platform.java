/*
 * Static bridge between the Unity game and Android. init stores the activity and the dialog
 * listener that later calls rely on, sets up the Facebook helper, and creates a GameHelper unless
 * isAmazonApp is true. It then starts the permission check. Once both permissions are held, the
 * game is told through the KernelEvent object. popupPermissionMessage's button opens the app's
 * settings and sets isGotoSettingPage, which checkPermission clears. Other methods set immersive
 * full screen and forward photo-pick results to the game. Most methods read the stored activity,
 * so init must run first.
 */
package com.sdk.platform;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.google.example.games.basegameutils.GameHelper;
import com.unity3d.player.UnityPlayer;

public class Platform {

    /**
     * Of these three, Platform itself calls only showConfirmDialog.
     */
    public interface U3DBridgeListener {
        void showEditTextDialog(String pTitle, String pMessage, int inputFilter,
                int showEditBox, int maxLength, int minLength);

        void showDialog(String pTitle, String pMessage);

        void showConfirmDialog(String pTitle, String pMessage, String confirmBtnLabel,
                DialogInterface.OnClickListener pOKOnClickListener);
    }

    private static final String TAG = "platformsdk";
    /**
     * Every UnitySendMessage here targets this object name, so the game needs an object with this
     * name to receive the callbacks.
     */
    private static final String callBackObject = "KernelEvent";
    /** Answered in UnityActivity.onRequestPermissionsResult. */
    static final int PERMISSION_REQUEST_CODE = 100;
    /** The request code the game's photo pick is started with. */
    public static final int PHOTO_REQUEST_CODE = 101;
    /**
     * Both are requested together in a single request whenever either one is missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** True while the player has been sent to the settings page to grant the permissions. */
    public static boolean isGotoSettingPage = false;

    private static Activity sActivity;
    private static U3DBridgeListener sListener;
    private static GameHelper sGameHelper;

    public static void init(Activity activity, U3DBridgeListener listener) {
        Log.i(TAG, "Platform init()");
        sActivity = activity;
        sListener = listener;
        FacebookManager.onCreate(activity);
        // gameHelper() returns null whenever isAmazonApp is true, so callers must check for null.
        sGameHelper = isAmazonApp() ? null : new GameHelper(activity);
        // This runs last because it reads sActivity, which is set above.
        checkPermission();
    }

    public static void checkPermission() {
        // Clearing the flag here marks a trip to the settings page as over once the check runs
        // again.
        isGotoSettingPage = false;
        for (String permission : PERMISSIONS) {
            // The loop stops at the first missing permission and requests the whole array; the
            // answer arrives later and asynchronously, not here.
            if (sActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Platform requestPermissions()");
                sActivity.requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        // This is reached only when both permissions are already granted, so the game is told at
        // once.
        afterPermissionGranted();
    }

    public static void afterPermissionGranted() {
        // The message is empty because the method name alone carries the news.
        UnityPlayer.UnitySendMessage(callBackObject, "OnPermissionGranted", "");
    }

    /** Only the confirm button is shown: it sends the player to this app's settings page. */
    public static void popupPermissionMessage(String message, String confirmLabel, String cancelLabel) {
        // This relies on sListener, so init must have run first.
        sListener.showConfirmDialog(sActivity.getString(R.string.app_name), message, confirmLabel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isGotoSettingPage = true;
                        sActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", sActivity.getPackageName(), null)));
                    }
                });
    }

    public static void fullScreen() {
        // With immersive sticky, bars that a swipe reveals hide again by themselves. The LAYOUT
        // flags lay out the content as if the bars were absent, so the content does not jump when
        // they appear.
        sActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static boolean isAmazonApp() {
        // Any resource value other than exactly "true", including a different case, counts as
        // false.
        return "true".equals(sActivity.getString(R.string.isAppForAmazon));
    }

    public static GameHelper gameHelper() {
        return sGameHelper;
    }

    /** The picked image's Uri goes to the game; a cancelled or empty pick sends an empty string. */
    public static void onPhotoActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are left for other handlers, such as GameHelper.
        if (requestCode != PHOTO_REQUEST_CODE) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        UnityPlayer.UnitySendMessage(callBackObject, "OnPhotoResult",
                resultCode == Activity.RESULT_OK && uri != null ? uri.toString() : "");
    }
}
