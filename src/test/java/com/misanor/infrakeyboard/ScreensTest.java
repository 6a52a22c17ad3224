/*
 * Builds each secondary screen with Robolectric and checks its title and texts. It also checks the
 * intents, toasts and platform calls its buttons make, read from the shadows that record started
 * activities, toasts, clipboard, loaded URLs and spoken text. The speech test answers the
 * recognizer request itself through receiveResult. The text-to-speech test fires the engine's init
 * callback by hand before checking the language.
 */
package com.misanor.infrakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActionBar;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The screens that the home screen's rows and menu open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity screen, int id) {
        // The view with that id must be a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void helpFillsItsStepsFromTheNamesAndLoadsABanner() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        assertEquals("How to Enable InfraKeyboard", help.getTitle().toString());
        // Steps 1 and 4 show the spaced name and steps 2 and 3 the joined one, so changing either
        // name string changes these expectations.
        assertTrue(text(help, R.id.readyMessage).endsWith(" Infra Keyboard"));
        assertEquals("Infra Keyboard", text(help, R.id.step1Text));
        assertEquals("InfraKeyboard", text(help, R.id.step2Text));
        assertEquals("InfraKeyboard", text(help, R.id.step3Text));
        assertEquals("Infra Keyboard", text(help, R.id.step4Text));
        assertTrue(help.findViewById(R.id.adManagerAdView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void privacyLoadsThePolicyAndTheUpArrowCloses() {
        Private privacy = Robolectric.buildActivity(Private.class).setup().get();
        // There are two spaces between "of" and the app name, and the check keeps them.
        assertEquals("Privacy Policy of  InfraKeyboard", privacy.getTitle().toString());
        WebView webView = privacy.findViewById(R.id.web_view);
        // The WebView shadow records the URL without fetching it.
        assertEquals("https://policyhost.example/privacy-policy/", shadowOf(webView).getLastLoadedUrl());
        assertTrue((privacy.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The up arrow is enabled on the action bar, and its home item finishes the screen.
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void speechToTextFillsEditsCopiesSharesAndClears() {
        SpeachToText speech = Robolectric.buildActivity(SpeachToText.class).setup().get();
        View template = speech.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(speech.getColor(R.color.background_gray), ((ColorDrawable) template.getBackground()).getColor());

        // With an empty field, copy and share only show toasts and start nothing.
        speech.findViewById(R.id.copyButton).performClick();
        assertEquals("There is No Text to Copy", ShadowToast.getTextOfLatestToast());
        speech.findViewById(R.id.shareButton).performClick();
        assertEquals("There is No Text to Share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(speech).getNextStartedActivity());

        ((TextView) speech.findViewById(R.id.autoCompleteTextView)).setText("old");
        speech.findViewById(R.id.microphonebutton).performClick();
        // The microphone starts recognition for a result, asking for free-form speech in the
        // default locale with the given prompt.
        ShadowActivity.IntentForResult request = shadowOf(speech).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(Locale.getDefault(), request.intent.getSerializableExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("Hi speak something", request.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        // Two candidates come back; only the first fills the field.
        shadowOf(speech).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hello world", "yellow world"))));
        assertEquals("hello world", text(speech, R.id.autoCompleteTextView));

        // Backspace removes the last character: "hello world" becomes "hello worl".
        speech.findViewById(R.id.backspaceButton).performClick();
        assertEquals("hello worl", text(speech, R.id.autoCompleteTextView));
        speech.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = speech.getSystemService(ClipboardManager.class);
        // Copy puts the text in the first item of the primary clip.
        assertEquals("hello worl", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        speech.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(speech).getNextStartedActivity();
        assertEquals("hello worl", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        speech.findViewById(R.id.clearButton).performClick();
        assertEquals("", text(speech, R.id.autoCompleteTextView));
    }

    @Test
    public void textToSpeechSpeaksTheTypedTextInEnglish() {
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<TextToSpeach> controller = Robolectric.buildActivity(TextToSpeach.class).setup();
        TextToSpeach screen = controller.get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Firing init with SUCCESS runs the activity's listener, which sets English.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, shadowOf(tts).getCurrentLanguage());

        screen.findViewById(R.id.speakButton).performClick();
        // An empty field shows a toast and speaks nothing.
        assertEquals("There is No Text to Speak", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tts).getLastSpokenText());
        ((TextView) screen.findViewById(R.id.ttsInput)).setText("hello");
        screen.findViewById(R.id.speakButton).performClick();
        assertEquals("hello", shadowOf(tts).getLastSpokenText());

        // destroy() runs onDestroy, which shuts the engine down.
        controller.destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }
}
