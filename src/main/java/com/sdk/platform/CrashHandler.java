/*
 * Records crashes. A single shared instance becomes the process-wide default handler for uncaught
 * exceptions once init has run with a context. On each crash it writes the app version and the
 * stack trace to a new timestamped file in the app's files directory, then logs where the file
 * went. It then hands the exception to whatever default handler was installed before it. init must
 * run before any crash, because uncaughtException reads the context that init stores.
 */
package com.sdk.platform;

import android.content.Context;
import android.util.Log;

import com.soltador.herohd.BuildConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** Writes each uncaught exception to a file in the app's files folder, then passes it on. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "platformsdk";
    private static final CrashHandler sInstance = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // Keeping the application context rather than the passed one means this static singleton
        // does not hold on to an activity.
        mContext = context.getApplicationContext();
        // Each new activity calls init; the handler is installed once, keeping the one it replaces.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second init would store this handler as its own predecessor, and a
        // crash would then call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The millisecond timestamp names each file, so separate crashes land in separate files.
        File file = new File(mContext.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");
        // If the file cannot be written, the IOException is only logged, and the exception is
        // still logged and passed on below.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("version: " + BuildConfig.VERSION_NAME);
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "CrashHandler could not write " + file, e);
        }
        Log.e(TAG, "Uncaught exception in " + thread.getName() + ", written to " + file, ex);
        // This is null when no default handler existed before init; the exception then stops here
        // once it is logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
