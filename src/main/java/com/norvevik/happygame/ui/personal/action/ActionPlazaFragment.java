/*
 * Paged list screen for the activity plaza. It creates ActionPlazaPresenter as its presenter and
 * feeds the presenter's list to ActionPlazaAdapter. It answers the presenter's three callbacks by
 * stopping the spinner, showing an empty view or a no-more footer, and toggling load-more. First
 * display, pull-to-refresh and the retry button all go through onViewReady, which checks the
 * network before asking for page one. A tapped row either warns that the event has ended, sends
 * the user to log in, or builds an address and opens it.
 */
package com.norvevik.happygame.ui.personal.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.ActionPlazaDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.newdatabase.HeroActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.WebUtils;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.util.List;

/**
 * 描述: 活动广场fragment
 */

public class ActionPlazaFragment extends BaseRefreshRecyclerFragment implements ActionPlazaContract.View2 {

	/**
	 * Both are inflated once in onCreateView and reused: the empty view for no data or a failed
	 * first load, and the footer when paging is exhausted.
	 */
	private View footerView;
	private View emptyView;
	@BindView(R.id.toolbar)
	SimpleToolbar mToolbar;
	@BindView(R.id.ll_base_netconnet_error_root_view)
	LinearLayout mRlNetconnetError;
	@BindView(R.id.btn_base_netconnet_error_refresh)
	Button mBtnRefresh;

	/**
	 * The presenter is added through addFragment, so it lives as a fragment alongside this one.
	 */
	@Override protected Presenter createPresenter() {
		return getPresenter();
	}
	protected ActionPlazaContract.Presenter getPresenter() {
		return addFragment(ActionPlazaPresenter.class);
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_personal_action_plaza;
	}

	@Override protected BaseQuickAdapter createAdapter() {
		return new ActionPlazaAdapter(R.layout.item_personal_action_plaza, ((ActionPlazaContract.Presenter) presenter).getDataList());
	}

	@Override public void onViewReady() {
		// Offline, the list is hidden and the error panel shown; online, the spinner starts, the
		// list is swapped back in and page one is requested.
		resetAdapterData();
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			if (mRecyclerView.getVisibility() == View.VISIBLE) {
				mRecyclerView.setVisibility(View.GONE);
			}
			if (mRlNetconnetError.getVisibility() == View.GONE) {
				mRlNetconnetError.setVisibility(View.VISIBLE);
			}
		}else {
			setRefreshing(true);
			if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
				mRlNetconnetError.setVisibility(View.GONE);
			}
			if (mRecyclerView.getVisibility() == View.GONE) {
				mRecyclerView.setVisibility(View.VISIBLE);
			}
			((ActionPlazaContract.Presenter) presenter).refresh();
		}
	}

	@Override public void onDataLoaded() {
		setRefreshing(false);
		List<ActionPlazaDataBean.DataListBean> dataList = ((ActionPlazaContract.Presenter) presenter).getDataList();
		// A null list skips this step; an empty list shows the empty view.
		if (null != dataList && dataList.size() <= 0) {
			adapter.setEmptyView(emptyView);
		}
		adapter.notifyDataSetChanged();
		// Re-enables load-more after a refresh, even if an earlier page had turned it off.
		adapter.notifyDataChangedAfterLoadMore(true);
	}

	@Override public void onLoadError() {
		setRefreshing(false);
		adapter.setEmptyView(emptyView);
		adapter.notifyDataSetChanged();
	}

	@Override public void onMoreDataLoaded() {
		PageBean pageBean = ((ActionPlazaContract.Presenter) presenter).getPageBean();
		// With no next page, load-more is turned off and the footer is added; otherwise paging
		// stays on.
		if (!pageBean.hasNext) {
			adapter.notifyDataChangedAfterLoadMore(false);
			adapter.addFooterView(footerView);
		} else {
			adapter.notifyDataChangedAfterLoadMore(true);
		}
	}

	@Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		footerView = inflater.inflate(R.layout.item_footer_more, container, false);
		emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Assigned before super.onViewCreated so the base setup runs with dividers off.
		showDivider = false;
		super.onViewCreated(view, savedInstanceState);
		mRecyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color8));
		mRecyclerView.setPadding(0, 0, 0, DensityUtil.dp2px(activity, 17));
		mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Logger.log("onClick");
				activity.finish();
			}
		});
		mBtnRefresh.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Retry reloads only when the network is up; otherwise it shows the timeout text.
				if (!NetworkUtils.isNetworkAvailable(activity)) {
					showToast(getContext().getString(R.string.str_time_out));
				}else {
					onViewReady();
				}
			}
		});
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				onViewReady();
			}
		});
		// The load-more threshold is the presenter's page size, which the presenter first sets to
		// 20.
		adapter.openLoadMore(((ActionPlazaContract.Presenter) presenter).getPageBean().pageSize, true);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override public void onLoadMoreRequested() {
				((ActionPlazaContract.Presenter) presenter).loadMore();
			}
		});
		adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				ActionPlazaDataBean.DataListBean item = ((ActionPlazaDataBean.DataListBean) adapter.getItem(position));
				// Ended events (flag 1) only show a toast; every other flag goes on to build the
				// address.
				if (item.flag == 1) {//已结束
					showToast(activity.getString(R.string.event_plaza_fragment_over));
				} else {//进行中 和 未开始
					String url = "";
					// For events that need login, a signed-out user is sent to LoginActivity and
					// nothing else happens; if the data component is null, this check is skipped.
					if (item.login == 1) {//需要登录
						CommonUtils commonData = getAppComponent().getDataComponent();
						if (null != commonData && !commonData.isLoggedIn()) {
							startActivity(new Intent(activity, LoginActivity.class));
							return;
						}
						// The address is built and opened only when login data exists; without it,
						// url stays empty, but the HeroActivity start below still runs.
						if (null != commonData && null != commonData.getLoginData()) {
							switch (item.type) {
								case 0://h5
									if (null != item.url) {
										if (!TextUtils.isEmpty(item.url)) {
											// substring(0, length) is the whole string, so all
											// three branches give the base address followed by
											// item.url.
											String substring = item.url.substring(0, item.url.length());
											url = "http://action.example/" + substring;
										} else {
											url = "http://action.example/" + item.url;
										}
									} else {
										url = "http://action.example/" + item.url;
									}
									break;
								case 1://跳转到彩种 连接为类型
									url = item.linking;
									break;
							}
							// If the address already has a query, a trailing & is added, e.g.
							// ...?id=3 becomes ...?id=3&. For types other than 0 and 1, url stays
							// empty.
							if (url.contains("?")) {//有问号
								WebUtils.openUrl(activity, url + "&");
							} else {//没问号
								WebUtils.openUrl(activity, url);
							}
						}
					} else {
						// Without login, only type 0 opens the address here; type 1 just stores
						// linking for the intent below.
						switch (item.type) {
							case 0://h5
								if (null != item.url) {
									if (!TextUtils.isEmpty(item.url)) {
										String substring = item.url.substring(0, item.url.length());
										url = "http://action.example/" + substring;
									} else {
										url = "http://action.example/" + item.url;
									}
								} else {
									url = "http://action.example/" + item.url;
								}
								if (url.contains("?")) {//有问号
									WebUtils.openUrl(activity, url + "&");
								} else {//没问号
									WebUtils.openUrl(activity, url);
								}
								break;
							case 1://跳转到彩种 连接为类型
								url = item.linking;
								break;
						}
					}
					Logger.log("url:" + url);
					// Every tap on an event that has not ended, and is not sent to login, ends by
					// starting HeroActivity with the url under eventPlazaURL, even when that url
					// was already opened above.
					Intent intent = new Intent(activity, HeroActivity.class);
					intent.putExtra("eventPlazaURL", url);
					startActivity(intent);
				}

			}
		});

	}
}
