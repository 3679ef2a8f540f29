/*
 * Launches the app in Robolectric from its manifest's launch intent, then grants whatever the
 * launched activity last asked permission for. start grants through the application's shadow, then
 * calls onRequestPermissionsResult itself so the activity hears the answer.
 */
package com.soltador.herohd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

/** Starts the game with Robolectric as the host: the launcher activity, and the player allowing its permissions. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The launcher activity that the manifest declares, through create, start and resume. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and then the next line throws a
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void start() throws Exception {
        // Sends Android Log output to standard output, so logged messages show in the test run.
        ShadowLog.stream = System.out;
        Activity game = launch().get();
        // Null if the activity asked for no permission during setup, and then the next line
        // throws.
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        shadowOf(game.getApplication()).grantPermissions(request.requestedPermissions);
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
    }
}
