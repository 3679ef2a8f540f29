/*
 * Abstract Unity player activity that connects the game to the Platform layer. onCreate stores the
 * activity in a static context, creates the dialog handler and a BackupManager, then calls
 * Platform.init with this activity as both host and bridge listener, marks it initialized and
 * installs the crash handler. Lifecycle callbacks pass permission results, activity results and
 * start events on to Platform, the game helper, and the photo and Facebook handlers. Dialog
 * requests from the bridge are not shown directly: they are wrapped in Message objects and sent to
 * UnityHandler.
 */
package com.sdk.platform;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;

public abstract class UnityActivity extends UnityPlayerActivity implements Platform.U3DBridgeListener  {

    private static final String TAG = "platformsdk";

    /**
     * Set to true only after Platform.init returns; onStop does nothing until then.
     */
    public boolean isInited = false;

    private UnityHandler mHandler;
    private static BackupManager mBackupManager;
    /**
     * Static, so getContext returns null until the first onCreate runs.
     */
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "UnityActivity onCreate()");
        super.onCreate(savedInstanceState);
        // Assigned first in onCreate, so getContext returns this activity from here on.
        sContext = this;

        // Created before Platform.init, because showDialog and showConfirmDialog dereference
        // mHandler and would throw a NullPointerException if it were still null.
        mHandler = new UnityHandler(this);
        mBackupManager = new BackupManager(this);

        Platform.init(this, this);
        isInited = true;
        CrashHandler.getInstance().init(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG,"onRequestPermissionsResult:" + requestCode);
        switch (requestCode) {
            case Platform.PERMISSION_REQUEST_CODE:
                // Only the first result is checked; an empty array counts as a denial and leads to
                // the settings prompt.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Platform.afterPermissionGranted();
                } else {
                    Platform.popupPermissionMessage("We needs to confirm your device ID to ensure the security of the account. Please turn on the phone permissions and storage permissions in the \"Settings-App permissions\" to log in our game.", "Setting", "");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_BACK) {
            Log.e(TAG, "onKeyDown key " + key);
        }
        return super.onKeyDown(key, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onStart(){
        super.onStart();
        // When the user comes back after being sent to the settings page, the permission is
        // checked again.
        if (Platform.isGotoSettingPage) {
            Platform.checkPermission();
        }
        // Full screen is applied again on every start.
        Platform.fullScreen();
    }
    @Override
    protected void onStop(){
        super.onStop();
        if(!isInited)
            return;

        Platform.isAmazonApp();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The game helper gets the result only on non-Amazon builds and only when it exists.
        if (!Platform.isAmazonApp() && Platform.gameHelper() != null) {
            Platform.gameHelper().onActivityResult(requestCode, resultCode, data);
        }

        // Every result is also passed to the photo and Facebook handlers, whatever its
        // requestCode.
        Platform.onPhotoActivityResult(requestCode, resultCode, data);
        FacebookManager.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void showEditTextDialog(String pTitle, String pMessage, int inputFilter,
            int showEditBox, int maxLength, int minLength) {

    }

    @Override
    public void showDialog(String pTitle, String pMessage) {
        Message msg = new Message();
        // 1: show a plain dialog
        msg.what = 1;
        // The title and message travel in the message object, and UnityHandler chooses how to show
        // the dialog based on what.
        msg.obj = new UnityHandler.DialogMessage(pTitle, pMessage);

        mHandler.sendMessage(msg);
    }

    @Override
    public void showConfirmDialog(String pTitle, String pMessage, String confirmBtnLabel,
                                  DialogInterface.OnClickListener pOKOnClickListener) {
        Log.i(TAG, "unityActivity.java showConfirmDialog(), pMessage: " + pMessage);
        Message msg = new Message();
        // 3: show a confirm dialog
        msg.what = 3;
        // Unlike showDialog, this message also carries the button label and the click listener.
        msg.obj = new UnityHandler.DialogMessage(pTitle, pMessage, confirmBtnLabel, pOKOnClickListener);
        
        mHandler.sendMessage(msg);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void notifyBackup() {
        // The field is static and is null before the first onCreate, so calling this earlier does
        // nothing.
        if (mBackupManager != null) {
            Log.d(TAG, "mBackupManager.dataChanged ");
            mBackupManager.dataChanged();
        }
    }
}
