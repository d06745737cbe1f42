/*
 * Looks up six required views by id in the given source and casts each into the matching field of
 * a GerenXinxiActivity: the two text inputs, the submit text, the back arrow, the title and the
 * head image. unbind later clears the same six fields.
 */
package com.mu.lexiang.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GerenXinxiActivity$$ViewBinder<T extends GerenXinxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field description is the text ButterKnife puts in its error when the id is absent
    // from the layout, so a missing view fails at bind time rather than later as a null field.
    target.xinxiName = finder.castView(finder.findRequiredView(source, R.id.xinxi_name, "field 'xinxiName'"), R.id.xinxi_name, "field 'xinxiName'");
    target.xinxiQianming = finder.castView(finder.findRequiredView(source, R.id.xinxi_qianming, "field 'xinxiQianming'"), R.id.xinxi_qianming, "field 'xinxiQianming'");
    target.xinxiSubmit = finder.castView(finder.findRequiredView(source, R.id.xinxi_submit, "field 'xinxiSubmit'"), R.id.xinxi_submit, "field 'xinxiSubmit'");
    target.topBack = finder.castView(finder.findRequiredView(source, R.id.top_back, "field 'topBack'"), R.id.top_back, "field 'topBack'");
    target.topTitle = finder.castView(finder.findRequiredView(source, R.id.top_title, "field 'topTitle'"), R.id.top_title, "field 'topTitle'");
    target.xiugaiHead = finder.castView(finder.findRequiredView(source, R.id.xiugai_head, "field 'xiugaiHead'"), R.id.xiugai_head, "field 'xiugaiHead'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the target no longer holds its views once it is unbound.
    target.xinxiName = null;
    target.xinxiQianming = null;
    target.xinxiSubmit = null;
    target.topBack = null;
    target.topTitle = null;
    target.xiugaiHead = null;
  }
}
