/*
 * Lists locally cached order records for one business type and lets the user resync or delete
 * them. Type 1 loads pending records and any other type loads done records, always through
 * CheckStatus. The list reloads on lazy load, on every JsonResponseHandler event posted to
 * EventBus, and after each sync response. An upload queries the server with the order id.
 * processResponse then marks each returned order as succeeded and removes it, or as failed and
 * shows its msg, before reloading. Deleting goes through a confirm dialog that marks the record as
 * succeeded and removes it locally.
 */
package com.ralnetix.elevator.cn.common;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogListener;
import app.dialog.MessageDialog;
import app.http.model.ApiResult;
import app.net.response.BaseFragment;
import app.net.response.JsonResponseHandler;
import app.order.list.RefreshSyncAdapter;
import app.ui.base.ViewCallbacks;
import app.util.CheckStatus;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class ERefreshSynFragment extends BaseFragment {

    /**
     * The type travels in the arguments Bundle so the fragment framework keeps it across
     * re-creation; initArguments reads it back and falls back to 1 if the key is missing.
     */
    public static ERefreshSynFragment newInstance(int businessType) {
        ERefreshSynFragment refreshSynFragment = new ERefreshSynFragment();
        Bundle args = new Bundle();
        args.putInt("businessType" , businessType);
        refreshSynFragment.setArguments(args);
        return refreshSynFragment;
    }


    @BindView(R.id.rv_content)
    public RecyclerView mRecyclerView;

    public int businessType;
    public RefreshSyncAdapter adapter;
    public List<OrderListAppBean.RecordsBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.refresh_syn_fragment;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        // Assumes the fragment was created through newInstance; without arguments, getArguments
        // returns null.
        this.businessType = bundle.getInt("businessType", 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the EventBus register call made in initView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RefreshSyncAdapter();
        adapter.setListener(new RefreshSyncAdapter.OnItemActionListener() {
            @Override
            public void onItemLongClick(int position) {
                showDeleteConfirm(position);
            }

            @Override
            public void onUpload(int position, String orderId, String code) {
                // Code 501 sends an upload to the delete dialog instead of a server query; any
                // other code, including null, triggers fetchOrders.
                if ("501".equals(code)) {
                    showDeleteConfirm(position);
                } else {
                    fetchOrders(orderId);
                }

            }
        });

        mRecyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        Log.i("执行------" , "初始化成功");
        records.clear();
        if (businessType == 1) {
            records = CheckStatus.loadPendingRecords(getContext());
        } else {
            records = CheckStatus.loadDoneRecords(getContext());
        }
        adapter.setNewData(records);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsonResponseHandler jsonResponseHandler) {
        Log.i("0" , "接收到数据了");
        records.clear();
        if (businessType == 1) {
            records = CheckStatus.loadPendingRecords(getContext());
        } else {
            records = CheckStatus.loadDoneRecords(getContext());
        }
        adapter.setNewData(records);
    }

    public final void processResponse(ApiResult<Object> response) {
        try {
            // Expects the data to be a list of maps, each with string code, orderId and msg. A
            // failed cast, null data or a null code lands in the catch below and skips the reload.
            List<Map> results = (List<Map>) response.getData();
            for (int i = 0; i < results.size(); i++) {
                Map data = results.get(i);
                final String code = (String) data.get("code");

                // With entries coded 200 and 404, the first order is marked as succeeded and
                // removed, and the second is recorded as failed with its msg, which is also shown.
                if (code.equals("200")) {
                    final String orderId = (String) data.get("orderId");
                    CheckStatus.markSuccess(getContext(), orderId);
                    CheckStatus.removeRecord(getContext(), orderId);
                } else {
                    final String orderId = (String) data.get("orderId");
                    String msg = (String) data.get("msg");
                    CheckStatus.markFailure(getContext(), orderId, msg, code);
                    showText(msg);
                }
            }
            // The list is rebuilt only once every entry has been processed, so the adapter shows
            // the final stored state.
            records.clear();
            if (businessType == 1) {
                records = CheckStatus.loadPendingRecords(getContext());
            } else {
                records = CheckStatus.loadDoneRecords(getContext());
            }
            adapter.setNewData(records);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchOrders(String orderId) {
        CheckStatus.queryOrders(orderId, getContext(), new ViewCallbacks.ResultCallback() {
            @Override
            public void onResult(ApiResult<Object> response) {
                processResponse(response);
            }
        });
    }

    public final void showDeleteConfirm(final int position) {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setTitle("是否删除该条缓存数据？");
        messageDialog.setMessage("");
        messageDialog.setConfirmText("确定");
        messageDialog.setCancelText("取消");
        messageDialog.setCallback(new DialogListener() {
            @Override
            public void onConfirm(com.hjq.base.BaseDialog dialog) {
                // position is captured when the dialog opens but read only on confirm, so it must
                // still be a valid index into records at that point.
                OrderListAppBean.RecordsBean rowsBean = records.get(position);
                CheckStatus.markSuccess(getContext(), rowsBean.getOrderId());
                CheckStatus.removeRecord(getContext(), rowsBean.getOrderId());
                records.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        messageDialog.show();
    }

}
