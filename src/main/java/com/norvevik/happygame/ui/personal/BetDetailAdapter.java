/*
 * Binds each leg of a multi-bet into a detail row: label, match time and teams, odds, game type,
 * settlement status and scores. Rows whose result is the exception case show an icon. Tapping that
 * icon shows a bubble text, and a Handler shared by all rows hides it again after three seconds,
 * using the message code held in type.
 */
package com.norvevik.happygame.ui.personal;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;

import java.util.List;

/**
 * @desc 竞猜详情适配器
 */

public class BetDetailAdapter extends BaseQuickAdapter<GameDetail.ResultBean.MultiBetBean> {

    /**
     * Handler shared by every row; it receives hide requests from delayHide and finds the target
     * TextView in the message.
     */
    private Handler hideHandler ;

    /**
     * Message code for a hide request; it must match the case label in handleMessage.
     */
    private final int type = 1;

    public BetDetailAdapter(int layoutResId, List<GameDetail.ResultBean.MultiBetBean> data) {
        super(layoutResId, data);

        hideHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only hide messages are acted on; msg.obj is the TextView that delayHide put
                // there.
                switch (msg.what){

                    case type:

                        TextView textView = (TextView) msg.obj;
                        textView.setVisibility(View.GONE);
                        break;
                }
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GameDetail.ResultBean.MultiBetBean item) {

        TextView detailLine = viewHolder.getView(R.id.txt_detail_lines);
        TextView detailTitle = viewHolder.getView(R.id.txt_detail_title);
        TextView detailDesc = viewHolder.getView(R.id.txt_detail_desc);
        TextView detailTeam = viewHolder.getView(R.id.txt_detail_team);
        TextView detailTeamTitle = viewHolder.getView(R.id.txt_detail_team_title);
        TextView detailTeamOdds = viewHolder.getView(R.id.txt_detail_team_odds);
        TextView detailGametype = viewHolder.getView(R.id.txt_detail_gameType);
        TextView detailTeamStatus = viewHolder.getView(R.id.txt_detail_team_status);
        TextView detailResult = viewHolder.getView(R.id.txt_detail_result);
        ImageView detailImg = viewHolder.getView(R.id.img_detail_status);
         TextView dialogBox = viewHolder.getView(R.id.txt_dialog_box);

        // The icon is only made visible for exception results, so this tap is the only way the
        // bubble text is shown, for three seconds.
        detailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delayHide(3000,dialogBox);

            }
        });

        // When showLine is true the divider is hidden, but INVISIBLE rather than GONE keeps its
        // space in the layout.
        if(item.showLine){
            detailLine.setVisibility(View.INVISIBLE);

        }else{
            detailLine.setVisibility(View.VISIBLE);
        }

        detailTitle.setText(item.betLabel);
        CompetitionTypeText.setMultiBetText(mContext,detailDesc, item);

        // Needs at least two entries in teamObjArray; the first is shown before VS and the second
        // after it.
        detailTeam.setText(DateUtils.formatDate(item.matchDate,"yyyy/MM/dd HH:mm") + "\t" + item.teamObjArray.get(0).name + " VS " + item.teamObjArray.get(1).name);
        detailTeamTitle.setText(item.matchName);
        // An empty odds string shows nothing; otherwise the odds get an x prefix, so 1.85 shows as
        // x1.85.
        detailTeamOdds.setText(TextUtils.equals(item.odds,"")?"":"x"+item.odds);
        //根据 item.gameCode 设置 游戏类型  lol/cf
            if(!TextUtils.isEmpty(item.gameCode)) {
                String gameType = "";
                switch (item.gameCode) {
                    case "lol":
                        gameType = mContext.getString(R.string.str_push_event_lol);
                        break;
                    case "dota2":
                        gameType = mContext.getString(R.string.str_push_event_dota2);
                        break;
                    case "csgo":
                        gameType = mContext.getString(R.string.str_push_event_csgo);
                        break;
                    case "cf":
                        gameType = mContext.getString(R.string.str_push_event_cyhx);
                        break;
                    case "ow":
                        gameType = mContext.getString(R.string.str_push_event_swxf);
                        break;
                    case "hearthstone":
                        gameType = mContext.getString(R.string.str_push_event_lscs);
                        break;
                    case "kg":
                        gameType = mContext.getString(R.string.str_push_event_wzry);
                        break;
                    case "cos":
                        gameType = mContext.getString(R.string.str_push_event_yhzr);
                        break;
                }
                detailGametype.setText(gameType);         //游戏类型

            }

        // Reset first because rows are recycled; only the exception case makes the icon visible
        // again.
        detailImg.setVisibility(View.GONE);
        detailTeamStatus.setVisibility(View.VISIBLE);
        String detailTeamStatusText = "";
        int detailTeamStatusColor = 0;
        // betResult 1, 0 and 2 each set a label and a color, and -1 hides the status view; any
        // other value leaves empty text and color 0, which is fully transparent.
        if( item.betResult == 1){

            detailTeamStatusText = mContext.getString(R.string.str_desc_reach_standard);
            detailTeamStatusColor = mContext.getResources().getColor(R.color.color17);


        }else if(item.betResult == 0){

            detailTeamStatusText = mContext.getString(R.string.str_desc_exception);
            detailTeamStatusColor = mContext.getResources().getColor(R.color.color4);
            detailImg.setVisibility(View.VISIBLE);

        }else if(item.betResult == 2){

            detailTeamStatusText = mContext.getString(R.string.str_desc_notstart);
            detailTeamStatusColor = mContext.getResources().getColor(R.color.color16);

        }else if(item.betResult == -1){

            detailTeamStatusColor = 0;
            detailTeamStatus.setVisibility(View.GONE);

        }

        detailTeamStatus.setText(detailTeamStatusText);
        detailTeamStatus.setTextColor(detailTeamStatusColor);
        // 比分以空格隔开
        String resultScore = "";
        // Scores are joined with single spaces and no trailing space: [2, 1, 3] gives "2 1 3", and
        // a single [2] gives "2".
        for(int i = 0; i < item.results.size(); i++) {

            if(i == 0){

                resultScore = resultScore + item.results.get(i) + (item.results.size() > 1 ? " " : "");

            }else if( i == item.results.size() - 1 ){

                resultScore = resultScore + item.results.get(i);

            }else{

                resultScore = resultScore + item.results.get(i) + " ";

            }

        }



        // With no scores only the result label is shown; otherwise the joined scores follow it
        // directly.
        detailResult.setText( TextUtils.equals(resultScore,"")?mContext.getString(R.string.account_game_result_kai) :mContext.getString(R.string.account_game_result_kai) + resultScore);

    }

    /**
     * 显示一个控件，限定时长自动隐藏
     */
    private  void delayHide(int delayMillis , TextView textView){

        // The view is shown at once; only the hide is deferred.
        textView.setVisibility(View.VISIBLE);
        Message message = hideHandler.obtainMessage();
        message.what = type;
        message.obj = textView;
        // A zero delay shows the view and schedules no hide, so it stays visible. Because the
        // handler is shared, removeMessages drops a pending hide queued from any row before this
        // one is sent.
        if (delayMillis != 0) {
            hideHandler.removeMessages(type);
            hideHandler.sendMessageDelayed(message, delayMillis);
        }

    }


}
