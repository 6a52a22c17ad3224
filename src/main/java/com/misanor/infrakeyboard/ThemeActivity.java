/*
 * Builds a single-choice ListView in code from the theme_names array and makes it the whole
 * content view. The checked row comes from the stored THEME index, which defaults to the first
 * theme. Each tap writes the tapped position straight back, with no save button.
 */
package com.misanor.infrakeyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.misanor.infrakeyboard.android.ImePreferences;

/**
 * Lists the keyboard's themes with the current one marked. The one tapped is kept in the
 * preferences that ImePreferences writes, and the keyboard takes it each time it shows.
 */
public class ThemeActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ListView themeList = new ListView(this);
        themeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        themeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.theme_names)));
        // The stored number is used as a row position here and as an index into theme_colors in
        // SoftKeyboard, so both arrays must list the themes in the same order.
        themeList.setItemChecked(preferences.getInt(ImePreferences.THEME, 0), true);
        themeList.setOnItemClickListener((parent, view, position, id) ->
                preferences.edit().putInt(ImePreferences.THEME, position).apply());
        setContentView(themeList);
    }
}
