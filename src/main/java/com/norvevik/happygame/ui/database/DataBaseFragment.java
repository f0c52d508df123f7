/*
 * Shows the entry screen of the data section. Three image tiles open the match, team and
 * head-to-head screens, and two setting rows only show a placeholder toast. The click wiring in
 * onViewCreated runs after super.onViewCreated and reads the annotated view fields directly, so
 * those fields must already be bound at that point. Each click stream is throttled, so a burst of
 * taps opens at most one screen.
 */
package com.norvevik.happygame.ui.database;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.ui.database.againstdata.AgainstDataActivity;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.match.MatchActivity;
import com.norvevik.happygame.widget.SettingItem;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 数据库界面
 */
public class DataBaseFragment extends BaseFragment {

    public DataBaseFragment() {
    }

    /**
     * Attaches an empty arguments Bundle, so getArguments() returns non-null for any later reader.
     */
    public static DataBaseFragment newInstance() {
        Bundle args = new Bundle();
        DataBaseFragment fragment = new DataBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are package-visible because the binder in this package assigns them directly.
     * They are null again after unbind.
     */
    @BindView(R.id.iv_database_matchinfo) ImageView iv_database_matchinfo;
    @BindView(R.id.iv_database_team) ImageView iv_database_team;
    @BindView(R.id.iv_database_againstdata) ImageView iv_database_againstdata;
    @BindView(R.id.si_database_players) SettingItem si_database_players;
    @BindView(R.id.si_database_teams) SettingItem si_database_teams;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_base;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst passes the first click and drops any others in the next 500 ms. For
        // example, taps at 0 ms and 200 ms start MatchActivity once, and a tap at 600 ms starts it
        // again.
        RxView.clicks(iv_database_matchinfo)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // mActivity comes from BaseFragment and serves as the Context for the
                        // explicit intent.
                        mActivity.startActivity(new Intent(mActivity, MatchActivity.class));
                    }
                });
        RxView.clicks(iv_database_team)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        mActivity.startActivity(new Intent(mActivity, CorpsActivity.class));
                    }
                });
        // This tile opens the screen where two teams are compared.
        RxView.clicks(iv_database_againstdata)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        mActivity.startActivity(new Intent(mActivity, AgainstDataActivity.class));
                    }
                });
        // Both setting rows open nothing and only show the please_expect message.
        RxView.clicks(si_database_players)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        showToast(R.string.please_expect);
                    }
                });
        RxView.clicks(si_database_teams)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        showToast(R.string.please_expect);
                    }
                });
    }
}
