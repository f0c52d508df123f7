/*
 * Binds bunch-play rows, one DataListBean per row, filling the text views from the bean and
 * colouring the row by whether it can still take a bet. Clicks on the close and arrow icons are
 * throttled and forwarded to the Listener given through setListener. The close icon reports the
 * row position, and the arrow icon reports the row's bean.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.GameNames;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class GuessBunchPlayAdapter extends BaseQuickAdapter<GuessBunchPlayDataBean.DataListBean> {

    private Context context;

    /**
     * Null until setListener is called, and the null checks drop clicks that arrive before then.
     */
    private Listener listener;

    public interface Listener {
        void onCloseClick(int position);

        void onArrowClick(GuessBunchPlayDataBean.DataListBean dataBean);
    }

    public GuessBunchPlayAdapter(Context context, int layoutResId, List<GuessBunchPlayDataBean.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GuessBunchPlayDataBean.DataListBean dataBean) {

        final ImageView closeView = holder.getView(R.id.iv_guess_bunch_play_close);
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap fires once. The close icon is wired even when dataBean is null.
        RxView.clicks(closeView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read when the click happens, not at bind time, so it stays
                // correct after rows above this one are removed.
                if (listener != null)
                    listener.onCloseClick(holder.getLayoutPosition());
            }
        });

        // Everything below needs the bean; with a null bean the row keeps whatever text and
        // colours the reused view had.
        if (null != dataBean) {
            final ImageView arrowView = holder.getView(R.id.iv_guess_bunch_play_arrow_to_right);
            final ImageView flagView = holder.getView(R.id.iv_guess_bunch_play_flag);
            RxView.clicks(arrowView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null)
                        listener.onArrowClick(dataBean);
                }
            });

            final TextView labelView = holder.getView(R.id.tv_guess_bunch_play_label);
            labelView.setText(dataBean.label);

            final TextView competitionTypeView = holder.getView(R.id.tv_guess_bunch_play_competation_type_name);
            CompetitionTypeText.setGuessBunchPlayText(context,competitionTypeView,dataBean);

            final TextView dateView = holder.getView(R.id.tv_guess_bunch_play_date);
            // The same matchDate value is formatted twice, as year/month/day here and as
            // hour:minute for the time view below.
            dateView.setText(DateUtils.formatDate(Long.valueOf(dataBean.matchDate), "yyyy/MM/dd"));

            final TextView timeView = holder.getView(R.id.tv_guess_bunch_play_time);
            timeView.setText(DateUtils.formatDate(Long.valueOf(dataBean.matchDate), "HH:mm"));

            final TextView teamCompareView = holder.getView(R.id.tv_guess_bunch_play_team_compare);
            List<GuessBunchPlayDataBean.DataListBean.TeamObjArrayBean> teamObjArray = dataBean.teamObjArray;
            // Needs at least two teams: with names A and B the text reads "A  VS  B". With fewer
            // teams the text is cleared, so a reused row does not show old names.
            if (teamObjArray != null && teamObjArray.size() >= 2) {
                teamCompareView.setText(teamObjArray.get(0).name + "  VS  " + teamObjArray.get(1).name);
            } else {
                teamCompareView.setText("");
            }

            final TextView matchNameView = holder.getView(R.id.tv_guess_bunch_play_match_name);
            matchNameView.setText(dataBean.matchName);

            final TextView gameNameView = holder.getView(R.id.tv_guess_bunch_play_game_name);
            gameNameView.setText(GameNames.getGameName(context,dataBean.gameCode));

            final TextView oddsView = holder.getView(R.id.tv_guess_bunch_play_odds);
            // Odds of 1.85 show as x1.85.
            oddsView.setText("x" + dataBean.odds);

            // canBet 0 marks the row as closed for betting: the icons are selected, the flag is
            // shown and all text is in color3. Both branches set every one of these views, so a
            // reused row never keeps the other state's look.
            if (dataBean.canBet == 0) {
                arrowView.setSelected(true);
                closeView.setSelected(true);
                flagView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                competitionTypeView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                dateView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                timeView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                teamCompareView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                matchNameView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                gameNameView.setTextColor(ContextCompat.getColor(context, R.color.color3));
                oddsView.setTextColor(ContextCompat.getColor(context, R.color.color3));
            } else {
                arrowView.setSelected(false);
                closeView.setSelected(false);
                flagView.setVisibility(View.GONE);
                labelView.setTextColor(ContextCompat.getColor(context, R.color.color5));
                competitionTypeView.setTextColor(ContextCompat.getColor(context, R.color.color15));
                dateView.setTextColor(ContextCompat.getColor(context, R.color.color7));
                timeView.setTextColor(ContextCompat.getColor(context, R.color.color7));
                teamCompareView.setTextColor(ContextCompat.getColor(context, R.color.color7));
                matchNameView.setTextColor(ContextCompat.getColor(context, R.color.color7));
                gameNameView.setTextColor(ContextCompat.getColor(context, R.color.color7));
                oddsView.setTextColor(ContextCompat.getColor(context, R.color.color5));
            }

        }
    }

    /**
     * Can be called before or after binding, because the click handlers read the field when the
     * click happens.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
