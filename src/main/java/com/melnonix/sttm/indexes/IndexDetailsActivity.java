/*
 * Lists the shabads of one raag within one index, chosen by IDs passed as intent extras. onCreate
 * reads the IDs, builds the adapter and applies theme colors. onStart reloads the raag and its
 * shabads from ExternalDBManager each time the screen becomes visible. refreshContentUI reapplies
 * the colors. A tapped row opens ReadingPagesActivity with a PagesQuery built from that shabad.
 */
package com.melnonix.sttm.indexes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.database.ExternalDBManager;
import com.melnonix.sttm.database.model.RaagModel;
import com.melnonix.sttm.database.model.ShabadModel;
import com.melnonix.sttm.modern.adapter.RecyclerClickListener;
import com.melnonix.sttm.modern.extensions.CommonKt;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.shabads.ShabadsAdapter;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

/**
 * Displays List of Shabads Against Indexes
 */
public class IndexDetailsActivity extends BaseMaterialNavigationActivity
        implements RecyclerClickListener {
    //Butterknife binding
    @BindView(R.id.helper_back_rl)
    View helperBackRl;
    @BindView(R.id.raag_name_tv)
    TextView raagNameTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.divider_v)
    View dividerV;

    /**
     * Raag loaded in getRaagData; its font flag, name and raag ID drive the header and the list.
     */
    private RaagModel mRaagModel;
    private ShabadsAdapter adapter;
    private int mIndexId, mRaagId;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place when the base class's onCreate runs.
        isThisBackActivity = true;
        super.onCreate(savedInstanceState);
        // Loaded once here and reused by getRaagData whenever the raag name needs the Gurmukhi
        // font.
        typeface = ResourcesCompat.getFont(this, R.font.gurakh2);

        // The IDs are read only if a "data" extra exists. Without it both stay at the int default
        // 0; with it but with no ID extras, each becomes -1.
        if (getIntent().hasExtra("data")) {
            mIndexId = getIntent().getIntExtra("INDEX_ID", -1);
            mRaagId = getIntent().getIntExtra("RAAG_ID", -1);
        }

        // The adapter must exist before refreshUI, which calls notifyDataSetChanged on it, and
        // before onStart fills it.
        setupAdapter();
        refreshUI();
    }

    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShabadsAdapter(getSettingsType(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Querying in onStart rather than onCreate means returning to this screen reloads the raag
        // and its shabads.
        getRaagData();
    }

    @Override
    protected void refreshContentUI() {
        refreshUI();
    }

    private void refreshUI() {
        AppSettingsModel appSettingsModel = getSettings();
        ColorStyles colorStyles = new ColorStyles(this);
        //Text Theme Index Computation
        int themeIndex = appSettingsModel.getSelectedTextThemeIndex();
        int textBackgroundColor =
                colorStyles.getTextBackByTextThemeIndex(themeIndex);
        int fontColor = colorStyles.getTextColorByTextThemeIndex(themeIndex);
        //Based on the selected color schema
        String[] selectedColor =
                colorStyles.getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex());
        // Uses the fourth entry of the chosen schema as the primary color, so the array needs at
        // least four entries, each a color string Color.parseColor accepts.
        int colorSchemaPrimary = Color.parseColor(selectedColor[3]);

        helperBackRl.setBackgroundColor(textBackgroundColor);
        raagNameTv.setTextColor(fontColor);
        dividerV.setBackgroundColor(colorSchemaPrimary);
        // Rebinds the visible rows after the colors change.
        adapter.notifyDataSetChanged();
    }

    private void getRaagData() {
        mRaagModel = ExternalDBManager.getRaagModelByIndexIdAndRaagId(this,
                mIndexId, mRaagId);
        // The flag is an int: only 1 selects the Gurmukhi font, and any other value falls back to
        // the default typeface.
        if (mRaagModel.isGurmukhi() == 1) {
            raagNameTv.setTypeface(typeface);
        } else
            raagNameTv.setTypeface(Typeface.DEFAULT);

        raagNameTv.setText(mRaagModel.getRaagName());
        // Shabads are fetched by the raag ID stored on the loaded model, not by mRaagId directly.
        adapter.setData(ExternalDBManager.getRaagShabadsList(this, mRaagModel.getRaagId()));
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_indexes_raag;
    }

    @Override
    public void onViewHolderClick(RecyclerView.ViewHolder viewHolder, int position) {
        ShabadModel shabadModel = adapter.getItem(position);

        // The query carries the index ID, the clicked shabad's ID and all of its shabad IDs as an
        // int array, plus two null arguments.
        PagesQuery query = new PagesQuery(
                mIndexId,
                null,
                shabadModel.getShabadId(),
                CommonKt.toIntArray(shabadModel.getShabadIds()),
                null
        );

        ReadingPagesActivity.Companion.start(this, getSettingsType(), query, false,
                false);
    }

    @Override
    public String getSettingsType() {
        return "VIEW_SETTINGS";
    }
}
