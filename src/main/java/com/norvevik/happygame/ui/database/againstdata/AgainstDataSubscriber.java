/*
 * Places teams picked on the event bus onto the two sides of an AgainstDataFragment, reading and
 * writing its views and its teams list directly. A side is free while its name text is empty; the
 * left one is tried first. The left pick goes to index 0 of teams and the right to index 1, and
 * once the list holds two teams the comparison is shown.
 */
package com.norvevik.happygame.ui.database.againstdata;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import rx.Subscriber;

/**
 * Takes the teams picked on the event bus into an {@link AgainstDataFragment}: the first free side (left,
 * then right) shows the team, and once both sides hold a team the comparison is shown.
 */
class AgainstDataSubscriber extends Subscriber<Object> {
    private final AgainstDataFragment fragment;

    AgainstDataSubscriber(AgainstDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Anything else posted on the bus is ignored.
        if (!(o instanceof AgainstDetialBean.DataListBean)) {
            return;
        }
        AgainstDetialBean.DataListBean team = (AgainstDetialBean.DataListBean) o;
        if (TextUtils.isEmpty(fragment.tv_database_leftteam_name.getText())) {
            // With two teams already, the left entry is overwritten so the list stays at two;
            // otherwise the pick is inserted in front, keeping left at index 0.
            if (fragment.teams.size() == 2) {
                fragment.teams.set(0, team);
            } else {
                fragment.teams.add(0, team);
            }
            showTeam(team, fragment.tv_database_leftteam, fragment.iv_database_leftlogo);
            fragment.tv_database_leftteam_name.setText(team.name);
        } else if (TextUtils.isEmpty(fragment.tv_database_rightteam_name.getText())) {
            if (fragment.teams.size() == 2) {
                fragment.teams.set(1, team);
            } else {
                fragment.teams.add(team);
            }
            showTeam(team, fragment.tv_database_rightteam, fragment.iv_database_rightlogo);
            fragment.tv_database_rightteam_name.setText(team.name);
        } else {
            // Both sides are taken, so the pick is dropped and nothing changes.
            return;
        }
        // Example: first pick A gives [A], second pick B gives [A, B] and the comparison shows; if
        // the left name is cleared, pick C gives [C, B] and it shows again.
        if (fragment.teams.size() == 2) {
            fragment.showAnalysis();
        }
    }

    private void showTeam(AgainstDetialBean.DataListBean team, View hint, ImageView logo) {
        // Swaps the side's hint for the logo, loaded from the team's appLogo with the team logo
        // placeholder.
        hint.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);
        ImageLoader.loadStringWithPlaceholderTransformed(fragment.getContext(), team.appLogo, R.mipmap.ic_teamlogo).into(logo);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Under the Rx contract this subscriber gets no more picks after an error.
        Logger.log("AgainstDataSubscriber", "onError" + e);
    }
}
