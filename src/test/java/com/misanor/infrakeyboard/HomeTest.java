/*
 * Drives Splash and MainActivity under Robolectric and checks each click through the intents the
 * activity shadow records. Ad, consent and connectivity results reach the activity through the
 * main looper, so tests call idle() before asserting what those results cause. The ads test reads
 * the messages logged under the MobileAds tag. One test's preferences and logs carry over between
 * the activities it builds, which the last test relies on.
 */
package com.misanor.infrakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.misanor.infrakeyboard.android.ImePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The launcher and the home screen: its rows, menu, exit dialog and ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String STORE_PAGE = "details?id=com.misanor.infrakeyboard";

    private static MainActivity home() {
        // setup() runs create, start, postCreate, resume and visible, so whatever onResume begins,
        // such as loading an ad, has started before the test clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call gives the next one
        // and null once none is left. An action-only intent has no component and would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, delivering callbacks that the ad and
        // consent classes post there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensHomeAfterTwoSeconds() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.misanor.infrakeyboard");
        // The package's launcher intent must resolve to Splash, which checks the manifest's
        // launcher entry.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertNull(splash.getActionBar());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Nothing opens at once.
        assertNull(nextScreen(splash));

        String opened = null;
        // Polls 50 rounds of 100 ms of real sleep, about five seconds, leaving slack over the
        // two-second wait; each round idles so a start posted by the wait can run.
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(100);
            idle();
            opened = nextScreen(splash);
        }
        assertEquals(MainActivity.class.getName(), opened);
        // Splash finishes itself, so back from home cannot return to it.
        assertTrue(splash.isFinishing());

        // Back or a rotation during the wait destroys the splash, which then opens nothing.
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class, launch).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Real time again, 2.5 s, past the two-second wait before idling.
        Thread.sleep(2500);
        idle();
        assertNull(nextScreen(splash));
    }

    @Test
    public void rowsOpenSettingsPreferencesAndThemes() {
        MainActivity home = home();
        home.findViewById(R.id.inputSettingsLayout).performClick();
        // The input settings row starts an action-only intent, so its action is read instead of a
        // class name.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.preferencesLayout).performClick();
        assertEquals(ImePreferences.class.getName(), nextScreen(home));
        home.findViewById(R.id.themeLayout).performClick();
        assertEquals(ThemeActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void heldInterstitialOpensItsScreenOnceDismissedAndNoneOpensAtOnce() {
        MainActivity home = home();
        // The click shows the held interstitial first, so no screen has started yet. idle() lets
        // the ad's dismissal run, and only then does TestKeyboard start.
        home.findViewById(R.id.testKeyboardLayout).performClick();
        assertNull(nextScreen(home));
        idle();
        assertEquals(TestKeyboard.class.getName(), nextScreen(home));

        // The shown ad is used once; until onResume loads another, the rows open at once.
        home.findViewById(R.id.ttsLayout).performClick();
        assertEquals(TextToSpeach.class.getName(), nextScreen(home));
        home.findViewById(R.id.speechLayout).performClick();
        assertEquals(SpeachToText.class.getName(), nextScreen(home));

        // A held ad that fails to show is dropped, and its screen still opens.
        home = home();
        // Set before the click, so the show this click tries is the one that fails.
        y0.b_2.failNextShow = true;
        home.findViewById(R.id.ttsLayout).performClick();
        // Lets the failure reach the activity before the check.
        idle();
        assertEquals(TextToSpeach.class.getName(), nextScreen(home));
        // No ad is held after the failure, so this row opens at once without idle().
        home.findViewById(R.id.speechLayout).performClick();
        assertEquals(SpeachToText.class.getName(), nextScreen(home));
    }

    @Test
    public void chooseKeyboardNeedsThisPackagesKeyboardEnabled() throws Exception {
        MainActivity home = home();
        // With no input method of this package enabled, the picker row only shows a toast.
        home.findViewById(R.id.keyboardPickerLayout).performClick();
        assertEquals("Please enable keyboard first.", ShadowToast.getTextOfLatestToast());

        // Takes this package's own service that answers android.view.InputMethod. GET_META_DATA is
        // needed because InputMethodInfo reads the method XML from the service's meta-data.
        ResolveInfo service = home.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod"), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo keyboard = new InputMethodInfo(home, service);
        assertEquals(ImePreferences.class.getName(), keyboard.getSettingsActivity());
        // Reports this keyboard as enabled, which isKeyboardEnabled reads.
        shadowOf(home.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(List.of(keyboard));
        assertTrue(home.isKeyboardEnabled());
        home.findViewById(R.id.keyboardPickerLayout).performClick();
        // Still only the first toast, so once the keyboard is enabled the row shows no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void menusShareRateAndOpenHelpAndPrivacy() {
        checkMenu(home());
        // The speech-to-text screen carries the same menu as home.
        checkMenu(Robolectric.buildActivity(SpeachToText.class).setup().get());
    }

    private static void checkMenu(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a send intent in a chooser; the shared text is the web store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/" + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(screen).clickMenuItem(R.id.rate);
        assertEquals("market://" + STORE_PAGE, shadowOf(screen).getNextStartedActivity().getDataString());
        // With no store app, only a browser answers: the rate item falls back to the web page.
        shadowOf(screen.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent webPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE_PAGE));
        // Only the https page resolves, to this made-up browser.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(webPage, browser);
        shadowOf(screen).clickMenuItem(R.id.rate);
        assertEquals(webPage.getData(), shadowOf(screen).getNextStartedActivity().getData());
        // Checks are turned off again so later clicks in this check start without needing a
        // resolver.
        shadowOf(screen.getApplication()).checkActivities(false);

        shadowOf(screen).clickMenuItem(R.id.helpTutorial);
        assertEquals(Help.class.getName(), nextScreen(screen));
        shadowOf(screen).clickMenuItem(R.id.help_privacy);
        assertEquals(Private.class.getName(), nextScreen(screen));
    }

    @Test
    public void backAsksBeforeExitingWithABannerWhenConnected() {
        MainActivity home = home();
        home.onBackPressed();
        // Robolectric reports a connected network by default, and home shows a toast with its
        // connectivity state before the dialog.
        assertEquals("connected", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("InfraKeyboard", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        // The spinner shows while the banner loads and is gone once idle() delivers the load; the
        // status text stays hidden.
        View spinner = dialog.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idle();
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_status_text).getVisibility());

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("market://" + STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
        // Negative only dismisses; the activity stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // Clearing both network types makes the check report no connection, and the dialog is then
        // built without the banner view.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        home.onBackPressed();
        assertEquals("not connected", ShadowToast.getTextOfLatestToast());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(dialog.findViewById(R.id.progress_bar));
        // Positive finishes home.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    private static List<String> adsLog() {
        // Messages logged under the MobileAds tag, in order; ShadowLog clears them between tests,
        // not between activities.
        return ShadowLog.getLogsForTag("MobileAds").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void adsStartOnceAfterConsentThoughBothConsentPathsReachIt() {
        // First launch: no interstitial is requested before consent starts the ads.
        String load = "load " + RuntimeEnvironment.getApplication().getString(R.string.interstitial_unit_id);
        home();
        assertEquals(List.of("initialize", load), adsLog());
        // Consent gathered in the last session: the direct check and the form callback both start ads.
        home();
        // The consent stored by the first home makes the second home's check pass at once, yet
        // each home adds exactly one initialize and one load. This means the second path that
        // reaches the ad start is ignored.
        assertEquals(List.of("initialize", load, "initialize", load), adsLog());
    }
}
