/*
 * Declares the two sides of the match detail screen. GuessDetailView loads the bet options for a
 * match and game and exposes them in groups. CompetitionCallback receives load completion, odds
 * pushes and single-option odds changes, along with what TitleAware provides.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.guess.GuessDetailBetPushCompetitionDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.baselib.base.LoadablePresenter;
import com.norvevik.happygame.baselib.base.TitleAware;

import java.util.List;

/**
 * 类描述：竞猜详情契约接口描述
 */

public interface GuessDetailContract {
    interface GuessDetailView extends LoadablePresenter {
        void loadCompetitions(int bMatchId, String gameCode);

        /**
         * One inner list per group of bet options, each list holding the options shown together.
         */
        List<List<GuessFunDetailDataBean.DataListBean>> getCompetitionGroups();
    }
    interface CompetitionCallback extends TitleAware{
        void onCompetitionOddsChanged(GuessDetailBetPushCompetitionDataBean.CompetitionListBean competitionListBean);
        void onCompetitionsLoaded();
        void onOddsPushed();
    }
}
