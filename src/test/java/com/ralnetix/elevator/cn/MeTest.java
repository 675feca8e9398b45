/*
 * Robolectric tests of the me tab and the screens it opens. openMe signs in, switches Home's
 * bottom navigation to the tab and waits for the profile name. It then empties the queue of
 * started activities, so next() and started() later return only what the test's own clicks start.
 * Page URLs are checked against the elevator.server system property. One scan test plays
 * SecondActivity's result back to the tab, while the other drives SecondActivity itself with a
 * picked image.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.pages.home.activity.SecondActivity;
import com.ralnetix.elevator.cn.pages.home.fragment.MeFragment;
import com.ralnetix.elevator.cn.pages.testcode.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.media.StorageHelper;

public class MeTest extends AppTest {
    /**
     * Reassigned by each openMe call, so next() and started() read intents from the Home opened
     * last.
     */
    private ActivityController<HomeActivity> controller;

    private MeFragment openMe(String phone, String password) {
        controller = Robolectric.buildActivity(HomeActivity.class, signIn(phone, password)).setup();
        controller.get().mBottomNavigationView.setSelectedItemId(R.id.home_me);
        idle();
        // The fragment list is searched by type, and Optional.get throws if the me tab has not
        // been added.
        MeFragment me = (MeFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        // A non-empty name means the profile load has reached the view.
        await(() -> me.tvName.getText().length() > 0);
        // Drains every start made while opening, so later checks see only starts caused by the
        // test's clicks.
        while (next() != null) {
            idle();
        }
        return me;
    }

    private static void click(MeFragment me, int id) {
        me.getView().findViewById(id).performClick();
        idle();
    }

    private Intent next() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** The next start of the screen, skipping others. */
    private Intent started(Class<?> screen) {
        // Consumes started intents in order, dropping those that do not match, and returns null
        // once the queue is empty.
        for (Intent i = next(); i != null; i = next()) {
            if (i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void profileShowsUserOnMainThreadAndInvitationByRole() {
        MeFragment me = openMe("13800000001", "123456");
        assertEquals("13800000001", me.tvTel.getText().toString());
        // The first user sees the invitation row, while the second user does not.
        assertEquals(View.VISIBLE, me.mInvitation.getVisibility());
        List<Thread> writers = new ArrayList<>();
        // Records the thread of every change to the name text.
        me.tvName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { writers.add(Thread.currentThread()); }
        });
        // Pausing and resuming Home makes the tab load the profile again, and the first write it
        // records must come from the main looper's thread.
        controller.pause().resume();
        await(() -> !writers.isEmpty());
        assertEquals(Looper.getMainLooper().getThread(), writers.get(0));
        assertEquals("张伟", me.tvName.getText().toString());

        // Opening as the second user replaces controller with a new Home.
        MeFragment other = openMe("13800000002", "abc12345");
        assertEquals("李娜", other.tvName.getText().toString());
        assertEquals(View.GONE, other.mInvitation.getVisibility());
    }

    @Test
    public void rowsOpenTheirPages() {
        MeFragment me = openMe("13800000001", "123456");
        // Rows and keys pair by index: each row's page is the elevator.server property, then h5/,
        // then its key.
        int[] rows = {R.id.fl_person_data_avatar, R.id.sb_notification, R.id.sb_about, R.id.suggest, R.id.sb_invitation};
        String[] keys = {"account", "setting", "software", "suggest", "registerCode"};
        for (int i = 0; i < rows.length; i++) {
            click(me, rows[i]);
            Intent page = started(H5WebView.class);
            assertEquals(System.getProperty("elevator.server") + "h5/" + keys[i], page.getStringExtra("url"));
        }
        click(me, R.id.privacyId);
        assertEquals(System.getProperty("elevator.server") + "h5/static/policy.html", started(H5WebView.class).getStringExtra("url"));
    }

    @Test
    public void clearCacheAsksThenClears() throws Exception {
        MeFragment me = openMe("13800000001", "123456");
        Activity a = controller.get();
        // One file in each area the clear covers: the app cache, the external downloads directory
        // and two StorageHelper directories.
        File[] files = {new File(a.getCacheDir(), "c"), new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "d"),
                new File(StorageHelper.getInstance().getDirectory(1), "p.jpg"), new File(StorageHelper.getInstance().getDirectory(3), "v.mp4")};
        for (File f : files) {
            assertTrue(f.createNewFile());
        }
        click(me, R.id.sb_clear_cache);
        // Cancelling the confirm dialog must leave every file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();
        idle();
        for (File f : files) {
            assertTrue(f.exists());
        }
        click(me, R.id.sb_clear_cache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        // Clearing is checked only after the success toast has appeared.
        await(() -> "清理缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        for (File f : files) {
            assertFalse(f.exists());
        }
    }

    @Test
    public void bindByScanOpensRegisterPage() {
        MeFragment me = openMe("13800000001", "123456");
        String register = System.getProperty("elevator.server") + "h5/register?code=7";
        // Four scan results: a register URL on the test server, the same path on another host,
        // plain text, and a null string sent with result_type 2.
        String[] texts = {register, "http://elsewhere.example/register?code=7", "hello", null};
        for (String text : texts) {
            // Resetting toasts keeps a toast from the previous round from passing the failure
            // check.
            ShadowToast.reset();
            click(me, R.id.sb_bind);
            Intent scan = started(SecondActivity.class);
            // The bind row started SecondActivity, and its result is delivered back to Home here.
            shadowOf(controller.get()).receiveResult(scan, Activity.RESULT_OK,
                    new Intent().putExtra("result_type", text == null ? 2 : 1).putExtra("result_string", text));
            idle();
            // This compares references, which match only for the array's first element because it
            // is the register object itself. That round expects &type=1 appended to the scanned
            // URL.
            if (text == register) {
                assertEquals(register + "&type=1", started(H5WebView.class).getStringExtra("url"));
            } else {
                // Every other result shows the parse-failure toast and opens no page.
                assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
                assertNull(started(H5WebView.class));
            }
        }
    }

    @Test
    public void scanPicksImageAndDecodesIt() throws Exception {
        SecondActivity scan = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertTrue(scan.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container) instanceof com.uuzuche.lib_zxing.activity.CaptureFragment);
        scan.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A blank 240 by 240 PNG holds no code, so decoding it must fail.
        File blank = File.createTempFile("blank", ".png");
        blank.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(blank)) {
            Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        idle();
        // On a failed decode, the screen finishes with result_type 2 and an empty result_string.
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(2, result.getIntExtra("result_type", 0));
        assertEquals("", result.getStringExtra("result_string"));
    }

    @Test
    public void debugTitleTapOpensTestScreen() {
        MeFragment me = openMe("13800000001", "123456");
        // Setting FLAG_DEBUGGABLE on the live application info enables the title tap for this run.
        controller.get().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        click(me, R.id.toolbar_title);
        Intent test = started(TestActivity.class);
        assertNotNull(test);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        RecyclerView list = screen.recyclerView;
        // An unspecified measure and a 480 by 800 layout create the child views that getChildAt
        // reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        ShadowLog.clear();
        list.getChildAt(0).performClick();
        idle();
        // Tapping the first item must log under the TestActivity tag, which is trimmed before the
        // comparison.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.tag.trim().equals("TestActivity")));
    }
}
