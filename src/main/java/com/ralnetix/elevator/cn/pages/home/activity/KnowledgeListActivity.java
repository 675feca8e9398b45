/*
 * Shows a paged list of help-center records for one business type, with pull-to-refresh and
 * load-more. start passes the type as an Intent extra, and initView reads it and wires the adapter
 * and the refresh listeners. Every load goes through loadHelpList, which requests page pageNo and
 * advances it on success. Tapping a record logs an analytics event and opens its detail page in
 * H5WebView.
 */
package com.ralnetix.elevator.cn.pages.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.request.helpcenter.HelpCenterApi;
import com.ralnetix.elevator.cn.other.UmengUtils;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.http.model.ApiResult;
import module.app.base.core.http.response.HelpCenterResponse;
import app.helpcenter.bean.HelpCenterRecord;
import app.order.list.HelpCenterAdapter;
import app.url.UrlUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;

import okhttp3.Call;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;

/**
 * 知识库
 * 用法 KnowledgeListActivity.start(this, BusinessType);
 */
public class KnowledgeListActivity extends MyActivity implements OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;

    public HelpCenterAdapter knowledgeAdapter;
    /**
     * This is the next page to request, starting at 1. A value of 1 also means the result replaces
     * the list rather than extending it.
     */
    public volatile int pageNo = 1;

    public String businessType;


    public static void start(Context context, String businessType) {
        Intent intent = new Intent(context, KnowledgeListActivity.class);
        intent.putExtra("businessType", businessType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.knowledge_list_activity;
    }

    @Override
    public void initView() {
        // This is null if the activity was started without the extra; the value is sent as the
        // column id of every request.
        businessType = getIntent().getStringExtra("businessType");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        knowledgeAdapter = new HelpCenterAdapter();
        mRecyclerView.setAdapter(knowledgeAdapter);

        knowledgeAdapter.setOnItemClickListener(this);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        loadHelpList();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HelpCenterRecord item = knowledgeAdapter.getItem(position);
        // The detail address is the helpDetail URL followed by "?id=" and the record id, so a
        // record with id 42 ends in "?id=42".
        String url = TextUtils.concat(UrlUtils.buildUrl("helpDetail"), "?id=", item.getId()).toString();

        HashMap<String, String> map = new HashMap<>();
        map.put("helpId", item.getId());
        UmengUtils.trackEvent(getActivity(), UmengUtils.UmengStatus.UmengStatusHelp, map);
        H5WebView.startActivity(getActivity(), url, "",0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next successful load replace the whole list instead of
        // appending to it.
        pageNo = 1;
        loadHelpList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests whatever page pageNo points to after the last successful load.
        loadHelpList();
    }

    public final void loadHelpList() {
        BaseRequest request = EasyHttp.get(this);
        request.api(new HelpCenterApi().setPageNo(pageNo).setColumnId(businessType));
        request.request(new HttpCallback<ApiResult<HelpCenterResponse>>(this){

            @Override
            public void onSucceed(ApiResult<HelpCenterResponse> result) {
                // For example, the first load fetches page 1 and sets the list, and pageNo becomes
                // 2. Load-more then fetches page 2 and appends it, and pageNo becomes 3. A pull
                // refresh sets pageNo back to 1 and replaces the list.
                if (pageNo == 1) {
                    knowledgeAdapter.setNewInstance(result.getData().getList());
                } else {
                    // Pages after the first are added to the list.
                    knowledgeAdapter.addData(result.getData().getList());
                }
                // pageNo advances only on success, so after a failed request the next load asks
                // for the same page again.
                ++pageNo;
            }

            @Override
            public void onEnd(Call call) {
                // onEnd runs after success or failure, so both the refresh and the load-more
                // indicators stop, whichever gesture started the request.
                KnowledgeListActivity.this.stopRefreshing();
                super.onEnd(call);
            }
        });
    }

    public final void stopRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


}
