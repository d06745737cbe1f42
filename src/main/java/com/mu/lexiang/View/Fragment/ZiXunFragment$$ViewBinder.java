/*
 * Connects the fragment's five widget fields to views looked up by id in the inflated layout, and
 * clears them again. Each lookup is required and is cast to the field's declared type, and the
 * quoted label names the field in any error; unbind nulls the same five fields so they stop
 * holding the discarded views.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ZiXunFragment$$ViewBinder<T extends ZiXunFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.yaowen, "field 'yaowen'");
        target.yaowen = finder.castView(view, R.id.yaowen, "field 'yaowen'");
        view = finder.findRequiredView(source, R.id.toutiao, "field 'toutiao'");
        target.toutiao = finder.castView(view, R.id.toutiao, "field 'toutiao'");
        view = finder.findRequiredView(source, R.id.zixun_radiogroup, "field 'zixunRadiogroup'");
        target.zixunRadiogroup = finder.castView(view, R.id.zixun_radiogroup, "field 'zixunRadiogroup'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }
    @Override
    public void unbind( T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView, so these fields stay
        // null until bind runs for a new view.
        target.yaowen = null;
        target.toutiao = null;
        target.zixunRadiogroup = null;
        target.viewpager = null;
        target.refreshLayout = null;
    }
}
