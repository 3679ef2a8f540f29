// Stand-in for the Google Play Games sign-in helper: sign-in is a service not served here. It only
// logs the activity results that reach it.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GameHelper {
    public GameHelper(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("GameHelper", "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
    }
}
