/*
 * Robolectric tests of the game activity and the Platform bridge. Each test launches the game
 * through Start.launch and checks permissions, dialogs, full screen, activity results, crash
 * files, backup and the back key. Messages to the game are read back from the log under the Unity
 * tag. idle drains the main looper so that posted work, such as dialogs, runs before the checks.
 * FacebookManagerTest and LocalNotificationTest reuse both helpers.
 */
package com.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.backup.BackupManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.soltador.herohd.Start;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** What reached the game, as the Unity stand-in logs it: "KernelEvent.Method(message)". */
    static List<String> sent() {
        List<String> messages = new ArrayList<>();
        // Reading only the Unity tag keeps the platform code's own log lines out.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    static void idle() {
        // This runs everything queued on the main looper, including dialog messages and results
        // posted there.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static UnityActivity game(ActivityController<? extends Activity> controller) {
        return (UnityActivity) controller.get();
    }

    @Test
    public void launcherStartsTheGameThroughPlatformInitAndAsksForPermissions() throws Exception {
        UnityActivity game = game(Start.launch());

        // init has run, and both the Unity player and UnityActivity point at the launched
        // activity.
        assertTrue(game.isInited);
        assertSame(game, UnityPlayer.currentActivity);
        assertSame(game, UnityActivity.getContext());
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // 100 is Platform.PERMISSION_REQUEST_CODE.
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // With permissions missing, the game hears nothing until the request is answered.
        assertTrue(sent().isEmpty());
    }

    @Test
    public void startWithThePermissionsTellsTheGame() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UnityActivity game = game(Start.launch());

        // Permissions that are already held skip the request, and the game is told at once.
        assertNull(shadowOf(game).getLastRequestedPermission());
        assertEquals(List.of("KernelEvent.OnPermissionGranted()"), sent());
    }

    @Test
    public void permissionAnswers() throws Exception {
        UnityActivity game = game(Start.launch());

        // An unknown request code is ignored, with no message and no dialog.
        game.onRequestPermissionsResult(7, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        idle();
        assertTrue(sent().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        game.onRequestPermissionsResult(100, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(List.of("KernelEvent.OnPermissionGranted()"), sent());

        // An empty result array, as Android gives when a request is interrupted, is treated as a
        // refusal and shows the dialog.
        game.onRequestPermissionsResult(100, PERMISSIONS, new int[0]);
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deniedPermissionsSendThePlayerToSettingsAndAskAgainOnReturn() throws Exception {
        ActivityController<? extends Activity> controller = Start.launch();
        UnityActivity game = game(controller);
        game.onRequestPermissionsResult(100, PERMISSIONS, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("We needs to confirm your device ID"));
        assertEquals("Setting", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The flag turns on only once the button is pressed.
        assertFalse(Platform.isGotoSettingPage);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page opened is the one for this app's own package.
        assertEquals(Uri.parse("package:com.soltador.herohd"), settings.getData());
        assertTrue(Platform.isGotoSettingPage);

        shadowOf(game.getApplication()).grantPermissions(PERMISSIONS);
        // Coming back runs the check again. The flag is cleared, and with the permissions now held
        // the game is told.
        controller.pause().stop().restart();
        assertFalse(Platform.isGotoSettingPage);
        assertEquals(List.of("KernelEvent.OnPermissionGranted()"), sent());
    }

    @Test
    public void gameDialogsShowTitleMessageAndButton() throws Exception {
        UnityActivity game = game(Start.launch());

        // The dialog exists only after idle, because it is shown from the main looper.
        game.showDialog("Notice", "Server is busy");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Server is busy", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A plain dialog labels its button with the app_ok string, and a click dismisses it.
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.isShowing());

        List<Integer> clicks = new ArrayList<>();
        // The listener records which button fired, so the check below expects BUTTON_POSITIVE.
        game.showConfirmDialog("Update", "A new version is out", "Go", (d, which) -> clicks.add(which));
        idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version is out", shadowOf(dialog).getMessage().toString());
        assertEquals("Go", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void everyStartMakesTheWindowFullScreen() throws Exception {
        ActivityController<? extends Activity> controller = Start.launch();
        View decor = controller.get().getWindow().getDecorView();
        // Only these three flags are compared, and the layout flags are masked out.
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(flags, decor.getSystemUiVisibility() & flags);

        // Clearing the flags mimics the bars coming back, and the restart must hide them again.
        decor.setSystemUiVisibility(0);
        controller.pause().stop().restart();
        assertEquals(flags, decor.getSystemUiVisibility() & flags);
    }

    @Test
    public void activityResultsReachTheGameHelperAndThePhotoPick() throws Exception {
        UnityActivity game = game(Start.launch());
        Uri image = Uri.parse("content://media/external/images/media/12");

        // Request code 5 is not the photo code, so only GameHelper sees it and logs once under its
        // own tag.
        game.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, ShadowLog.getLogsForTag("GameHelper").size());
        assertTrue(sent().isEmpty());

        game.onActivityResult(Platform.PHOTO_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(image));
        game.onActivityResult(Platform.PHOTO_REQUEST_CODE, Activity.RESULT_CANCELED, new Intent().setData(image));
        // RESULT_OK without a data Uri also sends an empty string.
        game.onActivityResult(Platform.PHOTO_REQUEST_CODE, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("KernelEvent.OnPhotoResult(" + image + ")", "KernelEvent.OnPhotoResult()",
                "KernelEvent.OnPhotoResult()"), sent());
    }

    @Test
    public void uncaughtExceptionIsWrittenToAFileAndPassedOn() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        // This is set before the launch, so CrashHandler stores it as the handler to pass
        // exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.add(ex));
        try {
            Start.launch();
            // An exception thrown on a fresh thread with no handler of its own goes to the default
            // handler.
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            thread.start();
            // join returns after the handler has run on that thread, so the file exists by the
            // time it is checked.
            thread.join();

            assertEquals("boom", passedOn.get(0).getMessage());
            File[] files = RuntimeEnvironment.getApplication().getFilesDir().listFiles((dir, name) -> name.startsWith("crash-"));
            String report = new String(Files.readAllBytes(files[0].toPath()));
            assertTrue(report.startsWith("version: 2.1.404"));
            assertTrue(report.contains("IllegalStateException: boom"));
        } finally {
            // Setting null removes the crash handler so it does not stay installed for later
            // tests.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void notifyBackupTellsBackupManagerThatDataChanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.launch();
        // The static call comes after the launch, once the game activity exists.
        UnityActivity.notifyBackup();
        ShadowBackupManager backup = Shadow.extract(new BackupManager(app));
        assertTrue(backup.isDataChanged());
    }

    @Test
    public void backKeyIsLoggedAndHandledAsUsual() throws Exception {
        UnityActivity game = game(Start.launch());
        // true means the key was consumed. KEYCODE_BACK is 4, which the log line shows.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("onKeyDown key 4", ShadowLog.getLogsForTag("platformsdk").stream()
                .filter(item -> item.msg.startsWith("onKeyDown")).findFirst().get().msg);
    }
}
