/*
 * Extends the base refresh-recycler binder with the search fragment's own views. The base binding
 * runs first, then the search box, toolbar and two recycler views are looked up as required views.
 * unbind clears them after the base binding has been released.
 */
package com.norvevik.happygame.ui.database.corps;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;
import com.norvevik.happygame.widget.SimpleToolbar;

public class SearchFragment$$ViewBinder<T extends SearchFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target,
      Object source) {
    return new SearchBinding<>(target, finder, source);
  }

  protected static class SearchBinding<T extends SearchFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected SearchBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.searchEdTxt = finder.findRequiredViewAsType(source, R.id.search_edTxt, "field 'searchEdTxt'", EditText.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
      target.lableRecyclerView = finder.findRequiredViewAsType(source, R.id.lable_recycler_view, "field 'lableRecyclerView'", RecyclerView.class);
      target.recyclerViewAll = finder.findRequiredViewAsType(source, R.id.recycler_view_all, "field 'recyclerViewAll'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind(), and the four fields are cleared
      // through that local afterwards, so they are nulled whatever the base unbind does to
      // this.target.
      T target = (T)this.target;

      super.unbind();

      target.searchEdTxt = null;
      target.toolbar = null;
      target.lableRecyclerView = null;
      target.recyclerViewAll = null;
    }
  }
}
