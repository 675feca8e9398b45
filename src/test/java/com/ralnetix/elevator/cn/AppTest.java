/*
 * Gives the Robolectric tests a common base. Before each test it resets static state that would
 * otherwise carry over, then starts a BackendServer. After each test it waits for open HTTP calls
 * to end before stopping the server. The helpers drive screens as a user would: signIn taps
 * through the login and tips screens, awaitStart drains recorded starts until the wanted screen
 * appears, and await polls the main looper until a condition holds.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.pages.login.activity.SafetyTipsActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.dialog.AppDialogFragment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lib.app.base.common.manager.ActivityStack;
import module.app.base.core.helper.DoubleClickHelper;

import backend.BackendServer;
import com.hjq.http.EasyConfig;

/** Base of the app's tests: a fresh backend stand-in per test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    /**
     * Robolectric keeps static fields from test to test: clear the stored settings, re-attach the activity stack,
     * forget the file provider's roots, the started-activity count, the last dialog and the last back press.
     */
    @Before
    public void freshProcess() throws Exception {
        SPUtils.getInstance().clear();
        // FileProvider keeps its roots in the private static map sCache. Clearing it by reflection
        // makes the next lookup build them again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field stack = ActivityStack.class.getDeclaredField("instance");
        stack.setAccessible(true);
        // Dropping the singleton makes the next getInstance call create a new stack and register
        // it with MyApplication, so the new stack tracks only this test's activities.
        stack.set(null, null);
        ActivityStack.getInstance();
        MyApplication.startedActivityCount = 0;
        AppDialogFragment.lastTag = null;
        // The field is private, so ReflectionHelpers sets it. 0 is the value isOnDoubleClick reads
        // as no earlier click.
        ReflectionHelpers.setStaticField(DoubleClickHelper.class, "lastClickTime", 0L);
    }

    @Before
    public void startServer() {
        // Passes port 0. The actual port is read back with port() to build the URL.
        server = BackendServer.start(0);
        System.setProperty("elevator.server", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Lets the test's open requests end and runs what they and a click left due (such as the re-enabling of clicks
     * after a debounced one), so that no reply lands in the next test.
     */
    @After
    public void stopServer() {
        // await idles the main looper between checks, so callbacks of calls that finish run here
        // and not in the next test.
        await(() -> EasyConfig.getInstance().client.dispatcher().runningCallsCount() == 0);
        server.stop();
    }

    /** Logs in through the login and safety-tips screens, as a user does; returns the tips screen's next start. */
    protected static Intent signIn(String phone, String password) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhoneView.setText(phone);
        login.mPasswordView.setText(password);
        login.mCommitView.performClick();
        SafetyTipsActivity tips = Robolectric.buildActivity(SafetyTipsActivity.class,
                awaitStart(login, SafetyTipsActivity.class)).setup().get();
        // The tips screen may already be finishing after setup. It is clicked only when it is not.
        if (!tips.isFinishing()) {
            tips.findViewById(R.id.btn_commit).performClick();
        }
        // Runs what the click posted, so the tips screen's start is recorded before it is read.
        idle();
        // Returns null when the tips screen started nothing.
        return shadowOf(tips).getNextStartedActivity();
    }

    /**
     * Waits for the start of the given screen and returns its intent. Other starts are passed over and logged: the
     * starts are kept for the whole application, and an earlier test's screens live on in the same process.
     */
    protected static Intent awaitStart(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            // Stops at the first match. Starts recorded after it stay queued for later reads.
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                } else {
                    System.out.println("[test] passed over a start: " + next);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the HTTP threads run until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        // The deadline uses the system clock because the HTTP threads run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Sleeping gives the HTTP threads time to work before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
