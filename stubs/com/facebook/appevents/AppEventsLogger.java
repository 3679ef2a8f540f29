// Stand-in for the Facebook SDK, which is not served here: there is nothing to report app events to
// here, so it does nothing with what it is given.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
    }
}
