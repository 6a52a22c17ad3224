/*
 * Reads the ttsInput field aloud through the platform TextToSpeech engine when the speak button is
 * pressed. onCreate creates the engine. Its init callback sets English unless init reported ERROR,
 * so a failed init leaves the engine's default language. speakText then hands each non-empty text
 * to that same engine.
 */
package com.misanor.infrakeyboard;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Speaks the typed text. The engine is set up as SpeachToText sets up its own, and it is stopped
 * and released when the screen is destroyed.
 */
public class TextToSpeach extends AppCompatActivity {
    private TextToSpeech tts;

    EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_speech);

        setTitle("Text to Speech of " + getResources().getText(R.string.app_name));

        textInput = findViewById(R.id.ttsInput);
        tts = new TextToSpeech(getApplicationContext(), status -> {
            if (status != TextToSpeech.ERROR) {
                tts.setLanguage(Locale.ENGLISH);
            }
        });

        findViewById(R.id.speakButton).setOnClickListener(view -> speakText());
    }

    public void speakText() {
        // Empty text shows a toast, as copy and share do on the speech-to-text screen.
        String text = textInput.getText().toString();
        // Only an empty field is refused; text made only of spaces still goes to the engine.
        if (text.equals("")) {
            Toast.makeText(TextToSpeach.this, "There is No Text to Speak", Toast.LENGTH_SHORT).show();
        } else {
            // QUEUE_FLUSH drops anything still being spoken, so a second press starts over with
            // the current text instead of queueing behind the first.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Speech in progress is halted before shutdown releases the engine, and super.onDestroy
        // runs last.
        tts.stop();
        tts.shutdown();
        super.onDestroy();
    }
}
