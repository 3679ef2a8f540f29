// Stand-in for the Unity engine's player: the engine is not rebuilt here. A message sent to the
// game is logged under the tag "Unity", so a run shows what reached the game.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
