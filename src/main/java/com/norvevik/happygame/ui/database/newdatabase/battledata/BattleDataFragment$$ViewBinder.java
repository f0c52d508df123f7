/*
 * Wires BattleDataFragment's layout views into its fields and sends taps on the two logo slots,
 * the confirm button and both game tabs to the fragment's onClick. bind creates a Binding, which
 * looks up every view by id in the source, casts it and stores it on the target. The five
 * clickable views are also kept in private fields so that unbind can detach their listeners. Calls
 * must pair up: unbind nulls every field bind set, removes the listeners and then drops the
 * target, so a second unbind throws.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class BattleDataFragment$$ViewBinder<T extends BattleDataFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Holds the fragment and the clickable views between bind and unbind.
   */
  protected static class Binding<T extends BattleDataFragment> implements Unbinder {
    protected T target;

    private View viewBattleImgUp;

    private View viewBattleImgDown;

    private View viewBtnBattleOk;

    private View viewLlCorpsDetailLol;

    private View viewLlCorpsDetailDota2;

    /**
     * Each required lookup fails with an exception if its id is absent from the source, so the
     * layout must contain all eleven ids, each of the expected view type.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
      target.layoutOrpsDetailGame = finder.findRequiredViewAsType(source, R.id.layout_orps_detail_game, "field 'layoutOrpsDetailGame'", LinearLayout.class);
      target.battleRvUp = finder.findRequiredViewAsType(source, R.id.battle_rv_up, "field 'battleRvUp'", RecyclerView.class);
      // The view is looked up once and kept untyped for the listener, then cast for the field. The
      // description string names both the field and the method so that a failed lookup reports
      // both.
      view = finder.findRequiredView(source, R.id.battle_img_up, "field 'battleImgUp' and method 'onClick'");
      target.battleImgUp = finder.castView(view, R.id.battle_img_up, "field 'battleImgUp'");
      viewBattleImgUp = view;
      // ButterKnife's debouncing listener ignores further taps on any debounced view until the
      // main thread has moved past the current tap, so double taps do not start the search screen
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.battle_img_down, "field 'battleImgDown' and method 'onClick'");
      target.battleImgDown = finder.castView(view, R.id.battle_img_down, "field 'battleImgDown'");
      viewBattleImgDown = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.battleRvDown = finder.findRequiredViewAsType(source, R.id.battle_rv_down, "field 'battleRvDown'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_battle_ok, "field 'btnBattleOk' and method 'onClick'");
      target.btnBattleOk = finder.castView(view, R.id.btn_battle_ok, "field 'btnBattleOk'");
      viewBtnBattleOk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_corps_detail_lol, "field 'llOrpsDetailLol' and method 'onClick'");
      target.llOrpsDetailLol = finder.castView(view, R.id.ll_corps_detail_lol, "field 'llOrpsDetailLol'");
      viewLlCorpsDetailLol = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_corps_detail_dota2, "field 'llOrpsDetailDota2' and method 'onClick'");
      target.llOrpsDetailDota2 = finder.castView(view, R.id.ll_corps_detail_dota2, "field 'llOrpsDetailDota2'");
      viewLlCorpsDetailDota2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mBattleImgUpText = finder.findRequiredViewAsType(source, R.id.battle_img_up_text, "field 'mBattleImgUpText'", TextView.class);
      target.mBattleImgDownText = finder.findRequiredViewAsType(source, R.id.battle_img_down_text, "field 'mBattleImgDownText'", TextView.class);
    }

    /**
     * Resets the fragment's fields and listeners so that the views no longer hold a path back into
     * it.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // This guard makes a second unbind, or an unbind after the target was cleared, fail instead
      // of hitting null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.layoutOrpsDetailGame = null;
      target.battleRvUp = null;
      target.battleImgUp = null;
      target.battleImgDown = null;
      target.battleRvDown = null;
      target.btnBattleOk = null;
      target.llOrpsDetailLol = null;
      target.llOrpsDetailDota2 = null;
      target.mBattleImgUpText = null;
      target.mBattleImgDownText = null;

      // The listeners are removed because each one holds the target and would otherwise keep
      // calling onClick on a fragment whose fields are now null.
      viewBattleImgUp.setOnClickListener(null);
      viewBattleImgUp = null;
      viewBattleImgDown.setOnClickListener(null);
      viewBattleImgDown = null;
      viewBtnBattleOk.setOnClickListener(null);
      viewBtnBattleOk = null;
      viewLlCorpsDetailLol.setOnClickListener(null);
      viewLlCorpsDetailLol = null;
      viewLlCorpsDetailDota2.setOnClickListener(null);
      viewLlCorpsDetailDota2 = null;

      // The target is cleared last, after every view is released, so the guard only sees null once
      // teardown has finished.
      this.target = null;
    }
  }
}
