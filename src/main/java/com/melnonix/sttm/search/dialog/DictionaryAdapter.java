/*
 * Lists dictionary entries for the popup in a RecyclerView. Each row shows a dot in the entry's
 * color, the looked-up word, and its Gurmukhi meaning in one of two text views, chosen by whether
 * the entry came from the main dictionary. The adapter reads the list it was given directly, so
 * the owner refills that list and calls notifyDataSetChanged to refresh.
 */
package com.melnonix.sttm.search.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.utils.ColorUtils;

import java.util.List;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.DictionaryVH> {
    private List<DictionaryModel> globalDictionaryModels;
    private int mSchemeColor = 0;

    /**
     * The list is stored, not copied; its size and contents are read on every bind.
     */
    public DictionaryAdapter(List<DictionaryModel> globalDictionaryModels, int schemeColor) {
        super();
        this.globalDictionaryModels = globalDictionaryModels;
        this.mSchemeColor = schemeColor;
    }

    @NonNull
    @Override
    public DictionaryAdapter.DictionaryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DictionaryVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dictionary_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DictionaryAdapter.DictionaryVH holder, int position) {
        DictionaryModel model = globalDictionaryModels.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return globalDictionaryModels.size();
    }

    public class DictionaryVH extends RecyclerView.ViewHolder {

        @BindView(R.id.point_v)
        View pointV;
        @BindView(R.id.dictionary_tv)
        TextView dictionaryTv;
        @BindView(R.id.helper_dictionary_tv)
        TextView helperDictionaryTv;
        @BindView(R.id.main_dictionary_tv)
        TextView mainDictionaryTv;

        public DictionaryVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final DictionaryModel model) {
            // getBgColor holds a color resource id, resolved through the resources before the
            // dot's drawable is built from it.
            int color = itemView.getResources().getColor(model.getBgColor());
            pointV.setBackground(ColorUtils.createCircleColoredShape(color, color, 0));
            dictionaryTv.setText(model.getWord());
            // Both views are set in each branch because a recycled holder keeps the visibility
            // left by its previous row.
            if (model.isMainDictionary()) {
                mainDictionaryTv.setVisibility(View.VISIBLE);
                helperDictionaryTv.setVisibility(View.GONE);
                // Example: a meaning "abc" is shown as " - abc" after the word.
                mainDictionaryTv.setText(" - " + model.getGurmukhi());
            } else {
                helperDictionaryTv.setVisibility(View.VISIBLE);
                mainDictionaryTv.setVisibility(View.GONE);
                helperDictionaryTv.setText(" - " + model.getGurmukhi());
            }
        }
    }
}
