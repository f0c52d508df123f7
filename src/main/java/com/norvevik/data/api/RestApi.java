/*
 * Declares the HTTP endpoints that Retrofit turns into a working client. Each method binds one
 * request (its verb, its relative path, and its query, form or body parameters) to a response
 * type, and nearly all of those types are wrapped in BaseBean. Most methods return an rx
 * Observable, which sends the request when it is subscribed to. A few return a Call, which the
 * caller runs itself, and these also take language, system and channel values as explicit queries.
 * Several paths are reached through more than one method, each with its own parameter set. The
 * interface holds no state; per-user calls pass loginToken, and usually deviceToken, as ordinary
 * arguments.
 */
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

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation with Retrofit.create, reading the annotations on each method
 * when that method is first called. Each method carries exactly one HTTP verb annotation. Relative
 * paths here resolve against the base URL of the Retrofit instance that creates the proxy.
 */
public interface RestApi {
    /**
     * Interface fields are implicitly public static final. This holds the same segment that the
     * account endpoints below write literally at the start of their paths.
     */
    String apiVersion = "v2";

    @POST("functionSwitch/listAll")
    Call<BaseBean<WelcomeInfo>> getFunctionSwitchByHome(@Query("channelCode") String channelCode, @Query("version") String version, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("appVersion") String appVersion, @Query("sysCountry") String sysCountry, @Query("sysToken") String sysToken, @Query("sysArea") String sysArea, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("osType") String osType);

    /**
     * Returning rx.Observable needs an RxJava call adapter registered on the Retrofit instance.
     * The request goes out on subscription, and each new subscription sends it again.
     */
    @POST("functionSwitch/listAll")
    Observable<BaseBean<WelcomeInfo>> getFunctionSwitch(@Query("channelCode") String channelCode, @Query("version") String version);

    @GET("activity/findKey")
    Observable<BaseBean<FindKey>> getFindKey(@Query("key") String key);

    @FormUrlEncoded
    @POST("v2/loginWeibo")
    Observable<BaseBean<LoginData>> loginWeibo(@Field("accessToken") String accessToken, @Field("uid") String uid, @Field("deviceToken") String deviceToken, @Field("osType") int osType);

    @FormUrlEncoded
    @POST("v2/loginWeChat")
    Observable<BaseBean<LoginData>> loginWeChat(@Field("accessToken") String accessToken, @Field("openid") String openid, @Field("deviceToken") String deviceToken, @Field("osType") int osType);

    /**
     * Account and password go in the form body rather than the URL query string. The int osType
     * cannot be omitted, but ip and pushToken are dropped when null.
     */
    @FormUrlEncoded
    @POST("v2/login")
    Observable<BaseBean<LoginData>> login(@Field("account") String account, @Field("password") String password, @Field("deviceToken") String deviceToken, @Field("ip") String ip, @Field("osType") int osType, @Field("pushToken") String pushToken);

    /**
     * Yields the same LoginData payload type as the login methods above. Both country and osType
     * are ints, so they are always present in the body.
     */
    @FormUrlEncoded
    @POST("v2/regist")
    Observable<BaseBean<LoginData>> register(@Field("account") String account, @Field("password") String password, @Field("registerType") String registerType, @Field("smsCode") String smsCode, @Field("deviceToken") String deviceToken, @Field("osType") int osType, @Field("country") int country, @Field("pushToken") String pushToken);

    @FormUrlEncoded
    @POST("v2/changePassword")
    Observable<BaseBean<Empty>> changePassword(@Field("account") String account, @Field("accountType") String accountType, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * Unlike changePassword, this takes an smsCode and phone in place of oldPassword.
     */
    @FormUrlEncoded
    @POST("v2/resetPassword")
    Observable<BaseBean<Empty>> resetPassword(@Field("account") String account, @Field("accountType") String accountType, @Field("newPassword") String newPassword, @Field("smsCode") String smsCode, @Field("phone") String phone);

    /**
     * Both String values and the int country are sent as query parameters of a GET. The Empty
     * payload means the result carries nothing beyond what BaseBean itself holds.
     */
    @GET("v2/sendSmsCode")
    Observable<BaseBean<Empty>> getVerifyCode(@Query("phone") String phone, @Query("operateType") String operateType, @Query("country") int country);

    @GET("v2/logout")
    Observable<BaseBean<Empty>> logout(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/version/findVersion")
    Observable<BaseBean<FindVersionBean>> findVersion(@Field("version") String version, @Field("type") String type);

    /**
     * The caller formats competitionDate; the int hot is always sent.
     */
    @POST("competition/findAllCompetitionsGroupByDate")
    Observable<BaseBean<GuessHotDataBean>> findAllCompetitionsGroupByDate(@Query("competitionDate") String competitionDate, @Query("hot") int hot);

    /**
     * This takes id as a String, while article/findById below takes an int.
     */
    @POST("competition/findById")
    Observable<BaseBean<GuessBunchPlayDataBean>> findBunchPlayById(@Query("id") String id);

    /**
     * Shares its path with findInfoById. This Call form adds language, serviceVersion and the sys*
     * values, which the Observable form does not send.
     */
    @GET("article/findById")
    Call<BaseBean<InfoMatchBean.DataListBean>> findById(@Query("id") int id, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("sysArea") String sysArea);

    @POST("app/bMatch/findMatchTypePageList")
    Observable<BaseBean<MatchListBean>> getMatchList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("gameCode") String gameCode);

    /**
     * Null String filters such as teamName or matchTypeId are omitted from the URL, so passing
     * null leaves that filter out.
     */
    @POST("app/bMatch/findMatchOfDate")
    Observable<BaseBean<GuessCenterDataBean>> getMatchOfDate(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("matchDate") String matchDate, @Query("matchTypeId") String matchTypeId, @Query("teamName") String teamName, @Query("gameCode") String gameCode);

    @POST("app/bMatchDetail/findMatchBoArray")
    Observable<BaseBean<GuessFunDetailSingleBoDataBean>> findMatchBoArray(@Query("matchId") int matchId);

    @POST("app/bMatch/findMatchActionPageList")
    Observable<BaseBean<GuessCenterByActionDataBean>> findMatchActionPageList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("action") int action, @Query("matchTypeId") String matchTypeId, @Query("gameCode") String gameCode);

    /**
     * The three findCompetitionsByMatchId2 overloads hit the same path, and Java picks one by its
     * argument list. For example, (1, "x", 2) binds here, (1, "x", 2, "y") binds to the next
     * overload, and (1, "x", 3, 2, "y") binds to the one after. A primitive int is never null, so
     * an overload without bo is the only way to leave bo out of the URL.
     */
    @POST("app/competitionDeliver/findCompetitionsByMatchId2")
    Observable<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(@Query("matchId") int matchId, @Query("gameCode") String gameCode, @Query("bigType") int bigType);

    /**
     * Adds competitionObject, which is dropped from the URL when null.
     */
    @POST("app/competitionDeliver/findCompetitionsByMatchId2")
    Observable<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(@Query("matchId") int matchId, @Query("gameCode") String gameCode, @Query("bigType") int bigType, @Query("competitionObject") String competitionObject);

    /**
     * Sends bo before bigType. Both are ints, so swapping the two arguments compiles and silently
     * sends the wrong values.
     */
    @POST("app/competitionDeliver/findCompetitionsByMatchId2")
    Observable<BaseBean<GuessFunDetailDataBean>> findCompetitionsByMatchId2(@Query("matchId") int matchId, @Query("gameCode") String gameCode, @Query("bo") int bo, @Query("bigType") int bigType, @Query("competitionObject") String competitionObject);

    /**
     * Uses the path without the 2 suffix and yields a different payload type from the overloads
     * above.
     */
    @POST("app/competitionDeliver/findCompetitionsByMatchId")
    Observable<BaseBean<GuessDetailOddsNewBean>> getGuessDetailOddsNewBean(@Query("matchId") int matchId, @Query("gameCode") String gameCode);

    @POST("app/bet/lastBetResult")
    Observable<BaseBean<LastBetResultDataBean>> findLastBetResult(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    /**
     * The payload is typed String, so the amount arrives as text and the caller must parse it
     * before doing arithmetic.
     */
    @GET("app/gameAccount/findGameAccountUsableSum")
    Observable<BaseBean<String>> getUserBalance(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    /**
     * Every argument, including guessMoney and both tokens, goes in the URL query string. The
     * Object payload means the data part is deserialized without a fixed class.
     */
    @POST("app/bet/save")
    Observable<BaseBean<Object>> guessBetting(@Query("competitionId") String competitionId, @Query("betType") int betType, @Query("guessMoney") int guessMoney, @Query("betTrace") String betTrace, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @POST("activity/info/findPageList")
    Observable<BaseBean<ActionPlazaDataBean>> getActionPlazaDataList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("display") int display);

    @POST("vote/rank/list")
    Observable<BaseBean<VoteRankList>> getVoteRankList(@Query("typeId") int typeId);

    @POST("gamePlayerTransfer/findPageList")
    Observable<BaseBean<TransferDataBean>> findTransferPageList(@Query("region") String region, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Takes no arguments, so every call sends the same request.
     */
    @GET("gamePlayerTransfer/region/findAll")
    Observable<BaseBean<TransferRegionDataBean>> findTransferAllRegion();

    /**
     * Sends both tokens as form fields in the body instead of as queries.
     */
    @FormUrlEncoded
    @POST("app/gameUser/findGameUserInfo")
    Observable<BaseBean<User>> findGameUserInfo(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("userCenter/payment/url")
    Observable<BaseBean<PaymentDataBean>> getPaymentUrl(@Field("loginToken") String loginToken);

    @POST("userCenter/signin/isSignToday")
    Observable<BaseBean<SigninBean>> querySignin(@Query("loginToken") String loginToken);

    @FormUrlEncoded
    @POST("app/quiz/getMyIncome")
    Observable<BaseBean<GainList>> getMyIncome(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Adds a caller-formatted date to the same token and paging fields that getMyIncome sends.
     */
    @FormUrlEncoded
    @POST("app/quiz/getMyIncomeDetail")
    Observable<BaseBean<GainDetailList>> getMyIncomeDetail(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("date") String date, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Shares its payload type, InfoListGameType, with getInfoListGameType on channel/listAll.
     */
    @POST("video/channel/listAll")
    Observable<BaseBean<InfoListGameType>> getVideoListGameType();

    @POST("video/findPageList")
    Observable<BaseBean<VideoInfo>> getVideoList(@Query("gameCode") String gameCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/bookmark/add")
    Observable<BaseBean<Empty>> addArticleBookmark(@Field("articleId") int articleId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    /**
     * Delete is keyed by a field named id, while add and find are keyed by articleId.
     */
    @FormUrlEncoded
    @POST("app/bookmark/delete")
    Observable<BaseBean<Empty>> deleteArticleBookmark(@Field("id") int id, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/bookmark/find")
    Observable<BaseBean<CollectStatusInfoBean>> queryArticleBookmark(@Field("articleId") int articleId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    /**
     * Paging values are Strings here, so the caller formats them. They go in the query string,
     * while the video bookmark list sends the same names as form fields.
     */
    @POST("app/bookmark/findPageList")
    Observable<BaseBean<ArticleCollectDataBean>> getArticleBookmarkList(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("app/video/bookmark/add")
    Observable<BaseBean<Empty>> addVideoBookmark(@Field("videoId") int videoId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    /**
     * Like the article version, delete takes id while add and find take videoId.
     */
    @FormUrlEncoded
    @POST("app/video/bookmark/delete")
    Observable<BaseBean<Empty>> deleteVideoBookmark(@Field("id") int id, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("app/video/bookmark/find")
    Observable<BaseBean<CollectStatusInfoBean>> queryVideoBookmark(@Field("videoId") int videoId, @Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken);

    /**
     * Yields VideoInfo, the same payload type as getVideoList.
     */
    @FormUrlEncoded
    @POST("app/video/bookmark/findPageList")
    Observable<BaseBean<VideoInfo>> getVideoBookmarkList(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    /**
     * Sends userId alongside both tokens.
     */
    @POST("app/messageCenter/getMessage")
    Observable<BaseBean<MessageCenterDataBean>> findMessagePageList(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The payload is a boxed Integer holding the count.
     */
    @POST("app/messageCenter/getUnreadMessageCount")
    Observable<BaseBean<Integer>> findUnreadMessageCount(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    /**
     * bMatchId is an int and is always sent; teamAId is a String and is dropped when null.
     */
    @GET("app/dataLibrary/findMatchDetail")
    Observable<BaseBean<MatchResultDataBean>> findMatchDetail(@Query("bMatchId") int bMatchId, @Query("teamAId") String teamAId);

    /**
     * The three methods on findGameTeamPageList each send one filter plus paging. This one filters
     * by name and gameCode, the next by matchAreaId, and the third by isHot.
     */
    @POST("app/dataLibrary/findGameTeamPageList")
    Observable<BaseBean<AgainstDetialBean>> getSearchResultList(@Query("name") String name, @Query("gameCode") String gameCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("app/dataLibrary/findGameTeamPageList")
    Observable<BaseBean<AgainstDetialBean>> getAgainstDetail(@Query("matchAreaId") int matchAreaId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("app/dataLibrary/findGameTeamPageList")
    Observable<BaseBean<AgainstDetialBean>> getHotAgainstDetail(@Query("isHot") int isHot, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * teamAId and teamBId are both Strings, so the compiler will not catch them passed in the
     * wrong order.
     */
    @GET("app/dataLibrary/teamCompare")
    Observable<BaseBean<TeamCompareBean>> getTeamCompareRate(@Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("app/dataLibrary/findTeamAVSTeamBMatchInfoPageList")
    Observable<BaseBean<TeamCompareHistoryBean>> getTeamCompareHistory(@Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Uses TeamCompareHistoryBean, the same payload type as the pairwise history above, but is
     * keyed by a single teamId.
     */
    @GET("app/dataLibrary/findVsRecodeByTeamId")
    Observable<BaseBean<TeamCompareHistoryBean>> getCorpsHistoryList(@Query("teamId") String teamId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("channel/listAll")
    Observable<BaseBean<InfoListGameType>> getInfoListGameType();

    /**
     * Paging and gameCode are sent as form fields, not queries.
     */
    @FormUrlEncoded
    @POST("article/findPageList")
    Observable<BaseBean<InfoMatchBean>> getInfoMatchList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("gameCode") String gameCode);

    /**
     * The annotation, not the Java name, sets the key, so articleType goes out as the query
     * parameter named type.
     */
    @POST("article/related")
    Observable<BaseBean<RelatedInfo>> getNewsData(@Query("gameCode") String gameCode, @Query("type") int articleType, @Query("tags") String tags);

    @POST("app/news/types")
    Observable<BaseBean<NewsTypes>> getNewsTypes();

    /**
     * The raw BaseBean leaves the payload type unfixed, and the caller works with an
     * unparameterized value.
     */
    @POST("common/community")
    Observable<BaseBean> getCommunityUrl();

    @POST("counter/active-user")
    Observable<BaseBean> getStatis(@Query("sessionId") String sessionId, @Query("userId") String userId);

    /**
     * This is the only method whose result is not wrapped in BaseBean; it yields Bean directly.
     */
    @GET("push/watch-match/subscribed")
    Observable<Bean> getSubscribed(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("bmatchId") int bmatchId);

    /**
     * Reads push/conf with a GET. The POST below writes to the same path.
     */
    @GET("push/conf")
    Observable<BaseBean<PushInfo>> onGetPush(@Query("deviceToken") String deviceToken, @Query("userId") String userId);

    /**
     * Each setting is its own String query parameter. A null argument drops that setting from the
     * request, so the caller can send only the values it holds.
     */
    @POST("push/conf")
    Observable<BaseBean<Empty>> onPostPush(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("information") String information, @Query("matchNotify") String matchNotify, @Query("matchPlay") String matchPlay, @Query("sign") String sign, @Query("signFlag") String signFlag, @Query("signTime") String signTime, @Query("signRemind") String signRemind, @Query("lol") String lol, @Query("dota2") String dota2, @Query("kg") String kg, @Query("cos") String cos, @Query("hearthstone") String hearthstone, @Query("ow") String ow, @Query("csgo") String csgo, @Query("cf") String cf);

    /**
     * Takes the same three parameters as unbind and getSubscribed, which act on the same bmatchId.
     */
    @POST("push/watch-match/bind")
    Observable<BaseBean<Empty>> bind(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("bmatchId") int bmatchId);

    @POST("push/watch-match/unbind")
    Observable<BaseBean<Empty>> unbind(@Query("deviceToken") String deviceToken, @Query("userId") String userId, @Query("bmatchId") int bmatchId);

    /**
     * Sends deviceToken, pushToken and userId as queries and yields a raw BaseBean.
     */
    @POST("push/mapped/bind")
    Observable<BaseBean> postUserToken(@Query("deviceToken") String deviceToken, @Query("pushToken") String pushToken, @Query("userId") String userId);

    /**
     * The two readMessage overloads share a path. This Observable form takes three arguments, and
     * the Call form below adds language, serviceVersion and the sys* values.
     */
    @POST("app/messageCenter/readMessage")
    Observable<BaseBean<String>> requestReadMessage(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("messageId") String messageId);

    @POST("app/messageCenter/readMessage")
    Call<BaseBean<String>> requestReadMessage(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("messageId") String messageId, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("sysArea") String sysArea);

    @POST("app/upload/img")
    Observable<BaseBean<UploadImgDataBean>> uploadImg(@Body RequestBody body);

    /**
     * content, imgs and contact travel in the URL query string, not in a body; the int client is
     * always sent.
     */
    @POST("app/feedback/add")
    Observable<BaseBean<Empty>> addFeedback(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("client") int client, @Query("content") String content, @Query("imgs") String imgs, @Query("contact") String contact);

    /**
     * This and getListHotAll both yield ListHotAll. This one is narrowed by searchTagTypeId, and
     * the next takes no arguments.
     */
    @POST("search/tag/listAll")
    Observable<BaseBean<ListHotAll>> getLabelListAll(@Query("searchTagTypeId") int searchTagTypeId);

    @POST("search/tag/listHotAll")
    Observable<BaseBean<ListHotAll>> getListHotAll();

    @POST("search/tag/type/list")
    Observable<BaseBean<LabelList>> getLabelList();

    @POST("team/listRank")
    Observable<BaseBean<ListRank>> getListRank(@Query("gameCode") String gameCode);

    @GET("app/dataLibrary/findMatchAreaList")
    Observable<BaseBean<MatchAreaListBean>> getMatchAreaList();

    /**
     * Despite its name, this fetches team/detail for one teamId and yields CorpsDetailBean.
     */
    @GET("team/detail")
    Observable<BaseBean<CorpsDetailBean>> getCorpsList(@Query("teamId") String teamId);

    /**
     * The query key is bGameId, while the three methods below send the key gameId.
     */
    @GET("app/matchType/findMatchList")
    Observable<BaseBean<MatchDetailGameBean>> getMatchDetailList(@Query("bGameId") int bGameId);

    @GET("app/matchType/findMatchInfo")
    Observable<BaseBean<MatchRefeBean>> getMatchRefe(@Query("gameId") int gameId);

    @GET("app/appMatchScheduleCtl/findMatchTeamByGameType")
    Observable<BaseBean<MatchFilterListBean>> getFilterList(@Query("gameId") int gameId);

    @GET("app/teamRankCtl/findTeamRankList")
    Observable<BaseBean<MatchCompetListBean>> getMatchCompetList(@Query("gameId") int gameId);

    /**
     * Combines paging, an int gameId and a teamName filter that is dropped when null.
     */
    @GET("app/appMatchScheduleCtl/findMatchScheduleList")
    Observable<BaseBean<MatchScheduleListBean>> getScheduleList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("gameId") int gameId, @Query("teamName") String teamName);

    @FormUrlEncoded
    @POST("app/userCenter/updateUser")
    Observable<BaseBean<Empty>> updateUser(@Field("loginToken") String loginToken, @Field("deviceToken") String deviceToken, @Field("nickName") String nickName, @Field("realName") String realName, @Field("email") String email, @Field("mobilePhone") String mobilePhone, @Field("sex") String sex, @Field("headImg") String headImg);

    @POST("app/dataLibrary/findMatchClass")
    Observable<BaseBean<GameSelectMatchClassBean>> getMatchClassList(@Query("typeFor") String typeFor, @Query("gameCode") String gameCode);

    /**
     * Three methods read app/bMatch/getById. This one sends only bMatchId, the next is a Call that
     * adds tokens and system values, and the third is an Observable that adds only the two tokens.
     */
    @GET("app/bMatch/getById")
    Observable<BaseBean<MatchInfoByBMatchIdBean>> findMatchInfoByBMatchId(@Query("bMatchId") int bMatchId);

    @GET("app/bMatch/getById")
    Call<BaseBean<MatchInfoByBMatchIdBean>> getPushMatchInfoByBMatchId(@Query("bMatchId") int bMatchId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("language") String language, @Query("serviceVersion") String serviceVersion, @Query("sysType") String sysType, @Query("sysChannelCode") String sysChannelCode, @Query("sysArea") String sysArea);

    @GET("app/bMatch/getById")
    Observable<BaseBean<MatchInfoByBMatchIdBean>> getMatchInfoByBMatchId(@Query("bMatchId") int bMatchId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @GET("app/bMatchDetail/findIdListByBmatchId")
    Observable<BaseBean<IdListByBmatchIdBean>> getIdListByBmatchId(@Query("matchId") int matchId);

    @GET("app/advertisement/list")
    Observable<BaseBean<InfoBannerBean>> getInfoDateBannerList(@Query("gameCode") String gameCode);

    /**
     * This Call form is a GET with every value in the query. shiChang and firstClick are ints, so
     * they are always present.
     */
    @GET("app/platform/stat/processLoginAccess")
    Call<BaseBean<Empty>> processLoginAccess(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("language") String language, @Query("sysChannelCode") String sysChannelCode, @Query("sysType") String sysType, @Query("shiChang") int shiChang, @Query("osVersion") String osVersion, @Query("appVersion") String appVersion, @Query("deviceName") String deviceName, @Query("deviceType") String deviceType, @Query("firstClick") int firstClick);

    /**
     * Sends a single form field, id, to getQuizDetail2.
     */
    @FormUrlEncoded
    @POST("app/quiz/getQuizDetail2")
    Observable<BaseBean<GameDetail>> getQuizDetail(@Field("id") int id);

    /**
     * Sends status as an int next to the tokens and paging.
     */
    @POST("app/quiz/getMyQuizByStatus")
    Observable<BaseBean<GameList>> getMyQuizByStatus(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * isAtten, save and delete all take (loginToken, teamId, deviceToken) in that order, while
     * getQuery takes the two tokens first. All three arguments are Strings, so swapping teamId and
     * deviceToken still compiles.
     */
    @POST("userCenter/teamAtten/isAtten")
    Observable<BaseBean> getIsAtten(@Query("loginToken") String loginToken, @Query("teamId") String teamId, @Query("deviceToken") String deviceToken);

    @POST("userCenter/teamAtten/save")
    Observable<BaseBean> getSave(@Query("loginToken") String loginToken, @Query("teamId") String teamId, @Query("deviceToken") String deviceToken);

    /**
     * Passes the two tokens before pageIndex and pageSize, and, unlike its siblings, takes no
     * teamId.
     */
    @POST("userCenter/teamAtten/query")
    Observable<BaseBean<TeamQuery>> getQuery(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("userCenter/teamAtten/delete")
    Observable<BaseBean> getDelete(@Query("loginToken") String loginToken, @Query("teamId") String teamId, @Query("deviceToken") String deviceToken);

    /**
     * Sends three team ids plus the two tokens, all as Strings, so their order must match the
     * parameter list.
     */
    @POST("app/team/user/record/add")
    Observable<BaseBean> uploadTeamSupport(@Query("taTeamId") String taTeamId, @Query("tbTeamId") String tbTeamId, @Query("supportTeamId") String supportTeamId, @Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    /**
     * Reads the same article/findById path as the Call method, but sends only id.
     */
    @GET("article/findById")
    Observable<BaseBean<InfoMatchBean.DataListBean>> findInfoById(@Query("id") int id);

    @POST("app/vote/user/voteStatus")
    Observable<BaseBean<VoteStatus>> getVoteStatus(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    /**
     * Yields the same VoteStatus payload type as getVoteStatus, from a different path.
     */
    @POST("app/activity/award/user/checkVoteActivity")
    Observable<BaseBean<VoteStatus>> getCheckVoteActivity(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);

    @POST("app/gameCapitalFlow/findPageList")
    Observable<BaseBean<WalletDetailBean>> getWalletDetailList(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Takes only the two tokens; unlike getWalletDetailList above, it sends no paging.
     */
    @POST("app/gameCapitalFlow/currentMonthAmountInOut")
    Observable<BaseBean<WalletAmountInOutBean>> getWalletAmountInOut(@Query("loginToken") String loginToken, @Query("deviceToken") String deviceToken);
}
