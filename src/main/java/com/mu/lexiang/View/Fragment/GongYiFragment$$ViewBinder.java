/*
 * Wires GongYiFragment's two tab buttons, their radio group, the pager and the refreshLayout view:
 * bind finds, casts and stores each required view in the target, and unbind nulls all five fields.
 */
package com.mu.lexiang.View.Fragment;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GongYiFragment$$ViewBinder<T extends GongYiFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.wenzhang = finder.castView(finder.findRequiredView(source, R.id.wenzhang, "field 'wenzhang'"), R.id.wenzhang, "field 'wenzhang'");
        target.shipin = finder.castView(finder.findRequiredView(source, R.id.shipin, "field 'shipin'"), R.id.shipin, "field 'shipin'");
        target.gongyiRadiogroup = finder.castView(finder.findRequiredView(source, R.id.gongyi_radiogroup, "field 'gongyiRadiogroup'"), R.id.gongyi_radiogroup, "field 'gongyiRadiogroup'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        // The view under R.id.refreshLayout goes into a field declared as LinearLayout in
        // GongYiFragment, so castView hands it over as that type.
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    public void unbind(T target) {
        target.wenzhang = null;
        target.shipin = null;
        target.gongyiRadiogroup = null;
        target.viewpager = null;
        target.refreshLayout = null;
    }
}
