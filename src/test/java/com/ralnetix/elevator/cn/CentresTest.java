/*
 * Drives the message centre, the help-centre tab of the home screen and a category's knowledge
 * list through Robolectric. Each test checks what the screen loads from BackendServer. Each waits
 * for a first page of 10 items, pages to the end and refreshes back with pageThrough, then clicks
 * a row and checks the URL that the next started screen receives, which opened reads. The totals
 * passed to pageThrough and the ids in the URLs are the counts and ids the server returns for
 * these lists.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.pages.home.activity.KnowledgeListActivity;
import com.ralnetix.elevator.cn.pages.home.fragment.HelpCenterFragment;
import com.ralnetix.elevator.cn.pages.messagecenter.activity.MessageCenterActivity;
import com.ralnetix.elevator.cn.pages.messagecenter.fragment.MessageOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.message.item.MessageItem;

/** Message centre (J11), help centre tab (J12) and the knowledge list of a category (J13). */
public class CentresTest extends AppTest {

    @Test
    public void messageCentre() throws Exception {
        // businessType 2, as an int extra, selects the second tab, index 1, as the asserts below
        // expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class).putExtra("businessType", 2);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        assertEquals(1, centre.mTabLayout.getSelectedTabPosition());
        assertEquals(1, centre.mViewPager.getCurrentItem());
        MessageOrderFragment[] tabs = new MessageOrderFragment[3];
        for (int i = 0; i < 3; i++) {
            // Tab i lists only items whose status is i + 1. For example, tab 0 holds status 1.
            MessageOrderFragment tab = tabs[i] = (MessageOrderFragment) centre.pagerAdapter.getItem(i);
            // Waits for this tab's first page. A tab that stays empty runs the wait out to its 10
            // s limit.
            await(() -> tab.adapter != null && !tab.adapter.getData().isEmpty());
            for (MessageItem item : tab.adapter.getData()) {
                assertEquals(i + 1, item.getStatus());
            }
        }
        MessageOrderFragment urged = tabs[1];
        // The second tab has 11 items: 10 on page 1 and 1 on page 2.
        pageThrough(urged.mRecyclerView, urged.adapter, urged.mRefreshLayout, 11);
        click(urged.mRecyclerView, 0);
        String url = opened(centre);
        // The URL is passed as the message, so a failing assert shows it.
        assertTrue(url, url.contains("/orderDetail?") && url.contains("orderId=5001") && url.contains("orderType=1"));
        click(tabs[2].mRecyclerView, 0);
        // A row of the third tab starts no screen.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void helpCentre() throws Exception {
        // The home screen is built from the intent that signIn returns.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn("13800000001", "123456")).setup().get();
        home.mBottomNavigationView.setSelectedItemId(R.id.home_help_center);
        HelpCenterFragment help = (HelpCenterFragment) home.fragmentAdapter.getItem(1);
        // Waits for the first 10 articles and for the header's tile pager to exist.
        await(() -> help.adapter != null && help.adapter.getData().size() == 10 && help.viewPager != null);
        assertEquals(View.VISIBLE, help.headerView.getVisibility());
        // Two pages of tiles with one indicator dot for each page. The first page holds 8 tiles.
        assertEquals(2, help.viewPager.getAdapter().getCount());
        assertEquals(2, help.pointContainer.getChildCount());
        RecyclerView tiles = (RecyclerView) help.viewPager.getChildAt(0);
        assertEquals(8, tiles.getAdapter().getItemCount());
        pageThrough(help.mRecyclerView, help.adapter, help.mRefreshLayout, 13);
        click(help.mRecyclerView, 1);
        assertTrue(opened(home).endsWith("/helpDetail?id=701"));
        // The title bar's right container opens the search page.
        help.getTitleBar().rightContainer.performClick();
        assertTrue(opened(home).endsWith("/helpSearch"));
        // Tile 1 of the first page opens the knowledge list. businessType goes in as the String
        // "2".
        click((RecyclerView) help.viewPager.getChildAt(0), 1);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgeListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("businessType"));
    }

    @Test
    public void knowledgeList() throws Exception {
        // Here businessType is a String extra, while the message centre takes an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeListActivity.class).putExtra("businessType", "1");
        KnowledgeListActivity list = Robolectric.buildActivity(KnowledgeListActivity.class, intent).setup().get();
        await(() -> list.knowledgeAdapter.getData().size() == 10);
        // a row that loaded a picture, bound to an item with none, shows no picture
        BaseViewHolder row = (BaseViewHolder) list.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row.<ImageView>getView(R.id.picUrlId).getDrawable());
        // Binds item 1, with its picture URL cleared, into the holder that row 0 already filled.
        list.knowledgeAdapter.getData().get(1).picUrl = null;
        list.knowledgeAdapter.bindViewHolder(row, 1);
        assertNull(row.<ImageView>getView(R.id.picUrlId).getDrawable());
        pageThrough(list.mRecyclerView, list.knowledgeAdapter, list.mRefreshLayout, 11);
        // Clicks the third row, which opens the detail of article 705.
        click(list.mRecyclerView, 2);
        assertTrue(opened(list).endsWith("/helpDetail?id=705"));
    }

    /** Scrolls to the end (the next page is appended until all are shown), then pulls (page 1 replaces the list). */
    private static void pageThrough(RecyclerView view, BaseQuickAdapter<?, ?> adapter, SwipeRefreshLayout layout, int all)
            throws Exception {
        assertEquals(10, adapter.getData().size());
        // Scrolling far beyond the list's height reaches its end and asks for the next page. This
        // repeats until all items are shown.
        view.scrollBy(0, 100_000);
        await(() -> adapter.getData().size() == all);
        view.scrollBy(0, -100_000);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Calling
        // onRefresh on it acts as a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // A refresh reloads page 1, so the list drops back to 10 items.
        await(() -> adapter.getData().size() == 10);
    }

    private static void click(RecyclerView view, int position) {
        // The row must be laid out. An off-screen position has no holder and throws
        // NullPointerException.
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String opened(Activity activity) {
        // Throws NullPointerException when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }
}
