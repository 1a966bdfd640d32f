package com.cytavex.android.obiletpartnerapp.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.Picasso;

/**
 * Loads remote images into image views through Picasso, off the main thread; a recycled view's
 * older request is cancelled.
 */
public class ImageUtils {

    private static Picasso picasso;

    /**
     * Shows the placeholder at once and the image when it arrives.
     */
    public static void urlToImageView(ImageView imageView, String url, @DrawableRes int placeholder) {
        picasso(imageView.getContext()).load(url).placeholder(placeholder).into(imageView);
    }

    public static void urlToImageViewPic(ImageView imageView, String url) {
        picasso(imageView.getContext()).load(url).into(imageView);
    }

    private static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }
}
