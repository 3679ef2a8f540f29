/*
 * Robolectric tests of FacebookManager as the game drives it. Each test launches the game through
 * Start.launch with both permissions granted, a logged-out user and a cleared log, so sent() sees
 * only that test's messages. Activities started for result are answered through the shadow
 * activity, standing in for the login screen, share sheet or chooser, and the KernelEvent messages
 * are then checked. The Facebook app counts as absent unless installFacebookApp adds its package,
 * which decides whether shares open in the app or fall back to the website.
 */
package com.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.soltador.herohd.Start;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static com.sdk.platform.PlatformTest.idle;
import static com.sdk.platform.PlatformTest.sent;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UnityActivity game;

    @Before
    public void startGame() throws Exception {
        // Each test runs as a new process would: FacebookManager keeps the application of its first onCreate.
        ReflectionHelpers.setStaticField(FacebookManager.class, "localApplication", null);
        // Granting both permissions up front lets the launch skip the permission request and start
        // straight through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        game = (UnityActivity) Start.launch().get();
        // Logging out makes every test begin without a logged-in user.
        FacebookManager.LogOutFacebook();
        // Clearing after the launch drops the OnPermissionGranted message that a granted start
        // sends, leaving sent() with only what the test itself causes.
        ShadowLog.clear();
    }

    private void installFacebookApp() {
        PackageInfo facebook = new PackageInfo();
        // Setting only the package name is enough for the package manager to report the app as
        // installed.
        facebook.packageName = "com.facebook.katana";
        shadowOf(game.getPackageManager()).installPackage(facebook);
    }

    /** Answers the last activity started for result, as the screen it opened would. */
    private void answer(int resultCode, Intent data) {
        // Taking the request off the queue means each answer consumes one start.
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        shadowOf(game).receiveResult(request.intent, resultCode, data);
        // Running the main looper lets work posted by the result finish before the test checks.
        idle();
    }

    private void logIn() {
        FacebookManager.login();
        // These extras are the id, token and name that a successful login screen returns.
        answer(Activity.RESULT_OK, new Intent().putExtra("user_id", "1001").putExtra("token", "tok").putExtra("name", "Ann"));
    }

    @Test
    public void loginSendsIdTokenAndNameOnceTheProfileIsFetched() {
        logIn();
        // The fields are joined with @#@ in the order id, token, name.
        assertEquals(List.of("KernelEvent.FacebookLoginResult(1001@#@tok@#@Ann)"), sent());
    }

    @Test
    public void cancelledOrFailedLoginSendsAnEmptyResult() {
        FacebookManager.login();
        answer(Activity.RESULT_CANCELED, null);
        FacebookManager.login();
        // A result with only a name, lacking id and token, counts as a failure just like a cancel.
        answer(Activity.RESULT_OK, new Intent().putExtra("name", "Ann"));
        assertEquals(List.of("KernelEvent.FacebookLoginResult()", "KernelEvent.FacebookLoginResult()"), sent());
    }

    @Test
    public void friendsAndUserInfoNeedALogin() throws Exception {
        logIn();
        FacebookManager.QueryFriends();
        // Running the looper lets the friends query finish before the next call.
        idle();
        FacebookManager.GetFBUserInfo();
        List<String> messages = sent();
        // The three messages are the login result and the two query results.
        assertEquals(3, messages.size());
        assertTrue(messages.get(1).startsWith("KernelEvent.QueryFriendResult(") && messages.get(1).contains("/1001/friends"));
        String info = messages.get(2);
        assertTrue(info.startsWith("KernelEvent.FacebookUserInfoResult("));
        // The payload between the outer parentheses is a JSON object.
        JSONObject user = new JSONObject(info.substring(info.indexOf('(') + 1, info.length() - 1));
        assertEquals("1001", user.getString("id"));
        assertEquals("Ann", user.getString("name"));
        assertTrue(user.getString("picture").contains("1001"));

        FacebookManager.LogOutFacebook();
        FacebookManager.QueryFriends();
        FacebookManager.GetFBUserInfo();
        idle();
        // The count stays at three because after logout neither call sends anything, even once the
        // looper runs.
        assertEquals(3, sent().size());
    }

    @Test
    public void linkShareOpensOnlyWithTheFacebookApp() {
        FacebookManager.shareToFacebook("https://example.com/event", "text", 0, "");
        // Without the app installed, a link share starts nothing for result.
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        installFacebookApp();
        FacebookManager.shareToFacebook("https://example.com/event", "text", 0, "");
        Intent share = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals("https://example.com/event", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoShareSendsVideoAndHashtagAndReportsItsResult() throws Exception {
        installFacebookApp();
        File video = folder.newFile("clip.mp4");
        // A path with no file behind it starts nothing, even with the app installed.
        FacebookManager.ShareVideo(folder.getRoot() + "/missing.mp4", "Look", "https://example.com");
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        FacebookManager.shareToFacebook("https://example.com", "Look", 1, video.getPath());
        // Peeking leaves the request queued, so answer() can still take it.
        Intent share = shadowOf(game).peekNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The text and hashtag are joined with a newline, and the hashtag gets a # prefix.
        assertEquals("Look\n#https://example.com", share.getStringExtra(Intent.EXTRA_TEXT));
        answer(Activity.RESULT_OK, null);
        FacebookManager.ShareVideo(video.getPath(), "Look", "https://example.com");
        answer(Activity.RESULT_CANCELED, null);
        FacebookManager.ShareVideo(video.getPath(), "Look", "https://example.com");
        answer(Activity.RESULT_FIRST_USER, null);
        // RESULT_OK maps to 0, RESULT_CANCELED to 1 and RESULT_FIRST_USER to 2.
        assertEquals(List.of("KernelEvent.OnShareVideo(0)", "KernelEvent.OnShareVideo(1)", "KernelEvent.OnShareVideo(2)"), sent());
    }

    @Test
    public void videoShareWithoutTheFacebookAppOpensTheSite() throws Exception {
        // Without the app, a toast explains and the home page opens in a browser. That start goes
        // through the application rather than for result.
        FacebookManager.ShareVideo(folder.newFile("clip.mp4").getPath(), "Look", "https://example.com");
        assertEquals("FaceBook App needs to be installed or updated", ShadowToast.getTextOfLatestToast());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.facebook.com/"), browser.getData());
    }

    @Test
    public void shareToMoreOpensAChooserAndReportsItsResult() {
        FacebookManager.ShareToMore("Join me");
        Intent chooser = shadowOf(game).peekNextStartedActivityForResult().intent;
        // The chooser wraps the real text/plain send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Join me", send.getStringExtra(Intent.EXTRA_TEXT));
        answer(Activity.RESULT_OK, null);
        assertEquals(List.of("KernelEvent.OnShareMore(0)"), sent());
    }

    @Test
    public void smsShareResult() {
        FacebookManager.OnShareSMSResult(true);
        FacebookManager.OnShareSMSResult(false);
        // true maps to 0 and false to 1.
        assertEquals(List.of("KernelEvent.OnShareSMS(0)", "KernelEvent.OnShareSMS(1)"), sent());
    }

    @Test
    public void facebookAdLaunchLinkIsKept() throws Exception {
        // The field is static, so it is reset to keep a value from an earlier test out.
        FacebookManager.DeepLinkData = "";
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?src=facebookad&c=7"));
        // A launch link whose query has src=facebookad is stored as it stands.
        Robolectric.buildActivity(com.soltador.herohd.MainActivity.class, launch).setup();
        assertEquals("game://open?src=facebookad&c=7", FacebookManager.DeepLinkData);

        Robolectric.buildActivity(com.soltador.herohd.MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?src=mail"))).setup();
        // A later launch from another source leaves the stored link unchanged.
        assertEquals("game://open?src=facebookad&c=7", FacebookManager.DeepLinkData);
    }
}
