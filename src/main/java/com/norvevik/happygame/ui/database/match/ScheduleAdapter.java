/*
 * Adapter for a pinned-header expandable list of match schedules. Each group is a label string,
 * and its children are the detail rows at the same index of the children list, so both lists must
 * stay aligned. Child rows show both teams, a state badge, the date, a sub-title and the scores,
 * while group rows show the label or collapse to zero height when it is empty. The HeaderAdapter
 * methods let PinnedHeaderExpandableListView ask which header state applies at a position and fill
 * the pinned header's text.
 */
package com.norvevik.happygame.ui.database.match;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevik.data.bean.database.MatchScheduleListBean.DataListBean.MatchScheduleDetailBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.widget.PinnedHeaderExpandableListView;

import java.util.List;

/**
 * expandable适配器 (ExpandableListView 适配器)
 * 
 * @ClassName: ScheduleAdapter
 */

public class ScheduleAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
	private Context context;// 上下文
	private LayoutInflater inflater;
	/** 分组的值 */
	private List<String> groups;
	/** 子项的值 */
	private List<List<MatchScheduleDetailBean>> children;
	/** 控件分组的数据的位置 */
	private SparseIntArray groupPositions = new SparseIntArray();
	/**
	 * Used by getHeaderState to ask whether a group is expanded.
	 */
	private PinnedHeaderExpandableListView listView;

	public ScheduleAdapter(Context context, List<String> groups,
			List<List<MatchScheduleDetailBean>> children,
			PinnedHeaderExpandableListView listView) {
		super();
		this.groups = groups;
		this.children = children;
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 
	 * 【refresh数据】
	 * 
	 * @param groups
	 *            分组
	 * @param children
	 *            childList（所有match详情数据，每个list展示）
	 */
	public void updateData(List<String> groups, List<List<MatchScheduleDetailBean>> children) {
		// Only swaps the references; nothing is redrawn until the caller calls
		// notifyDataSetChanged.
		this.groups = groups;
		this.children = children;
	}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ScheduleViewHolder viewHolder;
		// New rows get a holder stored as their tag and recycled rows reuse it, so findViewById
		// runs once per row view.
		if (convertView == null) {
			convertView = inflateChildView();
			viewHolder = new ScheduleViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScheduleViewHolder) convertView.getTag();
		}
		//获取当前条match赛程info
		MatchScheduleDetailBean matchDetailBean = children.get(groupPosition)
				.get(childPosition);

        String state_o = "";
        int resId = 0;
        // matchStatus is compared as a string. 2 and 3 show the score area, 4 and 1 hide it, and
        // each picks its own text and badge shape. Any other value leaves the text empty and resId
        // at 0, and the score area keeps the visibility the recycled view already had.
        if ("2".equals(matchDetailBean.matchStatus)) {
            state_o = context.getResources().getString(R.string.database_ongoing);
            resId = R.drawable.shape_match_green;
            viewHolder.scoreLayout.setVisibility(View.VISIBLE);
        } else if ("3".equals(matchDetailBean.matchStatus)) {
            state_o = context.getResources().getString(R.string.database_end);
            resId = R.drawable.shape_match_red;
            viewHolder.scoreLayout.setVisibility(View.VISIBLE);
        } else if ("4".equals(matchDetailBean.matchStatus)) {
            state_o = context.getResources().getString(R.string.database_canQuiz);
            resId = R.drawable.shape_match_yellow;
            viewHolder.scoreLayout.setVisibility(View.GONE);
        } else if ("1".equals(matchDetailBean.matchStatus)) {
            state_o = context.getResources().getString(R.string.database_not);
            resId = R.drawable.shape_match_gray;
            viewHolder.scoreLayout.setVisibility(View.GONE);
        }

		// result 1 marks team A with the win icon, 2 marks team B, and 0 marks neither. Each
		// branch sets both icons, so a recycled row drops the previous winner.
		if(matchDetailBean.result == 1){
			viewHolder.winAIcon.setBackgroundResource(R.mipmap.ic_schedule_win);
			viewHolder.winBIcon.setBackgroundResource(R.color.color103);
		}else if(matchDetailBean.result == 2){
			viewHolder.winAIcon.setBackgroundResource(R.color.color103);
			viewHolder.winBIcon.setBackgroundResource(R.mipmap.ic_schedule_win);
		}else if(matchDetailBean.result == 0){
			viewHolder.winAIcon.setBackgroundResource(R.color.color103);
			viewHolder.winBIcon.setBackgroundResource(R.color.color103);
		}

		viewHolder.stateText.setText(state_o);
        viewHolder.stateText.setBackgroundResource(resId);

        ImageLoader.load(context, matchDetailBean.teamALogo,
                R.mipmap.ic_compet_defualt).into(viewHolder.teamALogo);
        viewHolder.teamAName.setText(matchDetailBean.teamA);

        viewHolder.dateText.setText(matchDetailBean.matchTime);
        viewHolder.subTitleText.setText(matchDetailBean.bMatchName);

        viewHolder.scoreAText.setText(matchDetailBean.scoreA);
        viewHolder.scoreBText.setText(matchDetailBean.scoreB);

        ImageLoader.load(context, matchDetailBean.teamBLogo,
                R.mipmap.ic_compet_defualt).into(viewHolder.teamBLogo);
        viewHolder.teamBName.setText(matchDetailBean.teamB);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call instead of reusing convertView, so a height of 0
        // set for an empty label cannot carry over to another group's row.
        convertView = (TextView) View.inflate(context,R.layout.item_schedule_group,null);
		TextView textView = (TextView) convertView.findViewById(R.id.sd_txt_group);
		textView.setText(groups.get(groupPosition));
        
        // An empty label leaves the group row in the list but gives it no height.
        if(TextUtils.isEmpty(groups.get(groupPosition))){
            textView.setHeight(0);
        }
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/** 初始化子项视图 */
	private View inflateChildView() {
		return inflater.inflate(R.layout.item_schedule_child, null);
	}

	/**
	 * Checks run in order: the last child of a group gives 2, the group row itself (childPosition
	 * -1) of a collapsed group gives 0, and anything else gives 1. For a group with 3 children,
	 * childPosition 2 gives 2, while 0 or 1 give 1. For a group with no children the count minus
	 * one is -1, so its group row matches the first test and gives 2.
	 */
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			return 2;
		} else if (childPosition == -1
				&& !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int groupPosition, int childPosition,
			int alpha) {
		// A non-empty label is shown as is. An empty one is replaced by the label at groupPosition
		// - 1, the group just above, which needs groupPosition to be at least 1.
		String groupData = groups.get(groupPosition).toString();
		TextView groupTxt = (TextView) header.findViewById(R.id.sd_txt_group);

		if(!TextUtils.isEmpty(groupData)){
			groupTxt.setText(groupData);
		}else {
			groupTxt.setText(groups.get(groupPosition - 1).toString());
		}
	}

	/**
	 * Returns the value stored for the section in groupPositions, or 0 when the section has no
	 * entry.
	 */
	@Override
	public int getGroupClickStatus(int section) {
		if (groupPositions.indexOfKey(section) >= 0) {
			return groupPositions.get(section);
		} else {
			return 0;
		}
	}

    /**
     * Holds the child row's views, looked up once per inflated row, so getChildView can fill them
     * without repeated lookups.
     */
    public static class ScheduleViewHolder {
        TextView stateText;
        ImageView teamALogo;
		ImageView winAIcon;
        TextView teamAName;

        TextView dateText;
        TextView subTitleText;
        TextView scoreAText;
        TextView scoreBText;

        ImageView teamBLogo;
		ImageView winBIcon;
        TextView teamBName;

		LinearLayout scoreLayout;

        public ScheduleViewHolder(View view) {
            stateText = (TextView) view.findViewById(R.id.sd_txt_state);
            teamALogo = (ImageView) view.findViewById(R.id.sd_img_logoA);
			winAIcon = (ImageView) view.findViewById(R.id.sd_img_winA);
            teamAName = (TextView) view.findViewById(R.id.sd_txt_teamA);

            dateText = (TextView) view.findViewById(R.id.sd_txt_date);
            subTitleText = (TextView) view.findViewById(R.id.sd_txt_subTitle);
            scoreAText = (TextView) view.findViewById(R.id.sd_txt_scoreA);
            scoreBText = (TextView) view.findViewById(R.id.sd_txt_scoreB);

            teamBLogo = (ImageView) view.findViewById(R.id.sd_img_logoB);
			winBIcon = (ImageView) view.findViewById(R.id.sd_img_winB);
            teamBName = (TextView) view.findViewById(R.id.sd_txt_teamB);

            scoreLayout = (LinearLayout) view.findViewById(R.id.sd_ll_score);
        }
    }
}
