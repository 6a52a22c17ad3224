/*
 * Shows the help screen for turning on the keyboard. It sets the title and fills four step labels
 * and a closing message from the app_name and keyboard_name string resources. It then passes a
 * callback to MobileAds.a. When that callback runs, it logs each mediation adapter's description
 * and latency and then calls loadBannerAd to fill the banner view in the layout.
 */
package com.misanor.infrakeyboard;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Map;

import x0.h_2;

public class Help extends AppCompatActivity {

    TextView readyMessage;
    TextView step1Text, step2Text, step3Text, step4Text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // The title is built at run time by joining a fixed prefix to the app_name resource, so
        // renaming the app in resources updates it with no code change.
        setTitle("How to Enable "+ getResources().getText(R.string.app_name));

        readyMessage = findViewById(R.id.readyMessage);
        step1Text = findViewById(R.id.step1Text);
        step2Text = findViewById(R.id.step2Text);
        step3Text = findViewById(R.id.step3Text);
        step4Text = findViewById(R.id.step4Text);


        // The message keeps its run of spaces exactly as written. keyboard_name is joined to it as
        // read through getText, which may carry styling, and the join turns it into a plain
        // string.
        readyMessage.setText("Now You are Done and Ready to Type on              " + getResources().getText(R.string.keyboard_name));
        // Steps 1 and 4 show keyboard_name and steps 2 and 3 show app_name. String.valueOf turns
        // the CharSequence from getText into plain text.
        step1Text.setText(String.valueOf(getResources().getText(R.string.keyboard_name)));
        step2Text.setText(String.valueOf(getResources().getText(R.string.app_name)));
        step3Text.setText(String.valueOf(getResources().getText(R.string.app_name)));
        step4Text.setText(String.valueOf(getResources().getText(R.string.keyboard_name)));

        MobileAds.a(Help.this, initializationStatus -> {
            // === Iterate over Mediation Adapter Statuses ===
            Map<String, D0.a_2> statusMap = initializationStatus.a();
            // The loop only logs and changes nothing. An empty status map skips straight to
            // loading the banner.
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

            // === Load Banner Ad ===
            loadBannerAd();
        });


    }

    /**
     * Called only from the callback in onCreate. It binds adManagerAdView from this screen's
     * layout, sets its sizes and passes it a request built fresh on each call.
     */
    public void loadBannerAd(){
        AdManagerAdView adManagerAdView = new AdManagerAdView(this);
        adManagerAdView = findViewById(R.id.adManagerAdView);
        adManagerAdView.setAdSizes(h_2.m);
        y0.a_2 adRequest = new y0.a_2.a_3().g();
        adManagerAdView.e(adRequest);
    }

}
