package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.common.ERefreshSynFragment;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.ui.activity.EHandlePersonActivity;
import com.ralnetix.elevator.cn.ui.activity.ERefreshSynActivity;
import com.ralnetix.elevator.cn.ui.activity.EquipmentMaintenanceActivity;
import com.ralnetix.elevator.cn.ui.activity.FinishOrderActivity;
import com.ralnetix.elevator.cn.ui.activity.MaintenanceTaskContentActivity;
import com.ralnetix.elevator.cn.ui.activity.OfflineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.order.list.RefreshSyncAdapter;
import app.url.UrlUtils;
import app.util.AppHelper;
import app.util.CheckStatus;

/** Offline work orders: cache (J39), receive (J20), complete (J21-J24), sync (J19, N7). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineTest extends AppTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the work-order page as Home's grid does; the page caches the offline orders. */
    private static OrderListAppBean openOrderPage(int count) {
        Intent intent = new Intent(app(), H5WebView.class).putExtra("url", UrlUtils.buildUrl("timeOrder"));
        Robolectric.buildActivity(H5WebView.class, intent).setup();
        await(() -> CheckStatus.loadOrderList(app()) != null && CheckStatus.loadOrderList(app()).getRecords().size() == count);
        return CheckStatus.loadOrderList(app());
    }

    /** Plays the camera app: answers the capture intent with a plain blue image at its output uri. */
    private static void takePhoto(Activity activity) throws Exception {
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void orderPageCachesOfflineOrders() {
        signIn("13800000001", "123456");
        OrderListAppBean list = openOrderPage(2);
        assertEquals(2, list.getRecords().size());
        assertEquals("5001", list.getRecords().get(0).getOrderId());
        assertEquals(5400, list.getRecords().get(0).getUseWorkHours());
        // a cached order is kept as it stands; a new one is appended
        list.getRecords().remove(0);
        list.getRecords().get(0).setRecord("kept");
        CheckStatus.saveOrderList(app(), list);
        list = openOrderPage(2);
        assertEquals(2, list.getRecords().size());
        assertEquals("kept", list.getRecords().get(0).getRecord());
        assertEquals("5001", list.getRecords().get(1).getOrderId());
        assertTrue(list.getRecords().get(1).orderMaintenanceOffline.standardManageDescription.size() == 2);
    }

    @Test
    public void offlineListReceivesFinishesAndDeletesOrders() {
        signIn("13800000001", "123456");
        openOrderPage(2);
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        TextView receive = (TextView) row(offline.mRecyclerView, 0, R.id.rightBtnId);
        assertEquals(View.VISIBLE, receive.getVisibility());
        click(receive);
        OrderListAppBean.RecordsBean stored = CheckStatus.loadOrderList(app()).getRecords().get(0);
        assertEquals(2, stored.getOrderStatus());
        assertEquals("1", stored.getReceive());
        assertEquals("ORDER_COMPLETED", stored.getActions());
        assertTrue(stored.getReceiveTime() != null);
        Intent finish = shadowOf(offline).getNextStartedActivity();
        assertEquals(FinishOrderActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(finish.getStringExtra("recordsBean").contains("\"orderId\":\"5001\""));
        // the order comes back finished
        stored.setIsFinish(true);
        CheckStatus.saveRecord(app(), stored);
        shadowOf(offline).receiveResult(finish, Activity.RESULT_OK, null);
        stored = CheckStatus.loadOrderList(app()).getRecords().get(0);
        assertTrue(stored.getIsFinish());
        assertEquals("已完成", ((TextView) row(offline.mRecyclerView, 0, R.id.statusId)).getText().toString());
        assertEquals(View.GONE, row(offline.mRecyclerView, 0, R.id.rightBtnId).getVisibility());
        // a long press asks, then drops the order from the cache
        row(offline.mRecyclerView, 0, R.id.bigLayoutId).performLongClick();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        idle();
        assertEquals(1, CheckStatus.loadOrderList(app()).getRecords().size());
        assertEquals("5002", CheckStatus.loadOrderList(app()).getRecords().get(0).getOrderId());
        assertEquals(null, CheckStatus.loadRecord(app(), "5001"));
        assertEquals(1, offline.adapter.getItemCount());
    }

    /** The order's completion screen, opened as the offline list opens it. */
    private static FinishOrderActivity openFinishOrder(int index) {
        Intent intent = new Intent(app(), FinishOrderActivity.class)
                .putExtra("recordsBean", new Gson().toJson(openOrderPage(2).getRecords().get(index)));
        return Robolectric.buildActivity(FinishOrderActivity.class, intent).setup().get();
    }

    /** Clicks as a user does: the click, then what it leaves due on the main looper. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the view and returns the toast it shows. */
    private static String toastOf(View view) {
        click(view);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void finishOrderTakesStampedPhotoAndCompletes() throws Exception {
        signIn("13800000001", "123456");
        Intent intent = new Intent(app(), FinishOrderActivity.class)
                .putExtra("recordsBean", new Gson().toJson(openOrderPage(2).getRecords().get(1)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.5);
        fix.setLatitude(31.2);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        ActivityController<FinishOrderActivity> screen = Robolectric.buildActivity(FinishOrderActivity.class, intent).setup();
        FinishOrderActivity finish = screen.get();
        idle();
        assertEquals("121.5", finish.longitude);
        View commit = finish.findViewById(R.id.btn_login_commit);
        assertEquals("请填写维保记录", toastOf(commit));
        finish.editText.setText("更换门锁");
        assertEquals("已输入4/300", finish.textNumTV.getText().toString());
        assertEquals("上传图片不完整", toastOf(commit));
        click(row(finish.recyclerView, 0, R.id.selImgId));
        takePhoto(finish);
        Map<?, ?> slot = (Map<?, ?>) CheckStatus.loadRecord(app(), "5002").orderMaintenanceOffline.attachmentConfig.tempAttachmentList.get(0);
        String photo = (String) slot.get("filePath");
        Bitmap stamped = BitmapFactory.decodeFile(photo);
        int stampPixels = 0;
        for (int x = 0; x < stamped.getWidth(); x += 2) {
            for (int y = stamped.getHeight() / 2; y < stamped.getHeight(); y += 2) {
                stampPixels += Color.red(stamped.getPixel(x, y)) > 160 ? 1 : 0;
            }
        }
        assertTrue(stampPixels > 50);
        // the work timer counts down from 2 h and is kept
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        int left = finish.recordsBean.getUseWorkHours();
        assertTrue(left < 7200);
        assertEquals(AppHelper.formatDuration(left), finish.orderTimerTV.getText().toString());
        screen.pause().stop().destroy();
        assertEquals(left, CheckStatus.loadRecord(app(), "5002").getUseWorkHours());
        // reopened, the form resumes where it was; the submit then finishes the order
        finish = Robolectric.buildActivity(FinishOrderActivity.class, intent).setup().get();
        assertEquals("更换门锁", finish.editText.getText().toString());
        click(finish.findViewById(R.id.btn_login_commit));
        assertTrue(finish.isFinishing());
        OrderListAppBean.RecordsBean done = CheckStatus.loadRecord(app(), "5002");
        assertTrue(done.getIsFinish());
        assertEquals(3, done.getOrderStatus());
        assertEquals(photo, String.valueOf(done.orderMaintenanceOffline.attachmentConfig.attachmentList.get(0)));
    }

    @Test
    public void elevatorInfoShowsItsRows() {
        signIn("13800000001", "123456");
        FinishOrderActivity finish = openFinishOrder(0);
        click(finish.findViewById(R.id.EMId));
        EquipmentMaintenanceActivity info = Robolectric.buildActivity(EquipmentMaintenanceActivity.class,
                shadowOf(finish).getNextStartedActivity()).setup().get();
        assertEquals("客户名称", ((TextView) row(info.mRecyclerView, 0, R.id.titleId)).getText().toString());
        assertEquals("阳光物业", ((TextView) row(info.mRecyclerView, 0, R.id.contentId)).getText().toString());
        assertEquals("13800000001", ((TextView) row(info.mRecyclerView, 5, R.id.contentId)).getText().toString());
        assertEquals(View.GONE, info.compatButton.getVisibility());
    }

    @Test
    public void checklistNeedsNoteAndTakesTwoPhotos() throws Exception {
        signIn("13800000001", "123456");
        FinishOrderActivity finish = openFinishOrder(0);
        click(finish.findViewById(R.id.ETCId));
        Intent open = shadowOf(finish).getNextStartedActivity();
        MaintenanceTaskContentActivity tasks = Robolectric.buildActivity(MaintenanceTaskContentActivity.class, open).setup().get();
        assertEquals(View.GONE, row(tasks.mRecyclerView, 0, R.id.checked3Id).getVisibility());
        assertEquals(View.VISIBLE, row(tasks.mRecyclerView, 1, R.id.checked3Id).getVisibility());
        click(row(tasks.mRecyclerView, 0, R.id.checkedNotId));
        assertEquals(CheckStatus.NOT_ACCORD, CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.standardManageDescription.get(0).getIsAccord());
        View commit = tasks.findViewById(R.id.btn_commit);
        assertEquals("请填写补充内容", toastOf(commit));
        ((TextView) row(tasks.mRecyclerView, 0, R.id.suggestionsEt)).setText("钢丝绳磨损");
        for (int i = 0; i < 2; i++) {
            click(row((RecyclerView) row(tasks.mRecyclerView, 0, R.id.recyclerView), 0, R.id.selImgId));
            takePhoto(tasks);
        }
        assertEquals("最多只能上传2张图片", toastOf(row((RecyclerView) row(tasks.mRecyclerView, 0, R.id.recyclerView), 0, R.id.selImgId)));
        click(commit);
        assertTrue(tasks.isFinishing());
        shadowOf(finish).receiveResult(open, Activity.RESULT_OK, null);
        OrderListAppBean.StandardManageDescription item = finish.recordsBean.orderMaintenanceOffline.standardManageDescription.get(0);
        assertEquals("钢丝绳磨损", item.getSupplementDes());
        assertEquals(3, item.getStandardAttachmentList().size());
        assertTrue(item.getStandardAttachmentList().get(2).isFile());
    }

    @Test
    public void handlingPersonIsAddedAndRemoved() {
        signIn("13800000001", "123456");
        FinishOrderActivity finish = openFinishOrder(0);
        assertEquals(1, finish.handleAdapter.getItemCount());
        click(finish.findViewById(R.id.handlePersonId));
        Intent pick = shadowOf(finish).getNextStartedActivity();
        EHandlePersonActivity persons = Robolectric.buildActivity(EHandlePersonActivity.class, pick).setup().get();
        click(row(persons.mRecyclerView, 0, 0));
        assertTrue(!persons.isFinishing());
        click(row(persons.mRecyclerView, 1, 0));
        assertTrue(persons.isFinishing());
        shadowOf(finish).receiveResult(pick, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        assertEquals("李娜", ((TextView) row(finish.handleRecyclerView, 1, R.id.nameTVId)).getText().toString());
        assertEquals("1", CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.orderUser.get(1).getIsSelect());
        click(row(finish.handleRecyclerView, 1, R.id.deleteImgId));
        assertEquals(1, finish.handleAdapter.getItemCount());
        assertEquals("0", CheckStatus.loadRecord(app(), "5001").orderMaintenanceOffline.orderUser.get(1).getIsSelect());
    }

    /** Stores the order as the completion screen leaves it, with a photo when one is named. */
    private static void storeFinished(OrderListAppBean.RecordsBean order, String id, String record, String photo) throws Exception {
        order.setOrderId(id);
        order.setRecord(record);
        order.setIsFinish(true);
        if (photo != null) {
            File file = new File(app().getFilesDir(), photo);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            order.orderMaintenanceOffline.attachmentConfig.attachmentList.add(file);
        }
        CheckStatus.saveRecord(app(), order);
    }

    @Test
    public void homeUploadsFinishedOrders() throws Exception {
        Intent home = signIn("13800000001", "123456");
        List<OrderListAppBean.RecordsBean> orders = openOrderPage(2).getRecords();
        storeFinished(orders.get(0), "5001", "更换门锁", "5001.jpg");
        storeFinished(orders.get(1), "5999", "更换门锁", null);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        await(() -> "1".equals(CheckStatus.loadRecord(app(), "5999").getIsError()));
        assertEquals("5001", server.completions().get(0).get("orderId").getAsString());
        assertEquals("5001.jpg", server.uploads().get(0).name());
        assertEquals(null, CheckStatus.loadRecord(app(), "5001"));
        assertEquals("5001", CheckStatus.loadDoneRecords(app()).get(0).getOrderId());
        assertEquals("501", CheckStatus.loadRecord(app(), "5999").getCode());
        assertEquals("存在失败数据，请到'我的'-'刷新同步'中查看", ShadowToast.getTextOfLatestToast());
    }

    private static int position(RefreshSyncAdapter adapter, String orderId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getOrderId().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void syncCentreUploadsAndDeletes() throws Exception {
        signIn("13800000001", "123456");
        List<OrderListAppBean.RecordsBean> orders = openOrderPage(2).getRecords();
        storeFinished(orders.get(0), "5001", "更换门锁", "5001.jpg");
        storeFinished(orders.get(1), "5002", " ", null);
        storeFinished(new Gson().fromJson(new Gson().toJson(orders.get(1)), OrderListAppBean.RecordsBean.class), "5999", "更换门锁", null);
        ERefreshSynActivity sync = Robolectric.buildActivity(ERefreshSynActivity.class).setup().get();
        idle();
        ERefreshSynFragment pending = (ERefreshSynFragment) sync.pagerAdapter.getItem(0);
        assertEquals(3, pending.adapter.getItemCount());
        // one order alone, then the rest in a batch
        click(row(pending.mRecyclerView, position(pending.adapter, "5001"), R.id.uploadBtnId));
        await(() -> pending.adapter.getItemCount() == 2);
        assertEquals("5001", server.completions().get(0).get("orderId").getAsString());
        click(sync.titleBar.rightTitleContainer);
        await(() -> "1".equals(CheckStatus.loadRecord(app(), "5999").getIsError()));
        idle();
        assertEquals("维保记录不能为空", ((TextView) row(pending.mRecyclerView, position(pending.adapter, "5002"), R.id.errorMsgId)).getText().toString());
        TextView delete = (TextView) row(pending.mRecyclerView, position(pending.adapter, "5999"), R.id.uploadBtnId);
        assertEquals("删除工单", delete.getText().toString());
        ShadowToast.reset();
        click(row(pending.mRecyclerView, position(pending.adapter, "5002"), R.id.uploadBtnId));
        await(() -> "维保记录不能为空".equals(ShadowToast.getTextOfLatestToast()));
        click(delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertEquals(null, CheckStatus.loadRecord(app(), "5999"));
        assertEquals(1, pending.adapter.getItemCount());
        assertEquals(1, server.completions().size());
    }
}
