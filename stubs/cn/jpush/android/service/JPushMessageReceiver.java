// Stand-in for JPush's JPushMessageReceiver (not served by any registry): hands the results that the
// JPushInterface stand-in broadcasts to the callbacks a push SDK reports to.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.HashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = new JPushMessage();
        message.sequence = intent.getIntExtra("sequence", 0);
        message.alias = JPushInterface.alias;
        message.tags = new HashSet<>(JPushInterface.tags);
        // Only settings, alias and tag results arrive; the SDK's message, notification and
        // registration callbacks never fire, nor does onCheckTagOperatorResult.
        String kind = String.valueOf(intent.getStringExtra("kind"));
        if (kind.equals("settings")) {
            onNotificationSettingsCheck(context, intent.getBooleanExtra("enabled", false), 0);
        } else if (kind.equals("alias")) {
            onAliasOperatorResult(context, message);
        } else if (kind.equals("tags")) {
            onTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
