/*
 * Attaches the web view, back button, loading bar and title from XieYiZhengCeActivity's layout to
 * its fields, and releases all four references in unbind.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class XieYiZhengCeActivity$$ViewBinder<T extends XieYiZhengCeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so all four ids must be present. The cast then
   * gives each field its declared type, such as WebView for xieyiWeb.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xieyi_web, "field 'xieyiWeb'");
    target.xieyiWeb = finder.castView(view, R.id.xieyi_web, "field 'xieyiWeb'");
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.web_loading, "field 'webLoading'");
    target.webLoading = finder.castView(view, R.id.web_loading, "field 'webLoading'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
  }

  @Override public void unbind(T target) {
    target.xieyiWeb = null;
    target.topBack = null;
    target.webLoading = null;
    target.topTitle = null;
  }
}
