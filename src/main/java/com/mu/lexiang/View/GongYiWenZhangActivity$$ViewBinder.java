/*
 * Binds the back arrow, the title, the article's title, source and time texts, its content WebView
 * and a loading ProgressBar of a GongYiWenZhangActivity. Each is cast to its field's type, and
 * every bound field is cleared again in unbind, so the target no longer references its views.
 */
package com.mu.lexiang.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GongYiWenZhangActivity$$ViewBinder<T extends GongYiWenZhangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topBack = finder.castView(finder.findRequiredView(source, R.id.top_back, "field 'topBack'"), R.id.top_back, "field 'topBack'");
    target.topTitle = finder.castView(finder.findRequiredView(source, R.id.top_title, "field 'topTitle'"), R.id.top_title, "field 'topTitle'");
    target.yaowenTitle = finder.castView(finder.findRequiredView(source, R.id.yaowen_title, "field 'yaowenTitle'"), R.id.yaowen_title, "field 'yaowenTitle'");
    target.yaowenSource = finder.castView(finder.findRequiredView(source, R.id.yaowen_source, "field 'yaowenSource'"), R.id.yaowen_source, "field 'yaowenSource'");
    target.yaowenTime = finder.castView(finder.findRequiredView(source, R.id.yaowen_time, "field 'yaowenTime'"), R.id.yaowen_time, "field 'yaowenTime'");
    target.yaowenContent = finder.castView(finder.findRequiredView(source, R.id.yaowen_content, "field 'yaowenContent'"), R.id.yaowen_content, "field 'yaowenContent'");
    // yaowenLoading is cast to ProgressBar through the field's type, so the layout view with that
    // id must be one.
    target.yaowenLoading = finder.castView(finder.findRequiredView(source, R.id.yaowen_loading, "field 'yaowenLoading'"), R.id.yaowen_loading, "field 'yaowenLoading'");
  }

  @Override
  public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.yaowenTitle = null;
    target.yaowenSource = null;
    target.yaowenTime = null;
    target.yaowenContent = null;
    target.yaowenLoading = null;
  }
}
