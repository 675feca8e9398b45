/*
 * Robolectric tests of offline work orders, from caching to upload. Opening the timeOrder H5 page
 * stores the signed-in user's orders through CheckStatus, and OfflineActivity lists that store
 * when there is no network. FinishOrderActivity and its checklist, elevator-info and person
 * screens edit one stored record, found by order id, while HomeActivity and ERefreshSynActivity
 * upload finished records and drop them from the store. Because the store is the state these
 * screens share, most assertions read it back with loadRecord or loadOrderList rather than from
 * views. Every helper that caches orders needs a sign-in first.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.ralnetix.elevator.cn.common.ERefreshSynFragment;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean.RecordsBean;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.pages.home.fragment.HomeFragment;
import com.ralnetix.elevator.cn.ui.activity.EHandlePersonActivity;
import com.ralnetix.elevator.cn.ui.activity.ERefreshSynActivity;
import com.ralnetix.elevator.cn.ui.activity.EquipmentMaintenanceActivity;
import com.ralnetix.elevator.cn.ui.activity.FinishOrderActivity;
import com.ralnetix.elevator.cn.ui.activity.MaintenanceTaskContentActivity;
import com.ralnetix.elevator.cn.ui.activity.OfflineActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.url.UrlUtils;
import app.util.AppHelper;
import app.util.CheckStatus;

/** Offline work orders: cache (J39), offline list (J20), completion (J21-J24), sync (J19, N7). */
public class OfflineTest extends AppTest {
    /**
     * Every test signs in as this user, whose number also shows as a contact row in
     * elevatorInfoShowsItsRows.
     */
    private static final String LEAD = "13800000001";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the work-order tile of Home's grid; returns what it starts. */
    private static Intent tapWorkOrders(Intent home) {
        // Home is built and idled so its tab and grid exist before the tap.
        HomeActivity activity = buildActivity(HomeActivity.class, home).setup().get();
        idle();
        // Position 1 of the grid in the Home tab's pager is the work-order tile. With a network it
        // starts the timeOrder H5 page, and without one it starts OfflineActivity.
        click(row(((HomeFragment) activity.fragmentAdapter.getItem(0)).mViewPager.findViewById(R.id.recyclerView), 1, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the work-order page, which caches the offline orders; waits for count of them. */
    private static List<RecordsBean> openOrderPage(Intent page, int count) {
        buildActivity(H5WebView.class, page).setup();
        // loadOrderList is null until the page first saves, so both checks are needed; the wait
        // ends once count orders are stored.
        await(() -> CheckStatus.loadOrderList(app()) != null && CheckStatus.loadOrderList(app()).getRecords().size() == count);
        return CheckStatus.loadOrderList(app()).getRecords();
    }

    private static List<RecordsBean> cacheOrders() {
        // Builds the timeOrder URL directly, so no Home is needed, but the caller must already be
        // signed in.
        return openOrderPage(new Intent(app(), H5WebView.class).putExtra("url", UrlUtils.buildUrl("timeOrder")), 2);
    }

    /** The completion screen of a cached order, opened as the offline list opens it. */
    private static Intent finishIntent(int index) {
        // Calls cacheOrders each time, which opens the order page again, then passes the chosen
        // order as JSON in the recordsBean extra.
        return new Intent(app(), FinishOrderActivity.class).putExtra("recordsBean", new Gson().toJson(cacheOrders().get(index)));
    }

    private static FinishOrderActivity openFinish() {
        signIn(LEAD, "123456");
        // Signs in before finishIntent so the order page loads for that user; the screen always
        // gets order index 0.
        return buildActivity(FinishOrderActivity.class, finishIntent(0)).setup().get();
    }

    /** Plays the camera app: a plain blue image at the capture intent's output uri, and RESULT_OK. */
    private static void takePhoto(Activity activity) throws Exception {
        // The activity must have just started an image-capture intent, and its EXTRA_OUTPUT uri is
        // where the photo goes.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The image is written through the content resolver and the result carries no data, so the
        // activity must read the photo back from the uri it chose.
        try (OutputStream out = app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        // An unspecified measure and a 1080 by 5000 layout put rows on screen;
        // findViewHolderForAdapterPosition returns null for a row still off screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole item view, which is used for clicks on the row itself.
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A user's click: the click, then what it leaves due on the main looper. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String toastOf(View view) {
        click(view);
        // Returns the latest toast even when this click showed none, so a stale toast could pass;
        // tests reset toasts where that matters.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void orderPageCachesOfflineOrders() {
        // Going through Home's tile with a network gives the page intent, which is opened twice
        // below.
        Intent page = tapWorkOrders(signIn(LEAD, "123456"));
        OrderListAppBean cached = new OrderListAppBean();
        cached.records = openOrderPage(page, 2);
        // The first load stores both orders in server order, with 5001 first.
        assertEquals("5001", cached.records.get(0).getOrderId());
        // a cached order is kept as it stands; a new one is appended
        cached.records.remove(0);
        // Marking the remaining order shows after the reload whether it was kept or replaced.
        cached.records.get(0).setRecord("kept");
        CheckStatus.saveOrderList(app(), cached);
        // After the reload, the order dropped from the cache comes back at index 1 with its two
        // checklist descriptions.
        List<RecordsBean> orders = openOrderPage(page, 2);
        assertEquals("kept", orders.get(0).getRecord());
        assertEquals(2, orders.get(1).orderMaintenanceOffline.standardManageDescription.size());
    }

    @Test
    public void offlineListReceivesFinishesAndDeletesOrders() {
        Intent home = signIn(LEAD, "123456");
        cacheOrders();
        OrderListAppBean cached = CheckStatus.loadOrderList(app());
        // Two actions on the second order make its row show both a left and a right button.
        cached.getRecords().get(1).setActions("ORDER_RECEIVING,ORDER_COMPLETED");
        CheckStatus.saveOrderList(app(), cached);
        // With no active network, the tile opens OfflineActivity, which lists the cached orders.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        OfflineActivity offline = buildActivity(OfflineActivity.class, tapWorkOrders(home)).setup().get();
        // The right button takes order 5001: the store gets status 2 and a receive time, and the
        // completion screen starts with the order as JSON.
        click(row(offline.mRecyclerView, 0, R.id.rightBtnId));
        RecordsBean stored = CheckStatus.loadOrderList(app()).getRecords().get(0);
        assertEquals(2, stored.getOrderStatus());
        assertTrue(stored.getReceiveTime() != null);
        Intent finish = shadowOf(offline).getNextStartedActivity();
        assertEquals("5001", new Gson().fromJson(finish.getStringExtra("recordsBean"), RecordsBean.class).getOrderId());
        // the order comes back finished
        stored.setIsFinish(true);
        // The finished flag is saved before RESULT_OK is delivered, because the list relabels the
        // row from the store.
        CheckStatus.saveRecord(app(), stored);
        shadowOf(offline).receiveResult(finish, Activity.RESULT_OK, null);
        assertTrue(CheckStatus.loadOrderList(app()).getRecords().get(0).getIsFinish());
        assertEquals("已完成", text(row(offline.mRecyclerView, 0, R.id.statusId)));
        // a long press asks, then drops the order from the cache
        row(offline.mRecyclerView, 0, R.id.bigLayoutId).performLongClick();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        // After the confirm, 5002 heads the store and the adapter holds one row.
        assertEquals("5002", CheckStatus.loadOrderList(app()).getRecords().get(0).getOrderId());
        assertEquals(1, offline.adapter.getItemCount());
        // an order with two actions: the left one is taken as well
        click(row(offline.mRecyclerView, 0, R.id.leftBtnId));
        finish = shadowOf(offline).getNextStartedActivity();
        assertEquals("5002", new Gson().fromJson(finish.getStringExtra("recordsBean"), RecordsBean.class).getOrderId());
    }

    @Test
    public void finishOrderTakesStampedPhotoAndCompletes() throws Exception {
        signIn(LEAD, "123456");
        // Index 1 is order 5002, whose stored record the assertions below read.
        Intent intent = finishIntent(1);
        // Fine-location permission and a simulated GPS fix let the screen fill its longitude
        // field, which holds the string 121.5.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        ActivityController<FinishOrderActivity> screen = buildActivity(FinishOrderActivity.class, intent).setup();
        FinishOrderActivity finish = screen.get();
        idle();
        assertEquals("121.5", finish.longitude);
        View commit = finish.findViewById(R.id.btn_login_commit);
        // Submit checks the record text first and the photos second, each with its own toast.
        assertEquals("请填写维保记录", toastOf(commit));
        finish.editText.setText("更换门锁");
        // The counter shows the text's length against a 300-character limit, four characters here.
        assertEquals("已输入4/300", text(finish.textNumTV));
        assertEquals("上传图片不完整", toastOf(commit));
        // Row 0 of the photo list needs a picture; tapping it starts the camera, which takePhoto
        // then plays.
        click(row(finish.recyclerView, 0, R.id.selImgId));
        takePhoto(finish);
        // The photo is saved at once as the first temporary attachment of 5002, in a non-empty
        // file whose name starts with WM_.
        String photo = (String) ((Map<?, ?>) CheckStatus.loadRecord(app(), "5002").orderMaintenanceOffline.attachmentConfig.tempAttachmentList.get(0)).get("filePath");
        assertTrue(new File(photo).getName().startsWith("WM_") && new File(photo).length() > 0);
        // the work timer counts down from 2 h and is kept
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Working time is held as seconds left of 7200. After three seconds the count must be
        // below that, and the timer text must be the count in AppHelper.formatDuration form.
        int left = finish.recordsBean.getUseWorkHours();
        assertTrue(left < 7200);
        assertEquals(AppHelper.formatDuration(left), text(finish.orderTimerTV));
        // Destroying the screen must store the remaining seconds in the record.
        screen.pause().stop().destroy();
        assertEquals(left, CheckStatus.loadRecord(app(), "5002").getUseWorkHours());
        // reopened, the form resumes; the submit finishes the order
        finish = buildActivity(FinishOrderActivity.class, intent).setup().get();
        assertEquals("更换门锁", finish.editText.getText().toString());
        // With text and a photo present, submit finishes the screen, marks the record finished and
        // moves the temporary photo path into attachmentList.
        click(finish.findViewById(R.id.btn_login_commit));
        assertTrue(finish.isFinishing());
        RecordsBean done = CheckStatus.loadRecord(app(), "5002");
        assertTrue(done.getIsFinish());
        assertEquals(photo, String.valueOf(done.orderMaintenanceOffline.attachmentConfig.attachmentList.get(0)));
    }

    @Test
    public void elevatorInfoShowsItsRows() {
        FinishOrderActivity finish = openFinish();
        // The elevator-info button opens EquipmentMaintenanceActivity, and the next started intent
        // is used to build it.
        click(finish.findViewById(R.id.EMId));
        EquipmentMaintenanceActivity info = buildActivity(EquipmentMaintenanceActivity.class,
                shadowOf(finish).getNextStartedActivity()).setup().get();
        assertEquals("阳光物业", text(row(info.mRecyclerView, 0, R.id.contentId)));
        // Row 5 of the info list carries the signed-in user's phone.
        assertEquals(LEAD, text(row(info.mRecyclerView, 5, R.id.contentId)));
    }

    @Test
    public void checklistNeedsNoteAndTakesTwoPhotos() throws Exception {
        signIn(LEAD, "123456");
        ActivityController<FinishOrderActivity> finishScreen = buildActivity(FinishOrderActivity.class, finishIntent(0)).setup();
        FinishOrderActivity finish = finishScreen.get();
        click(row(finish.recyclerView, 0, R.id.selImgId));
        takePhoto(finish); // starts the work timer, which saves the record every 20 s while in front
        click(finish.findViewById(R.id.ETCId));
        // The completion screen is paused as the checklist comes in front, as happens on a device.
        finishScreen.pause();
        Intent open = shadowOf(finish).getNextStartedActivity();
        ActivityController<MaintenanceTaskContentActivity> screen = buildActivity(MaintenanceTaskContentActivity.class, open).setup();
        MaintenanceTaskContentActivity tasks = screen.get();
        // The first item hides checked3Id.
        assertEquals(View.GONE, row(tasks.mRecyclerView, 0, R.id.checked3Id).getVisibility());
        // Choosing not-accord on item 0 makes a supplementary note required before commit.
        click(row(tasks.mRecyclerView, 0, R.id.checkedNotId));
        View commit = tasks.findViewById(R.id.btn_commit);
        assertEquals("请填写补充内容", toastOf(commit));
        TextView note = (TextView) row(tasks.mRecyclerView, 0, R.id.suggestionsEt);
        // Each text change is written to the stored record at once, so after clearing, the stored
        // note is empty rather than the earlier text.
        note.setText("钢丝绳磨损");
        note.setText("");
        assertEquals("", CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.standardManageDescription.get(0).getSupplementDes());
        assertEquals("请填写补充内容", toastOf(commit));
        note.setText("钢丝绳磨损");
        // Three taps on the item's photo picker: the first two take photos, and the third is
        // refused with the two-photo limit toast.
        for (int i = 0; i < 3; i++) {
            click(row((RecyclerView) row(tasks.mRecyclerView, 0, R.id.recyclerView), 0, R.id.selImgId));
            if (i < 2) {
                takePhoto(tasks);
            }
        }
        assertEquals("最多只能上传2张图片", ShadowToast.getTextOfLatestToast());
        // the row, bound again after each change, keeps one note watcher
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(row(tasks.mRecyclerView, 0, R.id.suggestionsEt), "mListeners")).size());
        // bound to an item not yet chosen, the row shows no choice
        BaseViewHolder first = (BaseViewHolder) tasks.mRecyclerView.findViewHolderForAdapterPosition(0);
        // Row 0's holder is bound to item 1 with no choice made, so the supplement area hides and
        // the not-accord icon shows unchecked. Item 1 is then set back and the holder rebound to
        // row 0.
        tasks.descriptions.get(1).setIsAccord(null);
        tasks.adapter.bindViewHolder(first, 1);
        assertEquals(View.GONE, first.getView(R.id.supplementId).getVisibility());
        assertEquals(R.mipmap.me_icon_uncheck, shadowOf(first.getView(R.id.checkedNotImgId).getBackground()).getCreatedFromResId());
        tasks.descriptions.get(1).setIsAccord(CheckStatus.ACCORD);
        tasks.adapter.bindViewHolder(first, 0);
        // the work timer goes on behind the checklist without saving over it
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        // 21 seconds include one 20-second timer save, yet the stored item 0 must still say
        // not-accord.
        assertEquals(CheckStatus.NOT_ACCORD, CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.standardManageDescription.get(0).getIsAccord());
        click(commit);
        assertTrue(tasks.isFinishing());
        screen.pause();
        // The checklist's result goes back to the completion screen, which is then resumed.
        shadowOf(finish).receiveResult(open, Activity.RESULT_OK, null);
        finishScreen.resume();
        // At least 21 of the 7200 seconds must be used up.
        assertTrue(CheckStatus.loadRecord(app(), "5001").getUseWorkHours() <= 7200 - 21);
        // reopened from the completion screen, the item keeps its choice, note and photos
        click(finish.findViewById(R.id.ETCId));
        tasks = buildActivity(MaintenanceTaskContentActivity.class, shadowOf(finish).getNextStartedActivity()).setup().get();
        OrderListAppBean.StandardManageDescription item = tasks.descriptions.get(0);
        assertEquals(CheckStatus.NOT_ACCORD, item.getIsAccord());
        assertEquals("钢丝绳磨损", item.getSupplementDes());
        // The reopened item lists three attachments, and the third reports isFile.
        assertEquals(3, item.getStandardAttachmentList().size());
        assertTrue(item.getStandardAttachmentList().get(2).isFile());
    }

    @Test
    public void handlingPersonIsAddedAndRemoved() {
        FinishOrderActivity finish = openFinish();
        // The handling-person button opens the person picker.
        click(finish.findViewById(R.id.handlePersonId));
        Intent pick = shadowOf(finish).getNextStartedActivity();
        EHandlePersonActivity persons = buildActivity(EHandlePersonActivity.class, pick).setup().get();
        // Tapping the first person does not finish the picker. The result and intent left after
        // the second tap are passed back by hand.
        click(row(persons.mRecyclerView, 0, 0));
        assertTrue(!persons.isFinishing());
        click(row(persons.mRecyclerView, 1, 0));
        shadowOf(finish).receiveResult(pick, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        // The list then holds two persons, and the stored second user of order 5001 has isSelect
        // "1".
        assertEquals(2, finish.handleAdapter.getItemCount());
        assertEquals("1", CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.orderUser.get(1).getIsSelect());
        // Deleting the second row leaves one person and sets that user's isSelect back to "0".
        click(row(finish.handleRecyclerView, 1, R.id.deleteImgId));
        assertEquals(1, finish.handleAdapter.getItemCount());
        assertEquals("0", CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.orderUser.get(1).getIsSelect());
    }

    /** Stores the order as the completion screen leaves it, with a photo when one is named. */
    private static void storeFinished(RecordsBean order, String id, String record, String photo) throws Exception {
        // Mutates the order passed in, so a second call on the same object changes its id and
        // record before saving again.
        order.setOrderId(id);
        order.setRecord(record);
        order.setIsFinish(true);
        if (photo != null) {
            // The photo is a three-byte file in the app's files directory with the given name.
            File file = new File(app().getFilesDir(), photo);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            order.orderMaintenanceOffline.attachmentConfig.attachmentList.add(file);
        }
        CheckStatus.saveRecord(app(), order);
    }

    @Test
    public void homeUploadsFinishedOrders() throws Exception {
        Intent home = signIn(LEAD, "123456");
        List<RecordsBean> orders = cacheOrders();
        storeFinished(orders.get(0), "5001", "更换门锁", "5001.jpg");
        storeFinished(orders.get(1), "5999", "更换门锁", null);
        // Home is started with finished records already in the store.
        buildActivity(HomeActivity.class, home).setup();
        // The wait ends when 5999 is marked with isError "1". The assertions that follow expect
        // 5001's completion and photo upload to have reached the server by then.
        await(() -> "1".equals(CheckStatus.loadRecord(app(), "5999").getIsError()));
        assertEquals("5001", server.completions().get(0).get("orderId").getAsString());
        assertEquals("5001.jpg", server.uploads().get(0).name());
        // An uploaded record is removed from the store.
        assertNull(CheckStatus.loadRecord(app(), "5001"));
        // A failed record leaves a toast pointing the user to the sync page.
        assertEquals("存在失败数据，请到'我的'-'刷新同步'中查看", ShadowToast.getTextOfLatestToast());
    }

    /** The sync centre's row of the order. */
    private static View syncRow(ERefreshSynFragment list, String orderId, int id) {
        // Searches the adapter linearly by order id, so the caller must name an order it holds.
        int i = 0;
        while (!list.adapter.getItem(i).getOrderId().equals(orderId)) {
            i++;
        }
        return row(list.mRecyclerView, i, id);
    }

    @Test
    public void syncCentreUploadsAndDeletes() throws Exception {
        signIn(LEAD, "123456");
        List<RecordsBean> orders = cacheOrders();
        // a completion screen opened and left earlier in the same run
        buildActivity(FinishOrderActivity.class, new Intent(app(), FinishOrderActivity.class)
                .putExtra("recordsBean", new Gson().toJson(orders.get(0)))).setup().pause().stop().destroy();
        // Three finished records: 5001 with a photo, 5002 with a blank record, and 5999 without a
        // photo. 5002 and 5999 reuse one order object.
        storeFinished(orders.get(0), "5001", "更换门锁", "5001.jpg");
        storeFinished(orders.get(1), "5002", " ", null);
        storeFinished(orders.get(1), "5999", "更换门锁", null);
        ERefreshSynActivity sync = buildActivity(ERefreshSynActivity.class).setup().get();
        idle();
        // Page 0 of the sync screen lists the records not yet uploaded.
        ERefreshSynFragment pending = (ERefreshSynFragment) sync.pagerAdapter.getItem(0);
        // one order alone, then the rest in a batch
        click(syncRow(pending, "5001", R.id.uploadBtnId));
        // Uploading 5001 alone leaves two rows pending.
        await(() -> pending.adapter.getItemCount() == 2);
        // The title bar's right button uploads all remaining records in one batch.
        click(sync.titleBar.rightTitleContainer);
        await(() -> "1".equals(CheckStatus.loadRecord(app(), "5999").getIsError()));
        idle();
        assertNull(CheckStatus.loadRecord(app(), "5001"));
        // A record of only a space fails, and the empty-record message shows on its row.
        assertEquals("维保记录不能为空", text(syncRow(pending, "5002", R.id.errorMsgId)));
        View delete = syncRow(pending, "5999", R.id.uploadBtnId);
        // A failed record's button changes from upload to delete.
        assertEquals("删除工单", text(delete));
        // Toasts are reset so the wait below sees a fresh toast from retrying 5002.
        ShadowToast.reset();
        click(syncRow(pending, "5002", R.id.uploadBtnId));
        await(() -> "维保记录不能为空".equals(ShadowToast.getTextOfLatestToast()));
        click(delete);
        // Confirming the delete removes 5999 from both the store and the list, leaving only 5002.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertNull(CheckStatus.loadRecord(app(), "5999"));
        assertEquals(1, pending.adapter.getItemCount());
    }
}
