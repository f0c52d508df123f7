/*
 * Looks up the five views that DataBaseFragment uses and assigns them to its package-visible
 * fields, then clears them again on unbind. bind only creates an InnerUnbinder, whose constructor
 * does every lookup through the Finder. findRequiredView fails when an id is missing from the
 * inflated layout. castView converts each view to the declared type of its field. The returned
 * Unbinder keeps the target so that unbind can null the same five fields.
 */
package com.norvevik.happygame.ui.database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class DataBaseFragment$$ViewBinder<T extends DataBaseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DataBaseFragment> implements Unbinder {
    T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_database_matchinfo, "field 'iv_database_matchinfo'");
      target.iv_database_matchinfo = finder.castView(view, R.id.iv_database_matchinfo, "field 'iv_database_matchinfo'");
      view = finder.findRequiredView(source, R.id.iv_database_team, "field 'iv_database_team'");
      target.iv_database_team = finder.castView(view, R.id.iv_database_team, "field 'iv_database_team'");
      view = finder.findRequiredView(source, R.id.iv_database_againstdata, "field 'iv_database_againstdata'");
      target.iv_database_againstdata = finder.castView(view, R.id.iv_database_againstdata, "field 'iv_database_againstdata'");
      view = finder.findRequiredView(source, R.id.si_database_players, "field 'si_database_players'");
      target.si_database_players = finder.castView(view, R.id.si_database_players, "field 'si_database_players'");
      view = finder.findRequiredView(source, R.id.si_database_teams, "field 'si_database_teams'");
      target.si_database_teams = finder.castView(view, R.id.si_database_teams, "field 'si_database_teams'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each Unbinder can be used to unbind
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_database_matchinfo = null;
      target.iv_database_team = null;
      target.iv_database_againstdata = null;
      target.si_database_players = null;
      target.si_database_teams = null;

      // Dropping the reference marks this unbinder as spent and stops it from keeping the fragment
      // reachable.
      this.target = null;
    }
  }
}
