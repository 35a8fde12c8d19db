package com.melnonix.sttm.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.melnonix.sttm.database.model.SuperModel;

/**
 * Popup menu for one verse. Every view of the menu layout that has an id is an item: a tap on it
 * is passed to the listener, and the popup closes when the listener handled it (returned true).
 * A tap outside the popup also closes it.
 */
public class ResourcesPopUpMenuWindow extends PopupWindow {

    public interface OnItemClickListener {
        boolean onClick(View v);
    }

    /**
     * The verse the menu acts on.
     */
    private final SuperModel model;
    private OnItemClickListener listener;

    public ResourcesPopUpMenuWindow(Context context, @LayoutRes int menuLayout, SuperModel model) {
        super(LayoutInflater.from(context).inflate(menuLayout, null));
        this.model = model;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindItems(getContentView());
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void bindItems(View view) {
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> {
                if (listener != null && listener.onClick(v)) {
                    dismiss();
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindItems(group.getChildAt(i));
            }
        }
    }
}
