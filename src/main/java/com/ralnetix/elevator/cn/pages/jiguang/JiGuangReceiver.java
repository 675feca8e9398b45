/*
 * Receives JPush results for alias and tag operations and for the notification-permission check.
 * Every callback logs and then hands on to the superclass; only the permission check keeps
 * anything, storing the enabled flag in preferences.
 */
package com.ralnetix.elevator.cn.pages.jiguang;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import lib.tools.util.common.Logger;
import lib.tools.util.common.PrefsHelper;

import java.io.Serializable;

public class JiGuangReceiver extends JPushMessageReceiver implements Serializable {

    public static final String TAG = "JPush";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        // Only the alias result logs the message itself; the tag callbacks log just the tag.
        Logger.i(TAG, message.toString());
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Logger.i(TAG);
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean enabled, int source) {
        // Stored as a boolean under this literal key and overwritten on each check.
        PrefsHelper.put("TagParamOnNotificationSettingsCheck", enabled); // 通知权限反馈
        super.onNotificationSettingsCheck(context, enabled, source);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        Logger.i(TAG);
        super.onTagOperatorResult(context, message);
    }
}
