package com.mu.lexiang.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mu.lexiang.weight.CornerTransform;

import java.io.File;

/**
 * Loads pictures into image views with Glide. The placeholder also shows when loading fails.
 */
public class ImageUtil {

    /**
     * Loads a url, with rounded corners when a CornerTransform is given.
     */
    public static void setImageUrlCorner(Context context, String url, int placeholder, ImageView imageView, CornerTransform transform) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder);
        if (transform != null) {
            builder = builder.transform(transform);
        }
        builder.into(imageView);
    }

    /**
     * Loads a local picture file.
     */
    public static void setImageFile(Context context, File file, int placeholder, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
