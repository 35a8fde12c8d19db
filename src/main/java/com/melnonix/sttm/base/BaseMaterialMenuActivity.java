/*
 * Wraps every subclass screen in a shared shell: a full-screen accordion menu of six rows, a
 * settings top sheet with a dimming cover, and a side drawer. onCreate inflates the subclass
 * layout into the content frame and binds views. onPostCreate builds one row per child of the menu
 * layout from generated models, matched by index. Tapping a row expands or collapses it through
 * chained ValueAnimators guarded by shared flags, and tapping a sub-item dispatches on its (row,
 * sub-item) index tags to start screens, toggle desktop cast sessions, or log in or out. Theme
 * colours are reapplied on start and on settings change, and an auth listener registered between
 * onStart and onStop keeps the Log In / Log Out label current.
 */
package com.melnonix.sttm.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.melnonix.sttm.R;
import com.melnonix.sttm.auth.MainAuthActivity;
import com.melnonix.sttm.bookmarks.BookmarksActivity;
import com.melnonix.sttm.cast.ConnectionPopup;
import com.melnonix.sttm.cast.model.CastDesktopResponse;
import com.melnonix.sttm.cast.model.ConnectionDataModel;
import com.melnonix.sttm.cast.remote.DesktopCastManager;
import com.melnonix.sttm.dictionaries.DictionariesActivity;
import com.melnonix.sttm.favourites.MaterialFavouritesActivity;
import com.melnonix.sttm.indexes.IndexesActivity;
import com.melnonix.sttm.info.MaterialAboutActivity;
import com.melnonix.sttm.media.MaterialMediaActivity;
import com.melnonix.sttm.modern.extensions.ActivityExtension;
import com.melnonix.sttm.modern.manager.AccountManager;
import com.melnonix.sttm.modern.manager.RandomShabadManager;
import com.melnonix.sttm.modern.model.RandomShabad;
import com.melnonix.sttm.modern.read.sehajpaat.SehajPaatActivity;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.notes.NotesActivity;
import com.melnonix.sttm.reading.ReadingActivity;
import com.melnonix.sttm.reading.ReadingDetailsActivity;
import com.melnonix.sttm.search.advanced.SearchAdvancedActivity;
import com.melnonix.sttm.search.history.HistoryActivity;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.settings.MaterialSettingsActivity;
import com.melnonix.sttm.settings.SettingsTopSheetFragment;
import com.melnonix.sttm.user.MaterialUserProfileActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.CredentialsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only their content layout through getActivityLayoutResourceId; the menu, top
 * sheet, cover and drawer come from activity_base_menu_refactor. Back presses on a task root first
 * reveal the menu and then need a second press within one second to finish.
 */
public abstract class BaseMaterialMenuActivity extends BaseActivity {

    @BindView(R.id.root_view)
    protected View rootView;
    @BindView(R.id.activity_menu_fl)
    FrameLayout activityMenuFl;
    @BindView(R.id.activity_menu_ll)
    LinearLayout activityMenuLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Not bound through ButterKnife; onCreate looks it up by hand because the subclass layout must
     * be inflated into it before bind runs.
     */
    protected FrameLayout activityContent;
    @BindView(R.id.coverView)
    protected View coverView;
    @BindView(R.id.top_sheet_settings_fl)
    FrameLayout settingsTopSheet;

    protected abstract int getActivityLayoutResourceId();

    @BindView(R.id.drawer_layout_menu)
    protected DrawerLayout drawerLayout;

    /**
     * One view per child of activityMenuLl, in layout order. A row's position here is also its
     * item_tag value, its index into mMenuHelperItemModels, and its index into the colour schema
     * array.
     */
    private ArrayList<View> mMenuViews = new ArrayList<>();
    /**
     * Filled by generateMenuHelperItems in row order 0 to 5. Each model's sub-item array order
     * defines the sub_item_tag numbers that OnMainMenuSubItemClicked switches on.
     */
    private ArrayList<MenuHelperItemModel> mMenuHelperItemModels = new ArrayList<>();
    /**
     * True only during the one second after a first back press on a task root with the menu
     * visible; a second press in that window finishes the activity.
     */
    public boolean backWasPressed = false;
    /**
     * Created while the activity is constructed, so its runnables run on the main thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Becomes true on each frame of an open animation and false when that animation ends or is
     * cancelled; while true, both opening and closing a row are refused.
     */
    private boolean isAnimationInProgress = false;
    /**
     * Starts false, so closeMenuMainItem does nothing until some row has been opened and its 600
     * ms timer has fired. A finished or cancelled close sets it back to true.
     */
    private boolean isClickable = false;
    /**
     * Makes each cast success callback act once per connect attempt. showConnectionPopup resets it
     * to false just before connecting.
     */
    private boolean isAnswerCome = false;
    /**
     * Written to and read from the saved state bundle so a recreated activity can show the menu
     * again.
     */
    private boolean isMenuOpen = false;
    private static final String IS_DONATE_POPUP_SHOW = "IS_DONATE_POPUP_SHOW";
    private String IS_MENU_OPEN = "IS_MENU_OPEN";
    private Animation appearAnimation;
    private Animation disappearAnimation;
    private Animation fadeIn;
    private Animation fadeOut;
    /**
     * Cast settings read under the key CAST_SETTINGS. They are loaded as a side effect of
     * generateMenuHelperItems, so setupMenu must run before any Present sub-item click reads this
     * field.
     */
    private AppSettingsModel settings;
    /**
     * The pin and port of the latest connect attempt. Success callbacks copy it into settings.
     */
    private ConnectionDataModel dataModel;
    /**
     * The connection dialog for the current cast attempt. It is replaced before each
     * showConnectionPopup call, and the success callbacks dismiss it.
     */
    private ConnectionPopup popUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the next steps matters: set the shell layout, inflate the subclass layout
        // into it, then bind, so that both the shell and the subclass fields resolve.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_menu_refactor);

        activityContent = findViewById(R.id.activity_content_fl);
        LayoutInflater.from(this).inflate(getActivityLayoutResourceId(), activityContent, true);

        ButterKnife.bind(this);
        hideSoftKeyboard(this);

        // Tapping the dim cover behind the top sheet dismisses the sheet with its slide-out
        // animation.
        coverView.setOnClickListener(v -> setTopSheetVisibility(false));

        // Restores the menu and donate popup state saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            isMenuOpen = savedInstanceState.getBoolean(IS_MENU_OPEN, false);
            isDonatePopupShow = savedInstanceState.getBoolean(IS_DONATE_POPUP_SHOW, false);
            if (isMenuOpen) {
                // setupMenu runs later in onPostCreate, so mMenuViews is still empty here. Only
                // the menu frame becomes visible and takes colour entry 5; the rows keep their
                // layout visibility.
                showMenuImmediately(true);
                hideSoftKeyboard(this);
            }
            if (isDonatePopupShow) {
                showDonatePopup();
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The FragmentManager re-adds a saved fragment on recreation, so the sheet fragment is
        // added only when none is attached, which prevents a second copy.
        if (fragmentManager.findFragmentById(R.id.top_sheet_settings_fl) == null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.top_sheet_settings_fl, new SettingsTopSheetFragment())
                    .commit();
        }
        initAnimation();
    }

    /**
     * Loads the four view animations once per creation. The disappear listener sets the sheet and
     * cover to GONE only when the slide-out ends, so both stay visible while they animate away.
     */
    public void initAnimation() {
        appearAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_appear);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_assist);
        disappearAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_dissapear);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_assist);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (settingsTopSheet != null) {
                    settingsTopSheet.setVisibility(View.GONE);
                    coverView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Showing sets both views VISIBLE before starting the slide-in and fade-in. Hiding only starts
     * the animations and leaves the GONE step to the disappearAnimation listener set up in
     * initAnimation. Nothing happens when the sheet view is null.
     */
    public void setTopSheetVisibility(boolean isVisible) {
        if (settingsTopSheet != null) {
            if (isVisible) {
                // On the two reading pager screens this also hides the system UI before the sheet
                // appears.
                hideToolbar();
                coverView.setVisibility(View.VISIBLE);
                settingsTopSheet.setVisibility(View.VISIBLE);
                settingsTopSheet.startAnimation(appearAnimation);
                coverView.startAnimation(fadeIn);
            } else {
                coverView.startAnimation(fadeOut);
                settingsTopSheet.startAnimation(disappearAnimation);
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves under the same keys that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_MENU_OPEN, isMenuOpen);
        outState.putBoolean(IS_DONATE_POPUP_SHOW, isDonatePopupShow);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate follows onStart, whose refreshTheme call fills mCurrentColorSchema.
        // setupMenu needs that array to colour the rows, so it cannot run earlier.
        super.onPostCreate(savedInstanceState);
        setupMenu();
    }

    /**
     * Clearing both lists first lets the method be called again without duplicating rows. Each
     * child of activityMenuLl is paired with the model at the same index, so the layout must not
     * have more than the six generated models, or get(index) throws.
     */
    private void setupMenu() {
        mMenuViews.clear();
        mMenuHelperItemModels.clear();
        mMenuHelperItemModels.addAll(generateMenuHelperItems());

        for (int index = 0; index < activityMenuLl.getChildCount(); index++) {
            View itemView = activityMenuLl.getChildAt(index);
            MenuHelperItemModel helperItemModel = mMenuHelperItemModels.get(index);

            View rootView = itemView.findViewById(R.id.main_menu_item_root_view);
            // Each row carries its selection state as the string SELECTED or UNSELECTED and its
            // own index. The click handlers read both tags instead of keeping separate state.
            rootView.setTag(R.string.selected_tag, "UNSELECTED");
            rootView.setTag(R.string.item_tag, index);
            rootView.setOnClickListener(view -> OnMainMenuItemClicked(view));
            // Row k takes schema entry k. With six rows, entries 0 to 5 are used, and entry 5 is
            // shared with the menu frame background.
            rootView.setBackgroundColor(Color.parseColor(mCurrentColorSchema[index]));

            ImageView menuIcon = itemView.findViewById(R.id.main_menu_item_icon_iv);
            TextView menuName = itemView.findViewById(R.id.main_menu_item_name_tv);
            TextView menuDescription = itemView.findViewById(R.id.main_menu_item_description_tv);
            LinearLayout menuContentLl = itemView.findViewById(R.id.main_menu_item_content_ll);

            // Sub-items are created at alpha 0 and only show once openMenuMainItem fades them in,
            // so a collapsed row shows no sub-item text.
            addContentSubItems(menuContentLl, index, helperItemModel.getItemSubItems());

            menuIcon.setImageDrawable(getResources().getDrawable(helperItemModel.getItemIcon()));
            menuName.setText(helperItemModel.getItemName());
            menuDescription.setText(helperItemModel.getItemDescription());

            // Only rows that went through this setup are listed, so later lookups such as
            // mMenuViews.get(4) depend on setupMenu having run.
            mMenuViews.add(itemView);
        }
    }

    // Use this method as callback when User Presses any menu item.
    private void OnMainMenuItemClicked(View view) {
        // The tag is SELECTED for the one expanded row and UNSELECTED for all others.
        String itemTag = view.getTag(R.string.selected_tag).toString();

        if (itemTag.equals("UNSELECTED")) {

            // This gives accordion behaviour: if another row is expanded, it is collapsed first,
            // and then the tapped row is asked to open. For example, with Read (row 2) open,
            // tapping Search (row 0) closes row 2, which retags it UNSELECTED, and then calls
            // openMenuMainItem for row 0, which applies its own guards.
            for (View mainMenuItem : mMenuViews) {
                View menuItem = mainMenuItem.findViewById(R.id.main_menu_item_root_view);
                String tag = menuItem.getTag(R.string.selected_tag).toString();
                if (tag.equals("SELECTED")) {
                    closeMenuMainItem(menuItem);
                    // closeMenuMainItem retags a row UNSELECTED only when it gets past its guards.
                    // If the tag still says SELECTED, the close was refused, so the tapped row is
                    // not opened either.
                    if (menuItem.getTag(R.string.selected_tag).toString().equals("SELECTED"))
                        return;
                    openMenuMainItem(view);
                    return;
                }
            }

            // No row was expanded, so the tapped row opens directly.
            openMenuMainItem(view);
        } else {

            // Tapping the expanded row collapses it.
            closeMenuMainItem(view);
        }
    }

    /**
     * Use this method to show menu immediately without any animation.
     *
     * @param visibility to hide/show menu immediately.
     */
    protected void showMenuImmediately(boolean visibility) {

        // Unlike showMenu, this also paints the frame with schema entry 5 of the current colour
        // index, and on hide it uses INVISIBLE without resetting any row's expanded state.
        if (visibility) {

            activityMenuFl.setVisibility(View.VISIBLE);

            for (View mMenuItem : mMenuViews) {
                mMenuItem.setVisibility(View.VISIBLE);
            }
            AppSettingsModel appSettingsModel = getSettings();

            int color = Color.parseColor(new ColorStyles(this)
                    .getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex())[5]);
            activityMenuFl.setBackgroundColor(color);
            isMenuOpen = true;
        } else {

            activityMenuFl.setVisibility(View.INVISIBLE);

            for (View mMenuItem : mMenuViews) {
                mMenuItem.setVisibility(View.INVISIBLE);
            }
            isMenuOpen = false;
        }
    }

    /**
     * Opens the drawer from the start edge of the layout.
     */
    protected void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Use this method to show or hide the menu without any animation; hiding also collapses all items.
     *
     * @param visibility to hide/show menu.
     */
    protected void showMenu(boolean visibility) {

        if (visibility) {
            // When activityMenuFl is not bound yet, both branches do nothing, and isMenuOpen keeps
            // its old value.
            if (activityMenuFl != null) {

                activityMenuFl.setVisibility(View.VISIBLE);

                for (View mMenuItem : mMenuViews) {
                    mMenuItem.setVisibility(View.VISIBLE);
                }
                isMenuOpen = true;
            }
        } else {
            // Hiding snaps every row back to the collapsed look with no animation, so the next
            // open starts from the same state a finished close would leave.
            if (activityMenuFl != null) {

                activityMenuFl.setVisibility(View.GONE);

                for (View mMenuItem : mMenuViews) {
                    View view = mMenuItem.findViewById(R.id.main_menu_item_root_view);
                    view.setTag(R.string.selected_tag, "UNSELECTED");
                    TextView title = mMenuItem.findViewById(R.id.main_menu_item_name_tv);
                    TextView description = mMenuItem.findViewById(R.id.main_menu_item_description_tv);
                    LinearLayout content = mMenuItem.findViewById(R.id.main_menu_item_content_ll);

                    // Sizes 28 and 16 are the resting title and description sizes. 16 is also
                    // where the close font animator ends and the open font animator starts.
                    title.setTextSize(28);
                    description.setTextSize(16);

                    for (int index = 0; index < content.getChildCount(); index++) {
                        // Sub-items go back to alpha 0, matching their state straight after
                        // addContentSubItems.
                        content.getChildAt(index).setAlpha(0);
                    }

                    android.widget.LinearLayout.LayoutParams params =
                            (android.widget.LinearLayout.LayoutParams)
                                    content.getLayoutParams();
                    // padding_x1_5 is the same collapsed height that both row animators use as
                    // their closed end.
                    params.height = getResources().getDimensionPixelSize(R.dimen.padding_x1_5);
                    content.setLayoutParams(params);
                }

                // The frame is left transparent. showMenu(true) does not repaint it, so colour
                // returns only through updateMenuColorSchema or showMenuImmediately(true).
                activityMenuFl.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                isMenuOpen = false;
            }
        }
    }

    /**
     * Use this method to get menu visibility status
     *
     * @return is menu visible.
     */
    public boolean isMenuVisible() {
        // Counts both INVISIBLE and GONE as hidden, and treats an unbound frame as hidden.
        return activityMenuFl != null && activityMenuFl.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // All back handling goes through back(), which decides between showing the menu, the
        // double-press exit and the default behaviour.
        back();
    }

    /**
     * Every sub-item view carries its parent row index and its own position, which
     * OnMainMenuSubItemClicked reads to pick an action. Known labels also get string tags on their
     * name TextView so findViewWithTag can reach them later. Both Present labels share the
     * BaniController tag, so whichever one is shown is found.
     */
    private void addContentSubItems(LinearLayout menuContentLl, int parentIndex, String[] subItems) {
        LayoutInflater inflater = LayoutInflater.from(this);
        int index = 0;
        for (String subItem : subItems) {
            // Inflating with attachToRoot false and then calling addView gives the view layout
            // params from the content LinearLayout while keeping the returned view as the sub-item
            // itself.
            View subItemView = inflater.inflate(R.layout.view_main_menu_sub_item, menuContentLl, false);
            TextView subItemName = subItemView.findViewById(R.id.sub_item_name_tv);
            subItemName.setText(subItem);

            subItemView.setTag(R.string.item_tag, parentIndex);
            subItemView.setTag(R.string.sub_item_tag, index);
            // Starts transparent; the open animation fades it in.
            subItemView.setAlpha(0f);
            if (subItem.equals("Log In") || subItem.equals("Log Out")) {
                subItemName.setTag("LogTv");
            }
            if(subItem.equals("Pending Resources"))
                subItemName.setTag("PendingResources");
            if(subItem.equals("Bani Controller (Beta)"))
                subItemName.setTag("BaniController");
            if(subItem.equals("Stop Presenting"))
                subItemName.setTag("BaniController");
            if(subItem.equals("Bani Sync (Beta)"))
                subItemName.setTag("BaniSync");

            menuContentLl.addView(subItemView);
            index++;
        }
    }

    private List<MenuHelperItemModel> generateMenuHelperItems() {
        // Builds exactly six models whose positions match the six menu rows. The order of cases in
        // the switch does not matter, because index i decides each model. Each sub-item string's
        // position becomes its sub_item_tag, so reordering any array here also changes which
        // branch of OnMainMenuSubItemClicked runs. For example, Read position 2, Read Nitnem,
        // opens ReadingDetailsActivity.
        List<MenuHelperItemModel> result = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MenuHelperItemModel itemModel = new MenuHelperItemModel();

            switch (i) {
                case 5:
                    itemModel.setItemName("About");
                    itemModel.setItemDescription("About, Media, Donate Info");
                    itemModel.setItemIcon(R.drawable.ic_menu_about);
                    itemModel.setItemSubItems(new String[]{"About", "Media", "Inspiration", "Donate", "Help"});
                    break;
                case 0:
                    itemModel.setItemName("Search");
                    itemModel.setItemDescription("Search, Favorites, History");
                    itemModel.setItemIcon(R.drawable.ic_menu_search);
                    itemModel.setItemSubItems(new String[]{"Search Gurbani", "Random Shabad", "Favorites", "History"});
                    break;
                case 1:
                    itemModel.setItemName("Research");
                    itemModel.setItemDescription("Indexes, Dictionary, Media");
                    itemModel.setItemIcon(R.drawable.ic_menu_researching);
                    itemModel.setItemSubItems(new String[]{"Amrit Keertan", "Bhai Gurdaas",
                            "Bhai Nand Lal", "Hukamnamas", "Dictionary", "Media"});
                    break;
                case 2:
                    itemModel.setItemName("Read");
                    itemModel.setItemDescription("Read, Bookmarks, Notes");
                    itemModel.setItemIcon(R.drawable.ic_menu_reading);
                    itemModel.setItemSubItems(new String[]{"Sehaj Paat", "Read Guru Granth Sahib",
                            "Read Nitnem", "Read Dasam Granth", "Read a Bani", "Bookmarks", "Notes"});
                    break;
                case 3:
                    itemModel.setItemName("Present");
                    itemModel.setItemDescription("Present the full application");
                    itemModel.setItemIcon(R.drawable.ic_menu_presenting);
                    // Loads the cast settings into the settings field as a side effect. The
                    // Present click branches rely on this field.
                    settings = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS");
                    // In controller mode, the first Present sub-item reads Stop Presenting instead
                    // of Bani Controller (Beta). Both labels sit at position 0, so the same click
                    // branch handles them.
                    if (settings.isBaniControllerMode()) {
                        itemModel.setItemSubItems(new String[]{"Stop Presenting", "Bani Sync (Beta)"});
                    } else {
                        itemModel.setItemSubItems(new String[]{"Bani Controller (Beta)", "Bani Sync (Beta)"});
                    }
                    break;
                case 4:
                    itemModel.setItemName("Settings");
                    itemModel.setItemDescription("Settings, Profile, Login");
                    itemModel.setItemIcon(R.drawable.ic_menu_settings);
                    // mCurrentUser decides the initial Log In / Log Out label. Once the rows are
                    // built, onAuthStateChanged keeps it up to date.
                    if (mCurrentUser != null) {
                        itemModel.setItemSubItems(new String[]{"Settings", "Profile", "Log Out"});
                    } else {
                        itemModel.setItemSubItems(new String[]{"Settings", "Profile", "Log In"});
                    }
                    break;


            }

            result.add(itemModel);
        }
        return result;
    }

    protected void hideToolbar() {
        // Only the two reading pager screens react: both hide the system UI, and
        // ShabadVersesPagerActivity also adjusts its margins. Every other subclass is left
        // unchanged.
        if (this instanceof ReadingPagesActivity || this instanceof ShabadVersesPagerActivity) {
            ActivityExtension.hideSystemUI(this);
            if (!(this instanceof ReadingPagesActivity)) {
                ((ShabadVersesPagerActivity) this).setMargins();
            }
        }
    }

    /**
     * Both animators are fields so that opening refuses while a close is running and closing
     * refuses while an open is running.
     */
    private ValueAnimator closeMenu;
    private ValueAnimator openMenu;

    /**
     * Collapses one row in three overlapping stages. Take Search with four sub-items:
     * totalDuration is 400 ms. The sub-items fade out last-first, starting at 0, 100, 200 and 300
     * ms, each over 100 ms. The content height shrinks from 4 × padding_x3 to padding_x1_5 between
     * 100 and 500 ms. The description font then grows from 0 to 16 between 500 and 750 ms.
     */
    private void closeMenuMainItem(View view) {
        if (isAnimationInProgress)
            return;
        // isClickable is false until an open has passed its 600 ms delay, so closes tried before
        // then are ignored.
        if (!isClickable)
            return;
        if (openMenu != null && openMenu.isRunning())
            return;
        final TextView itemDescriptionTv = view.findViewById(R.id.main_menu_item_description_tv);
        final LinearLayout itemContentLl = view.findViewById(R.id.main_menu_item_content_ll);

        // The row's item_tag holds its index as an Integer, and the tag is parsed back through its
        // string form.
        final MenuHelperItemModel itemModel = mMenuHelperItemModels
                .get(Integer.valueOf(view.getTag(R.string.item_tag).toString()));

        // The expanded height gives each sub-item one padding_x3 of space; for example, Read's
        // seven sub-items need 7 × padding_x3.
        final int openHeight = getResources()
                .getDimensionPixelSize(R.dimen.padding_x3) * itemModel.getItemSubItems().length;

        final int closeHeight = getResources()
                .getDimensionPixelSize(R.dimen.padding_x1_5);

        // 100 ms per sub-item, which matches the one-by-one fade-out stagger below.
        final int totalDuration = itemModel.getItemSubItems().length * 100;

        //open the description text view
        ValueAnimator valueAnimatorFont = null;
        valueAnimatorFont = ValueAnimator.ofFloat(0, 16);
        valueAnimatorFont.setDuration(2 * 100 + 50);
        // Starts 100 ms after the height animation ends, so the description reappears only once
        // the content has collapsed.
        valueAnimatorFont.setStartDelay(totalDuration + 100);
        valueAnimatorFont.removeAllUpdateListeners();
        final ValueAnimator finalValueAnimatorFont1 = valueAnimatorFont;
        valueAnimatorFont.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) finalValueAnimatorFont1.getAnimatedValue();
                itemDescriptionTv.setTextSize(animatedValue);
            }
        });
        //close the content layout
        closeMenu = ValueAnimator.ofFloat(openHeight, closeHeight);
        closeMenu.setDuration(totalDuration);
        // The 100 ms delay lets the first sub-item begin fading before the height starts to
        // shrink.
        closeMenu.setStartDelay(100);
        closeMenu.removeAllUpdateListeners();
        closeMenu.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemContentLl.getLayoutParams();
                params.height = (int) animatedValue;
                itemContentLl.setLayoutParams(params);
            }
        });

        for (int index = 0; index < itemModel.getItemSubItems().length; index++) {
            // Walks the children in reverse, so the bottom sub-item fades first.
            final View subItemView = itemContentLl.getChildAt(itemModel.getItemSubItems().length - 1 - index);
            subItemView.setVisibility(View.VISIBLE);
            ValueAnimator valueAnimator = null;
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            valueAnimator.setDuration(100);
            final ValueAnimator finalValueAnimator = valueAnimator;
            // Each fade starts 100 ms after the previous one and lasts 100 ms, so the fades run
            // back to back.
            valueAnimator.setStartDelay(index * 100);
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) finalValueAnimator.getAnimatedValue();
                    subItemView.setAlpha(animatedValue);
                    // At the final value 0, the view becomes GONE, so a collapsed sub-item takes
                    // no space and no taps.
                    if (animatedValue == 0f)
                        subItemView.setVisibility(View.GONE);
                    if (subItemView.getVisibility() == View.VISIBLE) {
                        subItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OnMainMenuSubItemClicked(view);
                            }
                        });
                    }
                }
            });

            valueAnimator.start();
        }

        valueAnimatorFont.start();
        closeMenu.start();

        // The listener is attached right after start but before any end callback can arrive, so
        // the end or cancel still restores the flags.
        closeMenu.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimationInProgress = false;
                isClickable = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isAnimationInProgress = false;
                isClickable = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // The retag happens at once, not when the animation ends. OnMainMenuItemClicked relies on
        // this to know the close went ahead.
        view.setTag(R.string.selected_tag, "UNSELECTED");

    }

    private void openMenuMainItem(View view) {
        if (isAnimationInProgress)
            return;
        if (closeMenu != null && closeMenu.isRunning())
            return;
        // Only the last row scrolls the menu to the bottom. It is About with five sub-items, so
        // its 500 ms height animation finishes before the 550 ms delayed scroll, and the scroll
        // reaches the fully grown content.
        if (Integer.valueOf(view.getTag(R.string.item_tag).toString()) == mMenuViews.size() - 1) {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 550);
        }

        final TextView itemDescriptionTv = view.findViewById(R.id.main_menu_item_description_tv);
        final LinearLayout itemContentLl = view.findViewById(R.id.main_menu_item_content_ll);
        final MenuHelperItemModel itemModel = mMenuHelperItemModels
                .get(Integer.valueOf(view.getTag(R.string.item_tag).toString()));
        final int openHeight = getResources()
                .getDimensionPixelSize(R.dimen.padding_x3) * itemModel.getItemSubItems().length;
        final int closeHeight = getResources()
                .getDimensionPixelSize(R.dimen.padding_x1_5);
        final int totalDuration = itemModel.getItemSubItems().length * 100;

        //close the description
        ValueAnimator valueAnimatorFont = null;
        // The description shrinks from 16 to 0 over 250 ms, starting at once, which frees room
        // while the content grows.
        valueAnimatorFont = ValueAnimator.ofFloat(16, 0);
        valueAnimatorFont.setDuration(250);
        final ValueAnimator finalValueAnimatorFont = valueAnimatorFont;
        valueAnimatorFont.removeAllUpdateListeners();
        valueAnimatorFont.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) finalValueAnimatorFont.getAnimatedValue();
                itemDescriptionTv.setTextSize(animatedValue);
            }
        });

        //open content layout with it's children
        openMenu = ValueAnimator.ofFloat(closeHeight, openHeight);
        openMenu.setDuration(totalDuration);
        openMenu.removeAllUpdateListeners();
        openMenu.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The flag is set on each frame, not at start, so it becomes true only once the
                // first frame has run.
                isAnimationInProgress = true;
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemContentLl.getLayoutParams();
                params.height = (int) animatedValue;
                itemContentLl.setLayoutParams(params);
            }
        });

        // Every sub-item starts GONE, and then the k-th one (from 0) fades in over 250 ms starting
        // at (k + 1) × 100 ms. For Read's seven items, the fades begin at 100 to 700 ms and the
        // last ends at 950 ms, after the 700 ms height animation.
        for (int index = 0; index < itemModel.getItemSubItems().length; index++) {
            final View subItemView = itemContentLl.getChildAt(index);
            subItemView.setVisibility(View.GONE);
            ValueAnimator valueAnimator = null;
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            valueAnimator.setDuration(250);
            final ValueAnimator finalValueAnimator = valueAnimator;
            valueAnimator.setStartDelay((index + 1) * 100);
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) finalValueAnimator.getAnimatedValue();
                    // Visibility returns on the first frame of each fade, so a sub-item takes
                    // space only once its own fade begins.
                    subItemView.setVisibility(View.VISIBLE);
                    subItemView.setAlpha(animatedValue);
                    if (subItemView.getVisibility() == View.VISIBLE) {
                        // The click listener is attached only while the sub-item is visible and
                        // fading in.
                        subItemView.setOnClickListener(v -> OnMainMenuSubItemClicked(v));
                    }
                }
            });

            valueAnimator.start();
        }

        valueAnimatorFont.start();
        openMenu.start();

        openMenu.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimationInProgress = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isAnimationInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Marking the row SELECTED right away lets a quick second tap on it take the close path.
        view.setTag(R.string.selected_tag, "SELECTED");
        // After 600 ms, whatever the number of sub-items, closing is allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isClickable = true;
            }
        }, 600);
    }

    public void OnMainMenuSubItemClicked(View v) {
        // Both tags were set in addContentSubItems, or in refreshPendingResourcesSubItem for an
        // added Research entry. The pair selects the action: row index first, then sub-item
        // position.
        int itemIndex = Integer.valueOf(v.getTag(R.string.item_tag).toString());
        int subItemIndex = Integer.valueOf(v.getTag(R.string.sub_item_tag).toString());

        // Branches that only need to launch a screen fill in this intent, and the shared block at
        // the end starts it with no transition and calls onStartNewActivity. Branches that do
        // their own work leave it null.
        Intent intent = null;

        switch (itemIndex) {
            case 0:
                switch (subItemIndex) {
                    case 0:
                        intent = new Intent(this, SearchAdvancedActivity.class);
                        break;
                    case 1:
                        // Random Shabad resolves asynchronously. Its callback builds and starts
                        // the verse pager itself, so the method returns here instead of reaching
                        // the shared start block with a null intent.
                        RandomShabadManager.INSTANCE.getRandomShabad(this, true, new RandomShabadManager.CallBack() {
                            @Override
                            public void onRandomShabadFound(RandomShabad shabad) {
                                Intent intent = ShabadVersesPagerActivity.startIntent(BaseMaterialMenuActivity.this, false, shabad.getVerse().getId(), shabad.getId(), null);
                                intent = BaseMaterialNavigationActivity.makeBack(intent, true);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                onStartNewActivity();
                            }
                        });

                        return;
                    case 2:
                        intent = new Intent(this, MaterialFavouritesActivity.class);
                        break;
                    case 3:
                        intent = new Intent(this, HistoryActivity.class);
                        break;
                    default:
                        return;
                }
                break;
            // The index extra does not follow menu order: Bhai Nand Lal (position 2) passes 3 and
            // Hukamnamas (position 3) passes 2.
            case 1:
                switch (subItemIndex) {
                    case 0:
                        intent = new Intent(this, IndexesActivity.class);
                        intent.putExtra("index", 0);
                        break;
                    case 1:
                        intent = new Intent(this, IndexesActivity.class);
                        intent.putExtra("index", 1);
                        break;
                    case 2:
                        intent = new Intent(this, IndexesActivity.class);
                        intent.putExtra("index", 3);
                        break;
                    case 3:
                        intent = new Intent(this, IndexesActivity.class);
                        intent.putExtra("index", 2);
                        break;
                    case 4:
                        intent = new Intent(this, DictionariesActivity.class);
                        break;
                    case 5:
                        intent = new Intent(this, MaterialMediaActivity.class);
                        break;
                }
                break;
            case 2:
                switch (subItemIndex) {
                    case 0:
                        intent = new Intent(this, SehajPaatActivity.class);
                        break;
                    case 1:
                        intent = new Intent(this, ReadingActivity.class);
                        intent.putExtra("index", 0);
                        break;
                    // Read Nitnem goes to the details screen with fixed INDEX_ID and RAAG_ID
                    // extras instead of the reading list.
                    case 2:
                        intent = new Intent(this, ReadingDetailsActivity.class);
                        intent.putExtra("INDEX_ID", 6);
                        intent.putExtra("RAAG_ID", 245);
                        break;
                    case 3:
                        intent = new Intent(this, ReadingActivity.class);
                        intent.putExtra("index", 1);
                        break;
                    case 4:
                        intent = new Intent(this, ReadingActivity.class);
                        intent.putExtra("index", 2);
                        break;
                    case 5:
                        intent = new Intent(this, BookmarksActivity.class);
                        break;
                    case 6:
                        intent = new Intent(this, NotesActivity.class);
                        break;
                }
                break;
            case 3:

                // Row 3 is Present. Its two label TextViews are found by the tags set in
                // addContentSubItems, so the controller label can be changed in place. The
                // settings field must already be loaded by generateMenuHelperItems.
                ViewGroup menuItem = (ViewGroup) mMenuViews.get(3);
                TextView controllerTitle;
                controllerTitle = menuItem.findViewWithTag("BaniController");
                TextView syncTitle;
                syncTitle = menuItem.findViewWithTag("BaniSync");
                switch (subItemIndex) {
                    case 0:
                        // Sub-item 0 toggles Bani Controller. If controller mode is on, it is
                        // turned off, relabelled, marked unsynced on navigation subclasses, saved
                        // and disconnected. If sync mode is on, only a toast appears. Otherwise a
                        // pin-entry popup starts a new connection.
                        if (settings.isBaniControllerMode()) {
                            settings.setBaniControllerMode(false);
                            controllerTitle.setText("Bani Controller (Beta)");
                            if (this instanceof BaseMaterialNavigationActivity) ((BaseMaterialNavigationActivity) this).setSyncedStatus(false);
                            AppSettingsManager.getInstance().saveSettings(settings, "CAST_SETTINGS");
                            DesktopCastManager.getInstance().disconnect();
                        } else if (settings.isBaniSyncMode()) {
                            Toast.makeText(this, getString(R.string.stop_current_session,"Bani Controller."), Toast.LENGTH_SHORT).show();
                        } else {

                            Context ctx = this.getApplicationContext();
                            //add pin
                            popUp = new ConnectionPopup(ctx, true);
                            // The callback chain is: connect success sends a control request, and
                            // control success stores the connection, enables controller mode and
                            // saves. It then switches to the UI thread to dismiss the popup,
                            // relabel the entry and open search. isAnswerCome keeps a repeated
                            // success from doing this twice.
                            DesktopCastManager.getInstance().setSocketListeners(new DesktopCastManager.onDataReceive() {

                                @Override
                                public void onConnectSuccess() {
                                    DesktopCastManager.getInstance().sendRequestControl();
                                }
                                @Override
                                public void onConnectFailed(String error) {
                                    // A failed connect drops the pending connection data in memory
                                    // only; the control-failure path below also saves that change.
                                    settings.setConnectionDataModel(null);
                                    runOnUiThread(() -> Toast.makeText(BaseMaterialMenuActivity.this, error, Toast.LENGTH_SHORT).show());
                                }

                                @Override
                                public void onRequestControlSuccess() {
                                    Log.i("onRequestControlSuccess","isAnswerCome" + isAnswerCome);
                                    if (!isAnswerCome) {
                                        isAnswerCome = true;
                                        settings.setConnectionDataModel(dataModel);
                                        settings.setBaniControllerMode(true);
                                        AppSettingsManager.getInstance().saveSettings(settings, "CAST_SETTINGS");
                                        runOnUiThread(() -> {

                                            popUp.dismiss();
                                            controllerTitle.setText("Stop Presenting");
                                            Intent intent = new Intent(BaseMaterialMenuActivity.this, SearchAdvancedActivity.class);
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            onStartNewActivity();
                                        });

                                    }
                                }

                                @Override
                                public void onRequestControlFailed(String error) {
                                    settings.setConnectionDataModel(null);
                                    AppSettingsManager.getInstance().saveSettings(settings, "CAST_SETTINGS");
                                    runOnUiThread(() -> Toast.makeText(BaseMaterialMenuActivity.this, error, Toast.LENGTH_SHORT).show());
                                }

                                @Override
                                public void onFailed(String error) {
                                }

                                @Override
                                public void onSuccess(CastDesktopResponse castResponse) {
                                }
                            });
                            showConnectionPopup();
                        }
                        break;
                    case 1:
                        // Sub-item 1 toggles Bani Sync. An active sync is stopped, saved and
                        // disconnected. A new sync starts only when controller mode is off;
                        // otherwise a toast asks to stop the current session first.
                        if (settings.isBaniSyncMode()) {
                            settings.setBaniSyncMode(false);
                            AppSettingsManager.getInstance().saveSettings(settings, "CAST_SETTINGS");
                            DesktopCastManager.getInstance().disconnect();
                        } else if (!settings.isBaniControllerMode()) {
                            DesktopCastManager.getInstance().setSocketListeners(new DesktopCastManager.onDataReceive() {
                                @Override
                                public void onConnectSuccess() {
                                    // On the first connect success of this attempt, the reading
                                    // pages screen opens and the popup closes. Sync mode and the
                                    // connection data are then stored and saved; no control
                                    // request is needed here.
                                    if(!isAnswerCome){
                                        isAnswerCome = true;
                                        PagesQuery query = new PagesQuery(-1, null, null, null, null);

                                        ReadingPagesActivity.start(BaseMaterialMenuActivity.this, "READ_SETTINGS", query, false, true);
                                        runOnUiThread(() -> popUp.dismiss());
                                        settings.setBaniSyncMode(true);
                                        settings.setConnectionDataModel(dataModel);
                                        AppSettingsManager.getInstance().saveSettings(settings, "CAST_SETTINGS");
                                    }
                                }

                                @Override
                                public void onConnectFailed(String error) {
                                    settings.setConnectionDataModel(null);
                                    runOnUiThread(() -> Toast.makeText(BaseMaterialMenuActivity.this, error, Toast.LENGTH_SHORT).show());

                                }

                                @Override
                                public void onRequestControlSuccess() {
                                }

                                @Override
                                public void onRequestControlFailed(String error) {

                                }

                                @Override
                                public void onFailed(String error) {

                                }

                                @Override
                                public void onSuccess(CastDesktopResponse castResponse) {

                                }

                            });
                            Context context = this.getApplicationContext();
                            // This popup is built without the pin field, so showConnectionPopup
                            // uses the shorter height and accepts a connect with just the pin
                            // value.
                            popUp = new ConnectionPopup(context, false);
                            showConnectionPopup();
                        } else {
                            Toast.makeText(this, getString(R.string.stop_current_session,"Bani Sync."), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                break;
            case 4:
                switch (subItemIndex) {
                    case 0:
                        intent = new Intent(this, MaterialSettingsActivity.class);
                        break;
                    case 1:
                        // Profile needs a signed-in user; without one, a login dialog is shown
                        // instead.
                        if (mUser != null) {
                            intent = new Intent(this, MaterialUserProfileActivity.class);
                        } else {
                            createLoginDialog(false);
                        }
                        break;
                    case 2:
                        // Position 2 is Log In or Log Out, chosen by mUser. When signing out, the
                        // stored user is cleared and mCurrentUser reread, the menu models are
                        // rebuilt, and the account manager is told. The visible label then changes
                        // through the auth state listener.
                        if (mUser == null) {
                            intent = new Intent(this, MainAuthActivity.class);
                        } else {
                            if (mAuth != null) {
                                mAuth.signOut();
                                CredentialsManager.get(this).clearUser();
                                mCurrentUser = CredentialsManager.get(this).getUser();
                                refreshPendingResourcesSubItem();
                                AccountManager.INSTANCE.afterLogout(this);
                            }
                        }
                        break;
                }
                break;
            case 5:
                switch (subItemIndex) {
                    case 0:
                        intent = new Intent(this, MaterialAboutActivity.class);
                        break;

                    case 1:
                        // External pages open through ACTION_VIEW, so whichever installed app
                        // handles the link shows them.
                        Uri uri = Uri.parse("https://www.youtube.com/exampleorg");
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        break;

                    case 2:
                        Uri uriInstagram = Uri.parse("https://www.instagram.com/exampleorg/");
                        intent = new Intent(Intent.ACTION_VIEW, uriInstagram);
                        break;
                    case 3:
                        // The flag is set before showing so the donate popup is saved and shown
                        // again if the activity is recreated.
                        isDonatePopupShow = true;
                        showDonatePopup();
                        break;
                    case 4:
                        Uri uriHelp = Uri.parse("https://www.exampleorg.example/help");
                        intent = new Intent(Intent.ACTION_VIEW, uriHelp);
                        break;
                }
                break;
        }

        // Shared launch step for every branch that set an intent, with no transition animation and
        // then the onStartNewActivity hook.
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(0, 0);
            onStartNewActivity();
        }
    }

    /**
     * Does nothing while the popup is already showing. Otherwise it sizes the popup by whether the
     * pin field is visible, makes it focusable with the input method allowed so the keyboard can
     * type into it, sets the connect listener and shows it centred over the window's root view.
     * popUp must already be assigned.
     */
    public void showConnectionPopup() {
        if (!popUp.isShowing()) {
            popUp.setWidth((int) getResources().getDimension(R.dimen.popup_width));
            if(popUp.isPinVisible()){
                popUp.setHeight((int) getResources().getDimension(R.dimen.connection_popup_height_with_pin));
            }else{
                popUp.setHeight((int) getResources().getDimension(R.dimen.connection_popup_height_without_pin));
            }
            popUp.setFocusable(true);
            popUp.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popUp.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popUp.setListener(new ConnectionPopup.OnConnectionPopUpListener() {
                @Override
                public void onConnectClick(String pin, Integer port) {

                    // With the pin field visible, both a non-empty pin and a non-zero port are
                    // needed; without it, only a non-empty pin is. For example, pin 1234 with port
                    // 0 is ignored when the pin field is shown, but connects when it is hidden.
                    if (((pin != null && !pin.isEmpty()) && (port != null && port != 0) && popUp.isPinVisible())
                            || ((pin != null && !pin.isEmpty() && !popUp.isPinVisible()))) {
                        // Resetting the flag lets this attempt's success callback act once; the
                        // new data model is kept so that callback can save it.
                        isAnswerCome = false;
                        dataModel = new ConnectionDataModel(pin, port);
                        DesktopCastManager.getInstance().initSocket(dataModel);
                        DesktopCastManager.getInstance().connect();
                    }
                }

                @Override
                public void onBackClick() {
                }
            });
            popUp.showAtLocation(findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
        }
    }
    /**
     * Refreshes the auth fields from the current FirebaseAuth instance and then relabels the Log
     * In / Log Out entry in row 4. A NullPointerException, as when no view carries the LogTv tag,
     * is swallowed and leaves the label unchanged.
     */
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

        mAuth = FirebaseAuth.getInstance();
        mUser = mAuth.getCurrentUser();

        try {
            if (mUser != null) {
                TextView title = (((ViewGroup) mMenuViews.get(4))).findViewWithTag("LogTv");
                title.setText("Log Out");
            } else {
                TextView title = (((ViewGroup) mMenuViews.get(4))).findViewWithTag("LogTv");
                title.setText("Log In");
            }
        } catch (NullPointerException e) {
        }
    }
    /**
     * Forwards to the method above so subclasses can override the reaction. It is registered in
     * onStart and removed in onStop.
     */
    FirebaseAuth.AuthStateListener authStateListener = new FirebaseAuth.AuthStateListener() {

        @Override
        public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
            BaseMaterialMenuActivity.this.onAuthStateChanged(firebaseAuth);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The theme is reapplied on every start, so colour changes made on another screen show
        // when this one returns to the foreground.
        refreshTheme();
        // The listener is registered only when mAuth is already set, and onStop removes it under
        // the same check, so adds and removes stay paired.
        if (mAuth != null) mAuth.addAuthStateListener(authStateListener);

    }

    @Override
    public void onSettingsChanged(AppSettingsModel settings) {
        super.onSettingsChanged(settings);
        // A settings change immediately recolours the menu and status bar.
        refreshTheme();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAuth != null) mAuth.removeAuthStateListener(authStateListener);
    }

    protected void updateMenuColorSchema() {
        // The schema array is indexed by role: entries 0 to 5 colour the six rows, entry 3 also
        // becomes mCurrentMainColor, entry 5 the menu frame, and entry 4 the status bar in
        // refreshTheme.
        mCurrentColorSchema = new ColorStyles(this).getColorSchemaByIndex(getSettings().getColorSchemaIndex());
        mCurrentMainColor = mCurrentColorSchema[3];

        // Only the rows' root views are recoloured; their text and sub-items are left as they are.
        for (int index = 0; index < activityMenuLl.getChildCount(); index++) {
            View itemView = activityMenuLl.getChildAt(index);
            itemView.findViewById(R.id.main_menu_item_root_view).setBackgroundColor(Color.parseColor(mCurrentColorSchema[index]));
        }

        int color = Color.parseColor(mCurrentColorSchema[5]);
        // The null check lets this run from onStart before views might be bound.
        if (activityMenuFl != null)
            activityMenuFl.setBackgroundColor(color);
    }

    // Called after an activity has been started from the menu.
    protected void onStartNewActivity() {
    }

    public void showSnackBar(String message) {

        // Does nothing before the content frame exists.
        if (activityContent == null)
            return;

        // The Dismiss action closes whatever snackbar the mSnackBar field holds when tapped, so a
        // newer snackbar replaces the one it acts on.
        mSnackBar = Snackbar.make(activityContent, message, Snackbar.LENGTH_LONG)
                .setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSnackBar.dismiss();
                    }
                });
        // A fixed 2500 ms replaces the LENGTH_LONG duration passed to make.
        mSnackBar.setDuration(2500);
        mSnackBar.show();
    }

    private void back() {
        // Only the task root gets special handling: the first back reveals the menu, and with the
        // menu showing, the next press arms a one-second window in which a second press finishes.
        // For example, press at 0 ms shows a toast, and press at 700 ms exits, while a press at
        // 1200 ms only re-arms. Screens that are not the task root use the default back behaviour.
        if (isTaskRoot() && !isMenuVisible()) {
            showMenu(true);
        } else if (isTaskRoot() && isMenuVisible()) {
            if (backWasPressed) {
                finish();
            } else {
                backWasPressed = true;

                // Disarms the exit window one second later on the main thread.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backWasPressed = false;
                    }
                }, 1000);

                Toast.makeText(this, "Press Back again to exit", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds one row's title, description, icon resource and sub-item labels. The position of each
     * label in the sub-item array is the index that the click dispatch uses.
     */
    private class MenuHelperItemModel {

        private String itemName;
        private String itemDescription;
        private int itemIcon;
        private String[] itemSubItems;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public void setItemDescription(String itemDescription) {
            this.itemDescription = itemDescription;
        }

        public int getItemIcon() {
            return itemIcon;
        }

        public void setItemIcon(int itemIcon) {
            this.itemIcon = itemIcon;
        }

        public String[] getItemSubItems() {
            return itemSubItems;
        }

        public void setItemSubItems(String[] itemSubItems) {
            this.itemSubItems = itemSubItems;
        }
    }

    protected void refreshPendingResourcesSubItem() {
        // Rebuilding the models rereads the cast settings and mCurrentUser. Only the Research
        // row's pending-resources entry is synced below; the other rows' existing views are not
        // regenerated.
        mMenuHelperItemModels.clear();
        mMenuHelperItemModels.addAll(generateMenuHelperItems());
        String[] items = mMenuHelperItemModels.get(1).getItemSubItems();
        boolean isContains = false;
        for (String item : items) {
            // Looks for a Pending Resources label among the freshly generated Research sub-items.
            if (item.equals("Pending Resources")) {
                isContains = true;
            }
        }
        if (isContains) {
            ViewGroup subMenuItem = (((ViewGroup) mMenuViews.get(1)).findViewById(R.id.main_menu_item_content_ll));
            View pendingView = subMenuItem.findViewWithTag("PendingResources");
            // When the list includes it but the row has no such tagged view, a sub-item is
            // appended. It is tagged as row 1, position 3, and starts at alpha 0 like the others.
            if (pendingView == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View subItemView = inflater.inflate(R.layout.view_main_menu_sub_item, subMenuItem, false);
                TextView subItemName = subItemView.findViewById(R.id.sub_item_name_tv);
                subItemName.setText("Pending Resources");

                subItemView.setTag(R.string.item_tag, 1);
                subItemView.setTag(R.string.sub_item_tag, 3);
                subItemView.setAlpha(0f);
                ((LinearLayout) subMenuItem).addView(subItemView);
            }
        } else {
            ViewGroup subMenuItem = (((ViewGroup) mMenuViews.get(1)).findViewById(R.id.main_menu_item_content_ll));
            View pendingView = subMenuItem.findViewWithTag("PendingResources");
            // When the list no longer includes it but a tagged view exists, the child at position
            // 3 of the Research content is removed.
            if (pendingView != null) {
                ((LinearLayout) subMenuItem).removeViewAt(3);
            }
        }
    }

    protected void refreshTheme() {
        // Uses the theme id stored in the current settings.
        refreshTheme(getSettings().getColorSchemaThemeId());
    }

    protected void refreshTheme(int colorSchemaId) {
        // setTheme comes first, and then the menu and status bar are recoloured from the current
        // colour schema index.
        setTheme(colorSchemaId);
        String[] colors = new ColorStyles(this).getColorSchemaByIndex(getSettings().getColorSchemaIndex());
        updateMenuColorSchema();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // The translucent flag must be cleared and system bar background drawing enabled
            // before setStatusBarColor takes effect. The bar uses schema entry 4.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colors[4]));
        }
    }
}
