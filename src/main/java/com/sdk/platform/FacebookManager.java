/*
 * Bridges a Unity game to the Facebook SDK, and onCreate must run first: it stores the activity
 * and application, initializes the SDK, creates the shared CallbackManager, registers the login
 * and share callbacks on it, then looks for a deep link in the launch intent and the deferred app
 * link. The game then calls static entry points for login, friend queries, user info and sharing,
 * and their results come back asynchronously as UnitySendMessage calls to the "KernelEvent"
 * object, each with a method name and a string payload. The host activity must forward
 * onActivityResult here so that returned results turn into those messages. All state is static.
 */
package com.sdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FacebookManager
{
    /**
     * Created lazily but carries no state, since every member of the class is static.
     */
    private static FacebookManager instance = null;
    /**
     * Set in onCreate and shared by the login and share callbacks; while it is null,
     * onActivityResult reports results as unhandled.
     */
    private static CallbackManager facebookCallbackManager = null;
    /**
     * Created only on the first onCreate; later calls keep the logger built for the first
     * activity.
     */
    private static AppEventsLogger logger = null;
    /**
     * Built in onCreate; the video branch of shareToFacebook calls show on it, so that branch
     * needs onCreate to have run.
     */
    private static ShareDialog shareDialog;
    /**
     * Name of the Unity game object that receives every message sent from this class.
     */
    private static final String callBackObject = "KernelEvent";

    /**
     * Replaced on each onCreate; login uses it as the activity that starts the login flow.
     */
    private static Activity localActivity;
    /**
     * Holds the last link passed to DealDeepLink, including links later rejected for having no
     * query part.
     */
    public static String DeepLinkData = "";

    /**
     * Taken from the first activity's application context and then kept; it is used for SDK init,
     * toasts and starting activities outside an activity.
     */
    private static Application localApplication = null;


    /**
     * Not synchronized; callers only get an empty holder object back.
     */
    public static FacebookManager getInstance()
    {
        if (instance == null)
        {
            instance = new FacebookManager();
        }
        return instance;
    }

    /**
     * Request code 882 marks the ShareToMore chooser, which reports success whatever responseCode
     * is; every other code goes to the callback manager, whose return value tells the caller
     * whether the result was consumed.
     */
    public static boolean onActivityResult(int requestCode, int responseCode, Intent data)
    {
        if (requestCode == SHARE_MORE_REQUEST_CODE)
        {
            OnShareMoreResult(true);
            return true;
        }
        else
        {
            if (facebookCallbackManager == null)
            {
                Log.d("Facebook", "FacebookManager onActivityResult_facebookCallbackManager_is_null");
                return false;
            }
            else
            {
                Log.d("Facebook", "FacebookManager onActivityResult(" + requestCode + "," + responseCode + "," + data);
                return facebookCallbackManager.onActivityResult(requestCode, responseCode, data);
            }
        }

    }

    /**
     * May be called again for a new activity: the logger and application stay from the first call,
     * while the callback manager, share dialog and stored activity are rebuilt.
     */
    public static void onCreate(Activity activity)
    {
        localActivity = activity;
        if (logger == null)
        {
            logger = AppEventsLogger.newLogger(activity);
        }
        if (localApplication == null)
        {
            localApplication = (Application) activity.getApplicationContext();
        }

        // Set before any login starts, so login always runs in a web flow rather than through an
        // installed app.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
        if (null != localApplication)
        {
            // The SDK must be initialized before app events are activated and before the callback
            // manager and dialogs are created below.
            FacebookSdk.sdkInitialize(localApplication);

            Log.d("Facebook__", "FacebookManager onCreate FacebookSdk.sdkInitialize");
        }
        // Any exception here is only logged, which can leave the callback manager or share dialog
        // unset; app link handling still runs afterwards.
        try
        {
            AppEventsLogger.activateApp(localApplication);
            facebookCallbackManager = CallbackManager.Factory.create();
            // Success sends "userId@#@token@#@name" to "FacebookLoginResult", for example
            // "123@#@abc@#@Ann"; cancel and error both send an empty string, so the game reads an
            // empty payload as failure.
            LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {

                            Log.d("Facebook", "FaceBookLogin_onSuccess: " + loginResult.toString());

                            Profile profile = Profile.getCurrentProfile();
                            // If the profile is not loaded yet, it is fetched and the tracker
                            // waits for the first change, then stops tracking so the result is
                            // sent only once.
                            if (profile == null) {
                                Profile.fetchProfileForCurrentAccessToken();
                                new ProfileTracker() {
                                    @Override
                                    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                                        stopTracking();
                                        Log.d("Facebook", "onCurrentProfileChanged: ");
                                        String token = AccessToken.getCurrentAccessToken().getUserId()+ "@#@" + AccessToken.getCurrentAccessToken().getToken() + "@#@" + currentProfile.getName();
                                        UnityPlayer.UnitySendMessage(callBackObject, "FacebookLoginResult", token);
                                    }
                                }.startTracking();
                            } else {

                                String token = AccessToken.getCurrentAccessToken().getUserId() + "@#@" + AccessToken.getCurrentAccessToken().getToken() + "@#@" + profile.getName();

                                UnityPlayer.UnitySendMessage(callBackObject, "FacebookLoginResult", token);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.d("Facebook", "FaceBookLogin_nCancel");
                            UnityPlayer.UnitySendMessage(callBackObject, "FacebookLoginResult", "");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            Log.d("Facebook", "FaceBookLogin_onError: " + exception.toString());
                            UnityPlayer.UnitySendMessage(callBackObject, "FacebookLoginResult", "");
                        }
                    }
            );
            shareDialog = new ShareDialog(activity);
            // Video share outcomes reach "OnShareVideo" as "0" for success, "1" for cancel and "2"
            // for error.
            shareDialog.registerCallback(facebookCallbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.d("shareResult", "onSuccess: ");
                    UnityPlayer.UnitySendMessage(callBackObject, "OnShareVideo", "0");
                }

                @Override
                public void onCancel() {
                    Log.d("shareResult", "onCancel: ");
                    UnityPlayer.UnitySendMessage(callBackObject, "OnShareVideo", "1");
                }

                @Override
                public void onError(FacebookException error) {
                    Log.d("shareResult", "onError: ");
                    UnityPlayer.UnitySendMessage(callBackObject, "OnShareVideo", "2");
                }
            });
        }
        catch (Exception err)
        {
            Log.d("Facebook__", "FacebookManager facebookCallbackManager_err");
        }

        // Runs even when the setup above threw.
        InitApplink(activity);
    }

    /**
     * Logs out first, ignoring any failure, so each call starts a fresh login asking for
     * public_profile and email; the result arrives through the callback registered in onCreate and
     * needs onActivityResult to be forwarded.
     */
    public static void login()
    {
        try
        {
            LoginManager.getInstance().logOut();
        }
        catch (Exception e)
        {
        }
        LoginManager.getInstance().logInWithReadPermissions(localActivity, Arrays.asList("public_profile", "email"));
    }

    public static void LogOutFacebook()
    {
        LoginManager.getInstance().logOut();
    }

    /**
     * Without a token nothing is sent to Unity; otherwise an async Graph request for
     * /{userId}/friends is made, and the whole response's toString goes to "QueryFriendResult".
     */
    public static void QueryFriends()
    {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null)
        {
            Log.d("QueryFriends", "QueryFriends: "+" accessToken"+" "+" is error ");
            return;
        }
        else
        {
            String userId = AccessToken.getCurrentAccessToken().getUserId();

            GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + userId + "/friends", new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    UnityPlayer.UnitySendMessage(callBackObject, "QueryFriendResult", response.toString());
                    Log.i("QueryFriends", response.toString());
                }
            }).executeAsync();

        }
    }
    /**
     * Sends the profile JSON plus a "picture" field holding the 150x150 picture URI to
     * "FacebookUserInfoResult"; if there is no token or no loaded profile, it only logs and Unity
     * gets no message.
     */
    public static void GetFBUserInfo()
    {
        boolean logined = (AccessToken.getCurrentAccessToken() != null);
        Profile profile = Profile.getCurrentProfile();
        if (logined && profile != null)
        {
            String avatar=profile.getProfilePictureUri(150, 150).toString();
            JSONObject res = profile.toJSONObject();
            try
            {
                // If adding the picture throws, the JSON is still sent without it.
                if(!avatar.isEmpty())
                {
                    res.put("picture", avatar);
                } else
                {
                    Log.d("GetFBUserInfo", "GetFBUserInfo: "+"   avatar is null");
                }

            } catch (Exception e)
            {
                Log.d("GetFBUserInfo", "GetFBUserInfo: "+ "   user avatar is error");
            }

            UnityPlayer.UnitySendMessage(callBackObject, "FacebookUserInfoResult", res.toString());
        }
        else
        {
            Log.d("GetFBUserInfo", "Get facebook userinfo error -----");
            return;
        }
    }



    /**
     * Only launch URIs whose text contains "facebookad" anywhere are handled; intents without data
     * are ignored.
     */
    private static void ProcessIntent(Activity activity)
    {
        Intent localIntent = activity.getIntent();
        Uri uri = localIntent.getData();
        if (null == uri)
        {
            return;
        }

        String deepLink = uri.toString();
        if (!deepLink.contains("facebookad"))
        {
            return;
        }

        DealDeepLink(deepLink);
    }

    /**
     * The launch intent is checked right away; the deferred link handler may run later and call
     * DealDeepLink again, which overwrites DeepLinkData.
     */
    private static void InitApplink(Activity activity)
    {
        FacebookManager.ProcessIntent(activity);
        AppLinkData.fetchDeferredAppLinkData(activity, FacebookSdk.getApplicationId(), new AppLinkData.CompletionHandler()
        {
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData)
            {
                if (appLinkData == null || appLinkData.getTargetUri() == null)
                {
                    return;
                }

                String deepLink = appLinkData.getTargetUri().toString();
                FacebookManager.Log(String.format("Facebook Deferred DealDeepLink:%s", deepLink));
                FacebookManager.DealDeepLink(deepLink);
            }
        });
    }

    /**
     * The link is stored in DeepLinkData before any check, so even a link that is rejected below
     * stays readable by the game.
     */
    private static void DealDeepLink(String deepLink)
    {
        FacebookManager.Log(String.format("111 Facebook Deferred DealDeepLink:%s", deepLink));
        DeepLinkData = deepLink;

        if (null == deepLink || "" == deepLink)
        {
            return;
        }

        // The link must carry a query part
        int splitIndex = deepLink.indexOf('?');
        if (splitIndex <= 0)
        {
            FacebookManager.Log(String.format("DealDeepLink cant find sp params:%s", deepLink));
            return;
        }

        Map<String, String> dic = new HashMap<String, String>();
        dic.put("eventType", "Normal");
        dic.put("Source", deepLink);
        FacebookManager.Log("DealDeepLink Pixel Log:_tracker.LogPixel");
    }

    /**
     * Type 0 shares url as a link through the static dialog on Unity's current activity, and text
     * and path are ignored; any other type shares the local video at path with the hashtag text +
     * newline + "#" + url.
     */
    public static void shareToFacebook (String url, String text, int type, String path)
    {
        if (type==0)
        {
            // When the link dialog cannot show, nothing happens and Unity gets no message.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                Log.d("myLog","shareToFacebook: ture");
                final ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build();
                // 调用静态show
                ShareDialog.show(UnityPlayer.currentActivity,linkContent);
            }
        }
        else
        {
            if(ShareDialog.canShow(ShareVideoContent.class))
            {
                Log.d("myLog",path);
                File file = new File(path);
                // A missing file is only logged, and Unity gets no "OnShareVideo" message.
                if(file.exists())
                {
                    Uri uriFile = Uri.fromFile(file);
                    Log.d("myLog","存在视频文件");
                    // 调用Build(builder)创建视频， 并调用setLocalUrl(uriFile)， 设置视频文件的URI， 传入创建的视频这对象到shareVideoContent中
                    ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(uriFile).build();

                    //调用builder 创建对象， 使用setVideo（shareVideo）顺便设置video对象
                    ShareVideoContent shareVideoContent = new ShareVideoContent.Builder().setVideo(shareVideo).setShareHashtag(new ShareHashtag.Builder().setHashtag(text+"\n#"+url).build()).build();

                    shareDialog.show(shareVideoContent, ShareDialog.Mode.AUTOMATIC);
                }
                else
                {
                    Log.d("myLog","不存在视频文件无法分享");
                }
            }
            else
            {
                // When video sharing cannot show, the user sees a toast and the installed app is
                // launched; if it is absent, getPackageInfo throws and a browser opens the site
                // instead.
                Toast.makeText(localApplication,"FaceBook App needs to be installed or updated",Toast.LENGTH_LONG).show();
                try
                {
                    int versionCode = localApplication.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    Uri uri;
                    if (versionCode >= 3002850) {
                        uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/");
                    } else {
                        // open the Facebook app using the old method (fb://profile/id or fb://page/id)
                        uri = Uri.parse("fb://page/");
                    }
                    Intent i = localApplication.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                    if(i!=null)
                    {
                        localApplication.startActivity(i);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // Facebook not installed, open the Facebook page in a web browser
                    try {
                        // FLAG_ACTIVITY_NEW_TASK is needed because this starts an activity from
                        // the application context, not from an activity.
                        localApplication.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception ex) {
                        Toast.makeText(localApplication,"Facebook is disabled",Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }


    /**
     * Unity entry point that reorders its arguments to the video branch (type 1) of
     * shareToFacebook.
     */
    public static void ShareVideo(String path,String text,String linkUrl)
    {
        shareToFacebook(linkUrl, text,1,path);
    }



    /**
     * Identifies the chooser result in onActivityResult; it must not collide with request codes
     * the SDK uses.
     */
    private static final int SHARE_MORE_REQUEST_CODE = 882;
    /**
     * Shares plain text through the system chooser with an empty title; it is started for result
     * so that onActivityResult can report "OnShareMore".
     */
    public static void ShareToMore(String shareText)
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooserIntent = Intent.createChooser(shareIntent, "");    // 分享的对话框标题
        UnityPlayer.currentActivity.startActivityForResult(chooserIntent, SHARE_MORE_REQUEST_CODE);
    }

    /**
     * Sends "0" to "OnShareSMS" on success and "1" otherwise.
     */
    public static void OnShareSMSResult(boolean success)
    {
        Log.e("SMSD", String.format("OnShareSMSResult: %s", success));
        if (success)
        {
            UnityPlayer.UnitySendMessage(callBackObject, "OnShareSMS", "0");
        }
        else
        {
            UnityPlayer.UnitySendMessage(callBackObject, "OnShareSMS", "1");
        }
    }

    /**
     * Sends "0" whatever the flag is, so every chooser return looks like success to the game.
     */
    private static void OnShareMoreResult(boolean success)
    {
        UnityPlayer.UnitySendMessage(callBackObject, "OnShareMore", "0");

    }

    /**
     * Writes debug lines under the tag "fbmgr"; Log.d inside still resolves to android.util.Log,
     * because method names and class names do not clash in Java.
     */
    private static void Log(String logInfo)
    {
        Log.d("fbmgr", logInfo);
    }
}
