/*
 * onCreateInputView builds the KeyboardView on the qwerty layout and registers this service as its
 * key listener. onStartInputView restyles that view from the preferences before every show, so it
 * needs onCreateInputView to have run first. Key codes arrive in onKey, which edits the field
 * through the current input connection. The shift state is kept both in this class and on the
 * view, always through setShifted, so the two never disagree.
 */
package com.misanor.infrakeyboard.android;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.misanor.infrakeyboard.R;

/**
 * The keyboard: one QWERTY layout on the framework's KeyboardView. Each time it shows, it takes
 * the theme's colour and the key preview setting from the preferences.
 */
@SuppressWarnings("deprecation")
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    private KeyboardView keyboardView;
    /**
     * Set by shift and cleared by the next character key; delete and enter leave it as it is.
     */
    private boolean shifted;

    @Override
    public View onCreateInputView() {
        // A new view each time the framework asks; the field keeps the latest one, and that is the
        // one onStartInputView styles.
        keyboardView = new KeyboardView(this, null);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.qwerty));
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int[] themeColors = getResources().getIntArray(R.array.theme_colors);
        // A stored THEME index outside theme_colors throws ArrayIndexOutOfBoundsException here.
        // With nothing stored, the first colour is used.
        keyboardView.setBackgroundColor(themeColors[preferences.getInt(ImePreferences.THEME, 0)]);
        keyboardView.setPreviewEnabled(preferences.getBoolean(ImePreferences.KEY_PREVIEW, true));
    }

    /** A letter is committed, shift makes the next letter a capital, enter sends the field's action or a new line. */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection inputConnection = getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after it.
                inputConnection.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                // A toggle: pressing shift twice in a row cancels the capital.
                setShifted(!shifted);
                break;
            case '\n':
                // sendDefaultEditorAction returns false when the field offers no action, as a
                // multi-line field does, and only then is a line break committed.
                if (!sendDefaultEditorAction(true)) {
                    inputConnection.commitText("\n", 1);
                }
                break;
            default:
                String text = String.valueOf((char) primaryCode);
                // Example: after shift, 'a' commits "A" and clears shift, so a following 'b'
                // commits "b".
                inputConnection.commitText(shifted ? text.toUpperCase() : text, 1);
                setShifted(false);
        }
    }

    private void setShifted(boolean shifted) {
        this.shifted = shifted;
        keyboardView.setShifted(shifted);
    }

    /**
     * The remaining listener callbacks do nothing; all key handling happens in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
