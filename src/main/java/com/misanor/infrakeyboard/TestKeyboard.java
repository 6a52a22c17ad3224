/*
 * Opens the keyboard test layout and titles it "Test " followed by the keyboard_name string.
 * KeyboardTest types into this layout's field.
 */
package com.misanor.infrakeyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A text field, focused on opening, to try the keyboard in.
 */
public class TestKeyboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_keyboard);

        setTitle("Test " + getResources().getText(R.string.keyboard_name));
    }
}
