/*
 * Lists the orders cached for offline work and lets each one be processed without a connection.
 * The whole list is loaded from and written back to storage through CheckStatus. Acting on an
 * order of type ORDER_RECEIVING first marks it received locally, then FinishOrderActivity opens
 * with the record as JSON. When that screen returns, the record stored under the order id is read
 * back and, if finished, merged into the list entry and saved. A long press offers to delete an
 * order's caches and remove it from the list.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import app.order.list.OrderListAdapter;
import app.util.AppHelper;
import app.util.CheckStatus;
import app.dialog.DialogListener;
import app.dialog.MessageDialog;
import com.google.gson.Gson;

import java.util.Date;

public class OfflineActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public OrderListAdapter adapter;
    public OrderListAppBean orderList;
    public int selectedPosition = 0;
    /**
     * Entry taken from orderList for the order opened last. It is the same object as the list
     * element, so changing it changes the list.
     */
    public OrderListAppBean.RecordsBean selectedRecord;

    public static void start(Context context) {
        Intent intent = new Intent(context, OfflineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline;
    }

    @Override
    public void initData() {
        // Uses the adapter created in initView, so initView has to run first; with no stored list,
        // the adapter is left without items.
        orderList =CheckStatus.loadOrderList(getContext());
        if (orderList == null) return;
        adapter.setNewInstance(orderList.getRecords());
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter();
        adapter.setActionListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onActionClick(int position, String type) {
                selectedPosition = position;
                selectedRecord = orderList.getRecords().get(position);
                // Receiving moves the order to the pending state (status 2), stamps the current
                // time as receive time and saves the list before continuing. Any other action type
                // opens the finish screen with the record unchanged.
                if ("ORDER_RECEIVING".equals(type)) {
                    selectedRecord.setActions("ORDER_COMPLETED");
                    selectedRecord.setOrderStatus(2);
                    selectedRecord.setOrderStatusName("待处理");
                    selectedRecord.setReceiveTime(AppHelper.formatDateTime(new Date()));
                    selectedRecord.setReceive("1");
                    CheckStatus.saveOrderList(getContext(), orderList);
                    adapter.notifyDataSetChanged();
                }
                Intent intent = new Intent(getContext(), FinishOrderActivity.class);
                intent.putExtra("recordsBean", new Gson().toJson(selectedRecord));
                // 111 is the request code that onActivityResult matches.
                startActivityForResult(intent, 111);
            }

            @Override
            public void onItemLongClick(int position) {
                showDeleteDialog(position);
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // Reads the record stored under the selected order id. Only when that record reports
            // finished is its maintenance data copied into the list entry at selectedPosition,
            // which then gets status 3 and is saved.
            OrderListAppBean.RecordsBean storedRecord = CheckStatus.loadRecord(getContext(), selectedRecord.getOrderId());
            if (storedRecord.getIsFinish()) {
                OrderListAppBean.RecordsBean record = orderList.getRecords().get(selectedPosition);
                record.orderMaintenanceOffline = storedRecord.orderMaintenanceOffline;
                record.setIsFinish(storedRecord.getIsFinish());
                record.setOrderStatus(3);
                record.setOrderStatusName("已完成");
                CheckStatus.saveOrderList(getContext(), orderList);

                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    public final void showDeleteDialog(int position) {
        MessageDialog builder = new MessageDialog(getActivity());
        builder.setTitle("是否删除该条缓存数据？");
        builder.setMessage("");
        builder.setConfirmText("确定");

        builder.setCancelText("取消");

        builder.setCallback(new DialogListener() {
            @Override
            public void onConfirm(com.hjq.base.BaseDialog baseDialog) {
                // position is fixed when the dialog is built. Confirming removes the order's cache
                // and stored record by id, then drops the entry from the in-memory list, which
                // moves later rows up by one.
                OrderListAppBean.RecordsBean record = orderList.getRecords().get(position);
                CheckStatus.deleteOrderCache(getContext(), record.getOrderId());
                CheckStatus.deleteRecord(getContext(), record.getOrderId());
                orderList.getRecords().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel(com.hjq.base.BaseDialog dialog) {
                // Keeps the listener's default cancel handling
                DialogListener.super.onCancel(dialog);
            }
        });
        builder.show();
    }

}
