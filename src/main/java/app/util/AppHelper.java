/*
 * A collection of helpers for images, order labels, durations, dates, file cleanup, network state
 * and one background request. Durations move between seconds and colon-separated text.
 * markMessageRead posts through EasyHttp with BackgroundCallback, which ignores start and end and
 * only logs failures; CheckStatus reuses that callback for its uploads.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.http.request.MessageMakeReadApi;
import com.ralnetix.elevator.cn.http.response.LoginBean;

import app.login.LoginSession;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;

public final class AppHelper {

    /** Loads a local path or a URL into the view. */
    public static void loadImage(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    public static void loadImageWithPlaceholder(Context context, String path, ImageView view) {
        // The same icon stands in while loading and when loading fails.
        Glide.with(context).load(path).placeholder(R.mipmap.placeholder_icon).error(R.mipmap.placeholder_icon).into(view);
    }

    /** Button label for an order action key; unknown keys show as they are. */
    public static String orderStatusText(String actionKey) {
        if ("ORDER_RECEIVING".equals(actionKey)) {
            return "接单";
        }
        if ("ORDER_COMPLETED".equals(actionKey)) {
            return "完单";
        }
        return actionKey;
    }

    /** No realtime message server exists, so there is no socket to open. */
    public static void connectWebSocket() {
    }

    public static void closeWebSocket() {
    }

    /** Entering Home with a stored login does the same post-login work as a fresh login. */
    public static void onHomeEntered() {
        connectWebSocket();
    }

    /** Nothing to set up beyond what the H5 screen does itself. */
    public static void setupActivity(Activity activity) {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatDuration(int seconds) {
        // Each part has at least two digits: 3725 gives "01:02:05". Hours are not capped, so
        // 360000 gives "100:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** "HH:mm:ss" or "HH:mm" as seconds. */
    public static int parseDurationSeconds(String duration) {
        String[] parts = duration.split(":");
        int seconds = 0;
        // The loop always makes three passes and counts missing parts as zero, so "01:30" is read
        // as hours and minutes: 1, then 90, then 5400 seconds. A fourth part is ignored, and a
        // part that is not a number throws NumberFormatException.
        for (int i = 0; i < 3; i++) {
            seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
        }
        return seconds;
    }

    /** Standard work time, "HH:mm[:ss]" or decimal hours, as seconds. */
    public static int convertWorkHours(String workHours) {
        // Text without a colon is read as decimal hours, so "1.5" becomes 5400 seconds; the result
        // is rounded to the nearest second.
        return workHours.contains(":") ? parseDurationSeconds(workHours) : (int) Math.round(Double.parseDouble(workHours) * 3600);
    }

    public static String formatDateTime(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** Tells the server that the logged-in user has read the notice. */
    public static void markMessageRead(String businessId, String isRead) {
        LoginBean loginBean = LoginSession.getLoginBean();
        // Nothing is sent without a stored login and its user.
        if (loginBean == null || loginBean.getUser() == null) {
            return;
        }
        BaseRequest request = EasyHttp.post(MyApplication.getInstance());
        request.api(new MessageMakeReadApi().setUserId(loginBean.getUser().getId()).setIsRead(isRead).setBusinessId(businessId));
        request.request(new BackgroundCallback<Object>() {
            @Override
            public void onSucceed(Object result) {
            }
        });
    }

    /** Callback of a request that no screen shows; a failure is only logged. */
    abstract static class BackgroundCallback<T> extends HttpCallback<T> {
        BackgroundCallback() {
            // No listener is passed. onStart, onFail and onEnd are all overridden here, so a
            // subclass only supplies onSucceed.
            super(null);
        }

        @Override
        public void onStart(Call call) {
        }

        @Override
        public void onFail(Exception e) {
            Log.w("AppHelper", "request failed", e);
        }

        @Override
        public void onEnd(Call call) {
        }
    }

    public static void clearDirectory(File directory) {
        FileUtils.deleteAllInDir(directory);
    }

    public static void clearDirectory(String directory) {
        FileUtils.deleteAllInDir(directory);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
