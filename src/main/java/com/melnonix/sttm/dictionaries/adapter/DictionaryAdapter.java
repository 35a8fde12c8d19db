/*
 * Shows dictionary search results in a RecyclerView. Each new holder inflates the same row layout
 * and binds its views through Butter Knife when it is built, and onBindViewHolder hands the model
 * at the given position to the holder's bind method, which fills the row and shows or hides its
 * text views. The list passed to the constructor is held by reference, so changes to it appear
 * only after the adapter is notified.
 */
package com.melnonix.sttm.dictionaries.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.utils.ColorUtils;

import java.util.List;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.DictionaryVH> {

    /**
     * Kept as the same list object the caller passed in; getItemCount and onBindViewHolder both
     * read it directly.
     */
    private List<DictionaryModel> mList;

    public DictionaryAdapter(List<DictionaryModel> list) {
        this.mList = list;
    }

    @Override
    public DictionaryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dictionari_search_result, parent, false);
        return new DictionaryVH(view);
    }

    @Override
    public void onBindViewHolder(DictionaryVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class DictionaryVH extends RecyclerView.ViewHolder {

        @BindView(R.id.point_v)
        View pointV;
        @BindView(R.id.gurmukhi_word_tv)
        TextView gurmukhiWordTv;
        @BindView(R.id.gurmukhi_meaning_tv)
        TextView gurmukhiMeaningTv;
        @BindView(R.id.gurmukhi_helper_meaning_tv)
        TextView gurmukhiHelperMeaningTv;
        @BindView(R.id.english_meaning_tv)
        TextView englishMeaningTv;

        public DictionaryVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each view's visibility is set on every path, because holders are recycled and a row
         * would otherwise keep the visibility left by an earlier model.
         */
        public void bind(DictionaryModel model) {
            // getBgColor is used as a colour resource id; the resolved colour is passed as both
            // colour arguments of the circle shape used as the point's background.
            int color = itemView.getResources().getColor(model.getBgColor());
            pointV.setBackground(ColorUtils.createCircleColoredShape(color, color, 0));

            gurmukhiWordTv.setText(model.getWord());

            // Main-dictionary entries put the Gurmukhi text in gurmukhiMeaningTv and other entries
            // put the same text in the helper view, so exactly one of the two is visible.
            if (model.isMainDictionary()) {
                gurmukhiMeaningTv.setVisibility(View.VISIBLE);
                gurmukhiHelperMeaningTv.setVisibility(View.GONE);
                gurmukhiMeaningTv.setText(model.getGurmukhi());
            } else {
                gurmukhiMeaningTv.setVisibility(View.GONE);
                gurmukhiHelperMeaningTv.setVisibility(View.VISIBLE);
                gurmukhiHelperMeaningTv.setText(model.getGurmukhi());
            }

            // A null or empty English meaning hides the view, so no blank line is left in the row.
            if (model.getEnglish() != null && !model.getEnglish().isEmpty()) {
                englishMeaningTv.setVisibility(View.VISIBLE);
                englishMeaningTv.setText(model.getEnglish());
            } else {
                englishMeaningTv.setVisibility(View.GONE);
            }
        }

    }
}
