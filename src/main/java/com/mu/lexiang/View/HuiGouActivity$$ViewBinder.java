/*
 * Binds HuiGouActivity's views for ButterKnife. bind looks up each required view in the source by
 * id and casts it into the matching package-private field of the target. The back button, the five
 * option rows, the three photo slots and the submit button also get a click listener that forwards
 * to onViewClicked. unbind nulls all sixteen fields that bind set, so the activity no longer holds
 * its views.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mu.lexiang.R;

public class HuiGouActivity$$ViewBinder<T extends HuiGouActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind(this) is called from the activity's onCreate. The one local view is
   * reused for each lookup before it is cast into its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // renamed or removed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, across all such listeners. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onViewClicked, which chooses its action by
        // switching on the view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // The title and the five option text views are only bound as fields and get no listener.
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.pinpai_tv, "field 'pinpaiTv'");
    target.pinpaiTv = finder.castView(view, R.id.pinpai_tv, "field 'pinpaiTv'");
    view = finder.findRequiredView(source, R.id.pinpai_layout, "field 'pinpaiLayout' and method 'onViewClicked'");
    target.pinpaiLayout = finder.castView(view, R.id.pinpai_layout, "field 'pinpaiLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pinlei_tv, "field 'pinleiTv'");
    target.pinleiTv = finder.castView(view, R.id.pinlei_tv, "field 'pinleiTv'");
    view = finder.findRequiredView(source, R.id.pinlei_layout, "field 'pinleiLayout' and method 'onViewClicked'");
    target.pinleiLayout = finder.castView(view, R.id.pinlei_layout, "field 'pinleiLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chengse_tv, "field 'chengseTv'");
    target.chengseTv = finder.castView(view, R.id.chengse_tv, "field 'chengseTv'");
    view = finder.findRequiredView(source, R.id.chengse_layout, "field 'chengseLayout' and method 'onViewClicked'");
    target.chengseLayout = finder.castView(view, R.id.chengse_layout, "field 'chengseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fapiao_tv, "field 'fapiaoTv'");
    target.fapiaoTv = finder.castView(view, R.id.fapiao_tv, "field 'fapiaoTv'");
    view = finder.findRequiredView(source, R.id.fapiao_layout, "field 'fapiaoLayout' and method 'onViewClicked'");
    target.fapiaoLayout = finder.castView(view, R.id.fapiao_layout, "field 'fapiaoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.waiguan_tv, "field 'waiguanTv'");
    target.waiguanTv = finder.castView(view, R.id.waiguan_tv, "field 'waiguanTv'");
    view = finder.findRequiredView(source, R.id.waiguan_layout, "field 'waiguanLayout' and method 'onViewClicked'");
    target.waiguanLayout = finder.castView(view, R.id.waiguan_layout, "field 'waiguanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The photo image views are clickable themselves, and onViewClicked uses their ids to pick
    // which slot gets the next image.
    view = finder.findRequiredView(source, R.id.photo1, "field 'photo1' and method 'onViewClicked'");
    target.photo1 = finder.castView(view, R.id.photo1, "field 'photo1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photo2, "field 'photo2' and method 'onViewClicked'");
    target.photo2 = finder.castView(view, R.id.photo2, "field 'photo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photo3, "field 'photo3' and method 'onViewClicked'");
    target.photo3 = finder.castView(view, R.id.photo3, "field 'photo3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is bound and wired like the rows, so validation and the timed finish all
    // run from onViewClicked.
    view = finder.findRequiredView(source, R.id.huigou_submit, "field 'huigouSubmit' and method 'onViewClicked'");
    target.huigouSubmit = finder.castView(view, R.id.huigou_submit, "field 'huigouSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the same sixteen fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.pinpaiTv = null;
    target.pinpaiLayout = null;
    target.pinleiTv = null;
    target.pinleiLayout = null;
    target.chengseTv = null;
    target.chengseLayout = null;
    target.fapiaoTv = null;
    target.fapiaoLayout = null;
    target.waiguanTv = null;
    target.waiguanLayout = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.huigouSubmit = null;
  }
}
