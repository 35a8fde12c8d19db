/*
 * Feeds a RecyclerView from a list of Items kept by reference, inflating an item_media_vh row for
 * each holder and letting MediaVH fill it. The list is not copied, so the owner's later changes
 * show up once it notifies the adapter.
 */
package com.melnonix.sttm.info.media.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.info.media.adapter.vh.MediaVH;
import com.melnonix.sttm.info.you_tube.model.Item;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaVH> {


    List<Item> mList;

    public MediaAdapter(List<Item> mList) {
        this.mList = mList;
    }

    @Override
    public MediaVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout params from XML are applied.
        return new MediaVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_vh, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
