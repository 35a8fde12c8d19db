/*
 * Looks up the activity's four views by id and assigns them to its @BindView fields, searching the
 * window's decor view when no source view is given. unbind clears those fields and the base
 * bindings once; a second call throws IllegalStateException.
 */
package com.melnonix.sttm.favourites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class MaterialFavouritesActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
    private MaterialFavouritesActivity target;

    public MaterialFavouritesActivity_ViewBinding(MaterialFavouritesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialFavouritesActivity_ViewBinding(MaterialFavouritesActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing from the layout.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.shabadGroupRv = Utils.findRequiredViewAsType(source, R.id.shabad_group_rv, "field 'shabadGroupRv'", RecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyText'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MaterialFavouritesActivity target = this.target;
        // The target is nulled before the fields, so a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.shabadGroupRv = null;
        target.emptyText = null;
        target.titleTextView = null;

        super.unbind();
    }
}
