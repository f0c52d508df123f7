package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean.DataListBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.SharedPrefs;

import java.util.Arrays;
import java.util.List;

/**
 * 竞猜详情投注列表: one row per guess (a group of competitions, the options of one guess), with the guess's
 * name, its options ({@link BetCompetitionAdapter}: tapping one bets on it) and a button that puts the guess
 * into the bunch play (the button is selected while one of its options is in the bunch play list).
 */
public class GuessDetailBetAdapter extends BaseQuickAdapter<List<DataListBean>> {

    private static final int MAX_COLUMNS = 3;

    private final Context context;
    private OnBetListener betListener;

    /** What the user picks in the list. */
    public interface OnBetListener {
        /** An option to bet on, in the guess at the given position. */
        void onBetClicked(DataListBean itemData, int positionData);

        /** The options of a guess to pick one from for the bunch play. */
        void onBetListSelected(List<DataListBean> bunchPlayCompetitionList);
    }

    public GuessDetailBetAdapter(Context context, int layoutResId, List<List<DataListBean>> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setBetListener(OnBetListener betListener) {
        this.betListener = betListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final List<DataListBean> competitions) {
        TextView typeNameView = helper.getView(R.id.tv_guessdetail_betting_competition_type_name);
        if (!competitions.isEmpty()) {
            CompetitionTypeText.setGuessFunDetailText(context, typeNameView, competitions.get(0));
        }

        ImageView bunchPlayView = helper.getView(R.id.iv_guessdetail_betting_bunch_play);
        bunchPlayView.setSelected(isInBunchPlay(competitions));
        bunchPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (betListener != null) {
                    betListener.onBetListSelected(competitions);
                }
            }
        });

        RecyclerView competitionView = helper.getView(R.id.rv_guessdetail_betting_competition);
        int columns = Math.max(1, Math.min(competitions.size(), MAX_COLUMNS));
        competitionView.setLayoutManager(new GridLayoutManager(context, columns) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        final BetCompetitionAdapter competitionAdapter = new BetCompetitionAdapter(R.layout.item_guessdetailbet_competition, competitions);
        competitionView.setAdapter(competitionAdapter);
        competitionAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (betListener != null) {
                    betListener.onBetClicked(competitionAdapter.getItem(position), helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    /** Whether one of the guess's options is in the bunch play list (SharedPrefs {@code bunch_play_data_list}). */
    private boolean isInBunchPlay(List<DataListBean> competitions) {
        String bunchPlayIds = SharedPrefs.getString("bunch_play_data_list", null);
        if (TextUtils.isEmpty(bunchPlayIds)) {
            return false;
        }
        List<String> idList = Arrays.asList(bunchPlayIds.split(","));
        for (DataListBean competition : competitions) {
            if (idList.contains(String.valueOf(competition.competitionId))) {
                return true;
            }
        }
        return false;
    }
}
