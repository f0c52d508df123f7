/*
 * Shows the head-to-head history screen for a match. It reads the match id, home team id and both
 * team names from the launching Intent, and shows the two names in the title bar next to a back
 * button that finishes the activity. It then passes the same four values to a
 * HistoryAgainstFragment placed in the content container.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * <p>文件描述：历史战绩Activity <p>
 */
public class HistoryAgainstActivity extends BaseActivity {
    /**
     * These keys both read the Intent extras and fill the fragment's argument Bundle, so the
     * fragment finds its arguments under the same names.
     */
    public static final String EXTRA_MATCH_ID = "BMATCHID";
    public static final String EXTRA_HOME_TEAM_ID = "HOME_TEAM_ID";
    public static final String EXTRA_HOME_TEAM_NAME = "HOME_TEAM_NAME";
    public static final String EXTRA_VISIT_TEAM_NAME = "VISIT_TEAM_NAME";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_against;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取参数
        int bMatchId = getIntent().getIntExtra(EXTRA_MATCH_ID, 0);
        // The match id read above defaults to 0 when the Intent lacks it; the string extras are
        // null when absent.
        String homeTeamId = getIntent().getStringExtra(EXTRA_HOME_TEAM_ID);
        String homeTeamName = getIntent().getStringExtra(EXTRA_HOME_TEAM_NAME);
        String visitTeamName= getIntent().getStringExtra(EXTRA_VISIT_TEAM_NAME);
        //返回
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryAgainstActivity.this.finish();
            }
        });
        titleLeft.setText(homeTeamName);
        titleRight.setText(visitTeamName);
        // 传递到Fragment中
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_MATCH_ID, bMatchId);
        extras.putString(EXTRA_HOME_TEAM_ID, homeTeamId);
        extras.putString(EXTRA_HOME_TEAM_NAME, homeTeamName);
        extras.putString(EXTRA_VISIT_TEAM_NAME, visitTeamName);
        getOrAddFragment(R.id.fl_content, className, HistoryAgainstFragment.class, extras);
    }
}
