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
        void showMessage(int code, String s);

        List<List<GuessFunDetailDataBean.DataListBean>> getCompetitionGroups();
    }
    interface CompetitionCallback extends TitleAware{
        void onCompetitionSelected(GuessDetailBetPushCompetitionDataBean.CompetitionListBean competitionListBean);
        void showLoading();
        void hideLoading();
    }
}
