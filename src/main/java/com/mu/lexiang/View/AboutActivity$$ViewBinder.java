/*
 * Connects AboutActivity's views to its fields and its click handling. bind looks up each view by
 * id in the source and casts it into the matching field. For the back button and the three about
 * rows it also attaches a debouncing listener that passes the clicked view to onViewClicked.
 * unbind clears the same five fields, and bind must run before the activity uses those fields or
 * gets any clicks.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mu.lexiang.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id listed
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // All four listeners pass the clicked view along, so onViewClicked tells the rows apart only
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.about_zhengce, "field 'aboutZhengce' and method 'onViewClicked'");
    target.aboutZhengce = finder.castView(view, R.id.about_zhengce, "field 'aboutZhengce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_xieyi, "field 'aboutXieyi' and method 'onViewClicked'");
    target.aboutXieyi = finder.castView(view, R.id.about_xieyi, "field 'aboutXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_kefu, "field 'aboutKefu' and method 'onViewClicked'");
    target.aboutKefu = finder.castView(view, R.id.about_kefu, "field 'aboutKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.aboutZhengce = null;
    target.aboutXieyi = null;
    target.aboutKefu = null;
  }
}
