/*
 * Handles JPush broadcasts by action. Registration, custom-message, rich-push and connection
 * intents are only logged; a received notification either shows a "read" dialog or plays a bundled
 * sound chosen by its extras; an opened notification stops any sound and navigates by its extras.
 * The static mediaPlayer links these paths, since a sound started on receipt is stopped on open
 * and released on the next receipt. Every exception inside onReceive is caught and logged, so a
 * bad broadcast ends handling without propagating.
 */
package com.ralnetix.elevator.cn.pages.jiguang;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.messagecenter.activity.MessageCenterActivity;
import com.blankj.utilcode.util.ThreadUtils;

import app.util.AppHelper;
import app.url.UrlUtils;
import lib.app.base.common.manager.ActivityStack;
import app.dialog.PopupListener;
import app.dialog.PopupDialog;
import lib.tools.util.common.Logger;
import app.dialog.BaseDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver implements Serializable {
    public static final String TAG = "JPush";

    /**
     * Created lazily in toActivity and reused, so removeCallbacks can cancel a pending dialog
     * before the next one is posted.
     */
    public ReadDialogTask readDialogTask;

    /**
     * Static so any receiver instance can stop or release the player started for an earlier
     * notification.
     */
    public static MediaPlayer mediaPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null extras bundle makes bundleToString throw, which lands in the catch below, so no
        // action branch runs.
        try {
            Bundle bundle = intent.getExtras();
            Logger.i(TAG,"[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.i(TAG,"[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.i(TAG,"[MyReceiver] 接收到推送下来的自定义消息: =" + bundle.getString("cn.jpush.android.MESSAGE") + " \n type=" + bundle.getString("cn.jpush.android.CONTENT_TYPE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.i(TAG,"[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                // onNotificationArrived has an empty body, so handleNotification does all the work
                // for a received notification.
                onNotificationArrived(context);

                handleNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.i(TAG,"[MyReceiver] 用户点击打开了通知");
                // The player is only stopped here; it is released the next time handleNotification
                // runs.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                toActivity(bundle, context);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.i(TAG,"[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read from the intent with false as the default when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.d(TAG,"[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.i(TAG,"[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            Logger.e(TAG,"Exception:"+e.getLocalizedMessage());

        }

    }

    // 处理收到的通知：businessType 为 5 时弹出已读提示框，否则播放自定义提示音
    public final void handleNotification(Context context, Bundle bundle) {
        // Nothing happens when extras are empty. optString yields "" for absent keys and turns
        // numbers into text, so both {"businessType":"5"} and {"businessType":5} reach the dialog,
        // while {"businessType":"1","sound":"urge-tip-bell.wav"} plays the urge sound. A JSON
        // parse error is logged and no sound or dialog follows.
        String messageText = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE" );
        String content =  bundle.getString("cn.jpush.android.ALERT" );
        // Built only for the debug log below.
        String message = "自定义的消息 message =" + messageText
                + " \n 用户点击通知栏消息 extras= " + extras
                + " \n 手机推送类型 romType=" + bundle.getString("rom_type");
        Logger.d(TAG,"jpush", "UserID=\n "+message);
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extrasJson = new JSONObject(extras);
                String businessType = extrasJson.optString("businessType");
                String sound = extrasJson.optString("sound");
                String businessId = extrasJson.optString("businessId");
                // Any earlier player is released first, so a new notification cuts off the previous
                // sound.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (TextUtils.equals(businessType, "5")) {
                    showReadDialog(title, content, businessId);
                } else {
                    //自定义通知声
                    if (TextUtils.equals(sound, "order-tip-bell.wav")) {
                        // Only these three file names map to bundled sounds. Any other value
                        // leaves mediaPlayer null after the release, so nothing plays.
                        mediaPlayer = MediaPlayer.create(context, R.raw.order_tip_bell);
                    } else if (TextUtils.equals(sound, "urge-tip-bell.wav")) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.urge_tip_bell);
                    } else if (TextUtils.equals(sound, "wait-tip-bell.wav")) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.wait_tip_bell);
                    }
                    // Guards both the no-match case and MediaPlayer.create returning null when it
                    // fails.
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            } catch (JSONException e) {
                Logger.e("JSONException==" + ":" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Builds the dialog on whatever activity ActivityStack reports on top, with no type check,
     * unlike ReadDialogTask. Tapping "已阅读" marks businessId read with "1".
     */
    public final void showReadDialog(String title, String content, String businessId) {
        // 获取正在显示的activity
        Activity activity = ActivityStack.getInstance().getTopActivity();
        PopupDialog builder = new PopupDialog<>(activity);
        builder.setTitleText(title);
        builder.setContentText(content);
        builder.setListener(new PopupListener() {
            @Override
            public void onDialogAction(com.hjq.base.BaseDialog dialog) {
                // 标记通知为"已阅读"
                AppHelper.markMessageRead(businessId, "1");

            }
        });
        builder.setNextText("已阅读");
        builder.show();
    }

    public final void onNotificationArrived(Context context) {
    }

    // 打印所有的 intent extra 数据
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nKEY:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nKEY:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.w(TAG,"This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String extraKey = it.next().toString();
                        sb.append("\nKEY:" + key + ", value: [" +  extraKey + " - " +json.optString(extraKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG,"Get message extra JSON error!");
                }

            } else {
                sb.append("\nKEY:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Type "5" schedules the read dialog; otherwise both businessId and businessSubType must be
     * non-empty. Subtype "3" opens the message center with 3, and any other subtype opens the
     * order-detail H5 page with orderId and orderType.
     */
    public void toActivity(Bundle bundle, Context context) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.i(TAG,extras);
        // 打开自定义的Activity
        try{
            JSONObject extrasJson = new JSONObject(extras);
            String businessId = extrasJson.optString("businessId");
            String businessSubType = extrasJson.optString("businessSubType");

            String businessType = extrasJson.optString("businessType");
            if (TextUtils.equals(businessType, "5")) {
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE" );
                String content =  bundle.getString("cn.jpush.android.ALERT" );
                if (readDialogTask == null) {
                    readDialogTask = new ReadDialogTask();
                }
                readDialogTask.setContent(title, content, businessId);
                // Removing before posting leaves only one pending dialog: two opens 1 s apart show
                // a single dialog 2000 ms after the second, carrying the second's text.
                ThreadUtils.getMainHandler().removeCallbacks(readDialogTask);
                ThreadUtils.getMainHandler().postDelayed(readDialogTask, 2000);
                return;
            }

            // Without both values there is nothing to open, so the tap ends here.
            if (TextUtils.isEmpty(businessId) || TextUtils.isEmpty(businessSubType)) {
                return;
            }
            if (TextUtils.equals(businessSubType, "3")) {
                MessageCenterActivity.start(context, 3);
            } else {
                // 订单详情
                Map<String, String> map = new HashMap<>();
                map.put("orderId", businessId);
                map.put("orderType", businessSubType);
                String url = UrlUtils.buildUrl("orderDetail", map);
                H5WebView.startActivity( context, url, "", 0);
            }
        } catch(JSONException e) {
            e.printStackTrace();
            Logger.i(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Holds the latest title, alert and businessId for a delayed read dialog. Because toActivity
     * reuses one instance, setContent overwrites content that has not been shown yet.
     */
    public static class ReadDialogTask implements Runnable {
        public String title;
        public String businessId;
        public String alert;
        public JSONObject jsonObject;

        public void setContent(String title, String alert, String businessId) {
            this.title = title;
            this.alert = alert;
            this.businessId = businessId;
            // A fresh object on every call, so no keys carry over from earlier content.
            jsonObject = new JSONObject();
            try {
                jsonObject.put("title", title);
                jsonObject.put("alert", alert);
                jsonObject.put("businessId", businessId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // A null top activity or one that is not a MyActivity fails this check, and the dialog
            // is dropped without retry.
            if (activity instanceof MyActivity) {
                PopupDialog builder = new PopupDialog<>(activity);
                builder.setTitleText(title);
                builder.setContentText(alert);
                builder.setListener(new PopupListener() {
                    @Override
                    public void onDialogAction(com.hjq.base.BaseDialog dialog) {
                        AppHelper.markMessageRead(businessId, "1");
                    }
                });
                builder.setNextText("已阅读");
                builder.show();
            }
        }
    }
}
