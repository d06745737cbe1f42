/*
 * Looks up the video player, the comment list, the comment input and button, the back arrow and
 * the title of a GongYiVedioActivity. Each is cast to its field's type, and all six are cleared
 * again on unbind.
 */
package com.mu.lexiang.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GongYiVedioActivity$$ViewBinder<T extends GongYiVedioActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // jzVideo gets its type, JzvdStd, from the field through castView; a layout view of another
    // type fails here.
    target.jzVideo = finder.castView(finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'"), R.id.jz_video, "field 'jzVideo'");
    target.pinglunList = finder.castView(finder.findRequiredView(source, R.id.pinglun_list, "field 'pinglunList'"), R.id.pinglun_list, "field 'pinglunList'");
    target.pinglunEt = finder.castView(finder.findRequiredView(source, R.id.pinglun_et, "field 'pinglunEt'"), R.id.pinglun_et, "field 'pinglunEt'");
    target.pinglunBt = finder.castView(finder.findRequiredView(source, R.id.pinglun_bt, "field 'pinglunBt'"), R.id.pinglun_bt, "field 'pinglunBt'");
    target.topBack = finder.castView(finder.findRequiredView(source, R.id.top_back, "field 'topBack'"), R.id.top_back, "field 'topBack'");
    target.topTitle = finder.castView(finder.findRequiredView(source, R.id.top_title, "field 'topTitle'"), R.id.top_title, "field 'topTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the player field along with the rest lets the target drop its view references.
    target.jzVideo = null;
    target.pinglunList = null;
    target.pinglunEt = null;
    target.pinglunBt = null;
    target.topBack = null;
    target.topTitle = null;
  }
}
