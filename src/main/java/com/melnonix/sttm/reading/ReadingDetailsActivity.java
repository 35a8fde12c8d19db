/*
 * Shows the shabads of one raag within one reading index, identified by the "INDEX_ID" and
 * "RAAG_ID" intent extras. `onCreate` reads the ids, attaches the adapter, loads the raag name and
 * its shabads from the external database, and then restores the saved scroll position. The restore
 * comes last so the rows already exist when the list scrolls. Tapping a shabad opens reading pages
 * for that index and shabad, and the theme colours are re-applied whenever content settings
 * change.
 */
package com.melnonix.sttm.reading;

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

public class ReadingDetailsActivity extends BaseMaterialNavigationActivity implements RecyclerClickListener {

    private static final String LAST_VISIBLE_POSITION = "LAST_VISIBLE_POSITION";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.helper_back_rl)
    View helperBackRl;

    @BindView(R.id.raag_name_tv)
    TextView raagNameTv;

    @BindView(R.id.divider_v)
    View dividerV;
    /**
     * -1 is kept when an extra is missing, and that value is still passed to the database lookups.
     */
    private int mIndexId = -1;
    private int mRaagId = -1;
    private RaagModel mRaagModel;
    private LinearLayoutManager mLayoutManager;
    private ShabadsAdapter adapter;

    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before `super.onCreate`, so the flag is already in place while the base class's
        // `onCreate` runs.
        this.isThisBackActivity = true;
        super.onCreate(savedInstanceState);
        typeface = ResourcesCompat.getFont(this, R.font.gurakh2);
        mLayoutManager = new LinearLayoutManager(this);
        // Each step needs the one before it: `getData` needs the ids and the adapter, and the
        // scroll restore needs the loaded rows.
        getExtras();
        setupAdapter();
        getData();
        getBundleData(savedInstanceState);
        refreshUI();
    }

    @Override
    protected void refreshContentUI() {
        refreshUI();
    }

    private void refreshUI() {
        AppSettingsModel appSettingsModel = getSettings();
        int textBack = new ColorStyles(this).getTextBackByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());
        int textColor = new ColorStyles(this).getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());
        String accentColor = new ColorStyles(this).getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex())[3];
        int accentInt = Color.parseColor(accentColor);
        helperBackRl.setBackgroundColor(textBack);
        raagNameTv.setTextColor(textColor);
        dividerV.setBackgroundColor(accentInt);
        adapter.notifyDataSetChanged();
    }

    private void getExtras() {
        mIndexId = getIntent().getIntExtra("INDEX_ID", -1);
        mRaagId = getIntent().getIntExtra("RAAG_ID", -1);
    }

    private void getBundleData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int lastVisiblePosition = savedInstanceState.getInt(LAST_VISIBLE_POSITION, -1);
            if (lastVisiblePosition != -1) {
                // A saved position larger than the current row count is passed through as is. No
                // clamping is done here.
                mLayoutManager.scrollToPosition(lastVisiblePosition);
            }
        }
    }

    private void setupAdapter() {
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ShabadsAdapter(getSettingsType(), this);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        mRaagModel = ExternalDBManager.getRaagModelByIndexIdAndRaagId(this, mIndexId, mRaagId);
        raagNameTv.setText(mRaagModel.getRaagName());
        // A value of 1 selects the bundled gurakh2 font for the raag name. Any other value falls
        // back to the default typeface.
        if (mRaagModel.isGurmukhi() == 1) {
            raagNameTv.setTypeface(typeface);
        } else {
            raagNameTv.setTypeface(Typeface.DEFAULT);
        }

        adapter.setData(ExternalDBManager.getRaagShabadsList(this, mRaagId));
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_reading_raag;
    }


    @Override
    public void onViewHolderClick(RecyclerView.ViewHolder viewHolder, int position) {
        ShabadModel shabadModel = adapter.getItem(position);
        String settingsType = getSettingsType();
        // `getShabadIds` is turned into an int array that is passed to the pages query along with
        // the single shabad id.
        int[] idsToModern = CommonKt.toIntArray(shabadModel.getShabadIds());
        // `getShabadId` must be a decimal integer string, or `Integer.valueOf` throws
        // `NumberFormatException`.
        PagesQuery pagesQuery = new PagesQuery(mIndexId, null, Integer.valueOf(shabadModel.getShabadId()), idsToModern, null);
        ReadingPagesActivity.Companion.start(this, settingsType, pagesQuery, false, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(createBundleForSaveData());
    }

    private Bundle createBundleForSaveData() {
        Bundle bundle = new Bundle();
        // When no row is visible, `findLastVisibleItemPosition` returns
        // `RecyclerView.NO_POSITION`, which is -1. `getBundleData` reads that as nothing to
        // restore.
        bundle.putInt(LAST_VISIBLE_POSITION, mLayoutManager.findLastVisibleItemPosition());
        return bundle;
    }

    @Override
    public String getSettingsType() {
        return "READ_SETTINGS";
    }


}
