/*
 * Runs the main menu, where each of seven rows opens a system screen or one of the app's own
 * screens. The test keyboard, text-to-speech and speech-to-text rows first check for a held
 * interstitial; when one is held they store a code in pendingAction and let the interstitial's
 * dismissal callback open the screen later. onCreate starts a consent request whose callbacks, or
 * an immediate consent check, reach initializeMobileAds, which runs once and then loads the first
 * interstitial. onResume loads again after that. interstitialAd, interstitialLoading,
 * pendingAction and mobileAdsInitialized are the state these paths share. Pressing back shows an
 * exit dialog, and when the phone has mobile or wifi connectivity the dialog also carries an ad
 * view.
 */
package com.misanor.infrakeyboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.misanor.infrakeyboard.android.ImePreferences;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import x0.k_2;
import x0.l_2;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tells the dismissal callback in loadInterstitialAd which screen to open: 1 preferences, 2
     * test keyboard, 3 text to speech, 4 speech to text, 5 input method picker, 6 themes. 0 or any
     * other value opens nothing. onClick sets 2, 3 or 4 just before it calls the held
     * interstitial.
     */
    public int pendingAction = 0;
    LinearLayout inputSettingsLayout;
    LinearLayout preferencesLayout;
    LinearLayout keyboardPickerLayout;
    LinearLayout ttsLayout;
    LinearLayout speechLayout;
    LinearLayout themeLayout;
    LinearLayout testKeyboardLayout;
    /**
     * Non-null from a successful load until the callback that logs dismissal or the one that logs
     * showing sets it back to null. onClick reads it to choose between the interstitial path and
     * opening a screen directly.
     */
    private y0.b_2 interstitialAd;
    /**
     * True from the start of a load until the load callback clears it, on success or on failure.
     * Together with interstitialAd it keeps loadInterstitialAd from starting a second request.
     */
    private boolean interstitialLoading;
    /**
     * Shared by loadInterstitialAd and onBackPressed. Each of them overwrites it with a newly
     * built request before using it.
     */
    y0.a_2 adRequest;
    private ProgressBar progressBar;
    TextView adStatusText;

    private M1.c_2 consentInformation;
    /**
     * Both the consent form callback and the direct check in requestConsentInfo may call
     * initializeMobileAds. getAndSet on this flag lets only the first of them go on, and onResume
     * reads it to tell whether loading may start.
     */
    private final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);
    AdManagerAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The consent request starts before the views are bound. Its callbacks do not touch these
        // layouts, so the order of the two steps does not matter to them.
        requestConsentInfo();

        inputSettingsLayout = findViewById(R.id.inputSettingsLayout);
        preferencesLayout = findViewById(R.id.preferencesLayout);
        keyboardPickerLayout = findViewById(R.id.keyboardPickerLayout);
        themeLayout = findViewById(R.id.themeLayout);
        ttsLayout = findViewById(R.id.ttsLayout);
        speechLayout = findViewById(R.id.speechLayout);
        testKeyboardLayout = findViewById(R.id.testKeyboardLayout);

        // All seven rows share this activity's onClick, which tells them apart by view id.
        inputSettingsLayout.setOnClickListener(this);
        preferencesLayout.setOnClickListener(this);
        keyboardPickerLayout.setOnClickListener(this);
        testKeyboardLayout.setOnClickListener(this);
        ttsLayout.setOnClickListener(this);
        speechLayout.setOnClickListener(this);
        themeLayout.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case R.id.share:
                Toast.makeText(MainActivity.this, "Share " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                shareApp();
                break;
            case R.id.rate:
                Toast.makeText(MainActivity.this, "Rate " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                // The store_package resource, not getPackageName, decides which store listing
                // opens.
                openPlayStore(String.valueOf(getResources().getText(R.string.store_package)));
                break;
            case R.id.helpTutorial:
                startActivity(new Intent(MainActivity.this, Help.class));
                break;
            case R.id.help_privacy:
                startActivity(new Intent(MainActivity.this, Private.class));
                break;
            default:
                break;
        }

        // Every branch, handled or not, returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, but requests no ad until consent has started
        // the ads. loadInterstitialAd returns early while a load is in flight or an ad is already
        // held, so repeated resumes never stack requests.
        if (mobileAdsInitialized.get()) {
            loadInterstitialAd();
        }
    }

    /**
     * Any enabled input method whose id contains this package name counts. For example, an id such
     * as "com.misanor.infrakeyboard/.Service" matches. An empty enabled list gives false.
     */
    public boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledKeyboardList = imm.getEnabledInputMethodList();
        final int enabledKeyboardsCount = enabledKeyboardList.size();
        boolean myKeyboardEnabled = false;
        for (int i = 0; i < enabledKeyboardsCount; i++) {
            InputMethodInfo inputMethod = enabledKeyboardList.get(i);
            Log.d("INPUT ID", String.valueOf(inputMethod.getId()));
            // The check is a substring match, so an enabled id that has this package name anywhere
            // in it counts. The loop does not stop at the first hit, and it logs every enabled id.
            if (inputMethod.getId().contains(getPackageName())) {
                myKeyboardEnabled = true;
            }
        }

        return myKeyboardEnabled;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.inputSettingsLayout:
                // Opens the system input method settings, where the user turns the keyboard on.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                break;
            case R.id.preferencesLayout:
                openPreferences();
                break;

            case R.id.keyboardPickerLayout:
                // The picker is offered only once the keyboard is enabled. Otherwise a toast asks
                // the user to enable it first.
                if (isKeyboardEnabled()) {
                    showInputMethodPicker();
                } else {
                    Toast.makeText(this, "Please enable keyboard first.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.themeLayout:
                openThemes();
                break;


            case R.id.testKeyboardLayout:
                // With an interstitial held, code 2 is stored so the dismissal callback opens
                // TestKeyboard. With none held, the screen opens at once.
                if (interstitialAd != null) {
                    pendingAction = 2;
                    interstitialAd.e(MainActivity.this);
                    // Applies the activity_in and activity_out animations to the next activity
                    // transition.
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {
                    openTestKeyboard();
                }
                break;

            case R.id.ttsLayout:
                if (interstitialAd != null) {
                    // Code 3 makes the dismissal callback open TextToSpeach.
                    pendingAction = 3;
                    interstitialAd.e(MainActivity.this);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {
                    openTextToSpeech();
                }
                break;

            case R.id.speechLayout:
                if (interstitialAd != null) {
                    // Code 4 makes the dismissal callback open SpeachToText.
                    pendingAction = 4;
                    interstitialAd.e(MainActivity.this);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {
                    openSpeechToText();
                }
                break;

        }

    }

    public void openPreferences(){
        Intent preferencesIntent = new Intent(MainActivity.this, ImePreferences.class);
        startActivity(preferencesIntent);
    }

    private void openSpeechToText() {
        Intent speechIntent = new Intent(MainActivity.this, SpeachToText.class);
        startActivity(speechIntent);
    }


    private void openTextToSpeech() {
        Intent ttsIntent = new Intent(MainActivity.this, TextToSpeach.class);
        startActivity(ttsIntent);
    }

    private void openTestKeyboard() {
        Intent testKeyboardIntent = new Intent(MainActivity.this, TestKeyboard.class);
        startActivity(testKeyboardIntent);
    }

    private void openThemes(){
        Intent themesIntent = new Intent(MainActivity.this, ThemeActivity.class);
        startActivity(themesIntent);
    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();

        builder1.n(R.string.app_name);
        builder1.f(R.drawable.logo);
        builder1.h("Do you want to exit?");

        // The ad layout is added only when the mobile or the wifi network reports CONNECTED. Other
        // network types are not checked, and a radio the device lacks gives null, which the checks
        // below allow for.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Devices without a mobile or wifi radio report no network info for it
        if ((netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

            // Inflated with no parent, so the layout params of its root are not applied. The
            // builder receives it a few lines below.
            @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.exit_adview, null);
            adView = new AdManagerAdView(this);
            adView = dialogView.findViewById(R.id.adManagerAdView);
            adRequest = new y0.a_2.a_3().g();
            adView.e(adRequest);
            builder1.p(dialogView);
            // The progress bar and status text stay visible until the listener's f or k override
            // hides both.
            progressBar = dialogView.findViewById(R.id.progress_bar);
            adStatusText = dialogView.findViewById(R.id.ad_status_text);
            progressBar.setVisibility(View.VISIBLE);

            adView.setAdListener(new x0.d_2() {
                @Override
                public void V() {
                    super.V();
                }

                @Override
                public void e() {
                    super.e();
                }

                @Override
                public void f(l_2 adError) {

                    // The f override hides the loading indicator and status text and then defers
                    // to the superclass.
                    progressBar.setVisibility(View.GONE);
                    adStatusText.setVisibility(View.GONE);
                    super.f(adError);
                }

                @Override
                public void i() {
                    super.i();
                }

                @Override
                public void k() {
                    // The k override hides the same two views and then defers to the superclass.
                    progressBar.setVisibility(View.GONE);
                    adStatusText.setVisibility(View.GONE);
                    super.k();
                }

                @Override
                public void n() {
                    super.n();
                }
            });

            Toast.makeText(getApplicationContext(), "connected", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getApplicationContext(), "not connected", Toast.LENGTH_SHORT).show();
        }

        // In the dialog, Yes finishes this activity, No cancels the dialog, and Rate App opens
        // this app's store page through openPlayStore.
        builder1.d(false)
                .l("Yes", (dialog, id) -> finish())
                .i("No", (dialog, id) -> dialog.cancel())
                .j("Rate App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPlayStore(String.valueOf(getResources().getText(R.string.store_package)));
                    }
                });

        AlertDialog alert11 = builder1.a();
        alert11.show();

    }

    private void shareApp(){
        // The share text is the web store link with the store_package resource appended. The
        // subject is app_name.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getResources().getText(R.string.store_package);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.valueOf(getResources().getText(R.string.app_name)));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    private void openPlayStore(String appPackageName){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        
    }

    private void requestConsentInfo(){
        // Builds the consent request parameters and passes them to consentInformation.b with two
        // callbacks. The success callback runs M1.f_2.b, whose own callback logs any form error
        // and calls initializeMobileAds when consentInformation.a() is true. The failure callback
        // only logs the error's two parts.
        M1.d_2 params = new M1.d_2.a_2()
                .b(false)
                .a();

        consentInformation = M1.f_2.a(this);
        consentInformation.b(
                this,
                params,
                () -> M1.f_2.b(
                        MainActivity.this,
                        formError -> {
                            if (formError != null) {
                                Log.w(ContentValues.TAG, String.format("%s: %s", formError.a(), formError.b()));
                            }

                            // Consent has been gathered.
                            if (consentInformation.a()) {
                                initializeMobileAds();
                            }
                        }),
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(ContentValues.TAG,
                            String.format("%s: %s",
                                    requestConsentError.a(),
                                    requestConsentError.b()));
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.a()) {
            initializeMobileAds();
        }
    }

    private void initializeMobileAds() {
        // Initialize the Google Mobile Ads SDK.
        if (mobileAdsInitialized.getAndSet(true)) {
            return;
        }

        MobileAds.a(MainActivity.this, initializationStatus -> {
            // === Iterate over Mediation Adapter Statuses ===
            Map<String, D0.a_2> statusMap = initializationStatus.a();
            for (String adapterClass: statusMap.keySet()) {
                D0.a_2 status = statusMap.get(adapterClass);
                Log.d(
                        "MyApp",
                        String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass,
                                status.getDescription(),
                                status.a()));
            }

            // Loads the first interstitial once the callback has logged the adapters. Later loads
            // come from onResume.
            loadInterstitialAd();

        });
    }

    public void loadInterstitialAd(){
        // A load already in flight, or an ad already held, ends the call here, so repeated calls
        // never stack requests.
        if(interstitialLoading || interstitialAd != null){
            return;
        }
        interstitialLoading = true;
        adRequest = new y0.a_2.a_3().g();


        // The unit id comes from the interstitial_unit_id string. The callback's b override casts
        // the loaded object to y0.b_2 and hands it to onAdLoaded, and its a override handles a
        // failed load.
        y0.b_2.f(this, getString(R.string.interstitial_unit_id), adRequest,
                new y0.c_2() {
                    @Override
                    public void b(Object ad) {
                        onAdLoaded((y0.b_2) ad);
                    }

                    public void onAdLoaded(y0.b_2 ad) {
                        // The ad is stored and the loading flag cleared before the full-screen
                        // callbacks are attached, so loadInterstitialAd treats an ad as held from
                        // this point.
                        interstitialAd = ad;
                        interstitialLoading = false;
                        Log.i(ContentValues.TAG, "onAdLoaded");
                        interstitialAd.c(new k_2() {
                            @Override
                            public void a() {
                                super.a();
                            }

                            @Override
                            public void b() {
                                Log.d("TAG", "The ad was dismissed.");
                                // Dropping the ad makes later clicks open screens directly until
                                // another load finishes. Nothing here starts that load; the next
                                // onResume with ads set up does.
                                interstitialAd = null;
                                if(pendingAction == 1){
                                    openPreferences();
                                }else if(pendingAction == 2){
                                    openTestKeyboard();
                                }else if(pendingAction == 3){
                                    openTextToSpeech();
                                }else if(pendingAction == 4){
                                    openSpeechToText();
                                }else if(pendingAction == 5) {
                                    showInputMethodPicker();
                                }else if(pendingAction == 6){
                                    openThemes();
                                }
                            }

                            @Override
                            public void c(x0.b_2 adError) {
                                super.c(adError);
                                // An ad that fails to show is dropped as a dismissed one is, and
                                // the pending screen opens.
                                b();
                            }

                            @Override
                            public void d() {
                                super.d();
                            }

                            @Override
                            public void e() {
                                Log.d("TAG", "The ad was shown.");
                                // The field is also cleared when the ad is shown, so it is already
                                // null by the time the dismissal callback sets it again.
                                interstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void a(l_2 loadAdError) {

                        Log.i(ContentValues.TAG, loadAdError.c());
                        Log.i(ContentValues.TAG, loadAdError.c());
                        // A failed load clears both fields, so the guard in loadInterstitialAd
                        // lets the next onResume try again. The error is written to the log.
                        interstitialAd = null;
                        interstitialLoading = false;
                        String error = String.format(
                                Locale.US,
                                "domain: %s, code: %d, message: %s",
                                loadAdError.b(),
                                loadAdError.a(),
                                loadAdError.c());
                    }
                });
    }

    private void showInputMethodPicker() {
        // requireNonNull throws NullPointerException if the system returns no InputMethodManager,
        // rather than failing later on the picker call.
        Objects.requireNonNull((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }


}
