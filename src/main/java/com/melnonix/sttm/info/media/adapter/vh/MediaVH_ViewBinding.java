/*
 * Finds the four MediaVH views by id within the item view and assigns them to its fields, failing
 * if a view is missing or has the wrong type. unbind nulls the fields and throws
 * IllegalStateException if called a second time.
 */
package com.melnonix.sttm.info.media.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.melnonix.sttm.R;

public class MediaVH_ViewBinding implements Unbinder {
  private MediaVH target;

  public MediaVH_ViewBinding(MediaVH target, View source) {
    this.target = target;

    target.thumbnailIv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailIv'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.videoDescriptionTv = Utils.findRequiredViewAsType(source, R.id.video_description_tv, "field 'videoDescriptionTv'", TextView.class);
    target.videoDateTv = Utils.findRequiredViewAsType(source, R.id.video_date_tv, "field 'videoDateTv'", RelativeTimeTextView.class);
  }

  @Override
  public void unbind() {
    MediaVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailIv = null;
    target.videoNameTv = null;
    target.videoDescriptionTv = null;
    target.videoDateTv = null;
  }
}
