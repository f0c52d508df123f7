/*
 * Posts a system notification whose tap sends a broadcast to NotificationClickReceiver carrying
 * the match bean and routing extras. Ids 4 and 55 reuse their own value as both the PendingIntent
 * request code and the notification id, so a new one replaces the previous notification of that
 * kind. Any other id is swapped for a random number from 0 to 1999, so those notifications stack
 * instead of replacing each other.
 */
package com.norvevik.happygame.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v7.app.NotificationCompat;

import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.receiver.NotificationClickReceiver;

import java.util.Random;

public class NotificationHelper {

    public static void showNotification(int id, String contentTitle, String contentText, Context context, InfoMatchBean.DataListBean bean,
                                        String data, String gameCode, String shouldLogin, int matchStatus, String messageId, String channelName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The extra keys set here are what the click receiver reads back when the notification is
        // tapped.
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.putExtra("bean", bean);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        intent.putExtra("gameCode", gameCode);
        intent.putExtra("shouldLogin", shouldLogin);
        intent.putExtra("MATCH_STATUS", matchStatus);
        intent.putExtra("MESSAGE_ID", messageId);
        intent.putExtra("CHANNEL_NAME", channelName);

        Logger.d("ReceiverNotificationUtils", "gameCode:" + gameCode + ",matchStatus:" + matchStatus + ",messageId:" + messageId + ",channelName:" + channelName);

        // The same value serves as the request code below; with FLAG_UPDATE_CURRENT, distinct
        // request codes keep separate PendingIntents, while a repeated code has its extras
        // overwritten by the newest intent.
        int notifyId = (id != 4 && id != 55) ? new Random().nextInt(2000) : id;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_notification_launcher))//设置大图标
                .setContentTitle(contentTitle)                                                   //设置通知栏标题
                .setContentText(contentText)                                                    //设置通知栏显示的内容
                .setWhen(System.currentTimeMillis())                                            //通知生成的时间
                .setPriority(Notification.PRIORITY_MAX)                                         //设置Notification的优先级
                .setContentIntent(pendingIntent);                                               //通知PendingIntent

        // 兼容5.0以下版本，Android 5.0 后Small-icon只使用透明图片做处理
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later a separate small-icon resource is used for the status bar.
            mBuilder.setSmallIcon(R.mipmap.ic_notification_launcher_small);
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_notification_launcher);
        }
        Notification notifyCompat = mBuilder.build();
        // Auto-cancel removes the notification once the user taps it.
        notifyCompat.flags |= Notification.FLAG_AUTO_CANCEL;
        // DEFAULT_ALL turns on the default sound, vibration and lights.
        notifyCompat.defaults = Notification.DEFAULT_ALL;
        if (id != 4 && id != 55) {
            // 其他通知使用随机ID，互不覆盖
            notificationManager.notify(notifyId, notifyCompat);
        } else {
            // 使用固定ID，覆盖前一条同类消息
            notificationManager.notify(id, notifyCompat);
        }
    }
}
