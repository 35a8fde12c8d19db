/*
 * Fills one media grid cell from an Item: a Picasso-loaded thumbnail, the title, the description
 * and a relative publish time, plus a click that opens the video's watch page. bind runs again
 * whenever the holder is reused, so it resets each view it sets. A static helper turns a date-time
 * string into epoch milliseconds.
 */
package com.melnonix.sttm.info.media.adapter.vh;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.melnonix.sttm.R;
import com.melnonix.sttm.info.you_tube.model.Item;
import com.melnonix.sttm.info.you_tube.model.Thumbnails;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MediaVH extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailIv;
    @BindView(R.id.video_name_tv)
    TextView videoNameTv;
    @BindView(R.id.video_description_tv)
    TextView videoDescriptionTv;
    @BindView(R.id.video_date_tv)
    RelativeTimeTextView videoDateTv;

    public MediaVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Item item) {
        Thumbnails thumbnails = item.getSnippet().getThumbnails();

        if (thumbnails.getHigh() != null) {

            String url = thumbnails.getHigh().getUrl();
            int width = 500;
            int height = 500;
            // If either dimension read throws NullPointerException, both end at 500: width is
            // assigned only after height, and the catch resets height.
            try {
                height = thumbnails.getHigh().getHeight();
                width = thumbnails.getHigh().getWidth();

            } catch (NullPointerException e) {
                height = 500;
            }

            Picasso.get().load(url).resize(width,height).centerCrop().into(thumbnailIv);

        } else {
            // Cancelling the pending load and clearing the image keeps a reused holder from
            // showing the previous item's thumbnail.
            Picasso.get().cancelRequest(thumbnailIv);
            thumbnailIv.setImageDrawable(null);
        }
        videoDescriptionTv.setText(item.getSnippet().getDescription());
        videoNameTv.setText(item.getSnippet().getTitle());
        // 'Z' is matched as literal text and the time is read as UTC. The
        // milliseconds part is required. Text that does not match leaves the reference time unset.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        ft.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = ft.parse(item.getSnippet().getPublishedAt());
            videoDateTv.setReferenceTime(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Set on every bind so the click uses the current item's video id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + item.getId().getVideoId()));
                itemView.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Parses src with the given pattern, or "dd/MM/yyyy HH:mm:ss" when it is null, in English
     * locale and the device's default time zone. It returns epoch milliseconds, or 0 when parsing
     * fails.
     */
    public static long convertLocalDateTimeToLocalUnix(String src, String format) {

        if (format == null) format = "dd/MM/yyyy HH:mm:ss";


        SimpleDateFormat sdf = new SimpleDateFormat(format,
                Locale.ENGLISH);
        try {
            Date data = sdf.parse(src);

            return data.getTime();
        } catch (ParseException e) {

            return 0;
        }

    }

}
