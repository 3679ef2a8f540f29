// Stand-in for the Facebook SDK, which is not served here: there is nothing to report app events to
// here, so it only keeps what it is given.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {
    private static Application activatedApplication;

    private final Context context;

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public static void activateApp(Application application) {
        activatedApplication = application;
    }
}
