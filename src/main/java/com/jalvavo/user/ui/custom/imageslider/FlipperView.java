package com.jalvavo.user.ui.custom.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One slide of a FlipperLayout: an image filling the slide, with an optional caption along its
 * bottom edge. The setters return the view so they can be chained.
 */
public class FlipperView extends FrameLayout {

    private final ImageView mImageView;
    private final TextView mDescription;

    public FlipperView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        mDescription = new TextView(context);
        mDescription.setBackgroundColor(0x80000000);
        mDescription.setTextColor(Color.WHITE);
        mDescription.setPadding(padding, padding, padding, padding);
        mDescription.setVisibility(View.GONE);
        addView(mDescription, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Starts loading the image; it appears when it has arrived.
     */
    public FlipperView setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(mImageView);
        return this;
    }

    /**
     * An empty or null text hides the caption.
     */
    public FlipperView setDescription(String description) {
        mDescription.setText(description);
        mDescription.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }
}
