/*
 * Runs SoftKeyboard as a Robolectric service and feeds key codes straight to onKey, bypassing the
 * view's touch handling. startInput binds a real EditText's input connection through the service's
 * input method interface, so committed text lands in that field. The second test changes the
 * settings through the real ImePreferences and ThemeActivity screens and then checks that the
 * keyboard's next onStartInputView applies them.
 */
package com.misanor.infrakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.misanor.infrakeyboard.android.ImePreferences;
import com.misanor.infrakeyboard.android.SoftKeyboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keyboard service, its preferences and its themes. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private SoftKeyboard keyboard;
    /**
     * The view returned by onCreateInputView, which onStartInputView later styles.
     */
    private KeyboardView keyboardView;

    @Before
    public void createKeyboard() {
        // setupService runs onCreate. The input view is made right away because onStartInputView
        // uses it.
        keyboard = Robolectric.setupService(SoftKeyboard.class);
        keyboardView = (KeyboardView) keyboard.onCreateInputView();
    }

    private void startInput(EditText field) {
        EditorInfo editorInfo = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's IME options, which the
        // enter key uses to choose between sending an action and committing a line break.
        keyboard.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(editorInfo), editorInfo);
    }

    private void type(int... codes) {
        for (int code : codes) {
            keyboard.onKey(code, new int[] {code});
        }
    }

    @Test
    public void typesLettersShiftDeleteSpaceAndEnterIntoTheFocusedField() {
        TestKeyboard screen = Robolectric.buildActivity(TestKeyboard.class).setup().get();
        // The layout's root is the field itself, so it is the first child of the content frame.
        EditText field = (EditText) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(field.isFocused());
        startInput(field);
        // Trace: h, i, shift, A (shift clears), b, c, then delete removes c, then space. The field
        // is multi-line with no action, so enter commits a line break, giving "hiAb \n".
        type('h', 'i', Keyboard.KEYCODE_SHIFT, 'a', 'b', 'c', Keyboard.KEYCODE_DELETE, ' ', '\n');
        assertEquals("hiAb \n", field.getText().toString());

        // A single-line field gets its action instead of a new line.
        EditText singleLine = new EditText(screen);
        // Single-line with no next field to move to, the field offers the done action.
        singleLine.setSingleLine();
        int[] action = {0};
        // Records the action id; returning true marks it handled.
        singleLine.setOnEditorActionListener((view, actionId, event) -> (action[0] = actionId) != 0);
        startInput(singleLine);
        type('\n');
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
        // Sending the action commits nothing.
        assertEquals("", singleLine.getText().toString());
    }

    @Test
    public void preferenceAndThemeTakeEffectEachTimeTheKeyboardShows() {
        int[] themeColors = keyboard.getResources().getIntArray(R.array.theme_colors);
        // First show with nothing stored: preview on and the first theme colour.
        keyboard.onStartInputView(new EditorInfo(), false);
        assertTrue(keyboardView.isPreviewEnabled());
        assertEquals(themeColors[0], ((ColorDrawable) keyboardView.getBackground()).getColor());

        ImePreferences preferences = Robolectric.buildActivity(ImePreferences.class).setup().get();
        CheckBoxPreference popup = (CheckBoxPreference) preferences.findPreference(ImePreferences.KEY_PREVIEW);
        assertTrue(popup.isChecked());
        // setChecked stores the value in the default preferences right away, where SoftKeyboard
        // reads it.
        popup.setChecked(false);

        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ListView themeList = (ListView) ((ViewGroup) themes.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, themeList.getCheckedItemPosition());
        // Clicking row 2 stores THEME 2 through the item click listener.
        themeList.performItemClick(null, 2, 2);

        // The service is not recreated; only the next show picks up the new values.
        keyboard.onStartInputView(new EditorInfo(), false);
        assertFalse(keyboardView.isPreviewEnabled());
        assertEquals(themeColors[2], ((ColorDrawable) keyboardView.getBackground()).getColor());
        // A fresh ThemeActivity marks the stored row as checked.
        themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        themeList = (ListView) ((ViewGroup) themes.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, themeList.getCheckedItemPosition());
    }
}
