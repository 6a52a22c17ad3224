/*
 * Inflates the preference screen from R.xml.ime_preferences through the deprecated
 * PreferenceActivity API. The key constants below are shared with SoftKeyboard and ThemeActivity,
 * which read and write the same entries directly.
 */
package com.misanor.infrakeyboard.android;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.misanor.infrakeyboard.R;

/**
 * The keyboard's preferences, kept in the app's default shared preferences, where SoftKeyboard
 * reads them each time it shows. ThemeActivity keeps the chosen theme there too.
 */
public class ImePreferences extends PreferenceActivity {

    /** Shows the key preview popup on each key press; on by default. */
    public static final String KEY_PREVIEW = "popup_on_keypress";
    /** The index of the chosen theme in R.array.theme_colors. */
    public static final String THEME = "keyboard_theme";

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must declare a preference keyed KEY_PREVIEW; KeyboardTest looks it up as a
        // CheckBoxPreference.
        addPreferencesFromResource(R.xml.ime_preferences);
    }
}
