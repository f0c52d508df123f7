package com.norvevik.data.api;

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

import for_.int__2;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestApi {
    String apiVersion = "v2";

    @POST("functionSwitch/listAll")
    Call<BaseBean<WelcomeInfo>> getFunctionSwitchByHome(@Query("channelCode") String channelCode, @Query("version") String version, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("appVersion") String appVersion, @Query("sysCountry") String sysCountry, @Query("sysToken") String sysToken, @Query("sysArea") String sysArea, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("osType") String osType);

    @POST("functionSwitch/listAll")
    int__2<BaseBean<WelcomeInfo>> getFunctionSwitch(@Query("channelCode") String channelCode, @Query("version") String version);

    @GET("activity/findKey")
    int__2<BaseBean<FindKey>> getFindKey(@Query("key") String key);

    @FormUrlEncoded
    @POST("v2/loginWeibo")
    int__2<BaseBean<LoginData>> loginWeibo(@Field("accessToken") String accessToken, @Field("uid") String uid, @Field("deviceToken") String deviceToken, @Field("osType") int osType);

    @FormUrlEncoded
    @POST("v2/loginWeChat")
    int__2<BaseBean<LoginData>> loginWeChat(@Field("accessToken") String accessToken, @Field("openid") String openid, @Field("deviceToken") String deviceToken, @Field("osType") int osType);

    @FormUrlEncoded
    @POST("v2/login")
    int__2<BaseBean<LoginData>> login(@Field("account") String account, @Field("password") String password, @Field("deviceToken") String deviceToken, @Field("ip") String ip, @Field("osType") int osType, @Field("pushToken") String pushToken);

    @FormUrlEncoded
    @POST("v2/regist")
    int__2<BaseBean<LoginData>> register(@Field("account") String account, @Field("password") String password, @Field("registerType") String registerType, @Field("smsCode") String smsCode, @Field("deviceToken") String deviceToken, @Field("osType") int osType, @Field("country") int country, @Field("pushToken") String pushToken);

    @FormUrlEncoded
    @POST("v2/changePassword")
    int__2<BaseBean<Empty>> changePassword(@Field("account") String account, @Field("accountType") String accountType, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("v2/resetPassword")
    int__2<BaseBean<Empty>> resetPassword(@Field("account") String account, @Field("accountType") String accountType, @Field("newPassword") String newPassword, @Field("smsCode") String smsCode, @Field("phone") String phone);

    @GET("v2/sendSmsCode")
    int__2<BaseBean<Empty>> getVerifyCode(@Query("phone") String phone, @Query("operateType") String operateType, @Query("country") int country);

    @GET("v2/logout")
    int__2<BaseBean<Empty>> logout(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/version/findVersion")
    int__2<BaseBean<FindVersionBean>> findVersion(@Field("version") String version, @Field("type") String type);

    @POST("competition/findAllCompetitionsGroupByDate")
    int__2<BaseBean<GuessHotDataBean>> findAllCompetitionsGroupByDate(@Query("competitionDate") String competitionDate, @Query("hot") int hot);

    @POST("competition/findById")
    int__2<BaseBean<GuessBunchPlayDataBean>> findBunchPlayById(@Query("id") String id);

    @GET("article/findById")
    Call<BaseBean<InfoMatchBean.DataListBean>> findById(@Query("id") int id, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("sysArea") String sysArea);

    @POST("app/bMatch/findMatchTypePageList")
    int__2<BaseBean<MatchListBean>> getMatchList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("gameCode") String gameCode);

    @POST("app/bMatch/findMatchOfDate")
    int__2<BaseBean<GuessCenterDataBean>> getMatchOfDate(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("matchDate") String matchDate, @Query("matchTypeId") String matchTypeId, @Query("teamName") String teamName, @Query("gameCode") String gameCode);

    @POST("app/bMatchDetail/findMatchBoArray")
    int__2<BaseBean<GuessFunDetailSingleBoDataBean>> findMatchBoArray(@Query("matchId") int matchId);

    @POST("app/bMatch/findMatchActionPageList")
    int__2<BaseBean<GuessCenterByActionDataBean>> findMatchActionPageList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("action") int action, @Query("matchTypeId") String matchTypeId, @Query("gameCode") String gameCode);

    @POST("app/competitionDeliver/findCompetitionsByMatchId2")
    int__2<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(@Query("matchId") int matchId, @Query("gameCode") String gameCode, @Query("bigType") int bigType);

    @POST("app/competitionDeliver/findCompetitionsByMatchId2")
    int__2<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(@Query("matchId") int matchId, @Query("gameCode") String gameCode, @Query("bigType") int bigType, @Query("competitionObject") String competitionObject);

    @POST("app/competitionDeliver/findCompetitionsByMatchId2")
    int__2<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(@Query("matchId") int matchId, @Query("gameCode") String gameCode, @Query("bo") int bo, @Query("bigType") int bigType, @Query("competitionObject") String competitionObject);

    @POST("app/competitionDeliver/findCompetitionsByMatchId")
    int__2<BaseBean<GuessDetailOddsNewBean>> getGuessDetailOddsNewBean(@Query("matchId") int matchId, @Query("gameCode") String gameCode);

    @POST("app/bet/lastBetResult")
    int__2<BaseBean<LastBetResultDataBean>> findLastBetResult(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("app/gameAccount/findGameAccountUsableSum")
    int__2<BaseBean<String>> getUserBalance(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @POST("app/bet/save")
    int__2<BaseBean<Object>> guessBetting(@Query("competitionId") String competitionId, @Query("betType") int betType, @Query("guessMoney") int guessMoney, @Query("betTrace") String betTrace, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @POST("activity/info/findPageList")
    int__2<BaseBean<ActionPlazaDataBean>> getActionPlazaDataList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("display") int display);

    @POST("vote/rank/list")
    int__2<BaseBean<VoteRankList>> getVoteRankList(@Query("typeId") int typeId);

    @POST("gamePlayerTransfer/findPageList")
    int__2<BaseBean<TransferDataBean>> findTransferPageList(@Query("region") String region, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("gamePlayerTransfer/region/findAll")
    int__2<BaseBean<TransferRegionDataBean>> findTransferAllRegion();

    @FormUrlEncoded
    @POST("app/gameUser/findGameUserInfo")
    int__2<BaseBean<User>> findGameUserInfo(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("userCenter/payment/url")
    int__2<BaseBean<PaymentDataBean>> getPaymentUrl(@Field("loginToken") String loginToken);

    @POST("userCenter/signin/isSignToday")
    int__2<BaseBean<SigninBean>> querySignin(@Query("loginToken") String loginToken);

    @FormUrlEncoded
    @POST("app/quiz/getMyIncome")
    int__2<BaseBean<GainList>> getMyIncome(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/quiz/getMyIncomeDetail")
    int__2<BaseBean<GainDetailList>> getMyIncomeDetail(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("date") String date, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @POST("video/channel/listAll")
    int__2<BaseBean<InfoListGameType>> getVideoListGameType();

    @POST("video/findPageList")
    int__2<BaseBean<VideoInfo>> getVideoList(@Query("gameCode") String gameCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/bookmark/add")
    int__2<BaseBean<Empty>> addArticleBookmark(@Field("articleId") int articleId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/bookmark/delete")
    int__2<BaseBean<Empty>> deleteArticleBookmark(@Field("id") int id, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/bookmark/find")
    int__2<BaseBean<CollectStatusInfoBean>> queryArticleBookmark(@Field("articleId") int articleId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @POST("app/bookmark/findPageList")
    int__2<BaseBean<ArticleCollectDataBean>> getArticleBookmarkList(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("app/video/bookmark/add")
    int__2<BaseBean<Empty>> addVideoBookmark(@Field("videoId") int videoId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/video/bookmark/delete")
    int__2<BaseBean<Empty>> deleteVideoBookmark(@Field("id") int id, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/video/bookmark/find")
    int__2<BaseBean<CollectStatusInfoBean>> queryVideoBookmark(@Field("videoId") int videoId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/video/bookmark/findPageList")
    int__2<BaseBean<VideoInfo>> getVideoBookmarkList(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    @POST("app/messageCenter/getMessage")
    int__2<BaseBean<MessageCenterDataBean>> findMessagePageList(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("app/messageCenter/getUnreadMessageCount")
    int__2<BaseBean<Integer>> findUnreadMessageCount(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("app/dataLibrary/findMatchDetail")
    int__2<BaseBean<MatchResultDataBean>> findMatchDetail(@Query("bMatchId") int bMatchId, @Query("teamAId") String teamAId);

    @POST("app/dataLibrary/findGameTeamPageList")
    int__2<BaseBean<AgainstDetialBean>> getSearchResultList(@Query("name") String name, @Query("gameCode") String gameCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("app/dataLibrary/findGameTeamPageList")
    int__2<BaseBean<AgainstDetialBean>> getAgainstDetail(@Query("matchAreaId") int matchAreaId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("app/dataLibrary/findGameTeamPageList")
    int__2<BaseBean<AgainstDetialBean>> getHotAgainstDetail(@Query("isHot") int isHot, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("app/dataLibrary/teamCompare")
    int__2<BaseBean<TeamCompareBean>> getTeamCompareRate(@Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("app/dataLibrary/findTeamAVSTeamBMatchInfoPageList")
    int__2<BaseBean<TeamCompareHistoryBean>> getTeamCompareHistory(@Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("app/dataLibrary/findVsRecodeByTeamId")
    int__2<BaseBean<TeamCompareHistoryBean>> getCorpsHistoryList(@Query("teamId") String teamId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("channel/listAll")
    int__2<BaseBean<InfoListGameType>> getInfoListGameType();

    @FormUrlEncoded
    @POST("article/findPageList")
    int__2<BaseBean<InfoMatchBean>> getInfoMatchList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("gameCode") String gameCode);

    @POST("article/related")
    int__2<BaseBean<RelatedInfo>> getNewsData(@Query("gameCode") String gameCode, @Query("type") int articleType, @Query("tags") String tags);

    @POST("app/news/types")
    int__2<BaseBean<NewsTypes>> getNewsTypes();

    @POST("common/community")
    int__2<BaseBean> getCommunityUrl();

    @POST("counter/active-user")
    int__2<BaseBean> getStatis(@Query("sessionId") String sessionId, @Query("userId") String userId);

    @GET("push/watch-match/subscribed")
    int__2<Bean> getSubscribed(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("bmatchId") int bmatchId);

    @GET("push/conf")
    int__2<BaseBean<PushInfo>> onGetPush(@Query("deviceToken") String deviceToken, @Query("userId") String userId);

    @POST("push/conf")
    int__2<BaseBean<Empty>> onPostPush(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("information") String information, @Query("matchNotify") String matchNotify, @Query("matchPlay") String matchPlay, @Query("sign") String sign, @Query("signFlag") String signFlag, @Query("signTime") String signTime, @Query("signRemind") String signRemind, @Query("lol") String lol, @Query("dota2") String dota2, @Query("kg") String kg, @Query("cos") String cos, @Query("hearthstone") String hearthstone, @Query("ow") String ow, @Query("csgo") String csgo, @Query("cf") String cf);

    @POST("push/watch-match/bind")
    int__2<BaseBean<Empty>> bind(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("bmatchId") int bmatchId);

    @POST("push/watch-match/unbind")
    int__2<BaseBean<Empty>> unbind(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("bmatchId") int bmatchId);

    @POST("push/mapped/bind")
    int__2<BaseBean> postUserToken(@Query("deviceToken") String deviceToken, @Query("pushToken") String pushToken, @Query("userId") String userId);

    @POST("app/messageCenter/readMessage")
    int__2<BaseBean<String>> requestReadMessage(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("messageId") String messageId);

    @POST("app/messageCenter/readMessage")
    Call<BaseBean<String>> requestReadMessage(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("messageId") String messageId, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("sysArea") String sysArea);

    @POST("app/upload/img")
    int__2<BaseBean<UploadImgDataBean>> uploadImg(@Body RequestBody body);

    @POST("app/feedback/add")
    int__2<BaseBean<Empty>> addFeedback(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("client") int client, @Query("content") String content, @Query("imgs") String imgs, @Query("contact") String contact);

    @POST("search/tag/listAll")
    int__2<BaseBean<ListHotAll>> getLabelListAll(@Query("searchTagTypeId") int searchTagTypeId);

    @POST("search/tag/listHotAll")
    int__2<BaseBean<ListHotAll>> getListHotAll();

    @POST("search/tag/type/list")
    int__2<BaseBean<LabelList>> getLabelList();

    @POST("team/listRank")
    int__2<BaseBean<ListRank>> getListRank(@Query("gameCode") String gameCode);

    @GET("app/dataLibrary/findMatchAreaList")
    int__2<BaseBean<MatchAreaListBean>> getMatchAreaList();

    @GET("team/detail")
    int__2<BaseBean<CorpsDetailBean>> getCorpsList(@Query("teamId") String teamId);

    @GET("app/matchType/findMatchList")
    int__2<BaseBean<MatchDetailGameBean>> getMatchDetailList(@Query("bGameId") int bGameId);

    @GET("app/matchType/findMatchInfo")
    int__2<BaseBean<MatchRefeBean>> getMatchRefe(@Query("gameId") int gameId);

    @GET("app/appMatchScheduleCtl/findMatchTeamByGameType")
    int__2<BaseBean<MatchFilterListBean>> getFilterList(@Query("gameId") int gameId);

    @GET("app/teamRankCtl/findTeamRankList")
    int__2<BaseBean<MatchCompetListBean>> getMatchCompetList(@Query("gameId") int gameId);

    @GET("app/appMatchScheduleCtl/findMatchScheduleList")
    int__2<BaseBean<MatchScheduleListBean>> getScheduleList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("gameId") int gameId, @Query("teamName") String teamName);

    @FormUrlEncoded
    @POST("app/userCenter/updateUser")
    int__2<BaseBean<Empty>> updateUser(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("nickName") String nickName, @Field("realName") String realName, @Field("email") String email, @Field("mobilePhone") String mobilePhone, @Field("sex") String sex, @Field("headImg") String headImg);

    @POST("app/dataLibrary/findMatchClass")
    int__2<BaseBean<GameSelectMatchClassBean>> getMatchClassList(@Query("typeFor") String typeFor, @Query("gameCode") String gameCode);

    @GET("app/bMatch/getById")
    int__2<BaseBean<MatchInfoByBMatchIdBean>> findMatchInfoByBMatchId(@Query("bMatchId") int bMatchId);

    @GET("app/bMatch/getById")
    Call<BaseBean<MatchInfoByBMatchIdBean>> getPushMatchInfoByBMatchId(@Query("bMatchId") int bMatchId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("sysArea") String sysArea);

    @GET("app/bMatch/getById")
    int__2<BaseBean<MatchInfoByBMatchIdBean>> getMatchInfoByBMatchId(@Query("bMatchId") int bMatchId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("app/bMatchDetail/findIdListByBmatchId")
    int__2<BaseBean<IdListByBmatchIdBean>> getIdListByBmatchId(@Query("matchId") int matchId);

    @GET("app/advertisement/list")
    int__2<BaseBean<InfoBannerBean>> getInfoDateBannerList(@Query("gameCode") String gameCode);

    @GET("app/platform/stat/processLoginAccess")
    Call<BaseBean<Empty>> processLoginAccess(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("language") String language, @Query("sysChannelCode") String sysChannelCode, @Query("sysType") String sysType, @Query("shiChang") int shiChang, @Query("osVersion") String osVersion, @Query("appVersion") String appVersion, @Query("deviceName") String deviceName, @Query("deviceType") String deviceType, @Query("firstClick") int firstClick);

    @FormUrlEncoded
    @POST("app/quiz/getQuizDetail2")
    int__2<BaseBean<GameDetail>> getQuizDetail(@Field("id") int id);

    @POST("app/quiz/getMyQuizByStatus")
    int__2<BaseBean<GameList>> getMyQuizByStatus(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("status") int status);

    @POST("userCenter/teamAtten/isAtten")
    int__2<BaseBean> getIsAtten(@Query("loginToken") String loginToken, @Query("teamId") String teamId, @Query("deviceToken") String deviceToken);

    @POST("userCenter/teamAtten/save")
    int__2<BaseBean> getSave(@Query("loginToken") String loginToken, @Query("teamId") String teamId, @Query("deviceToken") String deviceToken);

    @POST("userCenter/teamAtten/query")
    int__2<BaseBean<TeamQuery>> getQuery(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("userCenter/teamAtten/delete")
    int__2<BaseBean> getDelete(@Query("loginToken") String loginToken, @Query("teamId") String teamId, @Query("deviceToken") String deviceToken);

    @POST("app/team/user/record/add")
    int__2<BaseBean> uploadTeamSupport(@Query("taTeamId") String taTeamId, @Query("tbTeamId") String tbTeamId, @Query("supportTeamId") String supportTeamId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("article/findById")
    int__2<BaseBean<InfoMatchBean.DataListBean>> findInfoById(@Query("id") int id);

    @POST("app/vote/user/voteStatus")
    int__2<BaseBean<VoteStatus>> getVoteStatus(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @POST("app/activity/award/user/checkVoteActivity")
    int__2<BaseBean<VoteStatus>> getCheckVoteActivity(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @POST("app/gameCapitalFlow/findPageList")
    int__2<BaseBean<WalletDetailBean>> getWalletDetailList(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("app/gameCapitalFlow/currentMonthAmountInOut")
    int__2<BaseBean<WalletAmountInOutBean>> getWalletAmountInOut(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);
}
