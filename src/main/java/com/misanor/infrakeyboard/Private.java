/*
 * Shows the privacy policy page in a WebView, with JavaScript and file access turned on and the
 * default cache mode. The title joins a fixed prefix to app_name, and the o0 override finishes the
 * screen and returns true.
 */
package com.misanor.infrakeyboard;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class Private extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);

        setTitle("Privacy Policy of  " + getResources().getText(R.string.app_name));
        h0().r(true);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl("https://policyhost.example/privacy-policy/");

    }


    /**
     * Closes this screen and returns true to report the call as handled.
     */
    @Override
    public boolean o0() {
        finish();
        return true;
    }
}
