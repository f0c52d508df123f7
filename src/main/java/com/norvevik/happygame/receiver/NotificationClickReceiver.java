/*
 * Routes a tapped notification to a screen, chosen by the broadcast's integer "id" extra and its
 * payload extras. When the app process is running, it opens the target activity directly.
 * Otherwise it starts WelcomeActivity and leaves the payload in static InfoFragment fields
 * (pushType, pushData, pushGameCode and similar) for later handling. After the switch, readMessage
 * reports the message as read using the tokens and the message and channel extras captured at the
 * start of onReceive. The one exception is the early return in case 3, which skips that report.
 */
package com.norvevik.happygame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.norvevik.data.api.RestApi;
import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.AppRunningChecker;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.information.InfoImgZoomActivity;
import com.norvevik.happygame.ui.information.InfoFragment;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.personal.message.GuessMatchActivity;
import com.norvevik.happygame.ui.personal.signin.SigninActivity;
import com.norvevik.happygame.ui.welcome.WelcomeActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Read from CommonUtils on every broadcast and needed by readMessage; an empty value stops the
     * read report.
     */
    private String mDeviceToken;
    /**
     * Assigned only when login data exists, so without a login readMessage gets no token and sends
     * nothing.
     */
    private String mLoginToken;
    /**
     * The outgoing activity intent, distinct from the onReceive parameter of the same name, which
     * is why every use is written this.intent.
     */
    private Intent intent;
    /**
     * Article payload used only by case 1; it may be null when the extra is missing.
     */
    private InfoMatchBean.DataListBean bean;
    private String data;
    private String gameCode;
    /**
     * Raw "shouldLogin" extra; only the string "1" forces the login check in case 6.
     */
    private String isLogin;
    private String mMessageId;
    private String mChannelName;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast requires the application object to be App; it also supplies the base URL later
        // used in readMessage.
        App app = (App) context.getApplicationContext();
        CommonUtils commonUtils = app.getComponent().getDataComponent();
        mDeviceToken = commonUtils.getDeviceToken();
        if (commonUtils.getLoginData() != null)
            mLoginToken = commonUtils.getLoginData().token;
        // A missing "id" gives 0, which matches no case, so nothing is launched and only
        // readMessage runs.
        int id = intent.getIntExtra("id", 0);
        bean = (InfoMatchBean.DataListBean) intent.getSerializableExtra("bean");
        data = intent.getStringExtra("data");
        gameCode = intent.getStringExtra("gameCode");
        // Defaults to 0 when absent; it matters only in case 3, where 3 together with the
        // Hearthstone game code blocks the launch.
        int matchStatus = intent.getIntExtra("MATCH_STATUS", 0);
        isLogin = intent.getStringExtra("shouldLogin");
        mMessageId = intent.getStringExtra("MESSAGE_ID");
        mChannelName = intent.getStringExtra("CHANNEL_NAME");
        Logger.debug("xqz onReceive,id: " + id + ",data: " + data);
        Logger.debug("GameCode:" + gameCode + ",MatchStatus:" + matchStatus + ",MessageId:" + mMessageId + ",ChannelName:" + mChannelName);

        // Cases: 1 opens an article, 2 opens GuessMatchActivity for a game code, 3 opens a guess
        // detail, 6 opens rankings, 7 only revives the app, and 4 or 55 open sign-in.
        switch (id) {
            case 1:
                // Each case checks this first: a running app gets the screen directly, while a
                // cold start goes through WelcomeActivity with static state.
                if (AppRunningChecker.isAppRunning(context, "com.norvevik.happygame")) {
                    if (bean != null) {
                        // Types 0 and 1 pass bean.img as is, and type 1 also passes "linking".
                        // Type 2 falls back to an image from imgJson, and type 3 opens the image
                        // zoom viewer with the raw JSON.
                        if (bean.type == 0) {
                            this.intent = new Intent(context, InfoDetailActivity.class);
                            this.intent.putExtra("Id", bean.articleId);
                            this.intent.putExtra("title", bean.title);
                            this.intent.putExtra("img", bean.img);
                        } else if (bean.type == 2) {
                            this.intent = new Intent(context, InfoDetailActivity.class);
                            this.intent.putExtra("Id", bean.articleId);
                            this.intent.putExtra("title", bean.title);
                            String img = null;
                            // Fallback example: img empty and imgJson [{"img":"a.png"}] gives
                            // "a.png", the first entry. If both are empty, the "img" extra is put
                            // as null.
                            if (TextUtils.isEmpty(bean.img)) {
                                if (!TextUtils.isEmpty(bean.imgJson)) {
                                    List<InfoMatchBean.ImgListBean> imgJson = JSONArray.parseArray(bean.imgJson, InfoMatchBean.ImgListBean.class);
                                    img = imgJson.get(0).img;
                                }
                            } else {
                                img = bean.img;
                            }
                            this.intent.putExtra("img", img);
                        } else if (bean.type == 3) {
                            this.intent = new Intent(context, InfoImgZoomActivity.class);
                            this.intent.putExtra("Id", bean.articleId);
                            this.intent.putExtra("json", bean.imgJson);
                            if (bean.user != null) {
                                this.intent.putExtra("nickName", bean.user.nickName);
                                this.intent.putExtra("nickLogo", bean.user.img);
                            }
                            this.intent.putExtra("title", bean.title);
                            this.intent.putExtra("img", bean.img);
                        } else if (bean.type == 1) {
                            this.intent = new Intent(context, InfoDetailActivity.class);
                            this.intent.putExtra("Id", bean.articleId);
                            this.intent.putExtra("linking", bean.linking);
                            this.intent.putExtra("title", bean.title);
                            this.intent.putExtra("img", bean.img);
                        }
                    } else {
                        // No bean: only a toast is shown, and this.intent is not assigned here.
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (bean != null) {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        Logger.debug("xqz 没启动的" + bean);
                        // Static handoff read after WelcomeActivity; pushType 1 marks the stored
                        // bean as an article push.
                        InfoFragment.dataListBean = bean;
                        InfoFragment.pushType = 1;
                    } else {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        // Even without a payload, a cold start still brings up the welcome screen
                        // alongside the error toast.
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                if (this.intent != null) {
                    // NEW_TASK is required because startActivity is called from a receiver's
                    // Context rather than an Activity.
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(this.intent);
                }
                break;
            case 2:
                if (AppRunningChecker.isAppRunning(context, "com.norvevik.happygame")) {
                    // Both values must be non-empty, yet only gameCode is forwarded here; data is
                    // stored only on the cold-start path.
                    if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(gameCode)) {
                        this.intent = new Intent(context, GuessMatchActivity.class);
                        this.intent.putExtra("GAME_CODE", gameCode);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(gameCode)) {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        InfoFragment.pushData = data;
                        InfoFragment.pushGameCode = gameCode;
                        InfoFragment.pushType = 2;
                        Logger.debug("xqz 没启动data " + InfoFragment.pushData + "gamecode " + InfoFragment.pushGameCode);
                    } else {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                if (this.intent != null) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(this.intent);
                }
                break;
            case 3:
                if (AppRunningChecker.isAppRunning(context, "com.norvevik.happygame")) {
                    Logger.info(NotificationClickReceiver.class.getSimpleName(), "id:" + id + ",mGameCode:" + gameCode + ",matchStatus:" + matchStatus);
                    // Hearthstone code with match status 3 shows the past-due toast and returns,
                    // skipping both the launch and readMessage.
                    if (context.getResources().getString(R.string.game_code_hearthstone).equals(gameCode) && 3 == matchStatus) {
                        Toast.makeText(context, context.getResources().getString(R.string.str_desc_info_past_due), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(data)) {
                        Logger.debug("xqz 启动app data: " + data);
                        this.intent = new Intent(context, GuessDetailActivity.class);
                        // data must be a decimal integer string, for example "1024" becomes match
                        // id 1024; anything else makes parseInt throw NumberFormatException.
                        this.intent.putExtra("GUESSDETAILBMATCHID", Integer.parseInt(data));
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        InfoFragment.pushMatchStatus = matchStatus;
                        // The same integer parse as the running path, stored in initConfig
                        // together with the status and game code for the cold-start flow.
                        InfoFragment.initConfig = Integer.parseInt(data);
                        InfoFragment.pushType = 3;
                        InfoFragment.pushGameCode = gameCode;
                    } else {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                if (this.intent != null) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(this.intent);
                }
                break;

            case 6:
                if (AppRunningChecker.isAppRunning(context, "com.norvevik.happygame")) {
                    if (!TextUtils.isEmpty(data)) {
                        // With shouldLogin "1", a logged-out user goes to LoginActivity instead;
                        // any other value opens RankActivity without checking login.
                        if (TextUtils.equals(isLogin, "1")) {
                            Logger.info(NotificationClickReceiver.class.getSimpleName(), "isLogin:" + ((App) context.getApplicationContext()).getComponent().getDataComponent().isLoggedIn());
                            if (((App) context.getApplicationContext()).getComponent().getDataComponent().isLoggedIn()) {
                                this.intent = new Intent(context, RankActivity.class);
                            } else {
                                this.intent = new Intent(context, LoginActivity.class);
                            }
                        } else
                            this.intent = new Intent(context, RankActivity.class);

                        // Both extras go to whichever activity was picked, so LoginActivity also
                        // receives the rank payload and the shouldLogin flag.
                        this.intent.putExtra("receiver", data);
                        this.intent.putExtra("shouldLogin", isLogin);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        InfoFragment.pushData = data;
                        InfoFragment.pushType = 6;
                        InfoFragment.pushShouldLogin = isLogin;
                        Logger.debug("xqz 没启动data ");
                    } else {
                        this.intent = new Intent(context, WelcomeActivity.class);
                        Toast.makeText(context, context.getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    }
                }
                if (this.intent != null) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(this.intent);
                }

                break;
            case 7:

                // Case 7 launches nothing when the app is already running; pushType 7 is still set
                // on both paths.
                if (!AppRunningChecker.isAppRunning(context, "com.norvevik.happygame")) {
                    this.intent = new Intent(context, WelcomeActivity.class);
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(this.intent);
                }
                InfoFragment.pushType = 7;
                break;
            // Ids 4 and 55 share this block, and a cold start records them both under pushType
            // 455.
            case 4://打开签到
            case 55: {
                if (AppRunningChecker.isAppRunning(context, "com.norvevik.happygame")) {
                    if (((App) context.getApplicationContext()).getComponent().getDataComponent().isLoggedIn()) {
                        this.intent = new Intent(context, SigninActivity.class);
                    } else {// 跳转到登录界面
                        this.intent = new Intent(context, LoginActivity.class).putExtra("ISFROMLEFTMENUREQUESTLOGINANDSIGNINFLAG", true);
                    }
                } else {
                    Logger.info("NotificationClickReceiver没启动", "");
                    InfoFragment.pushType = 455;
                    this.intent = new Intent(context, WelcomeActivity.class);
                }
                // There is no null check here because every branch above assigns this.intent.
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(this.intent);
                break;
            }
        }
        // Runs for every id, including unmatched ones, so read reporting does not depend on the
        // routing outcome.
        readMessage(context);
    }

    /**
     * Builds a fresh Retrofit client per call and sends the read report asynchronously; the result
     * is only logged and is never retried.
     */
    private void readMessage(Context context) {
        // The tokens are logged only as "***" or an empty string, so their values stay out of the
        // log.
        Logger.info(NotificationClickReceiver.class.getSimpleName(), "readMessage,mMessageId:" + mMessageId + ",mLoginToken:" + (TextUtils.isEmpty(mLoginToken) ? "" : "***") + ",mDeviceToken:" + (TextUtils.isEmpty(mDeviceToken) ? "" : "***") + ",mChannelName:" + mChannelName);
        // All four values must be non-empty; if any is missing, the report is silently skipped.
        if (TextUtils.isEmpty(mMessageId) || TextUtils.isEmpty(mLoginToken) || TextUtils.isEmpty(mDeviceToken) || TextUtils.isEmpty(mChannelName))
            return;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(((App) context.getApplicationContext()).getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestApi restApi = retrofit.create(RestApi.class);
        // Only the tokens, message id and channel vary; the locale and platform arguments are
        // fixed literals.
        Call<BaseBean<String>> baseBeanCall = restApi.requestReadMessage(mLoginToken, mDeviceToken, mMessageId, "zh_CN", "15", "android", mChannelName, "zh_CN");
        baseBeanCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                Logger.info(NotificationClickReceiver.class.getSimpleName(), "onResponse,data:" + response.message().toString());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Logger.info(NotificationClickReceiver.class.getSimpleName(), "onFailure,body:" + call.toString());
            }
        });
    }
}
