/*
 * Renders a mixed list of header, body and footer rows for favourites, and each item gives its own
 * row type through getViewHolderType. getItemViewType passes that type to RecyclerView, which
 * hands it to onCreateViewHolder to choose a layout and holder class, and onBindViewHolder casts
 * back by the same type. Every holder receives settingsType when it is created and the current
 * listener at each bind. So a listener set through setListener after rows are bound reaches them
 * only at their next bind.
 */
package com.melnonix.sttm.favourites.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteSuperItemModel;
import com.melnonix.sttm.favourites.adapter.vh.BodyVH;
import com.melnonix.sttm.favourites.adapter.vh.FooterVH;
import com.melnonix.sttm.favourites.adapter.vh.HeaderVH;
import com.melnonix.sttm.utils.Constants;

import java.util.List;

/**
 * ADAPTER with HEADER, BODY and FOOTER
 */

public class FavouriteAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor; callers change this list and must notify the adapter
     * themselves.
     */
    private List<FavouriteSuperItemModel> mList;
    /**
     * Given unchanged to every holder at creation, so all three row kinds see the same value for
     * the adapter's lifetime.
     */
    private final String settingsType;
    /**
     * Stays null until setListener is called and is passed as-is to each holder's bind, so holders
     * must cope with a null listener.
     */
    private OnFavouriteListener mListener;

    /**
     * Callbacks raised from the row holders, each carrying the group name, item model or views its
     * action needs; onRenameGroupClicked hands over the EditText and ImageView themselves rather
     * than a plain string.
     */
    public interface OnFavouriteListener {
        void onShowBtnClicked(String mGroupName);

        void onCopyShabadClicked(FavouriteSuperItemModel favouriteSuperItemModel);

        void onItemShabadClick(FavouriteSuperItemModel favouriteSuperItemModel);

        void onUpButtonClick(FavouriteSuperItemModel model);

        void onRenameGroupClicked(String oldGroupKey, EditText editText, ImageView okBtn);

        void onRemoveGroupClicked(String mGroupName, int groupNumber);

        void onRemoveShabadClicked(String mGroupName, String shabadUID, int verseId);
    }

    /**
     * Constructor
     */
    public FavouriteAdapter(List<FavouriteSuperItemModel> superItemModelList, String settingsType) {
        this.mList = superItemModelList;
        this.settingsType = settingsType;
    }

    /**
     * Set the Listener
     */
    public void setListener(OnFavouriteListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // HEADER, BODY and FOOTER must match what getViewHolderType returns, and any other value
        // throws.
        switch (viewType) {
            case Constants.HEADER:
                viewHolder = new HeaderVH(layoutInflater.inflate(R.layout.item_favourites_header, viewGroup, false), settingsType);
                break;
            case Constants.BODY:
                viewHolder = new BodyVH(layoutInflater.inflate(R.layout.item_favourite_body, viewGroup, false), settingsType);
                break;
            case Constants.FOOTER:
                viewHolder = new FooterVH(layoutInflater.inflate(R.layout.item_favourite_footer, viewGroup, false), settingsType);
                break;
            default:
                throw new IllegalArgumentException();
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item at that position, so when the list changes, RecyclerView
        // creates or reuses a holder of whatever type the new item reports.
        return mList.get(position).getViewHolderType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switching on the holder's own type keeps each cast matched to the class
        // onCreateViewHolder built for that type; a type with no case here leaves the holder
        // unbound without any error.
        switch (viewHolder.getItemViewType()) {
            case Constants.HEADER:
                HeaderVH headerVH = (HeaderVH) viewHolder;
                FavouriteSuperItemModel headerModel = mList.get(position);
                headerVH.bind(headerModel, mListener);
                break;
            case Constants.BODY:
                BodyVH bodyVH = (BodyVH) viewHolder;
                FavouriteSuperItemModel bodyModel = mList.get(position);
                bodyVH.bind(bodyModel, mListener);
                break;
            case Constants.FOOTER:
                FooterVH footerVH = (FooterVH) viewHolder;
                FavouriteSuperItemModel footerModel = mList.get(position);
                footerVH.bind(footerModel, mListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
