/*
 * Backs a RecyclerView in a dictionary popup in which each GlobalDictionaryModel becomes one row.
 * A row shows the Gurmukhi word, a dot tinted with the theme's primary color, and the word's
 * dictionary entries. The adapter keeps the list it was given and reads it by position. The holder
 * binds its views through ButterKnife and splits the entries into a main line and a helper block.
 * The row's context must be a BaseActivity, because the coloring goes through its helpers.
 */
package com.melnonix.sttm.search.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.database.model.GlobalDictionaryModel;

import java.util.List;

public class DictionaryPopupAdapter extends RecyclerView.Adapter<DictionaryPopupAdapter.DictionaryVH> {

    /**
     * Kept by reference, so later changes the caller makes to this list show up in the next count
     * and bind.
     */
    private List<GlobalDictionaryModel> globalDictionaryModels;

    public DictionaryPopupAdapter(List<GlobalDictionaryModel> dictionaryModels) {
        this.globalDictionaryModels = dictionaryModels;
    }

    @NonNull
    @Override
    public DictionaryPopupAdapter.DictionaryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DictionaryPopupAdapter.DictionaryVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dictionary_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DictionaryPopupAdapter.DictionaryVH holder, int position) {
        holder.bind(this.globalDictionaryModels.get(position));
    }

    @Override
    public int getItemCount() {
        return globalDictionaryModels.size();
    }

    public class DictionaryVH extends RecyclerView.ViewHolder {
        @BindView(R.id.dictionary_tv)
        TextView dictionaryTv;

        @BindView(R.id.point_v)
        View pointV;

        @BindView(R.id.main_dictionary_tv)
        TextView mainDictionaryTv;

        @BindView(R.id.helper_dictionary_tv)
        TextView helperDictionaryTv;

        public DictionaryVH(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView through the generated binding class;
            // it runs after super so itemView is already set.
            ButterKnife.bind(this, itemView);

        }

        public void bind(GlobalDictionaryModel dictionaryModel) {
            // Fill and stroke both use the primary color; the cast throws ClassCastException if
            // the row was inflated with a context that is not a BaseActivity.
            Drawable drawable = ((BaseActivity) itemView.getContext()).createCircleColoredShape(getMainColor(itemView.getContext()), getMainColor(itemView.getContext()), 0);
            pointV.setBackground(drawable);
            dictionaryTv.setText(dictionaryModel.getGurmukhiWord());
            List<DictionaryModel> models = dictionaryModel.getDictionaries();
            if (dictionaryModel.isHasMainDictionary()) {
                mainDictionaryTv.setVisibility(View.VISIBLE);
                // When the main flag is set, entry 0 is treated as the main entry, so the list
                // must hold at least one entry here.
                mainDictionaryTv.setText(" - " + models.get(0).getGurmukhi());
            } else {
                mainDictionaryTv.setVisibility(View.GONE);
            }

            // The helper block shows when there is no main entry, or when the main entry has
            // others after it. Example: flag set with 3 entries shows entries 1 and 2; flag unset
            // with 2 entries shows both; flag set with 1 entry hides the block. With the flag
            // unset and an empty list, the block stays visible but empty.
            if ((dictionaryModel.isHasMainDictionary() && models.size() > 1) || !dictionaryModel.isHasMainDictionary()) {
                // The main dictionary entry is shown separately, so skip it here
                int startingIndex = 0;
                if (dictionaryModel.isHasMainDictionary()) {
                    startingIndex = 1;
                }
                helperDictionaryTv.setVisibility(View.VISIBLE);

                StringBuilder stringBuilder = new StringBuilder();
                for (int i = startingIndex; i < models.size(); i++) {
                    // The newline goes only between entries, never before the first, so each entry
                    // sits on its own dash-prefixed line.
                    if (!stringBuilder.toString().isEmpty()) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(" - " + models.get(i).getGurmukhi());
                }

                helperDictionaryTv.setText(stringBuilder.toString());
            } else {
                helperDictionaryTv.setVisibility(View.GONE);
            }
        }

        private int getMainColor(Context context) {
            return ((BaseActivity) context).getThemeColorPrimary(context);
        }
    }
}
