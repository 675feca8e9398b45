/*
 * Checks what happens on app start. The application's HTTP setup is expected to use the shared
 * server config, pointed at the test server. The splash screen asks for one permission and sends
 * the user to the app's settings page when it is refused. It then shows a consent dialog and
 * routes to the welcome guide, login or home, depending on the stored sp_welcome value and whether
 * a user is signed in. The guide pager must show its start button only on the last of four pages.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.pages.SplashActivity;
import com.ralnetix.elevator.cn.pages.WelcomeActivity;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config.server.ServerConfig;
import app.elevator.shared.core.http.handler.RequestHandler;
import com.hjq.http.EasyConfig;

/** Issue 3: the app's start (N1), the splash (J1) and the first-run guide (J2). */
public class StartTest extends AppTest {

    @Test
    public void appStartConfiguresHttpWithServerConfig() {
        EasyConfig config = EasyConfig.getInstance();
        // Start-up must store the EasyConfig singleton itself as MyApplication.httpManager and
        // MyApplication.serverConfig as its server, so these are identity checks (assertSame), not
        // equality.
        assertSame(MyApplication.httpManager, config);
        assertSame(MyApplication.serverConfig, config.server);
        // The expected host carries the port the test server bound to, and the string is compared
        // exactly, so the trailing slash matters too.
        assertEquals("http://127.0.0.1:" + server.port() + "/", ((ServerConfig) config.server).getHost());
        assertTrue(config.handler instanceof RequestHandler);
        // Read timeout of 60 000 ms and a single retry are the expected HTTP settings.
        assertEquals(60_000, config.client.readTimeoutMillis());
        assertEquals(1, config.retryCount);
        // the crash reporter is set up once, with the manifest's id (none here), not a placeholder
        assertNotEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
    }

    @Test
    public void splashAsksPermissionShowsPrivacyAndRoutes() {
        // setup() runs the splash through create, start and resume; by then it must already have
        // requested exactly this one permission.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.ACCESS_NOTIFICATION_POLICY"}, asked.requestedPermissions);
        // refused for good: the app's settings page opens, and coming back asks again
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // Robolectric's getNextStartedActivity removes the intent from the queue, so later calls
        // only see activities started after this one.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The permission is granted before the return from settings is simulated, and that return
        // carries RESULT_CANCELED, so the splash has to check the permission again itself rather
        // than trust the result code.
        shadowOf(splash).grantPermissions(asked.requestedPermissions);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With no sp_welcome value stored yet, accepting the dialog leads to WelcomeActivity and
        // finishes the splash.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Storing the value the welcome screen writes makes later starts skip the guide: without a
        // session they go to login, and after signIn to home, so these three steps must stay in
        // this order.
        SPUtils.getInstance().put("sp_welcome", "welcome");
        assertEquals(LoginActivity.class.getName(), nextOfSplash());
        signIn("13800000001", "123456");
        assertEquals(HomeActivity.class.getName(), nextOfSplash());
    }

    /** A later start, permission and consent already given: where the splash goes. */
    private static String nextOfSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        // getComponent() is non-null only for an explicit intent, so this line throws
        // NullPointerException if the splash starts an implicit one.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeShowsStartOnLastOfFourPages() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(4, welcome.viewPager.getAdapter().getCount());
        // Visiting 0 to 3 and then going back to 2 and on to 3 again checks that the start button
        // hides on leaving the last page and shows again on return, not only on the first visit.
        for (int page : new int[]{0, 1, 2, 3, 2, 3}) {
            welcome.viewPager.setCurrentItem(page);
            idle();
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, welcome.ib_start.getVisibility());
        }
        // The click must store sp_welcome as "welcome", the same value
        // splashAsksPermissionShowsPrivacyAndRoutes writes by hand, and open login.
        welcome.ib_start.performClick();
        assertEquals("welcome", SPUtils.getInstance().getString("sp_welcome"));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
