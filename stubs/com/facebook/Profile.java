// Stand-in for the Facebook SDK, which is not served here: the logged-in user's profile.
package com.facebook;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    /** Each tracking ProfileTracker hears of a change. */
    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        if (old != profile) {
            ProfileTracker.notifyChanged(old, profile);
        }
    }

    /** No Graph server here: the profile is made from the logged-in user, later on the main thread as a fetch would end. */
    public static void fetchProfileForCurrentAccessToken() {
        final AccessToken token = AccessToken.getCurrentAccessToken();
        new Handler(Looper.getMainLooper()).post(() ->
                setCurrentProfile(token == null ? null : new Profile(token.getUserId(), token.userName)));
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture").buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject().put("id", id).put("name", name);
        } catch (JSONException e) {
            return null;
        }
    }
}
