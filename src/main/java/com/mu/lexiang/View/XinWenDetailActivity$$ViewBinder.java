/*
 * Connects XinWenDetailActivity's web view, back button and loading bar to its fields from the
 * layout, and drops the three references in unbind.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class XinWenDetailActivity$$ViewBinder<T extends XinWenDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found first and then cast, so a wrong widget type for an id shows up at the cast
   * rather than later, when initUI uses the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xinwen_detail_web, "field 'xinwenDetailWeb'");
    target.xinwenDetailWeb = finder.castView(view, R.id.xinwen_detail_web, "field 'xinwenDetailWeb'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.web_loading, "field 'webLoading'");
    target.webLoading = finder.castView(view, R.id.web_loading, "field 'webLoading'");
  }

  @Override public void unbind(T target) {
    target.xinwenDetailWeb = null;
    target.topBack = null;
    target.webLoading = null;
  }
}
