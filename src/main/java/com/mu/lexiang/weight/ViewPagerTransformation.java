package com.mu.lexiang.weight;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change animation: pages beside the current one are a little smaller and faded.
 */
public class ViewPagerTransformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the current page, -1 / 1 for the pages just off screen
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
