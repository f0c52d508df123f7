/*
 * Binds twelve views of AgainstDataFragment and routes clicks on four of them to the fragment's
 * single onClick. Each view is fetched with findRequiredView and cast to its field type, in
 * constructor order, so the first missing id stops the binding. The two team areas and the two
 * team text views also get a DebouncingOnClickListener. They are kept in private fields here, so
 * unbind can detach their listeners after it has nulled the target's fields.
 */
package com.norvevik.happygame.ui.database.againstdata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class AgainstDataFragment$$ViewBinder<T extends AgainstDataFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AgainstDataFragment> implements Unbinder {
    T target;
    /**
     * These four references are used only by unbind, which needs the clickable views after the
     * target's own fields are cleared.
     */
    private View leftAreaView;
    private View rightAreaView;
    private View leftTeamView;
    private View rightTeamView;

    /**
     * target is final so that the anonymous listeners below can capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_database_leftlogo, "field 'iv_database_leftlogo'");
      target.iv_database_leftlogo = finder.castView(view, R.id.iv_database_leftlogo, "field 'iv_database_leftlogo'");
      view = finder.findRequiredView(source, R.id.iv_database_rightlogo, "field 'iv_database_rightlogo'");
      target.iv_database_rightlogo = finder.castView(view, R.id.iv_database_rightlogo, "field 'iv_database_rightlogo'");
      view = finder.findRequiredView(source, R.id.ll_database_leftarea, "field 'll_database_leftarea'");
      target.ll_database_leftarea = finder.castView(view, R.id.ll_database_leftarea, "field 'll_database_leftarea'");
      // The view is saved before its listener is set, so unbind later clears the listener on the
      // same instance.
      leftAreaView = view;
      // ButterKnife's debouncing listener forwards a click to doClick and suppresses immediate
      // repeats, so one tap leads to one onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All four clickable views call the same onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_database_rightarea, "field 'll_database_rightarea'");
      target.ll_database_rightarea = finder.castView(view, R.id.ll_database_rightarea, "field 'll_database_rightarea'");
      rightAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_database_choose, "field 'll_database_choose'");
      target.ll_database_choose = finder.castView(view, R.id.ll_database_choose, "field 'll_database_choose'");
      view = finder.findRequiredView(source, R.id.tv_database_leftteam, "field 'tv_database_leftteam'");
      target.tv_database_leftteam = finder.castView(view, R.id.tv_database_leftteam, "field 'tv_database_leftteam'");
      leftTeamView = view;
      // The left team text view is clickable too; onClick treats it like the area but does not
      // open the search.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_database_rightteam_name, "field 'tv_database_rightteam_name'");
      target.tv_database_rightteam_name = finder.castView(view, R.id.tv_database_rightteam_name, "field 'tv_database_rightteam_name'");
      view = finder.findRequiredView(source, R.id.tv_database_rightteam, "field 'tv_database_rightteam'");
      target.tv_database_rightteam = finder.castView(view, R.id.tv_database_rightteam, "field 'tv_database_rightteam'");
      rightTeamView = view;
      // The right team text view gets the same listener as the left one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_database_leftteam_name, "field 'tv_database_leftteam_name'");
      target.tv_database_leftteam_name = finder.castView(view, R.id.tv_database_leftteam_name, "field 'tv_database_leftteam_name'");
      view = finder.findRequiredView(source, R.id.rl_database_analysis, "field 'rl_database_analysis'");
      target.rl_database_analysis = finder.castView(view, R.id.rl_database_analysis, "field 'rl_database_analysis'");
      view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
      target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
      view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
      target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    }

    /**
     * Fields are cleared in the same order they were bound, followed by the listeners.
     */
    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws here, before any field or listener is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_database_leftlogo = null;
      target.iv_database_rightlogo = null;
      target.ll_database_leftarea = null;
      target.ll_database_rightarea = null;
      target.ll_database_choose = null;
      target.tv_database_leftteam = null;
      target.tv_database_rightteam_name = null;
      target.tv_database_rightteam = null;
      target.tv_database_leftteam_name = null;
      target.rl_database_analysis = null;
      target.tab_layout = null;
      target.view_pager = null;
      // Each listener holds target, so removing it stops later clicks from reaching the fragment
      // after unbind.
      leftAreaView.setOnClickListener(null);
      leftAreaView = null;
      rightAreaView.setOnClickListener(null);
      rightAreaView = null;
      leftTeamView.setOnClickListener(null);
      leftTeamView = null;
      rightTeamView.setOnClickListener(null);
      rightTeamView = null;

      this.target = null;
    }
  }
}
