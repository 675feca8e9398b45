/*
 * Robolectric tests of the signed-in Home screen. Tests that need it call open(), which signs in
 * through the inherited signIn, builds HomeActivity from the returned intent and waits until the
 * first tab's preview list holds five rows. The tests then act as a user would, clicking tabs,
 * rows, tiles and dialog buttons. They read the outcome from started intents, toasts, dialogs and
 * the test server's set of read messages. Helpers idle the main looper after each click so that
 * posted work has run before the assertions, and the last test opens H5WebView on its own to count
 * reloads.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.http.response.HomeMessageOrderBean.MessageRecord;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.pages.home.adapter.HomePagerAdapter.HomePagerFragment;
import com.ralnetix.elevator.cn.pages.home.fragment.HomeFragment;
import com.ralnetix.elevator.cn.pages.messagecenter.activity.MessageCenterActivity;
import com.ralnetix.elevator.cn.ui.activity.OfflineActivity;

import app.url.UrlUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;


/** The Home screen and its first tab (issue 5: J7-J10, N2). A tall screen lays out the whole tab. */
@Config(qualifiers = "w400dp-h1200dp")
public class HomeTest extends AppTest {
    /**
     * Set by open() and read by the tests afterwards; backgroundEventReloadsTheWebPage skips
     * open() and never touches it.
     */
    private HomeActivity home;

    /** Signs in as the first seeded user and opens Home on the sign-in's next intent; waits for both preview groups. */
    private HomeFragment open() {
        // setup() takes the activity through create, start and resume, so the tab's loads have
        // begun before the wait below.
        home = Robolectric.buildActivity(HomeActivity.class, signIn("13800000001", "123456")).setup().get();
        // Item 0 of the activity's fragment adapter is the Home tab; the cast fails if that order
        // changes.
        HomeFragment tab = (HomeFragment) home.fragmentAdapter.getItem(0);
        // Five rows are two group headers plus three order rows, as previewsRefreshAndTaps spells
        // out, so reaching the count means both groups have arrived.
        await(() -> tab.orderAdapter.getData().size() == 5);
        return tab;
    }

    @Test
    public void tabsKeyboardAndExit() {
        open();
        // Clicking these in turn moves the pager to 1, to 2 and back to 0, which is what (i + 1) %
        // 3 gives for i = 0, 1, 2.
        int[] tabs = {R.id.home_help_center, R.id.home_me, R.id.menu_home};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals((i + 1) % 3, home.mViewPager.getCurrentItem());
        }
        // Robolectric reports the display as the visible frame: a keyboard covering half the window shrinks it.
        View content = home.findViewById(android.R.id.content);
        int height = content.getRootView().getHeight();
        // Halving the display height and dispatching a global layout makes Home's layout listener
        // see a shorter frame; restoring the height and dispatching again must bring the
        // navigation back.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, home.mBottomNavigationView.getVisibility());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, home.mBottomNavigationView.getVisibility());

        // The first back press only shows the exit hint, and the activity is still running half a
        // second later.
        home.onBackPressed();
        idle();
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(home.isFinishing());
        // A second press 500 ms after the first finishes the activity once the looper advances a
        // further 300 ms, so the confirming window is longer than 500 ms.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(home.isFinishing());
    }

    @Test
    public void previewsRefreshAndTaps() {
        HomeFragment tab = open();
        List<String> rows = new ArrayList<>();
        for (MessageRecord r : tab.orderAdapter.getData()) {
            rows.add(r.getItemType() + ":" + r.getBusinessId());
        }
        // Each row prints as itemType:businessId. The type 2 and type 3 headers carry no business
        // id, and each header is followed by the type 11 order rows of its group.
        assertEquals("[2:null, 11:5001, 11:5003, 3:null, 11:6001]", rows.toString());
        // Header rows put their group title in tv_left, while order rows put the message text in
        // tv_content.
        assertEquals("催办信息", text(tab.mRecyclerView, 0, R.id.tv_left));
        assertEquals("待办信息", text(tab.mRecyclerView, 3, R.id.tv_left));
        assertEquals("阳光花园1号客梯保养工单即将超期", text(tab.mRecyclerView, 1, R.id.tv_content));

        // Clearing the data first means only the reload started by the pull can bring the count
        // back to five; the refreshing flag must also be cleared once that reload is done.
        tab.orderAdapter.getData().clear();
        pull(tab.mRefreshLayout);
        await(() -> tab.orderAdapter.getData().size() == 5);
        assertFalse(tab.mRefreshLayout.isRefreshing());

        // Position 3 is the type 3 header. Tapping it opens the message centre filtered to that
        // type through the businessType extra.
        click(tab.mRecyclerView, 3);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("businessType", 0));
        // Position 2 is order 5003, which opens the order-detail H5 page with its id and an
        // orderType of 2 in the query.
        click(tab.mRecyclerView, 2);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(H5WebView.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.contains("/orderDetail?") && url.contains("orderId=5003") && url.contains("orderType=2"));
        // Position 4, order 6001 under the type 3 header, starts nothing when tapped.
        click(tab.mRecyclerView, 4);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The toolbar's right button opens the unfiltered message centre, so it sets no
        // businessType extra.
        tab.getView().findViewById(R.id.toolbar_right).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("businessType"));
    }

    @Test
    public void unreadPopupMarksReadOnTheServer() {
        open();
        // The popup appears on its own after Home loads, but not at once, hence the wait.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("系统通知", text(first, R.id.titleId));
        // Next on the first message reports 9001 as read for user 1001 and turns the same dialog
        // to the second message, whose button now carries the last-message label.
        first.findViewById(R.id.nextClickId).performClick();
        await(() -> server.readMessageIds("1001").equals(Set.of("9001")));
        assertEquals("安全提醒", text(first, R.id.titleId));
        assertEquals("已阅读", text(first, R.id.nextClickId));

        // Home again a while later: the server now returns only the unread one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Built with no intent, reusing the existing sign-in; the new popup holds only the message
        // still unread.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // ShadowDialog keeps the latest dialog, so waiting for one other than the first detects
        // the new popup.
        await(() -> ShadowDialog.getLatestDialog() != first);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("安全提醒", text(second, R.id.titleId));
        assertEquals("已阅读", text(second, R.id.nextClickId));
        // Closing by the close icon also marks the remaining message read, bringing the server's
        // set for the user to two ids.
        second.findViewById(R.id.closeImgId).performClick();
        await(() -> server.readMessageIds("1001").size() == 2);
        assertFalse(second.isShowing());
        // On its last message, the button dismisses the first dialog instead of advancing it.
        first.findViewById(R.id.nextClickId).performClick();
        assertFalse(first.isShowing());
    }

    @Test
    public void moduleGridOpensPagesAndOfflineOrders() {
        HomeFragment tab = open();
        // The module grid is the first page of the tab's pager and holds ten tiles.
        HomePagerFragment grid = (HomePagerFragment) tab.pagerAdapter.getItem(0);
        assertEquals(10, grid.adapter.getData().size());
        assertEquals("扫码查询", text(grid.recyclerView, 0, R.id.text));
        ImageView icon = grid.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon);
        // getCreatedFromResId tells which mipmap the tile's icon was loaded from.
        assertEquals(R.mipmap.home_index_icon_2, shadowOf(icon.getDrawable()).getCreatedFromResId());

        click(grid.recyclerView, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(H5WebView.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/fixOrder"));
        // The tile's URL must equal exactly what UrlUtils.buildUrl gives for that path with an
        // empty parameter map.
        assertEquals(next.getStringExtra("url"), UrlUtils.buildUrl("fixOrder", new HashMap<>()));
        click(grid.recyclerView, 1);
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").endsWith("/timeOrder"));
        // With no active network, the same work-order tile opens OfflineActivity instead of the H5
        // page.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(grid.recyclerView, 1);
        assertEquals(OfflineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundEventReloadsTheWebPage() {
        // H5WebView is opened straight on the test server's /h5/timeOrder page, without going
        // through Home.
        Intent intent = new Intent(MyApplication.getInstance(), H5WebView.class).putExtra("url", "http://127.0.0.1:" + server.port() + "/h5/timeOrder");
        ActivityController<H5WebView> page = Robolectric.buildActivity(H5WebView.class, intent).setup();
        // The layout's SDK WebView wraps a platform WebView reached through getView(), and the
        // platform view's shadow counts reload calls.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.get().findViewById(R.id.webView)).getView();
        // The count after setup is the baseline, so reloads made during startup are not counted.
        int reloads = shadowOf(web).getReloadInvocations();
        // Pause and stop must lead to exactly one reload once the main looper has run.
        page.pause().stop();
        idle();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out; the tall
     * screen keeps the rows these tests touch laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so the intents and dialogs it posts exist before the caller checks
     * them.
     */
    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Drags down across the layout; once its spinner reaches the refresh position the layout tells its listener. */
    private static void pull(SwipeRefreshLayout layout) {
        // All events share the down time t, and event times grow with y, so the layout sees one
        // steady drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves of 30 px, from y = 30 to 600, drag far enough that the layout enters the
        // refreshing state, which the assert below checks.
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(layout.isRefreshing());
        // The spinner's view animation ends only on a drawn frame, which Robolectric does not draw.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }
}
