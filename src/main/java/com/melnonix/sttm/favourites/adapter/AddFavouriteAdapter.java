/*
 * Shows a list of GroupModel entries as rows of one type and reports the tapped group to a
 * listener. The adapter keeps the caller's list by reference, so the caller changes that list and
 * then notifies the adapter. Each row's holder shows the group name and sends taps on either the
 * label or the whole row to onItemSelected.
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
import com.melnonix.sttm.database.model.GroupModel;

import java.util.List;

public class AddFavouriteAdapter extends RecyclerView.Adapter {

    private List<GroupModel> groupModelList;
    private OnAddFavouriteListener listener;

    public interface OnAddFavouriteListener {
        void onItemSelected(GroupModel model);
    }

    public AddFavouriteAdapter(List<GroupModel> groupModels, OnAddFavouriteListener listener) {
        this.groupModelList = groupModels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_add_favourite_body, parent, false);
        // Only one view type exists, so every position gets a BodyGroupVH and the cast in
        // onBindViewHolder always holds.
        return new AddFavouriteAdapter.BodyGroupVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddFavouriteAdapter.BodyGroupVH vh = (AddFavouriteAdapter.BodyGroupVH) holder;
        GroupModel model = groupModelList.get(position);
        vh.bind(model);
    }

    @Override
    public int getItemCount() {
        return groupModelList.size();
    }


    /**************************
     * VIEWHOLDER FOR BODY
     **************************/

    public class BodyGroupVH extends RecyclerView.ViewHolder {

        @BindView(R.id.group_name_tv)
        TextView groupNameTv;

        @BindView(R.id.body_item_favourite_rl)
        RelativeLayout bodyItemRl;

        public BodyGroupVH(View itemView) {
            super(itemView);
            // Binding in the constructor means the view lookups happen once per holder, not on
            // every rebind.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners are replaced on every bind, so a recycled holder reports the model now at its
         * position, not the one it first showed.
         */
        public void bind(final GroupModel model) {
            groupNameTv.setText(model.getGroupName());
            groupNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter be built without a listener; taps then do
                    // nothing.
                    if (listener != null) listener.onItemSelected(model);
                }
            });
            bodyItemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemSelected(model);
                }
            });
        }
    }
}
