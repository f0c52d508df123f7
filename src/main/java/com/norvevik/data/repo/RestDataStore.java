/*
 * Implements DataStore by forwarding each call to RestApi and shaping the Observable it returns,
 * with no request logic of its own. Most methods pass the server's BaseBean envelope through
 * untouched and only set the io scheduler for subscription, so the caller checks the code and
 * picks the observing thread. The others go through unwrapResponse, which turns a code of 200 into
 * the bare data and any other code into a ServerException error, and delivers the result on the
 * Android main thread. Some list and banner calls also run dispatcher on each response first,
 * which hands selected payloads to the CacheStore given to the constructor.
 */
package com.norvevik.data.repo;

import com.norvevik.data.api.RestApi;
import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Bean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.corps.FindKey;
import com.norvevik.data.bean.corps.LabelList;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.corps.ListRank;
import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.data.bean.corps.VoteRankList;
import com.norvevik.data.bean.corps.VoteStatus;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.data.bean.database.MatchAreaListBean;
import com.norvevik.data.bean.database.MatchCompetListBean;
import com.norvevik.data.bean.database.MatchDetailGameBean;
import com.norvevik.data.bean.database.MatchFilterListBean;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.database.MatchRefeBean;
import com.norvevik.data.bean.database.MatchScheduleListBean;
import com.norvevik.data.bean.database.NewsTypes;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.data.bean.database.TransferDataBean;
import com.norvevik.data.bean.database.TransferRegionDataBean;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.data.bean.guess.GuessCenterDataBean;
import com.norvevik.data.bean.guess.GuessDetailOddsNewBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailSingleBoDataBean;
import com.norvevik.data.bean.guess.GuessHotDataBean;
import com.norvevik.data.bean.guess.IdListByBmatchIdBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.data.bean.info.CollectStatusInfoBean;
import com.norvevik.data.bean.info.InfoBannerBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.data.bean.info.WelcomeInfo;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.data.bean.personal.ActionPlazaDataBean;
import com.norvevik.data.bean.personal.ArticleCollectDataBean;
import com.norvevik.data.bean.personal.GainDetailList;
import com.norvevik.data.bean.personal.GainList;
import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.data.bean.personal.GameList;
import com.norvevik.data.bean.personal.MessageCenterDataBean;
import com.norvevik.data.bean.personal.PaymentDataBean;
import com.norvevik.data.bean.personal.SigninBean;
import com.norvevik.data.bean.personal.UploadImgDataBean;
import com.norvevik.data.bean.personal.WalletAmountInOutBean;
import com.norvevik.data.bean.personal.WalletDetailBean;
import com.norvevik.data.bean.push.PushInfo;
import com.norvevik.data.bean.updateversion.FindVersionBean;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.cache.CacheStoreImpl;
import com.norvevik.data.exception.ServerException;
import com.norvevik.data.retry.TimeoutRetry;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 网络请求实现 {@link DataStore}.
 * <p>
 */
public class RestDataStore implements DataStore {

    /**
     * Source of every Observable returned here; each public method makes exactly one call on it
     * and only adds operators around the result.
     */
    private final RestApi api;

    /**
     * Only dispatcher uses this store, and only to write; no method here reads cached values back.
     */
    private final CacheStore localStore;

    /**
     * Neither argument is checked for null. A null restApi fails on the first request, and a null
     * cacheStore fails only when dispatcher meets a response whose data it stores.
     */
    public RestDataStore(RestApi restApi, CacheStore cacheStore) {
        api = restApi;
        localStore = cacheStore;
    }

    /**
     * Goes through unwrapResponse, so the subscriber gets the FindVersionBean itself on the main
     * thread, or an error when the code is not 200.
     */
    @Override
    public Observable<FindVersionBean> findVersion(String type,String version) {
        return api.findVersion(version, type).compose(this.<FindVersionBean>unwrapResponse());
    }

    /**
     * After unwrapping, only the dataList field of the odds bean is emitted. unwrapResponse has
     * already switched to the main thread, so the map step runs there too. A non-200 code never
     * reaches the map and arrives as the ServerException error.
     */
    @Override
    public Observable<List<GuessDetailOddsNewBean.DataListBean>> getGuessDetailOdds(int matchId, String guessTypeId) {
        return api.getGuessDetailOddsNewBean(matchId, guessTypeId).compose(this.<GuessDetailOddsNewBean>unwrapResponse()).map(new Func1<GuessDetailOddsNewBean, List<GuessDetailOddsNewBean.DataListBean>>() {
            @Override
            public List<GuessDetailOddsNewBean.DataListBean> call(GuessDetailOddsNewBean item) {
                return item.dataList;
            }
        });
    }

    /**
     * A plain delegate, like most methods below: the BaseBean arrives unchanged whatever its code,
     * so the caller must check code before reading data. Only subscribeOn is set, so items arrive
     * on whatever thread the api Observable emits on, not necessarily the main thread.
     */
    @Override
    public Observable<BaseBean<GuessCenterDataBean>> getMatchOfDate(int pageNo, int code, String date,String platform,String versionCode,String language) {
        return api.getMatchOfDate(pageNo,code,date,platform,versionCode,language).subscribeOn(Schedulers.io());
    }

    /**
     * There is no retryWhen here, unlike login, so an error from the betting request goes straight
     * to the subscriber.
     */
    @Override
    public Observable<BaseBean<Object>> guessBetting(String matchId, int guessAmount, int option,String key,String uid,String token) {
        return api.guessBetting(matchId, guessAmount, option,key,uid,token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<String>> getUserBalance(String uid, String token) {
        return api.getUserBalance(uid,token).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the same bean type as findMatchInfoByBMatchId, but calls a different api method that
     * also sends key and uid.
     */
    @Override
    public Observable<BaseBean<MatchInfoByBMatchIdBean>> getMatchInfoByBMatchId(int mid, String key, String uid) {
        return api.getMatchInfoByBMatchId(mid, key, uid)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<IdListByBmatchIdBean>> getIdListByBmatchId(int mid) {
        return api.getIdListByBmatchId(mid).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GameSelectMatchClassBean>> getMatchClassList(String matchDate, String guessType) {
        return api.getMatchClassList(matchDate,guessType).subscribeOn(Schedulers.io());
    }

    /**
     * dispatcher runs on each response, but its type tests name only five bean types. The area
     * list reaches the cache only if its data is an instance of one of them.
     */
    @Override
    public Observable<BaseBean<MatchAreaListBean>> getMatchAreaList() {
        return api.getMatchAreaList()
                .doOnNext(dispatcher)
                .subscribeOn(Schedulers.io());
    }

    /**
     * dispatcher runs on the thread that emits the response, before the subscriber receives it, so
     * putDeferred is called first. This method, getHotAgainstDetail and getSearchResultList all
     * hand AgainstDetialBean data to putDeferred under the same againstDetailKey.
     */
    @Override
    public Observable<BaseBean<AgainstDetialBean>> getAgainstDetail(int matchType, int pageNum, int pageSize) {
        return api.getAgainstDetail(matchType, pageNum, pageSize)
                .doOnNext(dispatcher)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<AgainstDetialBean>> getHotAgainstDetail(int matchType, int pageNum, int pageSize) {
        return api.getHotAgainstDetail(matchType, pageNum, pageSize)
                .doOnNext(dispatcher)
                .subscribeOn(Schedulers.io());
    }

    /**
     * unwrapResponse already puts subscribeOn(io) closest to the source. In RxJava 1 that one
     * decides where subscription happens, so the outer subscribeOn leaves the starting thread
     * unchanged. Results still reach the caller on the main thread because of the observeOn inside
     * unwrapResponse.
     */
    @Override
    public Observable<TeamCompareBean> getTeamCompareRate(String teamId1, String teamId2,String language, String matchType) {
        return api.getTeamCompareRate(teamId1,teamId2,language,matchType)
                .compose(this.<TeamCompareBean>unwrapResponse())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unwrapped like getTeamCompareRate. pageNum and pageSize go to the server as given, with no
     * check on their range here.
     */
    @Override
    public Observable<TeamCompareHistoryBean> getTeamCompareHistory(String teamId1, String teamId2, int pageNum, int pageSize) {
        return api.getTeamCompareHistory(teamId1,teamId2,pageNum,pageSize)
                .compose(this.<TeamCompareHistoryBean>unwrapResponse())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<MatchResultDataBean>> findMatchDetail(int mId, String uId) {
        return api.findMatchDetail(mId, uId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<AgainstDetialBean>> getSearchResultList(String matchName, String language, int pageNum, int pageSize) {
        return api.getSearchResultList(matchName,language,pageNum,pageSize)
                .doOnNext(dispatcher)
                .subscribeOn(Schedulers.io());
    }

    /**
     * MatchListBean data goes through dispatcher to matchListKey, and the full envelope still
     * reaches the caller.
     */
    @Override
    public Observable<BaseBean<MatchListBean>> getMatchList(int matchType, int pageSize, String matchArr) {
        return api.getMatchList(matchType,pageSize,matchArr)
                .doOnNext(dispatcher)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<MatchRefeBean>> getMatchRefe(int matchtype) {
        return api.getMatchRefe(matchtype)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<MatchCompetListBean>> getMatchCompetList(int matchtype) {
        return api.getMatchCompetList(matchtype)
                .subscribeOn(Schedulers.io());
    }

    /**
     * All four values go to the api unchanged. date is an int here, unlike the String date in
     * getMatchOfDate.
     */
    @Override
    public Observable<BaseBean<MatchScheduleListBean>> getScheduleList(int type, int date, int id, String language) {
        return api.getScheduleList(type,date,id,language)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<MatchFilterListBean>> getFilterList(int type) {
        return api.getFilterList(type)
                .subscribeOn(Schedulers.io());
    }

    /**
     * This method adds no subscribeOn of its own, yet it still subscribes on io and emits on the
     * main thread, because unwrapResponse sets both.
     */
    @Override
    public Observable<CorpsDetailBean> getCorpsList(String matchId) {
        return api.getCorpsList(matchId).compose(this.<CorpsDetailBean>unwrapResponse());
    }

    @Override
    public Observable<TeamCompareHistoryBean> getCorpsHistoryList(String competId, int pageNum, int pageSize) {
        return api.getCorpsHistoryList(competId,pageNum,pageSize)
                .compose(this.<TeamCompareHistoryBean>unwrapResponse())
                .subscribeOn(Schedulers.io());
    }

    /**
     * dispatcher has to come before compose. It acts only on BaseBean items, and after
     * unwrapResponse the stream carries the bare InfoBannerBean, which it would skip. It runs
     * before unwrapping checks the code, and it tests only the data's type. The banner data goes
     * to bannerKey, then the subscriber gets only its dataList on the main thread.
     */
    @Override
    public Observable<List<InfoBannerBean.DataListBean>> getInfoDateBannerList(String language) {
        return api.getInfoDateBannerList(language)
                .doOnNext(dispatcher)
                .compose(this.<InfoBannerBean>unwrapResponse())
                .map(new Func1<InfoBannerBean, List<InfoBannerBean.DataListBean>>() {
                    @Override
                    public List<InfoBannerBean.DataListBean> call(InfoBannerBean item) {
                        return item.dataList;
                    }
                });
    }

    /**
     * Same ordering as the banner call: InfoMatchBean data goes to infoMatchKey, then the
     * unwrapped bean is emitted on the main thread.
     */
    @Override
    public Observable<InfoMatchBean> getInfoMatchList(int page, int pageSize, String language) {
        return api.getInfoMatchList(page, pageSize, language)
                .doOnNext(dispatcher)
                .compose(this.<InfoMatchBean>unwrapResponse());
    }

    @Override
    public Observable<RelatedInfo> getNewsData(String newsId, int typeId, String language) {
        return api.getNewsData(newsId,typeId,language)
                .compose(this.<RelatedInfo>unwrapResponse())
                .subscribeOn(Schedulers.io());
    }

    /**
     * This is the only chain here with retryWhen. On an error, TimeoutRetry, built with 3000L,
     * decides from the error stream whether and when to resubscribe. Each resubscription sends the
     * login request again, so the server may see it more than once.
     */
    @Override
    public Observable<BaseBean<LoginData>> login(String phone, String email, String password,String tripartitePlatform, int androidOrIos,String openId) {
        return api.login(phone, email, password,tripartitePlatform, androidOrIos,openId)
                .retryWhen(new TimeoutRetry(3000L))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<LoginData>> loginWeibo(String uid, String loginType, String token, int device) {
        return api.loginWeibo(uid,loginType,token,device).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<LoginData>> loginWeChat(String unionId, String loginType, String openId, int device) {
        return api.loginWeChat(unionId,loginType,openId,device).subscribeOn(Schedulers.io());
    }

    /**
     * The bookmark list, query, add and delete methods below all pass the user's id and token
     * through unchanged. The caller reads success from the envelope's code.
     */
    @Override
    public Observable<BaseBean<ArticleCollectDataBean>> getArticleBookmarkList(String userId, String token, String userWalletId, String language) {
        return api.getArticleBookmarkList(userId, token, userWalletId, language).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<CollectStatusInfoBean>> queryArticleBookmark(int articleId, String userId, String token) {
        return api.queryArticleBookmark(articleId, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> addArticleBookmark(int articleId, String userId, String token) {
        return api.addArticleBookmark(articleId, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> deleteArticleBookmark(int articleId, String userId, String token) {
        return api.deleteArticleBookmark(articleId, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<PaymentDataBean>> getPaymentUrl(String userId) {
        return api.getPaymentUrl(userId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<SigninBean>> querySignin(String userId) {
        return api.querySignin(userId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<VoteStatus>> getVoteStatus(String userId, String userWalletId) {
        return api.getVoteStatus(userId, userWalletId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> getVerifyCode(String userId, String oper, int operCodeType) {
        return api.getVerifyCode(userId, oper, operCodeType).subscribeOn(Schedulers.io());
    }

    /**
     * All eight values, including both passwords, go to the api as given. Nothing here compares
     * userPassword with confirmPassword.
     */
    @Override
    public Observable<BaseBean<LoginData>> register(String phoneOrEmail, String userPassword, String confirmPassword, String nickname, String verifyCode, int androidOrIos, int isHavePass,String userSystem) {
        return api.register(phoneOrEmail, userPassword, confirmPassword, nickname, verifyCode, androidOrIos, isHavePass,userSystem)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> resetPassword(String userName, String verifyCode, String newPassword, String userId, String token) {
        return api.resetPassword(userName, verifyCode, newPassword, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> logout(String userId, String userName) {
        return api.logout(userId, userName).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<User>> findGameUserInfo(String userId, String userWalletId) {
        return api.findGameUserInfo(userId, userWalletId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> updateUser(String age, String isMan, String imgHead, String user, String token, String userId, String fbUserId, String game) {
        return api.updateUser(age, isMan, imgHead, user, token, userId, fbUserId, game).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> changePassword(String userPassword, String confirmPassword, String userName, String token) {
        return api.changePassword(userPassword, confirmPassword, userName, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GainList>> getMyIncome(String fbUserId, String userId, int pageNum, int pageSize) {
        return api.getMyIncome(fbUserId,userId,pageNum,pageSize).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GainDetailList>> getMyIncomeDetail(String fbUserId, String userId, String token, int pageNum, int pageSize) {
        return api.getMyIncomeDetail(fbUserId,userId,token,pageNum,pageSize).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GameList>> getMyQuizByStatus(String fbUserId, String userId, int quizStatus, int pageNum, int pageSize) {
        return api.getMyQuizByStatus(fbUserId, userId, quizStatus, pageNum, pageSize).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GameDetail>> getQuizDetail(int quizId) {
        return api.getQuizDetail(quizId).subscribeOn(Schedulers.io());
    }

    /**
     * The game-type list goes through dispatcher to gameTypeKey. getVideoListGameType returns the
     * same type without dispatcher, so video categories are never written to the cache.
     */
    @Override
    public Observable<BaseBean<InfoListGameType>> getInfoListGameType(){
        return api.getInfoListGameType()
                .doOnNext(dispatcher)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<MatchDetailGameBean>> getMatchDetailList(int matchType) {
        return api.getMatchDetailList(matchType).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<WelcomeInfo>> getFunctionSwitch(String channels, String v) {
        return api.getFunctionSwitch(channels, v).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a raw BaseBean with no type argument, so callers see data as Object and any cast
     * they make is unchecked. getIsAtten, getSave, getDelete, getCommunityUrl, getStatis and
     * postUserToken return the same raw type.
     */
    @Override
    public Observable<BaseBean> uploadTeamSupport(String Uid, String time, String sign, String teamId, String userid) {
        return api.uploadTeamSupport(Uid, time, sign,  teamId,userid).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<ListHotAll>> getListHotAll() {
        return api.getListHotAll().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<ListRank>> getListRank(String rankId) {
        return api.getListRank(rankId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<LabelList>> getLabelList() {
        return api.getLabelList().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<ListHotAll>> getLabelListAll(int page) {
        return api.getLabelListAll(page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<NewsTypes>> getNewsTypes() {
        return api.getNewsTypes().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<VoteRankList>> getVoteRankList(int team) {
        return api.getVoteRankList(team).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<FindKey>> getFindKey(String key) {
        return api.getFindKey(key).subscribeOn(Schedulers.io());
    }

    /**
     * getIsAtten, getSave and getDelete share the uid, time, tags shape and differ only in the api
     * method called.
     */
    @Override
    public Observable<BaseBean> getIsAtten(String uid, String time, String tags) {
        return api.getIsAtten(uid, time, tags).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> getSave(String uid, String time, String tags) {
        return api.getSave(uid, time, tags).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> getDelete(String uid, String time, String tags) {
        return api.getDelete(uid, time, tags).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<TeamQuery>> getQuery(String uid, String time, int pageIndex, int pageSize) {
        return api.getQuery(uid, time, pageIndex, pageSize).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<VoteStatus>> getCheckVoteActivity(String version, String channel) {
        return api.getCheckVoteActivity(version, channel).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<VideoInfo>> getVideoList(String videoTypeId, int page, int pageSize) {
        return api.getVideoList(videoTypeId, page, pageSize).subscribeOn(Schedulers.io());
    }

    /**
     * There is no doOnNext(dispatcher) here, unlike getInfoListGameType, although both return
     * InfoListGameType data.
     */
    @Override
    public Observable<BaseBean<InfoListGameType>> getVideoListGameType() {
        return api.getVideoListGameType().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<WalletAmountInOutBean>> getWalletAmountInOut(String userId,String token) {
        return api.getWalletAmountInOut(userId,token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<WalletDetailBean>> getWalletDetailList(String userId,String token, int pageNo,int pageSize) {
        return api.getWalletDetailList(userId,token,pageNo,pageSize).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> addFeedback(String content, String sign, int screenWidth, String time, String userId,String contact) {
        return api.addFeedback(content,sign,screenWidth,time,userId,contact).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<VideoInfo>> getVideoBookmarkList(String userId, String token, String userWalletId, String language) {
        return api.getVideoBookmarkList(userId, token, userWalletId, language).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<CollectStatusInfoBean>> queryVideoBookmark(int articleId, String userId, String token) {
        return api.queryVideoBookmark(articleId, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> addVideoBookmark(int articleId, String userId, String token) {
        return api.addVideoBookmark(articleId, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> deleteVideoBookmark(int articleId, String userId, String token) {
        return api.deleteVideoBookmark(articleId, userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> getCommunityUrl() {
        return api.getCommunityUrl().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> getStatis(String json, String Flag) {
        return api.getStatis(json, Flag).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<ActionPlazaDataBean>> getActionPlazaDataList(int orderType, int page, int pageSize) {
        return api.getActionPlazaDataList(orderType, page, pageSize).subscribeOn(Schedulers.io());
    }

    /**
     * This is one of three overloads of findCompetitionsByMatchId2, each calling the matching api
     * overload. This one and the three-argument one take userId second. The four-argument one
     * takes language second and userId last. A call with two Strings swapped still compiles, so
     * the argument count and order decide which endpoint and meaning apply.
     */
    @Override
    public Observable<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(int matchId, String userId, int status, int keepOnSpecial, String language) {
        return api.findCompetitionsByMatchId2(matchId, userId, status, keepOnSpecial, language).subscribeOn(Schedulers.io());
    }

    /**
     * Parameter order is matchId, language, status, userId, and it is forwarded to the api in that
     * same order.
     */
    @Override
    public Observable<BaseBean<GuessFunDetailDataBean>>findCompetitionsByMatchId2(int matchId, String language, int status, String userId) {
        return api.findCompetitionsByMatchId2(matchId, language, status, userId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GuessFunDetailSingleBoDataBean>> findMatchBoArray(int matchId) {
        return api.findMatchBoArray(matchId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean> postUserToken(String userId, String token, String deviceType) {
        return api.postUserToken(userId, token, deviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> onPostPush(String switchOn, String game, String team, String competition, String news, String video, String quan, String acticle, String subject, String device, String userId, String token, String longitude, String latitude, String testMode, String language, String platform) {
        return api.onPostPush(switchOn,game, team, competition, news, video, quan, acticle, subject, device, userId, token, longitude, latitude, testMode, language, platform).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<PushInfo>> onGetPush(String userId, String token) {
        return api.onGetPush(userId, token).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GuessHotDataBean>> findAllCompetitionsGroupByDate(String language, int isToday) {
        return api.findAllCompetitionsGroupByDate(language, isToday).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> unbind(String phone, String verifyCode, int type) {
        return  api.unbind(phone, verifyCode, type).subscribeOn(Schedulers.io());
    }

    /**
     * Declared as Observable<Bean> rather than a BaseBean type, so it does not share the code and
     * data envelope the other methods return.
     */
    @Override
    public Observable<Bean> getSubscribed(String phone, String verifyCode, int type) {
        return  api.getSubscribed(phone, verifyCode, type).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<TransferRegionDataBean>>findTransferAllRegion(){
        return api.findTransferAllRegion().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<TransferDataBean>> findTransferPageList(String leaguageRegionId, int pageNo, int pageSize) {
        return api.findTransferPageList(leaguageRegionId,pageNo,pageSize).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Integer>> findUnreadMessageCount(String fbUserId, String userId) {
        return api.findUnreadMessageCount(fbUserId, userId).subscribeOn(Schedulers.io());
    }

    /**
     * pageNo is a String here, while most paged calls in this class take an int.
     */
    @Override
    public Observable<BaseBean<MessageCenterDataBean>> findMessagePageList(String pageNo, String token,
                                                                              String userid, int readType, int picWidth) {
        return api.findMessagePageList(pageNo, token, userid, readType, picWidth).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<String>> requestReadMessage(String id, String token, String fbUserId) {
        return api.requestReadMessage(id, token, fbUserId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<InfoMatchBean.DataListBean>> findInfoById(int infoId) {
        return api.findInfoById(infoId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<MatchInfoByBMatchIdBean>> findMatchInfoByBMatchId(int bMatchId) {
        return api.findMatchInfoByBMatchId(bMatchId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<Empty>> bind(String inviter, String invitee, int invitationType) {
        return api.bind(inviter, invitee, invitationType)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The RequestBody goes through as the caller built it. This class adds no content type or
     * multipart wrapping.
     */
    @Override
    public Observable<BaseBean<UploadImgDataBean>> uploadImg(RequestBody file) {
        return api.uploadImg(file).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<LastBetResultDataBean>> findLastBetResult(String userId, String language) {
        return api.findLastBetResult(userId, language).subscribeOn(Schedulers.io());
    }

    /**
     * Three-argument overload: matchId, userId and status only, with no language or keepOnSpecial
     * sent.
     */
    @Override
    public Observable<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(int matchId, String userId, int status) {
        return api.findCompetitionsByMatchId2(matchId, userId, status).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseBean<GuessBunchPlayDataBean>> findBunchPlayById(String ids) {
        return api.findBunchPlayById(ids).subscribeOn(Schedulers.io());
    }

    /**
     * All five paging and locale values go to the api unchanged. tokenId and locale are named
     * differently from the token and language used elsewhere.
     */
    @Override
    public Observable<BaseBean<GuessCenterByActionDataBean>> findMatchActionPageList(int pageNo, int orderType, int pageSize, String tokenId, String locale) {
        return api.findMatchActionPageList(pageNo, orderType, pageSize, tokenId, locale).subscribeOn(Schedulers.io());
    }

    // 将部分响应数据写入本地缓存
    private final Action1<Object> dispatcher = new Action1<Object>() {

        // Side effect for doOnNext: non-BaseBean items return at once, and for a BaseBean the
        // runtime type of data picks at most one cache key. For example, a getMatchList response
        // with MatchListBean data is handed to putDeferred under matchListKey, while data of an
        // unlisted type stores nothing. The item is passed on unchanged either way. localStore is
        // read only inside call, so the constructor has assigned it by then, although this field's
        // initializer runs before the constructor body.
        @SuppressWarnings("unchecked")
        @Override
        public void call(Object item) {

            if (item==null) return;
            if (!(item instanceof BaseBean)) return;

            // The raw cast lets data be tested without knowing the envelope's type argument, which
            // is why unchecked warnings are suppressed.
            BaseBean bean = (BaseBean) item;

            // In this else-if chain the first matching type wins, so each response causes at most
            // one putDeferred call.
            if (bean.data instanceof InfoBannerBean) {
                localStore.putDeferred(CacheStoreImpl.bannerKey, bean.data);
            } else if (bean.data instanceof InfoMatchBean) {
                localStore.putDeferred(CacheStoreImpl.infoMatchKey, bean.data);
            } else if (bean.data instanceof MatchListBean) {
                localStore.putDeferred(CacheStoreImpl.matchListKey, bean.data);
            } else if (bean.data instanceof AgainstDetialBean) {
                localStore.putDeferred(CacheStoreImpl.againstDetailKey, bean.data);
            } else if (bean.data instanceof InfoListGameType) {
                localStore.putDeferred(CacheStoreImpl.gameTypeKey, bean.data);
            }
        }
    };

    // code 为 200 时取出 data，否则转为错误
    private static <T> Observable.Transformer<BaseBean<T>, T> unwrapResponse() {
        // Each call builds a new stateless Transformer that turns an Observable of envelopes into
        // an Observable of their data. For example, code 200 with data X emits X and then
        // completes. Code 500 emits no data and fails with ServerException.fromCode(500). After
        // unwrapping, subscription is moved to io and observation to the main thread, so any
        // operator a caller chains after compose runs on the main thread.
        return new Observable.Transformer<BaseBean<T>, T>() {
            @Override
            public Observable<T> call(final Observable<BaseBean<T>> base) {
                return unwrapBean(base);
            }

            private Observable<T> unwrapBean(Observable<BaseBean<T>> base) {
                // flatMap maps each envelope to its own inner Observable: one item then completion
                // on success, or a single error. The error ends the whole stream.
                return base.flatMap(new Func1<BaseBean<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseBean<T> item) {
                        return toData(item);
                    }

                    private Observable<T> toData(BaseBean<T> response) {
                        // Only exactly 200 counts as success. Any other value, other 2xx codes
                        // included, becomes an error, and its data is dropped.
                        if (response.code == 200)
                            return just(response.data);
                        else return Observable.error(ServerException.fromCode(response.code));
                    }
                    ;})
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Builds a one-item Observable with Observable.create instead of the library's just. It emits
     * item even when it is null, then completes. If the subscriber throws while handling it, the
     * exception is caught here and passed back as onError.
     */
    private static <T> Observable<T> just(final T item) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                emit(subscriber);
            }

            private void emit(Subscriber<? super T> subscriber) {
                try {
                    // onNext comes first. If it throws, control jumps to the catch, so onCompleted
                    // is skipped and onError follows instead.
                    subscriber.onNext(item);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                    // The trace is printed after onError, so the subscriber is told of the failure
                    // before logging happens.
                    e.printStackTrace();
                }
            }
        });
    }

}
