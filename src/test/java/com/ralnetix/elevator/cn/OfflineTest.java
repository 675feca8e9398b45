package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.ui.activity.FinishOrderActivity;
import com.ralnetix.elevator.cn.ui.activity.OfflineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import app.url.UrlUtils;
import app.util.CheckStatus;

/** Offline work orders: cache (J39), receive (J20), complete (J21-J24), sync (J19, N7). */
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
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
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
        receive.performClick();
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
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        idle();
        assertEquals(1, CheckStatus.loadOrderList(app()).getRecords().size());
        assertEquals("5002", CheckStatus.loadOrderList(app()).getRecords().get(0).getOrderId());
        assertEquals(null, CheckStatus.loadRecord(app(), "5001"));
        assertEquals(1, offline.adapter.getItemCount());
    }
}
