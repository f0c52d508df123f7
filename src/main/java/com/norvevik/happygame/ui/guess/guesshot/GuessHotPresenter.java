/*
 * Loads hot odds and team comparisons through the data store, delivers them on the Android main
 * thread, and ties each subscription to the lifecycle through lifecycleProvider(). Each response
 * first updates the presenter's lists and fields, and only after that does onCompleted tell the
 * view, so the view's getters already see the new data when it is notified. The getters return the
 * presenter's own list instances, which each load clears and refills.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.guess.GuessHotDataBean;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class GuessHotPresenter extends BaseLifecycleFragment<GuessHotContract.GuessHotView>
		implements GuessHotContract.GuessHotPresenterApi {

	/**
	 * These lists are created once and refilled in place, never replaced.
	 */
	private List<Long> dateList = new ArrayList<>();
	private List<GuessHotItem> hotItems = new ArrayList<>();
	private List<TeamCompareBean.ResultBean> teamResults = new ArrayList<>();
	private TeamCompareBean.DzslBean dzsl;
	/**
	 * Stays null until a response with data arrives; getCompetitionDate turns null into 0.
	 */
	private Long competitionDate;

	/**
	 * 加载热门赔率
	 */
	@Override
	public void loadGuessHot(String competitionId) {
		getDataStore().findAllCompetitionsGroupByDate(competitionId, 1)
				.compose(lifecycleProvider()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onNext(Object bean) {
						// The raw Subscriber gets an Object, so the cast depends on the data store
						// emitting BaseBean<GuessHotDataBean>.
						handleHotData((BaseBean<GuessHotDataBean>) bean);
					}

					@Override
					public void onCompleted() {
						view.onHotDataLoaded();
					}

					@Override
					public void onError(Throwable e) {
						// On error the lists keep whatever the previous successful load left in
						// them.
						view.onHotDataError();
					}
				});

	}

	@Override
	public long getCompetitionDate() {
		return competitionDate != null ? competitionDate : 0L;
	}

	@Override
	public List<Long> getDateList() {
		return dateList;
	}

	private void parseHotItems(List<ArrayList<List<GuessFunDetailDataBean.DataListBean>>>
			dataList) {
		if (dataList != null) {
			// For each top-level entry, the first bean of the first group sets the type of the
			// whole entry; empty entries or empty first groups are skipped.
			int groupSize = dataList.size();
			if (groupSize > 0) {
				for (int i = 0; i < groupSize; i++) {
					List<List<GuessFunDetailDataBean.DataListBean>> groups = dataList.get(i);
					if (groups.size() < 1) continue;//无数据不处理
					List<GuessFunDetailDataBean.DataListBean> dataBeen = groups.get(0);
					if (dataBeen.size() < 1) continue;//无数据不处理
					GuessFunDetailDataBean.DataListBean dataListBean = dataBeen.get(0);
					// bigType 1 always maps to VIEW_TYPE_8; bigType 2 with roundType 1 maps
					// competitionObject 3, 4 and 5 to types 6, 7 and 5, and with roundType 2 maps
					// competitionObject 1 to 4 to the matching types, so bigType 2, roundType 2,
					// competitionObject 3 gives VIEW_TYPE_3; any other combination adds no item.
					switch (dataListBean.bigType) {
						case 1:
							GuessHotItem hotItem_8 = new GuessHotItem();
							hotItem_8.setItemType(GuessHotItem.VIEW_TYPE_8);
							hotItem_8.setGroups(groups);
							hotItems.add(hotItem_8);
							break;
						case 2:
							switch (dataListBean.roundType) {
								case 1:
									switch (dataListBean.competitionObject) {
										case 3:
											GuessHotItem hotItem_6 = new GuessHotItem();
											hotItem_6.setItemType(GuessHotItem.VIEW_TYPE_6);
											hotItem_6.setGroups(groups);
											hotItems.add(hotItem_6);
											break;
										case 4:
											GuessHotItem hotItem_7 = new GuessHotItem();
											hotItem_7.setItemType(GuessHotItem.VIEW_TYPE_7);
											hotItem_7.setGroups(groups);
											hotItems.add(hotItem_7);
											break;
										case 5:
											GuessHotItem hotItem_5 = new GuessHotItem();
											hotItem_5.setItemType(GuessHotItem.VIEW_TYPE_5);
											hotItem_5.setGroups(groups);
											hotItems.add(hotItem_5);
											break;
									}
									break;
								case 2:
									switch (dataListBean.competitionObject) {
										case 1:
											GuessHotItem hotItem_1 = new GuessHotItem();
											hotItem_1.setItemType(GuessHotItem.VIEW_TYPE_1);
											hotItem_1.setGroups(groups);
											hotItems.add(hotItem_1);
											break;
										case 2:
											GuessHotItem hotItem_2 = new GuessHotItem();
											hotItem_2.setItemType(GuessHotItem.VIEW_TYPE_2);
											hotItem_2.setGroups(groups);
											hotItems.add(hotItem_2);
											break;
										case 3:
											GuessHotItem hotItem_3 = new GuessHotItem();
											hotItem_3.setItemType(GuessHotItem.VIEW_TYPE_3);
											hotItem_3.setGroups(groups);
											hotItems.add(hotItem_3);
											break;
										case 4:
											GuessHotItem hotItem_4 = new GuessHotItem();
											hotItem_4.setItemType(GuessHotItem.VIEW_TYPE_4);
											hotItem_4.setGroups(groups);
											hotItems.add(hotItem_4);
											break;

									}
									break;
							}
					}
				}
			}
		}
	}

	private void handleHotData(BaseBean<GuessHotDataBean> bean) {
		// When data is null, nothing is cleared and onCompleted still reports a successful load
		// with the old contents.
		if (bean.data != null) {
			competitionDate = bean.data.competitionDate;
			dateList.clear();
			dateList.addAll(bean.data.dateList);
			// Cleared here because parseHotItems only appends, so without this each load would
			// pile items onto the previous ones.
			hotItems.clear();
			parseHotItems(bean.data.dataList);
		}
	}

	@Override
	public List<GuessHotItem> getHotItems() {
		return hotItems;
	}

	@Override
	public void loadTeamCompare(String competitionId, String season, String homeTeamName,
								String guestTeamName) {
		getDataStore().getTeamCompareRate(competitionId, season,homeTeamName,guestTeamName)
				.compose(lifecycleProvider()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onNext(Object bean) {
						// Depends on getTeamCompareRate emitting a TeamCompareBean, because the
						// raw Object is cast directly.
						handleTeamCompare((TeamCompareBean) bean);
					}

					@Override
					public void onCompleted() {
						view.onTeamCompareLoaded();
					}

					@Override
					public void onError(Throwable e) {
						view.onTeamCompareError();
					}
				});
	}

	@Override
	public List<TeamCompareBean.ResultBean> getTeamResults() {
		return teamResults;
	}

	@Override
	public TeamCompareBean.DzslBean getDzsl() {
		return dzsl;
	}

	private void handleTeamCompare(TeamCompareBean bean) {
		// The results are cleared before the null check, so a null bean leaves the list empty
		// while dzsl keeps its last value.
		teamResults.clear();
		if (bean != null) {
			// result must not be null, or isEmpty throws NullPointerException.
			if (!bean.result.isEmpty()) {
				teamResults.addAll(bean.result);
			}
			// dzsl is replaced only by a non-null value, so a response without it keeps the one
			// from the earlier load.
			if (bean.dzsl != null) dzsl = bean.dzsl;
		}
	}
}
