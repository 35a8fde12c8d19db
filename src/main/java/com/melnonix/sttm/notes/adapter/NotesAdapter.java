/*
 * Shows a list of verses with notes as RecyclerView rows, each tinted by the reading text theme.
 * For each item, the row pulls the verse's marked-verse record from the listener and fills in the
 * date, Gurmukhi text, comment, source reference and colour marker. Clicks on a row or its delete
 * icon go back to the listener, which also decides what gets removed. The listener must be set
 * before rows bind, because `bind` calls it without a null check.
 */
package com.melnonix.sttm.notes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel;
import com.melnonix.sttm.modern.extensions.FirebaseMarkedVerseModelExtension;
import com.melnonix.sttm.modern.model.Translation;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesVH> {

    private OnNotesAdapterListener listener;
    private List<SuperModel> mList = new ArrayList<>();

    /**
     * The adapter stores the caller's list object itself, so `remove` and outside edits change the
     * same list. After an outside edit the caller must notify the adapter itself.
     */
    public NotesAdapter(List<SuperModel> mList) {
        this.mList = mList;
    }

    public void setListener(OnNotesAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * `position` must be within 0 to size minus 1, or the list throws. The removal is announced
     * with `notifyItemRemoved`, so only that row animates out, and rows below it shift up by one
     * position.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public NotesVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes, parent, false);
        return new NotesVH(v);
    }

    @Override
    public void onBindViewHolder(NotesVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Row holder whose `bind` restyles and refills every view each time it is recycled, so no
     * colour, text or visibility from an earlier item survives.
     */
    public class NotesVH extends RecyclerView.ViewHolder {

        @BindView(R.id.note_date_tv)
        TextView dateTv;

        @BindView(R.id.gurmukhi_tv)
        TextView gurmukhiTv;

        @BindView(R.id.comment_tv)
        TextView commentTv;

        @BindView(R.id.delete_iv)
        ImageView deleteIv;

        @BindView(R.id.card)
        View card;

        @BindView(R.id.source_tv)
        TextView sourceTv;

        @BindView(R.id.color_view)
        View colorView;

        private final SimpleDateFormat dateFormat;
        private final ColorStyles colorStyles;

        public NotesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The date pattern shows day, short month name and four-digit year in the device
            // locale.
            dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            // Dates are formatted in UTC rather than the device zone, so a stored time of 86400
            // seconds shows as 02 Jan 1970 everywhere.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            colorStyles = new ColorStyles(itemView.getContext());
        }

        public void bind(SuperModel superModel) {
            AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings("READ_SETTINGS");
            int colorIndexSelected = appSettingsModel.getSelectedTextThemeIndex();
            int textColor = colorStyles.getTextColorByTextThemeIndex(colorIndexSelected);
            int textBackLighter = colorStyles.getTextBackLighterByTextThemeIndex(colorIndexSelected);
            // The listener looks up the marked-verse record by verse id. The date, comment and
            // colour marker below all read from this record, so it must not be null.
            FirebaseMarkedVerseModel firebaseMarkedVerseModel = listener.getMarkedVerse(superModel.getVerse().getId());
            card.setBackgroundColor(textBackLighter);
            gurmukhiTv.setTextColor(textColor);
            commentTv.setTextColor(textColor);
            sourceTv.setTextColor(textColor);
            deleteIv.setColorFilter(textColor);
            colorView.setBackgroundColor(FirebaseMarkedVerseModelExtension.colorForTranslation(firebaseMarkedVerseModel, Translation.GURMUKHI, itemView.getContext(), colorIndexSelected));
            // The updated time is taken as seconds and multiplied by 1000 to get milliseconds. For
            // example, 1.5 becomes 1500 ms. The multiply is done in double before the cast to
            // long, so fractional seconds are kept down to the millisecond.
            dateTv.setText(dateFormat.format(new Date((long) (firebaseMarkedVerseModel.getUpdatedTime() * 1000d))));
            gurmukhiTv.setText(superModel.getVerse().getGurmukhi());
            commentTv.setText(firebaseMarkedVerseModel.getVerseComment());
            sourceTv.setText(StringUtils.generateReference(superModel));
            // Only a null comment hides the view. An empty string still leaves an empty visible
            // line.
            commentTv.setVisibility(firebaseMarkedVerseModel.getVerseComment() == null ? View.GONE : View.VISIBLE);
            // The colour marker is hidden when the record's Gurmukhi value is 0, and shown for any
            // other value.
            colorView.setVisibility(firebaseMarkedVerseModel.getGurmukhi() == 0 ? View.GONE : View.VISIBLE);
            deleteIv.setOnClickListener(v -> {
                // The position is read when the click happens, not when the row was bound, so it
                // matches the item's place after earlier removals.
                if (listener != null) listener.onItemDeleteClick(superModel, getAdapterPosition());
            });
            card.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(superModel);
            });
        }
    }

    /**
     * Callbacks the host supplies. `getMarkedVerse` is required for binding, and the other two
     * receive the clicks.
     */
    public interface OnNotesAdapterListener {
        void onItemClick(SuperModel superModel);

        FirebaseMarkedVerseModel getMarkedVerse(int verseId);

        void onItemDeleteClick(SuperModel superModel, int position);
    }
}
