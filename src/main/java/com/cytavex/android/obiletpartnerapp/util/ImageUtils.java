package com.cytavex.android.obiletpartnerapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.cytavex.android.obiletpartnerapp.BuildConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads remote images into image views off the main thread. A view is tagged with its latest URL,
 * so a recycled view never shows an older answer; a failed load leaves the view as it was.
 */
public class ImageUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Shows the placeholder at once and the image when it arrives.
     */
    public static void urlToImageView(ImageView imageView, String url, @DrawableRes int placeholder) {
        imageView.setImageResource(placeholder);
        load(imageView, url);
    }

    public static void urlToImageViewPic(ImageView imageView, String url) {
        load(imageView, url);
    }

    private static void load(ImageView imageView, String url) {
        imageView.setTag(url);
        if (url == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap == null) {
                return;
            }
            mainHandler.post(() -> {
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(BuildConfig.NETWORKING_REQUEST_TIMEOUT);
            connection.setReadTimeout(BuildConfig.NETWORKING_REQUEST_TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
