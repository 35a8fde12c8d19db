// Stand-in for the Yalantis "beamazingtoday" (ToDoList) library, which no Maven registry serves:
// a list with an add field on top. Typing a text and pressing the add button (or the keyboard's
// done key) calls the BatListener's add(text).
package com.yalantis.beamazingtoday.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.R;
import com.yalantis.beamazingtoday.listeners.BatListener;

public class BatRecyclerView extends LinearLayout {
    private final TextView plusView;
    private final EditText editText;
    private final Button addButton;
    private final RecyclerView recyclerView;
    private BatListener listener;
    private Integer radioButtonColor;

    public BatRecyclerView(Context context) {
        this(context, null);
    }

    public BatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Takes the window's first focus itself, so the add field opens only when tapped.
        setFocusableInTouchMode(true);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        plusView = new TextView(context);
        plusView.setText("+");
        plusView.setTextSize(28);
        plusView.setPadding(dp(16), 0, dp(8), 0);
        editText = new EditText(context);
        editText.setHint(R.string.bat_hint);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addButton = new Button(context);
        addButton.setText(R.string.bat_add);
        addButton.setVisibility(GONE);
        header.addView(plusView);
        header.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(addButton);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        plusView.setOnClickListener(v -> editText.requestFocus());
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            addButton.setVisibility(hasFocus ? VISIBLE : GONE);
            if (hasFocus) {
                keyboard().showSoftInput(editText, 0);
            }
        });
        addButton.setOnClickListener(v -> submit());
        editText.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
    }

    private void submit() {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        editText.setText("");
        revertAnimation();
        if (listener != null) {
            listener.add(text);
        }
    }

    /** Closes the add field: drops its focus and hides the keyboard. */
    public void revertAnimation() {
        keyboard().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        addButton.setVisibility(GONE);
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public RecyclerView getView() {
        return recyclerView;
    }

    public void setAddItemListener(BatListener listener) {
        this.listener = listener;
    }

    public void setPlusColor(int color) {
        plusView.setTextColor(color);
    }

    public void setAddButtonColor(int color) {
        addButton.setBackgroundColor(color);
    }

    /** Tints the checkboxes of rows created from now on (BatAdapter reads it). */
    public void setRadioButtonColor(int color) {
        radioButtonColor = color;
    }

    public Integer getRadioButtonColor() {
        return radioButtonColor;
    }

    public void setCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(dp(2), 0);
            editText.setTextCursorDrawable(cursor);
        }
    }

    public void setListBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
