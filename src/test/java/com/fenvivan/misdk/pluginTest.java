/*
 * Robolectric tests that drive the plugin's entry points and compare what Unity was sent, in
 * order, with the expected text. Each test gets a fresh activity set as Unity's current one; setUp
 * first collects what was sent while the app started, for appStartAndInitReportToUnity to check.
 * Login and exit outcomes are chosen through system properties, cleared afterwards so later tests
 * get the defaults.
 */
package com.fenvivan.misdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvivan.getfile.GetFilePath;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class pluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    private String started;

    @Before
    public void setUp() {
        // Collected before the activity is built, so the test starts with an empty message list.
        started = heard();
        activity = UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs queued main-thread work, then joins the messages with commas, removes the SDKListener
     * object name and clears the list, so each call returns only what arrived since the last:
     * SDKListener bannerAdCallBack Close becomes bannerAdCallBack Close.
     */
    private static String heard() {
        shadowOf(Looper.getMainLooper()).idle();
        String heard = String.join(", ", UnityPlayer.messages).replace("SDKListener ", "");
        UnityPlayer.messages.clear();
        return heard;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartAndInitReportToUnity() {
        assertEquals("MiGameInit initProcess", started);
        gameManager.miGameInit();
        // initProcess comes again, then MiSplashEnd, as MiCommplatform.Init calls
        // finishInitProcess and then onMiSplashEnd.
        assertEquals("MiGameInit initProcess, MiGameInit MiSplashEnd", heard());
    }

    @Test
    public void loginCodesMapToResults() {
        // Each entry is a miLogin code and the result expected for it; 7 has no case of its own
        // and gives FAIL like -102.
        for (String code : new String[]{"0 SUCCESS", "-18006 EXECUTED", "-12 CANCEL", "-102 FAIL", "7 FAIL"}) {
            System.setProperty("mi.login.code", code.split(" ")[0]);
            gameManager.miGameUserLoginListener();
            assertEquals("miGameLogin " + code.split(" ")[1], heard());
        }
        System.clearProperty("mi.login.code");
    }

    @Test
    public void onlyExit10001EndsTheGame() {
        // 10002 makes exit send nothing; once cleared, the default 10001 sends EXIT and kills the
        // process, which Robolectric only records.
        System.setProperty("mi.exit.code", "10002");
        gameManager.miGameUserExit();
        assertEquals("", heard());
        System.clearProperty("mi.exit.code");
        gameManager.miGameUserExit();
        assertEquals("miGameLogin EXIT", heard());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void privacyDialog() {
        gameManager.showPrivacyDialog("https://example.com/p", "https://example.com/s");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link starts an activity whose intent holds the url and a title; the privacy one is
        // built from its intent to check the title view and the page loaded.
        dialog.findViewById(R.id.service_statement).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/s 服务协议", page.getStringExtra("url") + " " + page.getStringExtra("title"));
        dialog.findViewById(R.id.privacy_statement).performClick();
        Activity h5 = Robolectric.buildActivity(h5Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", ((TextView) h5.findViewById(R.id.title)).getText().toString());
        assertEquals("https://example.com/p", shadowOf((WebView) h5.findViewById(R.id.web)).getLastLoadedUrl());

        // Disagreeing opens a commonDialog notice whose cancel closes it alone, leaving the
        // privacy dialog up.
        dialog.findViewById(R.id.disagree).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("MiSDK 你需要同意《隐私政策协议》才能进入游戏", text(notice, R.id.title) + " " + text(notice, R.id.content));
        notice.findViewById(R.id.cancel).performClick();
        assertFalse(notice.isShowing());
        assertTrue(dialog.isShowing());
        // Agreeing records consent with MiCommplatform, reports PRIVACY and closes the dialog.
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(MiCommplatform.getInstance().isUserAgreed());
        assertEquals("miGameLogin PRIVACY", heard());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void initAdAsksPermissionsAndHearsSuccess() {
        // The callback adds to the message list directly, so heard sees it; the last permission
        // request must start with READ_PHONE_STATE.
        adManager.initAd(() -> UnityPlayer.messages.add("init success"));
        assertEquals("init success", heard());
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void adsBeforeInitOrNotLoadedFail() throws Exception {
        // Clears adManager's static banner field by reflection, so loading with no banner object
        // must report LoadFail.
        java.lang.reflect.Field banner = adManager.class.getDeclaredField("banner");
        banner.setAccessible(true);
        banner.set(null, null);
        adManager.loadBannerAd();
        assertEquals("bannerAdCallBack LoadFail", heard());
        // After init nothing is loaded yet, so both shows report ShowFail.
        adManager.initAd(() -> {});
        adManager.showBannerAd();
        adManager.showFullInterstitialAd();
        assertEquals("bannerAdCallBack ShowFail, fullInterstitialAdCallBack ShowFail", heard());
    }

    private static void clickClose() {
        // The full-screen ad is the newest dialog; its close button, found by
        // android.R.id.closeButton, rewards and then dismisses.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
    }

    @Test
    public void fullScreenAdsShowAndClose() {
        adManager.initAd(() -> {});
        // The splash shows as soon as it loads, so it is closed without a show call.
        adManager.requestSplashAd();
        clickClose();
        assertEquals("splashAdCallBack LoadSuccess, splashAdCallBack Close", heard());
        adManager.loadRewardVideoAd();
        adManager.showRewardVideoAd();
        clickClose();
        assertEquals("rewardVideoAdCallBack LoadSuccess, rewardVideoAdCallBack Reward, rewardVideoAdCallBack Close", heard());
        adManager.loadFullInterstitialAd();
        adManager.showFullInterstitialAd();
        // Closing through adManager still yields Close, and no Reward appears since fullInitial's
        // onReward is empty.
        adManager.closeFullInterstitialAd();
        assertEquals("fullInterstitialAdCallBack LoadSuccess, fullInterstitialAdCallBack Close", heard());
    }

    @Test
    public void bannerAndTemplateStandWherePlaced() {
        adManager.initAd(() -> {});
        ViewGroup content = activity.findViewById(android.R.id.content);
        adManager.loadBannerAd();
        adManager.showBannerAd();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
        adManager.closeBannerAd();
        assertEquals("bannerAdCallBack LoadSuccess, bannerAdCallBack Close", heard());
        // Top-end gravity, margins 1, 2, 3, 4 for left, top, right, bottom, and 300 by 200 pixels,
        // all carried into the layout params.
        adManager.loadTemplateAd(Gravity.TOP | Gravity.END, 1, 2, 3, 4, 300, 200);
        adManager.showTemplateAd();
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals((Gravity.TOP | Gravity.END) + " 1 2 3 4 300 200", p.gravity + " " + p.leftMargin + " "
                + p.topMargin + " " + p.rightMargin + " " + p.bottomMargin + " " + p.width + " " + p.height);
        adManager.closeTemplateAd();
        // Closing the template removes its container, and the banner's went earlier, so nothing
        // stays over the activity.
        assertEquals(0, content.getChildCount());
        assertEquals("templateAdCallBack LoadSuccess, templateAdCallBack Close", heard());
    }

    @Test
    public void getFilePathListsToTheNamedObjectAndMethod() throws Exception {
        // Dot-named entries are made so the listing can be seen to leave them out; listing a path
        // that is a file sends nothing, as only three messages are expected, all to Files.onFiles
        // named by UnityFunc.
        String root = folder.getRoot().getPath();
        File dir = folder.newFolder("dir");
        folder.newFolder(".hidden");
        File file = folder.newFile("file.txt");
        folder.newFile(".hiddenFile");
        GetFilePath files = new GetFilePath();
        files.init(activity);
        files.UnityFunc("Files", "onFiles");
        files.getRootDir();
        files.getDirs(root);
        files.getFiles(root);
        files.getDirs(file.getPath());
        files.getFiles(file.getPath());
        assertEquals("Files onFiles " + Environment.getExternalStorageDirectory().getAbsolutePath() + ", Files onFiles "
                + dir + "<Directory></Directory>, Files onFiles " + file + "<File></File>", heard());
    }
}
