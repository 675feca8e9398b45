/*
 * Exercises the services around the screens: JPush broadcasts handled by MyReceiver, push alias
 * and tags, DownloadService with a shadowed DownloadManager, the crash handler, Glide's setup,
 * Umeng analytics and the in-app message dialog. The tests use server, signIn, idle and await from
 * AppTest. push builds a broadcast the way the push SDK sends one and idles the looper, so the
 * receiver has finished before any assertion. DownloadProvider replaces the download manager's
 * query so the service's progress polling sees a fixed sequence of rows.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.ralnetix.elevator.cn.http.server.DownloadService;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.jiguang.JPushInterfaceManager;
import com.ralnetix.elevator.cn.pages.jiguang.MyReceiver;
import com.ralnetix.elevator.cn.pages.login.activity.PassWordForgetActivity;
import com.ralnetix.elevator.cn.pages.messagecenter.activity.MessageCenterActivity;
import com.ralnetix.elevator.cn.other.UmengUtils;
import com.ralnetix.elevator.cn.ui.activity.CrashActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.util.CrashHandler;
import cn.jpush.android.api.JPushInterface;

public class ServicesTest extends AppTest {
    /**
     * Robolectric's application object for the running test; broadcasts, started activities and
     * preferences are all read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The action is appended to the push intent prefix, so "NOTIFICATION_RECEIVED" becomes
     * cn.jpush.android.intent.NOTIFICATION_RECEIVED; extras is a JSON string, while the title and
     * alert are always the same, and package and category are the app's own.
     */
    private void push(String action, String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "系统通知").putExtra("cn.jpush.android.ALERT", "维护"));
        // sendBroadcast only queues delivery; idling the looper runs the receiver.
        idle();
    }

    @Test
    public void pushPlaysBellShowsReadPopupAndOpensPages() throws Exception {
        // Robolectric's MediaPlayer needs media info for a source before it will play; every
        // source here reports 1000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A type 1 push names a sound file, and the assertions expect the matching raw resource to
        // be playing.
        push("NOTIFICATION_RECEIVED", "{\"businessType\":\"1\",\"sound\":\"urge-tip-bell.wav\"}");
        assertEquals(R.raw.urge_tip_bell, shadowOf(MyReceiver.mediaPlayer).getSourceResId());
        assertTrue(MyReceiver.mediaPlayer.isPlaying());

        // A stored login and a live activity to host the popup are set up before the type 5 push.
        signIn("13800000001", "123456");
        Robolectric.buildActivity(LoginActivity.class).setup();
        push("NOTIFICATION_RECEIVED", "{\"businessType\":\"5\",\"businessId\":\"9001\"}");
        assertEquals("维护", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentId)).getText().toString());
        // Pressing the popup's button sends the read report; await is needed because the server
        // records it asynchronously under user 1001.
        ShadowDialog.getLatestDialog().findViewById(R.id.nextClickId).performClick();
        await(() -> server.readMessageIds("1001").contains("9001"));

        // Opening a type 2 notification leads to the message center, with businessSubType passed
        // on as the int extra businessType, here 3.
        push("NOTIFICATION_OPENED", "{\"businessType\":\"2\",\"businessId\":\"9002\",\"businessSubType\":\"3\"}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("businessType", 0));
        // Opening a type 1 notification leads to the order detail page, with businessId carried as
        // orderId, here 88.
        push("NOTIFICATION_OPENED", "{\"businessType\":\"1\",\"businessId\":\"88\",\"businessSubType\":\"2\"}");
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebView.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("orderDetail?"));
        assertTrue(next.getStringExtra("url").contains("orderId=88"));
    }

    @Test
    public void pushSettingsAliasAndTagsReachTheService() {
        // Idling first lets the work queued at start finish, including storing the
        // notification-settings flag checked next.
        idle();
        assertTrue(SPUtils.getInstance().getBoolean("TagParamOnNotificationSettingsCheck"));
        JPushInterfaceManager.setAlias("1001");
        // The duplicate "repair" must collapse, so the service ends up with the two-element set
        // {repair, north}.
        JPushInterfaceManager.setTags(Arrays.asList("repair", "repair", "north"));
        assertEquals("1001", JPushInterface.alias);
        assertEquals(new HashSet<>(Arrays.asList("repair", "north")), JPushInterface.tags);
        JPushInterfaceManager.clear();
        assertNull(JPushInterface.alias);
        assertTrue(JPushInterface.tags.isEmpty());
    }

    /**
     * The download provider's cursor: Robolectric's own gives the byte counts only through getLong. The first query
     * finds a quarter done, later ones the whole file.
     */
    @Implements(DownloadManager.class)
    public static class DownloadProvider extends ShadowDownloadManager {
        /**
         * Static because Robolectric creates the shadow instances; the test resets it so the first
         * query of each run gets the first row.
         */
        static int queries;

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_STATUS});
            // The first query returns 512 of 2048 bytes, which is 0.25 done, while running; every
            // later one returns 2048 of 2048 and success, which is 1.
            cursor.addRow(queries++ == 0 ? new Object[]{512, 2048, DownloadManager.STATUS_RUNNING}
                    : new Object[]{2048, 2048, DownloadManager.STATUS_SUCCESSFUL});
            return cursor;
        }
    }

    @Test
    @Config(shadows = DownloadProvider.class)
    public void bindingDownloadServiceEnqueuesAndReportsProgress() throws Exception {
        DownloadProvider.queries = 0;
        // Only create and bind are called, and the request is already there afterwards, so binding
        // is what enqueues the download.
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, new Intent()
                .putExtra("download_url", "http://127.0.0.1:" + server.port() + "/common/file/download/1")
                .putExtra("file_name", "manual.pdf")).create().bind();
        List<Float> progress = new ArrayList<>();
        controller.get().setOnProgressListener(progress::add);
        // The service stores the download id under extra_download_id in the default preferences;
        // if it is missing the lookup uses -1.
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(PreferenceManager.getDefaultSharedPreferences(app).getLong("extra_download_id", -1));
        // The file is expected in the app's own downloads directory, under the name passed as
        // file_name.
        assertEquals(Uri.fromFile(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "manual.pdf")),
                shadowOf(request).getDestination());
        // the provider reports each change on the download's own uri; the polling runs once a second until it is done
        for (int i = 0; i < 3; i++) {
            app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/1"), null);
        }
        await(() -> progress.contains(1f));
        // Waiting longer than one polling period after completion lets any extra report reach the
        // list before it is checked.
        Thread.sleep(1500);
        idle();
        // Exactly one report per distinct row: polling must stop once the download has succeeded.
        assertEquals(Arrays.asList(0.25f, 1f), progress);
        // Destroying the controller unbinds and stops the service so it leaves no polling behind.
        controller.destroy();
    }

    @Test
    public void uncaughtExceptionOpensCrashScreenThroughTheAspect() throws Exception {
        // The default handler is saved and cleared so CrashHandler installs over nothing, and it
        // is restored afterwards for the other tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashHandler.install(app);
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        // join waits until the uncaught exception has gone through the installed handler, so the
        // crash screen's intent has already been recorded.
        thread.join();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("boom", ((Throwable) next.getSerializableExtra("throwable")).getMessage());
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // A DebugLog entry that names CrashActivity.start shows that the call was logged on its
        // way.
        assertTrue(ShadowLog.getLogsForTag("DebugLog").stream().anyMatch(log -> log.msg.contains("CrashActivity.start")));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second logged path: PassWordForgetActivity.start must still open its screen.
        PassWordForgetActivity.start(login, "13800000001", "1234");
        assertEquals(PassWordForgetActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void glideUsesTheAppsConfig() {
        // tearDown drops Glide's singleton, so the next with() builds it again from the app's
        // configuration.
        Glide.tearDown();
        ImageView image = new ImageView(app);
        Glide.with(app).load("http://127.0.0.1:" + server.port() + "/none.png").into(image);
        // The load cannot finish in the same call, so the view shows the configured placeholder,
        // and the disk cache directory "glide" must already exist.
        assertEquals(R.drawable.image_loading_bg, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(new File(app.getCacheDir(), "glide").isDirectory());
    }

    @Test
    public void analyticsNeedsALogin() {
        // MobclickAgent.events records every tracked event; it is static, so it is cleared before
        // the test.
        MobclickAgent.events.clear();
        UmengUtils.trackEvent(app, UmengUtils.UmengStatus.UmengStatusHelp, new HashMap<>());
        // Without a login the tracked event is dropped, not recorded.
        assertTrue(MobclickAgent.events.isEmpty());
        signIn("13800000001", "123456");
        // signIn itself records the yt-login event, and the event carries the phone number that
        // was used.
        assertEquals("yt-login", MobclickAgent.events.get(0).getKey());
        assertEquals("13800000001", MobclickAgent.events.get(0).getValue().get("phone"));
    }

    @Test
    public void inAppMessageDialogIsShownAndReused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same message code is handled twice with different alerts.
        activity.onHandle(Message.obtain(null, 1002, new JSONObject().put("title", "通知").put("alert", "第一条")));
        assertTrue(activity.builder.isShowing());
        Object first = activity.builder;
        activity.onHandle(Message.obtain(null, 1002, new JSONObject().put("title", "通知").put("alert", "第二条")));
        // The second message reuses the open dialog and only replaces its text.
        assertSame(first, activity.builder);
        assertEquals("第二条", activity.builder.messageView.getText().toString());
    }
}
