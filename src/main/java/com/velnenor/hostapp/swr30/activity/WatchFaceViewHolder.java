/*
 * Builds one row of the watch face list in code, with no layout file: a vertical LinearLayout,
 * centred horizontally, holding an ImageView preview and a full-width TextView title, with 8 dp of
 * padding. The adapter calls bind for each position it shows. bind stores that position, so a tap
 * on the row reports the last bound face to the adapter's onWatchFaceClicked.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.co;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.widget.model.WidgetInfo;

/**
 * One row of the watch face list: the face's preview image above its title. The selected face is
 * drawn on a grey background with a bold title.
 */
final class WatchFaceViewHolder extends co implements View.OnClickListener {
    final WatchFaceListAdapter adapter;
    final LinearLayout row;
    final ImageView previewImage;
    final TextView titleText;
    private int position;

    WatchFaceViewHolder(WatchFaceListAdapter adapter, Context context) {
        // The public constructor creates the row. The private one then receives it, so that
        // super(row) and the row field hold the same LinearLayout.
        this(adapter, new LinearLayout(context));
    }

    private WatchFaceViewHolder(WatchFaceListAdapter adapter, LinearLayout row) {
        super(row);
        this.adapter = adapter;
        this.row = row;
        Context context = row.getContext();
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 8 dp to pixels using the screen density; a density of 2.0 gives 16 px on each
        // side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        previewImage = new ImageView(context);
        // Lets the image view keep the preview's aspect ratio while it wraps its content.
        previewImage.setAdjustViewBounds(true);
        row.addView(previewImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        row.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The whole row is the click target, and the holder itself handles the click.
        row.setOnClickListener(this);
    }

    final void bind(int position, WidgetInfo watchFace, boolean selected) {
        // The position is stored because the holder is reused for other rows; onClick reports
        // whichever position was bound last.
        this.position = position;
        // Cleared first: the preview file keeps its Uri when it is rewritten, and ImageView
        // ignores a Uri equal to the one it shows.
        previewImage.setImageURI(null);
        // A face with no saved preview is left with an empty image.
        if (watchFace.iconUri != null) {
            previewImage.setImageURI(watchFace.iconUri);
        }
        titleText.setText(watchFace.title);
        titleText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        row.setSelected(selected);
        row.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public final void onClick(View v) {
        adapter.onWatchFaceClicked(position);
    }
}
