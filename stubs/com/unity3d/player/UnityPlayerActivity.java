// Stand-in for the Unity engine's player activity: the engine is not rebuilt here. It only records
// the running activity, as the engine does, so the game's Java layer can reach it.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
