/*
 * Lists favourite group names, one row each, and passes the tapped group's model to
 * OnShabadCopyListener. The adapter keeps the list the caller passes in, so ShabadCopyActivity
 * refills that same list and calls notifyDataSetChanged. Only the row container gets a click
 * handler; the name label just shows getGroupName.
 */
package com.melnonix.sttm.favourites.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteGroupModel;

import java.util.List;

public class ShabadCopyAdapter extends RecyclerView.Adapter<ShabadCopyAdapter.ShabadCopyVH> {

    /**
     * The caller's list, read directly at each bind; changes made to it appear only after the
     * adapter is notified.
     */
    private List<FavouriteGroupModel> mList;
    private OnShabadCopyListener listener;

    public interface OnShabadCopyListener {
        void onItemClick(FavouriteGroupModel model);
    }

    public ShabadCopyAdapter(List<FavouriteGroupModel> mList, OnShabadCopyListener listener) {
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShabadCopyVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_copy_shabad_body, viewGroup, false);
        return new ShabadCopyVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShabadCopyVH shabadCopyVH, int i) {
        // i is the adapter position and must be below mList.size(), which is what getItemCount
        // reports.
        FavouriteGroupModel model = mList.get(i);
        shabadCopyVH.bind(model);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /********************
     * VIEW HOLDER for COPY SHABAD
     ********************
     */

    public class ShabadCopyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.group_name_tv)
        TextView groupNameTv;

        @BindView(R.id.shabad_copy_item_rl)
        RelativeLayout shabadCopyItemRl;

        public ShabadCopyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final FavouriteGroupModel model) {
            groupNameTv.setText(model.getGroupName());
            // The handler is set again on each bind so a recycled holder reports the group now at
            // its position, not an earlier one.
            shabadCopyItemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter work without a listener; taps are then
                    // ignored.
                    if (listener != null) listener.onItemClick(model);
                }
            });
        }
    }
}
