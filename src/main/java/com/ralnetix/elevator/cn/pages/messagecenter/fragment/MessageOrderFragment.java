/*
 * Shows one business type's messages as a paged list with pull-to-refresh and load-more.
 * newInstance puts the type into the arguments, and initData reads it back and loads the first
 * page. onRefresh sets pageNo back to 1 before loading, while onLoadMore keeps the current value.
 * loadOrders sends the type and the page, then replaces or appends the list and moves pageNo
 * forward on success. Both refresh indicators are stopped when the request ends, and tapping an
 * item opens an order-detail page unless its status is 3.
 */
package com.ralnetix.elevator.cn.pages.messagecenter.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.request.message.MessageOrderApi;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.response.BaseFragment;
import app.http.model.ApiResult;
import app.http.response.message.MessageOrders;
import app.message.item.MessageItem;
import app.message.list.MessageListAdapter;
import app.url.UrlUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import com.hjq.http.request.BaseRequest;

/**
 * 消息中心, 公用的列表界面
 */
public class MessageOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rv_content)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    public MessageListAdapter adapter;
    public int businessType;
    /**
     * The page to request next. Page 1 replaces the list and any later page appends to it. Only a
     * successful response moves it forward, so a failed load-more asks for the same page again.
     */
    public int pageNo = 1;



    public static MessageOrderFragment newInstance(int businessType) {
        MessageOrderFragment fragment = new MessageOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void loadOrders() {

        BaseRequest request = EasyHttp.get(this);
        // Both parameters are sent as strings.
        request.api(new MessageOrderApi().put("businessType", businessType + "")
                .put("pageNo", pageNo + ""));
        request.request(new HttpCallback<ApiResult<MessageOrders>>(this) {

            @Override
            public void onSucceed(ApiResult<MessageOrders> result) {
                // 设置数据
                if (pageNo == 1) {
                    // Example: a refresh sends pageNo 1 and the response replaces the list, then
                    // pageNo becomes 2. The next load-more requests page 2, appends it and leaves
                    // pageNo at 3.
                    adapter.setNewInstance(result.getData().getList());
                } else {
                    adapter.addData(result.getData().getList());
                }
                pageNo++;
            }

            @Override
            public void onEnd(Call call) {
                // One request method serves both gestures, so both the refresh and the load-more
                // indicators are stopped, whether the request succeeded or failed.
                finishRefreshing();
                super.onEnd(call);
            }
        });
    }

    public final void finishRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the typed adapter field rather than the wildcard parameter, so the item comes
        // back as a MessageItem.
        MessageItem item = this.adapter.getItem(position);
        // 跳转
        int status = item.getStatus();
        // Items with status 3 open nothing, and every other status opens the detail page.
        if (status != 3) {
            String url;
            Map<String, String> params = new HashMap<>();
            params.put("orderId", item.getOrderId());
            params.put("orderType", item.getOrderType());
            // Builds the page address from the "orderDetail" key plus the item's orderId and
            // orderType.
            url = UrlUtils.buildUrl("orderDetail", params);
            H5WebView.startActivity(getActivity(), url, "", 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadOrders();
    }


    @Override
    public int getLayoutId() {
        return R.layout.message_order_fragment;
    }

    @Override
    public void initData() {
        // Relies on the arguments set by newInstance, and a missing key falls back to type 1.
        businessType = getArguments().getInt("businessType", 1);
        loadOrders();
    }

    @Override
    public void initView() {
        // This fragment handles both refresh gestures and, below, item taps.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
}
