package com.melnonix.sttm;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * In-app Gurmukhi keyboard of the search and dictionary screens. Gurmukhi text is stored in the
 * ASCII encoding of the gurakh2 font, so each key carries the ASCII letter that the font draws as
 * the Gurmukhi letter or vowel sign on it, and types that letter into the bound EditText at its
 * cursor.
 */
public class PunjabiKeyboardView extends LinearLayout implements View.OnClickListener {

    /** Letters, then vowel signs and half letters, in the font's ASCII encoding. */
    private static final String[] ROWS = {
            "aAeshkKgG|",
            "cCjJ\\tTfFx",
            "qQdDnpPbBm",
            "XrlvVSz^Z&",
            "wiIuUyYoOW",
            "MN~RH\u00cdL"
    };

    private EditText editText;

    public PunjabiKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Typeface gurmukhi = ResourcesCompat.getFont(context, R.font.gurakh2);
        for (String row : ROWS) {
            LinearLayout line = addRow();
            for (char letter : row.toCharArray()) {
                addKey(line, String.valueOf(letter), String.valueOf(letter), gurmukhi);
            }
        }
        LinearLayout line = addRow();
        addKey(line, "\"", "\"", null);
        addKey(line, "Space", " ", null);
        // A key without text to type deletes.
        addKey(line, "Del", null, null);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    private LinearLayout addRow() {
        LinearLayout line = new LinearLayout(getContext());
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private void addKey(LinearLayout line, String label, String text, Typeface typeface) {
        TextView key = new TextView(getContext());
        key.setText(label);
        key.setTag(text);
        if (typeface != null) {
            key.setTypeface(typeface);
        }
        key.setTextSize(20);
        // The keyboard background is light in every theme.
        key.setTextColor(0xFF212121);
        key.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        key.setPadding(0, padding, 0, padding);
        key.setOnClickListener(this);
        line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the key's text; the delete key removes
     * the selection or the letter before the cursor. Without a cursor the end of the text is used.
     */
    @Override
    public void onClick(View key) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = end = text.length();
        }
        String letter = (String) key.getTag();
        if (letter != null) {
            text.replace(start, end, letter);
        } else if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }
}
