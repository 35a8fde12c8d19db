/*
 * The comment text is set once, when the popup is built from the model. A tap on remove dismisses
 * the popup first and only then calls the listener.
 */
package com.melnonix.sttm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.melnonix.sttm.R;
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel;

/**
 * Shows the comment of a marked verse, with a button that removes it and closes the popup.
 */
public class ShabadViewCommentPopUp extends RelativePopupWindow {

    public interface OnRemoveCommentListener {
        void onRemoveClick();
    }

    private OnRemoveCommentListener listener;

    public ShabadViewCommentPopUp(Context context, FirebaseMarkedVerseModel model) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shabad_view_comment, null);
        setContentView(view);
        // setOutsideTouchable closes the popup on an outside tap only when a background drawable
        // is set on older platforms, hence the transparent one below.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView commentTv = view.findViewById(R.id.comment_tv);
        commentTv.setText(model.getVerseComment());
        view.findViewById(R.id.remove_tv).setOnClickListener(v -> {
            dismiss();
            // The listener is optional: with none set, remove just closes the popup.
            if (listener != null) listener.onRemoveClick();
        });
    }

    public void setListener(OnRemoveCommentListener listener) {
        this.listener = listener;
    }
}
