/*
 * Handles each incoming Umeng push message by parsing its JSON body, copying the type, data,
 * gameCode, shouldLogin and messageId extras into instance fields, and turning the message into a
 * local notification through NotificationHelper. The numeric type chooses the path. Types 2, 4, 6
 * and 7 show a notification at once. Types 1 and 3 first fetch details over Retrofit, using the
 * data extra as an integer id, and show a notification only from a callback whose body and data
 * are both non-null. Any exception raised while parsing or dispatching is caught and logged, so a
 * malformed message produces no notification.
 */
package com.norvevik.happygame.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvevik.data.api.RestApi;
import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.util.DeviceInfo;
import com.norvevik.happygame.util.NotificationHelper;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyPushIntentService extends UmengMessageService {

    /**
     * Used as the tag when logging exceptions caught in onMessage.
     */
    private static final String TAG = MyPushIntentService.class.getName();
    private String messageType;//通知的类型接受这个类型匹配通知
    private String messageData;//触发的信息Data
    private String gameCode;//触发的Code
    private String shouldLogin;//是否需要登录
    /**
     * Holds the item returned by the most recent type 1 lookup, and is handed to
     * NotificationHelper from the callback.
     */
    InfoMatchBean.DataListBean infoMatch = new InfoMatchBean.DataListBean();
    /**
     * Looked up from DeviceInfo only while still empty, so one lookup per service instance is
     * reused for later messages and sent with every request and notification.
     */
    private String deviceId;//设备Id
    private String userId;
    /**
     * Assigned only when the user is logged in; otherwise it keeps its earlier value, null on a
     * fresh instance, and is sent as it stands with the type 3 request.
     */
    private String token;
    private String messageId;//信息id
    /**
     * Holds the result of the most recent type 3 lookup, whose gameCode and matchStatus feed the
     * notification.
     */
    MatchInfoByBMatchIdBean matchInfo = new MatchInfoByBMatchIdBean();

    @Override
    public void onMessage(Context context, Intent intent) {
        // Login state is read again for every message, so a login or logout between pushes is seen
        // on the next one.
        userId = ((App)context.getApplicationContext()).getComponent().getDataComponent().getUserId();
        if(((App)context.getApplicationContext()).getComponent().getDataComponent().isLoggedIn()) {
            token = ((App)context.getApplicationContext()).getComponent().getDataComponent().getLoginData().token;
        }

        if(TextUtils.isEmpty(deviceId)){
            deviceId = DeviceInfo.getDeviceId2(context);
        }


        try {
            // The "body" extra carries the message JSON. A null or malformed body makes the
            // JSONObject constructor throw, and the catch at the bottom handles it.
            String message = intent.getStringExtra("body");
            Logger.debug("MyPushIntentService", "message:" + message);

            UMessage msg = new UMessage(new JSONObject(message));
            //采用for循环遍历获取的收到的消息体 ，获取所需key
            for (String key : msg.extra.keySet()) {
                // Only these five keys are read and any other extra is ignored. A field is
                // overwritten only when its key is present, so a key missing from this message
                // leaves the value an earlier message set on this instance.
                if (key.equals("type")) {
                    messageType = msg.extra.get(key);
                } else if (key.equals("data")) {
                    messageData = msg.extra.get(key);
                } else if (key.equals("gameCode")) {
                    gameCode = msg.extra.get(key);
                }else if (key.equals("shouldLogin")) {
                    shouldLogin = msg.extra.get(key);
                }else if (key.equals("messageId")) {
                    messageId = msg.extra.get(key);
                }

            }
            Logger.info("abc " + "mType: " + messageType + " mData :" + messageData + " mGameCode：" +gameCode+ " messageId：" +messageId);
            if (!TextUtils.isEmpty(messageType)) {
                // parseInt throws NumberFormatException for a non-numeric type, which the outer
                // catch logs. For example, "3" goes to case 3 and "5" reaches default and is
                // ignored.
                switch (Integer.parseInt(messageType)) {
                    case 1:
                        if(!TextUtils.isEmpty(messageData)) {
                            Logger.info("MyPushIntentService,data :"+messageData);
                            // Builds a new Retrofit client for this message from the App base URL
                            // with a Gson converter. A non-numeric data value throws in parseInt
                            // before any request is sent.
                            new Retrofit.Builder().baseUrl(((App) context.getApplicationContext()).getBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(RestApi.class).findById(Integer.parseInt(messageData),"zh_CN","15","android",deviceId,"zh_CN").enqueue(
                                    new Callback<BaseBean<InfoMatchBean.DataListBean>>() {
                                @Override
                                public void onResponse(Call<BaseBean<InfoMatchBean.DataListBean>> call, Response<BaseBean<InfoMatchBean.DataListBean>> response) {
                                    // Retrofit leaves body() null for a non-successful HTTP
                                    // response, so such responses show nothing.
                                    if(response.body()!=null && response.body().data!=null) {
                                        InfoMatchBean.DataListBean data = response.body().data;
                                        infoMatch = null;
                                        infoMatch = data;
                                        NotificationHelper.showNotification(1,msg.title,msg.text,
                                                getApplicationContext(),infoMatch,"","","",0,messageId,
                                                deviceId);
                                    }

                                }
                                // A failed request is dropped silently and no notification is
                                // shown.
                                @Override
                                public void onFailure(Call<BaseBean<InfoMatchBean.DataListBean>> call, Throwable t) {
                                }
                            });
                        }
                        break;
                    case 2:
                        // Type 2 needs no request: the data and gameCode extras go straight into
                        // the notification.
                        NotificationHelper.showNotification(2,
                                msg.title,
                                msg.text,
                                getApplicationContext(),
                                null,
                                messageData,
                                gameCode,
                                "",
                                0,
                                messageId,
                                deviceId);
                        break;
                    case 3:
                       if(!TextUtils.isEmpty(messageData)){
                           //获取赛事状态

                           Retrofit retrofit = new Retrofit.Builder().baseUrl(((App) context.getApplicationContext()).getBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build();
                           RestApi restApi = retrofit.create(RestApi.class);
                           // Unlike the type 1 lookup, this request also carries the login token
                           // and user id.
                           Call<BaseBean<MatchInfoByBMatchIdBean>> matchCall = restApi.getPushMatchInfoByBMatchId(Integer.parseInt(messageData),token,userId,"zh_CN","15","android",deviceId,"zh_CN");
                           matchCall.enqueue(new Callback<BaseBean<MatchInfoByBMatchIdBean>>() {
                               @Override
                               public void onResponse(Call<BaseBean<MatchInfoByBMatchIdBean>> call, Response<BaseBean<MatchInfoByBMatchIdBean>> response) {
                                   if(response.body()!=null && response.body().data!=null){
                                       MatchInfoByBMatchIdBean data = response.body().data;
                                       matchInfo = null;
                                       matchInfo = data;
                                       Logger.debug("MyPushIntentService", "onResponse,MatchInfoByBMatchIdBean,gameCode:" + data.gameCode
                                               + ",matchStatus:" +  data.matchStatus
                                       );
                                       // gameCode and matchStatus come from the server response
                                       // here, not from the message extras.
                                       NotificationHelper.showNotification(3,msg.title,msg.text,getApplicationContext(),null,messageData,matchInfo.gameCode,"",matchInfo.matchStatus,messageId,deviceId);
                                   }
                               }

                               @Override
                               public void onFailure(Call<BaseBean<MatchInfoByBMatchIdBean>> call, Throwable t) {
                               }
                           });
                        }

                        break;
                    case 4:
                        NotificationHelper.showNotification(4,msg.title,msg.text,getApplicationContext(),null,"","","",0,messageId,deviceId);
                        break;
                    case 6:
                        // Type 6 is the only case that passes the shouldLogin extra on to the
                        // notification.
                        NotificationHelper.showNotification(6,msg.title,msg.text,
                                getApplicationContext(),
                                null,messageData,"",shouldLogin,0,messageId,deviceId);
                        break;
                    case 7:
                        NotificationHelper.showNotification(7,msg.title,msg.text,getApplicationContext(),null,"","","",0,messageId,deviceId);
                        break;
                    // Any other type, including 5, is ignored without a notification.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // e.getMessage() can be null, for example for some NullPointerExceptions.
            UmLog.e(TAG, e.getMessage());
        }

    }



}
