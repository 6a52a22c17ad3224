/*
 * Turns speech into editable text. The mic button starts the platform recognizer with request code
 * 100, and onActivityResult puts the first result into the text field. Buttons delete the last
 * character, clear the field, copy it to the clipboard or share it, and copy and share refuse an
 * empty field. A callback passed to MobileAds.a logs adapter statuses and then loads a native ad
 * into the template view. A TextToSpeech engine is created in onCreate, set to English once it
 * reports no error, and stopped and shut down in onPause.
 */
package com.misanor.infrakeyboard;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class SpeachToText extends AppCompatActivity {
    /**
     * Created once in onCreate and never recreated. onPause stops it and shuts it down.
     */
    private TextToSpeech tts;

    ImageButton micButton;
    ImageButton copyButton;
    ImageButton backspaceButton;
    ImageButton clearButton;
    ImageButton shareButton;
    AutoCompleteTextView textInput;
    /**
     * Holds the loader that loadNativeAd builds and then calls with a new request.
     */
    x0.f_2 nativeAdLoader;

    /**
     * Used as the background style given to the native ad template.
     */
    ColorDrawable background;

    int index = 0;

    /**
     * Links startSpeechRecognition to onActivityResult. A result is read only when its request
     * code equals this value.
     */
    private final int speechRequestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text);


        setTitle("Speech to Text of " + getResources().getText(R.string.app_name));

        backspaceButton = findViewById(R.id.backspaceButton);
        copyButton = findViewById(R.id.copyButton);
        clearButton = findViewById(R.id.clearButton);
        shareButton = findViewById(R.id.shareButton);
        micButton = findViewById(R.id.microphonebutton);
        textInput = findViewById(R.id.autoCompleteTextView);

        MobileAds.a(SpeachToText.this, initializationStatus -> {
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

            loadNativeAd();
        });

        // Built from the background_gray color resource and applied as a template style in
        // loadNativeAd.
        background = new ColorDrawable(ContextCompat.getColor(this, R.color.background_gray));

        /** Set Language for TextToSpeech
         So here by default we set the language as English
         **/
        tts = new TextToSpeech(getApplicationContext(), status -> {
            // Any init status other than TextToSpeech.ERROR sets the language to English. On ERROR
            // the engine keeps its default.
            if (status != TextToSpeech.ERROR) {
                tts.setLanguage(Locale.ENGLISH);
            }
        });

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechRecognition();
            }
        });

        backspaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes only the last character. For "abc" the length is 3, so the range 2 to 3
                // goes and "ab" remains. An empty field is left as it is.
                int len = textInput.getText().length();
                if (len > 0) {
                    textInput.getText().delete(len - 1, len);
                }
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearText();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareText();
            }
        });

    }


    private void loadNativeAd(){
        // The loader uses the small_native ad unit string. Its callback builds styles from
        // background, applies them to the my_template TemplateView and hands it the loaded ad.
        x0.f_2.a_2 builder = new x0.f_2.a_2(this, getString(R.string.small_native));

        nativeAdLoader = builder.b(new NativeAd.c_2() {
            @Override
            public void a(NativeAd ad) {
                w0.a_2 styles = new w0.a_2.a_3()
                        .b(background)
                        .a();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(ad);

            }
        }).a();

        // Starts the load with a request built fresh on each call.
        nativeAdLoader.a(new x0.g_2.a_2().g());
    }

    private void shareApp(){
        // The body is the web store link with the store_package resource appended. The subject is
        // app_name, turned into a String by joining it to an empty string.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getResources().getText(R.string.store_package);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + getResources().getText(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Tries the market scheme first and falls back to the web store link when no app can handle
     * it.
     */
    private void openMarket(String appPackageName){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case R.id.share:
                Toast.makeText(SpeachToText.this, "Share " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                shareApp();
                break;
            case R.id.rate:
                Toast.makeText(SpeachToText.this, "Rate " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                openMarket(String.valueOf(getResources().getText(R.string.store_package)));
                break;
            case R.id.helpTutorial:
                startActivity(new Intent(SpeachToText.this, Help.class));
                break;
            case R.id.help_privacy:
                startActivity(new Intent(SpeachToText.this, Private.class));
                break;
            default:
                break;
        }

        // Every branch returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops and releases the TextToSpeech engine.
     * Note that onPause() is When Activity or Fragment is Partially Visible
     **/
    @Override
    public void onPause() {
        //Here is we tell our tts if we have set our tts then stop it
        if (tts != null) {
            // Stops any speech in progress before releasing the engine. Since the engine is made
            // only in onCreate, it stays shut down after this screen resumes.
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's request code with RESULT_OK and a non-null intent is handled. The
        // recognizer's first candidate, at index 0, replaces the whole field rather than being
        // appended.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null)
        {
            ArrayList<String> resultArray = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            textInput.setText(resultArray.get(0));
        }
    }
    public void startSpeechRecognition()
    {

        // Asks for free-form recognition in the device's default locale and shows a spoken-input
        // prompt.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");

        try
        {
            // If no activity handles speech recognition, a toast says so.
            startActivityForResult(intent, speechRequestCode);
        }
        catch (ActivityNotFoundException e){
            Toast.makeText(SpeachToText.this, "Speech recognition is not available.", Toast.LENGTH_SHORT).show();
        }
    }

    public void clearText(){
        // Setting "" empties the field. The toast appears even when the field was already empty.
        textInput.setText("");
        Toast.makeText(SpeachToText.this, "Text Cleared",Toast.LENGTH_SHORT).show();
    }

    public void copyText(){
        // Only an empty field is refused. A field holding just spaces, such as " ", is still
        // copied.
        if(textInput.getText().toString().equals("")){
            Toast.makeText(SpeachToText.this, "There is No Text to Copy",Toast.LENGTH_SHORT).show();
        }else{
            ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text under the label "Text Label" and holds the whole field, not a
            // selection.
            ClipData clip = ClipData.newPlainText("Text Label",textInput.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(),"Copied to Clipboard!",Toast.LENGTH_SHORT).show();
        }
    }

    public void shareText(){
        // As in copyText, only an empty field is refused.
        if(textInput.getText().toString().equals("")){
            Toast.makeText(SpeachToText.this, "There is No Text to Share",Toast.LENGTH_SHORT).show();
        }else{
            String sharetext =  textInput.getText().toString();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The subject is app_name and the body is the field's text, sent through a chooser
            // titled "Share via".
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getText(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT,sharetext);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        }
    }
}
