/*
 * Shows the raags of one index, picked by the "index" extra as a position in the index list.
 * onStart reloads every index and each index's raags into a map, then showIndex wraps the chosen
 * index's raags as SuperIndexRaagsModel items in list, which backs the adapter. list is saved to
 * and restored from the instance state only when it holds more than three entries. A tapped row
 * starts IndexDetailsActivity with the index and raag IDs.
 */
package com.melnonix.sttm.indexes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.database.ExternalDBManager;
import com.melnonix.sttm.database.model.IndexModel;
import com.melnonix.sttm.database.model.RaagModel;
import com.melnonix.sttm.indexes.adapter.RaagsAdapter;
import com.melnonix.sttm.indexes.adapter.SuperIndexRaagsModel;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows Indexes Against Raags in a RecyclerView with the help of HashMap
 */
public class IndexesActivity extends BaseMaterialNavigationActivity
        implements ItemViewHolder.OnViewHolderClickListener {
    //RecyclerView Adapter
    private RaagsAdapter adapter;
    //Butterknife binding
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    // The layout manager used by Recycler view.
    private LinearLayoutManager layoutManager;
    //List of Indexes
    private List<IndexModel> indexesList = new ArrayList<>();
    //List of Raags mapped with Indexes
    private HashMap<Integer, List<RaagModel>> indexesAndRaagsHm = new HashMap<>();

    /**
     * Backing list handed to the adapter; getData rebuilds it on every onStart.
     */
    private ArrayList<SuperIndexRaagsModel> list = new ArrayList<>();

    /**
     * Bundle key under which list is saved and restored.
     */
    private final String LIST_CONTENT = "LIST_CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before refreshUi, which notifies it.
        setupAdapter();
        if (savedInstanceState != null) {
            ArrayList<Parcelable> tempList = savedInstanceState.getParcelableArrayList(LIST_CONTENT);
            // The double cast through Object turns the Parcelable list into a SuperIndexRaagsModel
            // list, so every saved element must be one. Because onStart follows, getData then
            // clears and rebuilds the restored entries.
            if (tempList != null && tempList.size() > 3) list.addAll((ArrayList<SuperIndexRaagsModel>) (Object) tempList);
        }
        refreshUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    @Override
    protected void refreshContentUI() {
        refreshUi();
    }

    private void refreshUi() {
        AppSettingsModel appSettingsModel = getSettings();
        ColorStyles colorStyles = new ColorStyles(this);
        int backGroundColor = colorStyles.getTextBackByTextThemeIndex(
                appSettingsModel.getSelectedTextThemeIndex());
        adapter.notifyDataSetChanged();
        recyclerView.setBackgroundColor(backGroundColor);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same threshold as the restore: a list of three or fewer raags is not saved.
        if (list.size() > 3) outState.putParcelableArrayList(LIST_CONTENT, list);
    }

    private void setupAdapter() {
        adapter = new RaagsAdapter(this, getSettingsType());
        // LinearLayoutManager for RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Get Data from data base
     */
    private void getData() {
        // Clearing all three collections keeps repeated onStart calls from stacking duplicate
        // entries.
        list.clear();
        indexesList.clear();
        indexesAndRaagsHm.clear();
        indexesList.addAll(ExternalDBManager.getIndexesList(this));
        for (IndexModel model : indexesList) {
            // Runs one raag query per index, so the map holds the raags of every index, not only
            // the one shown.
            indexesAndRaagsHm.put(model.getIndexId(),
                    ExternalDBManager.getIndexRaagsList(this, model.getIndexId()));
        }
        // The extra is a position in indexesList, defaulting to the first entry, and must be
        // within its bounds. The position is turned into an index ID before showIndex is called.
        int indexId = getIntent().getIntExtra("index",0);
        showIndex(indexesList.get(indexId).getIndexId());
    }

    /**
     * Adds the raags of the given index to the list and shows them
     *
     * @param index id of the index whose raags are shown
     */
    public void showIndex(int index) {
        // The map is keyed by index ID; an ID with no entry gives null here.
        List<RaagModel> raagModelList = indexesAndRaagsHm.get(index);
        List<SuperIndexRaagsModel> tempList = new ArrayList<>();
        for (RaagModel model : raagModelList) {
            SuperIndexRaagsModel superIndexRaagModel = new SuperIndexRaagsModel();
            superIndexRaagModel.setRaagModel(model);
            superIndexRaagModel.setIndexId(index);
            tempList.add(superIndexRaagModel);
        }
        // Appends rather than replaces: getData clears list first, but two direct calls would show
        // both indexes' raags together.
        list.addAll(tempList);
        // The same list instance is passed each time, so the adapter sees later changes to it.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_indexes;
    }

    @Override
    public String getSettingsType() {
        return "VIEW_SETTINGS";
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    @Override
    public void onViewHolderClicked(ItemViewHolder<?, ?> viewHolder) {
        // A holder that maps to no item yields null, and such clicks are ignored.
        SuperIndexRaagsModel raagsModel = adapter.getItem(viewHolder);
        if (raagsModel != null) {
            Intent intent = new Intent(this, IndexDetailsActivity.class);
            int indexId = raagsModel.getIndexId();
            int raagId = raagsModel.getRaagModel().getRaagId();
            intent.putExtra("INDEX_ID", indexId);
            intent.putExtra("RAAG_ID", raagId);
            // IndexDetailsActivity reads INDEX_ID and RAAG_ID only when this "data" extra is
            // present.
            intent.putExtra("data", raagsModel);
            startActivity(intent);
        }
    }
}
