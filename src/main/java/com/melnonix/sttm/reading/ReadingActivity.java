/*
 * Lists the raags of one reading index chosen by the launching intent, and opens reading pages
 * from either a picked raag or a typed page number. On each `onStart`, `getData` reloads every
 * index's raag list from the external database into a map. It then turns the selected index's
 * raags into `SuperIndexRaagsModel` rows for the adapter. The page-number box is shown only for
 * the first two indexes. A click on a raag opens `ReadingDetailsActivity`, and `refreshUI`
 * re-tints the screen from the reading settings whenever content settings change.
 */
package com.melnonix.sttm.reading;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.melnonix.sttm.modern.model.statistic.StatisticKt;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.modern.reading.model.ReadingIndex;
import com.melnonix.sttm.modern.text.InputFilterMinMax;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.TextTheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the row-click callback used by the rows of `RaagsAdapter`.
 */
public class ReadingActivity extends BaseMaterialNavigationActivity implements ItemViewHolder.OnViewHolderClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    protected LinearLayoutManager mLinearLayoutManager;
    protected List<IndexModel> readingList = new ArrayList<>();
    protected HashMap<Integer, List<RaagModel>> readingAndRaagsHm = new HashMap<>();
    protected ArrayList<SuperIndexRaagsModel> list = new ArrayList<>();
    protected RaagsAdapter adapter;

    /**
     * Bundle key under which the row list is saved in `onSaveInstanceState` and read back in
     * `onCreate`.
     */
    private final String LIST_CONTENT = "LIST_CONTENT";
    private EditText angEditText;
    private ImageView searchButton;
    private FrameLayout searchInputFrame;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = findViewById(R.id.root_activity_reading);
        searchInputFrame = findViewById(R.id.search_input_frame);
        angEditText = findViewById(R.id.ang_edit_text);
        // Clearing the transformation method shows the typed characters as they are, with no
        // masking or replacement.
        angEditText.setTransformationMethod(null);
        InputFilter[] filterArray = new InputFilter[1];
        // The only input filter on the box is built from the `MIN_ANG` and `MAX_ANG` bounds in
        // `StatisticKt`.
        filterArray[0] = (new InputFilterMinMax(StatisticKt.MIN_ANG, StatisticKt.MAX_ANG));
        angEditText.setFilters(filterArray);
        angEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search button is enabled only when the whole text parses as an int. An empty
                // box, or text such as "-" or "12a", disables it.
                boolean isNumber = true;
                try {
                    int val = Integer.parseInt(editable.toString());
                } catch (NumberFormatException e) {
                    isNumber = false;
                }
                // `searchButton` is assigned just below, so this watcher depends on the text not
                // changing before then.
                searchButton.setEnabled(isNumber);
            }
        });
        searchButton = findViewById(R.id.search_button);
        searchButton.setOnClickListener(v -> {
            try {
                int value = Integer.parseInt(angEditText.getText().toString());
                PagesQuery query = null;
                // Index 0 builds a Guru Granth Sahib query and every other index a Dasam Granth
                // one. The box is only visible for indexes 0 and 1.
                if (currentIndex == 0) {
                    query = new PagesQuery(ReadingIndex.GURUR_GRANTH_SAHIB, value, null, null, null);
                } else {
                    query = new PagesQuery(ReadingIndex.DASAM_GRANTH, value, null, null, null);
                }
                // Input that does not parse falls into the empty catch, so the tap silently does
                // nothing.
                ReadingPagesActivity.Companion.start(ReadingActivity.this, getSettingsType(), query, false, false);

            } catch (NumberFormatException e) {

            }

        });
        setupAdapter();

        if (savedInstanceState != null) {
            List<SuperIndexRaagsModel> list = savedInstanceState.getParcelableArrayList(LIST_CONTENT);
            if (list != null && list.size() > 3) {
                this.list.addAll(list);
            }
        }

        refreshUI();
    }

    @Override
    protected void refreshContentUI() {
        refreshUI();
    }

    private void refreshUI() {
        AppSettingsModel appSettingsModel = getSettings();
        ColorStyles colorStyles = new ColorStyles(this);
        int textBack = colorStyles.getTextBackByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());
        // Element 3 of the selected colour scheme's string array is used as the accent, and it
        // must be a colour string that `Color.parseColor` accepts.
        String accentColor = colorStyles.getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex())[3];
        int accentColorInt = Color.parseColor(accentColor);
        rootView.setBackgroundColor(textBack);
        adapter.notifyDataSetChanged();
        int textColor = ContextCompat.getColor(this, R.color.gray_background);
        // In the night text theme, both the search frame tint and the search icon turn white,
        // replacing the grey default and the scheme accent.
        if (appSettingsModel.getSelectedTextThemeIndex() == TextTheme.NIGHT) {
            textColor = Color.WHITE;
            accentColorInt = Color.WHITE;

        }
        ViewCompat.setBackgroundTintList(searchInputFrame, ColorStateList.valueOf(textColor));

        // The typed page number stays black with a grey hint in every theme.
        angEditText.setTextColor(Color.BLACK);
        angEditText.setHintTextColor(Color.GRAY);

        searchButton.setColorFilter(accentColorInt);
    }

    private void setupAdapter() {
        adapter = new RaagsAdapter(this, getSettingsType());
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lists of 3 rows or fewer are not saved, so the `onCreate` restore sees no list for them.
        if (list.size() > 3) {
            outState.putParcelableArrayList(LIST_CONTENT, list);
        }
    }

    /**
     * Because this runs in every `onStart`, the database is re-read and all three collections
     * rebuilt each time the screen becomes visible. The clears come first so rows are not
     * duplicated.
     */
    protected void getData() {
        readingList.clear();
        list.clear();
        readingAndRaagsHm.clear();
        readingList.addAll(ExternalDBManager.getReadingList(this));
        for (IndexModel indexModel : readingList) {
            // Raags are loaded for every index in the reading list, even though only the selected
            // one is shown.
            readingAndRaagsHm.put(indexModel.getIndexId(), ExternalDBManager.getIndexRaagsList(this, indexModel.getIndexId()));
        }
        Intent intent = getIntent();
        // The "index" extra is a position in `readingList`, not an index id, and defaults to 0. A
        // value outside the list makes `get` throw.
        currentIndex = intent.getIntExtra("index", 0);
        showIndex(readingList.get(currentIndex).getIndexId());
        // Only positions 0 and 1 get the page-number box and button. Every other position hides
        // both.
        int visibility = currentIndex == 0 || currentIndex == 1 ? View.VISIBLE : View.GONE;
        searchInputFrame.setVisibility(visibility);
        searchButton.setVisibility(visibility);

    }

    /**
     * Position of the shown index in `readingList`. `getData` sets it, and the search button reads
     * it to choose which book to query.
     */
    int currentIndex;

    /**
     * `indexId` must be a key that `getData` put in the map, or the loop meets a null list. The
     * rows are appended to `list`, so without `getData`'s earlier clear they would pile up.
     */
    public void showIndex(int indexId) {
        List<RaagModel> raagModels = readingAndRaagsHm.get(indexId);
        List<SuperIndexRaagsModel> superModels = new ArrayList<>();
        for (RaagModel raagModel : raagModels) {
            SuperIndexRaagsModel superIndexRaagsModel = new SuperIndexRaagsModel();
            superIndexRaagsModel.setRaagModel(raagModel);
            superIndexRaagsModel.setIndexId(indexId);
            superModels.add(superIndexRaagsModel);
        }
        list.addAll(superModels);
        adapter.setData(list);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onViewHolderClicked(ItemViewHolder<?, ?> viewHolder) {
        // `getItem` may return null for this holder, and then the click is ignored.
        SuperIndexRaagsModel superIndexRaagsModel = adapter.getItem(viewHolder);
        if (superIndexRaagsModel != null) {
            Intent intent = new Intent(ReadingActivity.this, ReadingDetailsActivity.class);
            // These two extras are the keys `ReadingDetailsActivity.getExtras` reads.
            intent.putExtra("INDEX_ID", superIndexRaagsModel.getIndexId());
            intent.putExtra("RAAG_ID", superIndexRaagsModel.getRaagModel().getRaagId());
            startActivity(intent);
        }
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_reading;
    }

    /**
     * "READ_SETTINGS" selects which settings the adapter, `refreshUI` and the pages screen read.
     */
    @Override
    public String getSettingsType() {
        return "READ_SETTINGS";
    }

}
