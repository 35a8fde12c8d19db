// Stand-in for the "FontOnText" library (com.balram.library), which no Maven registry serves:
// its font button, here a plain button in the theme's font.
package com.balram.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomFontButton extends AppCompatButton {
    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
