/*
 * Wires the views of MeFragment's layout to the fragment's fields and click handling for
 * ButterKnife. bind looks up each id in source and stores ten of the views in the target's fields.
 * It gives ten views a click listener that forwards to target.onViewClicked, and these two sets
 * overlap without being the same. unbind only sets the ten fields back to null, and MeFragment's
 * null checks on its views depend on that.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mu.lexiang.R;

public class MeFragment$$ViewBinder<T extends com.mu.lexiang.View.Fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_fankui, "field 'meFankui' and method 'onViewClicked'");
    target.meFankui = finder.castView(view, R.id.me_fankui, "field 'meFankui'");
    // All the clickable views call the same method, onViewClicked, which switches on the view id.
    // DebouncingOnClickListener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_xiugaimima, "field 'meXiugaimima' and method 'onViewClicked'");
    target.meXiugaimima = finder.castView(view, R.id.me_xiugaimima, "field 'meXiugaimima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_qingcuhuancun, "field 'meQingcuhuancun' and method 'onViewClicked'");
    target.meQingcuhuancun = finder.castView(view, R.id.me_qingcuhuancun, "field 'meQingcuhuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_banben, "field 'meBanben' and method 'onViewClicked'");
    target.meBanben = finder.castView(view, R.id.me_banben, "field 'meBanben'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_about, "field 'meAbout' and method 'onViewClicked'");
    target.meAbout = finder.castView(view, R.id.me_about, "field 'meAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tuichu, "field 'meTuichu' and method 'onViewClicked'");
    target.meTuichu = finder.castView(view, R.id.me_tuichu, "field 'meTuichu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_login, "field 'meLogin' and method 'onViewClicked'");
    target.meLogin = finder.castView(view, R.id.me_login, "field 'meLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // me_anquan, me_gerenxinxi and me_xiugaiphone get a listener but no field, so the fragment
    // cannot reach these views directly, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.me_anquan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_gerenxinxi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_xiugaiphone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fields only, with no listener, so taps on them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.me_huancun, "field 'meHuancun'");
    target.meHuancun = finder.castView(view, R.id.me_huancun, "field 'meHuancun'");
    view = finder.findRequiredView(source, R.id.me_xiugai_layout, "field 'meXiugaiLayout'");
    target.meXiugaiLayout = finder.castView(view, R.id.me_xiugai_layout, "field 'meXiugaiLayout'");
  }

  @Override
  public void unbind(T target) {
    target.meFankui = null;
    target.meXiugaimima = null;
    target.meQingcuhuancun = null;
    target.meBanben = null;
    target.meAbout = null;
    target.meTuichu = null;
    target.meLogin = null;
    target.refreshLayout = null;
    target.meHuancun = null;
    target.meXiugaiLayout = null;
  }
}
