package com.melnonix.sttm.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.melnonix.sttm.R;
import com.melnonix.sttm.modern.extensions.ContextExtension;
import com.melnonix.sttm.utils.ColorStyles;

/**
 * Popup to mark a verse: a row of highlight colours (white removes the mark), a comment field
 * with an add button, a remove button and a back button to the verse menu. The swatches show the
 * colours as the text theme draws them; the listener gets the stored colour of highlighting_colors.
 */
public class ShabadColorMenuPopUp extends RelativePopupWindow {

    public interface OnShabadColorMenuPopUpListener {
        void onBackClick();

        void onAddCommentClick(String comment);

        void onRemoveClick();

        void colorifyNote(int color);
    }

    private OnShabadColorMenuPopUpListener listener;

    public ShabadColorMenuPopUp(Context context, int textThemeIndex) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shabad_color_menu, null);
        setContentView(view);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ColorStyles colorStyles = new ColorStyles(context);
        int textColor = colorStyles.getTextColorByTextThemeIndex(textThemeIndex);
        view.setBackgroundColor(colorStyles.getTextBackLighterByTextThemeIndex(textThemeIndex));

        TextView backTv = view.findViewById(R.id.back_tv);
        TextView removeTv = view.findViewById(R.id.remove_tv);
        TextView addCommentTv = view.findViewById(R.id.add_comment_tv);
        EditText commentEt = view.findViewById(R.id.comment_et);
        LinearLayout colorsLl = view.findViewById(R.id.colors_ll);
        backTv.setTextColor(textColor);
        removeTv.setTextColor(textColor);
        addCommentTv.setTextColor(textColor);
        commentEt.setTextColor(textColor);

        backTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onBackClick();
        });
        removeTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRemoveClick();
        });
        addCommentTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onAddCommentClick(commentEt.getText().toString());
        });

        // Stored colours, and how the theme shows them (a nonzero theme uses the alt palette).
        int[] colors = ContextExtension.getColors(context, R.array.highlighting_colors);
        int[] shownColors = textThemeIndex != 0
                ? ContextExtension.getColors(context, R.array.highlighting_colors_alt) : colors;
        int size = context.getResources().getDimensionPixelSize(R.dimen.color_swatch_size);
        for (int i = 0; i <= colors.length; i++) {
            // The last swatch is white, which removes the mark.
            final int color = i < colors.length ? colors[i] : Color.WHITE;
            int shownColor = i < colors.length && i < shownColors.length ? shownColors[i] : Color.WHITE;
            View swatch = new View(context);
            swatch.setBackgroundResource(R.drawable.shape_color_swatch);
            ViewCompat.setBackgroundTintList(swatch, ColorStateList.valueOf(shownColor));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            colorsLl.addView(swatch, params);
            swatch.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.colorifyNote(color);
            });
        }
    }

    public void setListener(OnShabadColorMenuPopUpListener listener) {
        this.listener = listener;
    }
}
