/*
 * Binds the views of YaoWenActivity to its fields and releases them again. bind looks up each of
 * the seven views by id and casts it to its field's type, and unbind nulls the same seven fields.
 * The activity runs bind from ButterKnife.bind(this) in onCreate.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class YaoWenActivity$$ViewBinder<T extends YaoWenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, the view is looked up and then cast to the field's type, with the field name
   * in the text of the error raised when the id is absent or the type does not match.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.yaowen_title, "field 'yaowenTitle'");
    target.yaowenTitle = finder.castView(view, R.id.yaowen_title, "field 'yaowenTitle'");
    view = finder.findRequiredView(source, R.id.yaowen_source, "field 'yaowenSource'");
    target.yaowenSource = finder.castView(view, R.id.yaowen_source, "field 'yaowenSource'");
    view = finder.findRequiredView(source, R.id.yaowen_time, "field 'yaowenTime'");
    target.yaowenTime = finder.castView(view, R.id.yaowen_time, "field 'yaowenTime'");
    view = finder.findRequiredView(source, R.id.yaowen_content, "field 'yaowenContent'");
    target.yaowenContent = finder.castView(view, R.id.yaowen_content, "field 'yaowenContent'");
    view = finder.findRequiredView(source, R.id.yaowen_loading, "field 'yaowenLoading'");
    target.yaowenLoading = finder.castView(view, R.id.yaowen_loading, "field 'yaowenLoading'");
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
