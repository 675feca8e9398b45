/*
 * Builds the home screen: a pager of grid pages from HomePagerAdapter, and a short two-section
 * list of order messages that pull-to-refresh reloads. initData installs a single grid page for
 * index 0, starts the order list load and checks for unread messages, showing them in a
 * MessageUnreadDialog when any exist. Every onResume sends the stored order records through
 * CheckStatus and sorts the replies into synced and failed records. A list tap opens either the
 * message center for a section or an order's detail page in H5WebView.
 */
package com.ralnetix.elevator.cn.pages.home.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.request.Message_Unread_list;
import com.ralnetix.elevator.cn.http.request.message.MessageOrderApi;
import com.ralnetix.elevator.cn.http.response.HomeMessageOrderBean;
import com.ralnetix.elevator.cn.http.response.LoginBean;
import com.ralnetix.elevator.cn.other.MessageUnreadDialog;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.adapter.HomePagerAdapter;
import com.ralnetix.elevator.cn.pages.messagecenter.activity.MessageCenterActivity;
import com.rd.PageIndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.response.BaseFragment;
import app.ui.base.ViewCallbacks;
import app.http.model.ApiResult;
import app.login.LoginSession;
import app.order.list.HomeMessageAdapter;
import app.url.UrlUtils;
import app.util.AppHelper;
import app.util.CheckStatus;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.request.BaseRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class HomeFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        OnRefreshListener, com.chad.library.adapter.base.listener.OnItemClickListener{
    @BindView(R.id.viewPager_newsflash)
    public ViewPager mViewPager;
    @BindView(R.id.rd)
    public PageIndicatorView mIndicatorView;
    @BindView(R.id.rv_status_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvItemTitle)
    public AutoCompleteTextView tvItemTitle;
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    public HomePagerAdapter pagerAdapter;
    public HomeMessageAdapter orderAdapter;


    /**
     * Does nothing when no one is logged in or the user id is null; otherwise it asks for that
     * user's unread messages.
     */
    public final void loadUnreadMessages() {
        LoginBean loginBean = LoginSession.getLoginBean();
        if (loginBean != null) {
             String userId = loginBean.getUser().getId();
            if (userId == null) {
                return;
            }
            BaseRequest request = EasyHttp.get(this);
            request.api(new Message_Unread_list().setUserId(userId));
            request.request(new HttpCallback<Object>(this) {
                @Override
                public void onFail(Exception e) {
                    LogUtils.e(new Object[]{"出错了=====" + e});
                }

                @Override
                public void onSucceed(Object object) {
                    // The response is read as a map holding a data list; a missing or empty list
                    // shows no dialog.
                    Map map = (Map) object;
                    List results = (List) map.get("data");
                    if (results == null || results.size() == 0) {
                        return;
                    }
                    new MessageUnreadDialog.Builder  (HomeFragment.this.getActivity(), results)
                            .show();
                    LogUtils.d(new Object[]{"onSuccess=" + object});
                }
            });
        }
    }

    @Override
    public boolean shouldUseStatusBar() {
        return !super.shouldUseStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_home_fragment;
    }

    @Override
    public void onRightClick(View view) {
        startActivity(MessageCenterActivity.class);
    }

    @Override
    public void initView() {
        mIndicatorView.setViewPager(mViewPager);
        // The indicator is linked to the pager but kept hidden.
        mIndicatorView.setVisibility(View.GONE);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new HomeMessageAdapter();
        mRecyclerView.setAdapter(orderAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Only refresh is offered, since each load fetches just the first page of each section.
        mRefreshLayout.setEnableLoadMore(false);
        orderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Index 0 is the only key TestData.map fills, so the grid shows the list parsed from the
        // raw resource.
        fragments.add(HomePagerAdapter.HomePagerFragment.newInstance(0));
        pagerAdapter.setFragments(fragments);
        // Starts with type 2, whose success then loads type 3.
        loadOrderList(2);
        loadUnreadMessages();
        // Formats 120 with AppHelper.formatDuration, splits the result on ':' and parses it back
        // to seconds, printing each step to standard output.
        String duration = AppHelper.formatDuration(120);
        System.out.println(duration);
       String[] split= duration.split(":");
        System.out.println(split);
        int seconds = AppHelper.parseDurationSeconds(duration);
       System.out.println(seconds);


    }

    // 同步工单记录
    @Override
    public void onResume() {
        super.onResume();
        syncOrders();
    }

    public final void syncOrders(){
        CheckStatus.checkOrderRecords(getContext(), new ViewCallbacks.ResultCallback() {
            @Override
            public void onResult(ApiResult<Object> data) {
                try{
                    // Each entry carries code, orderId and msg, and code "200" marks an accepted
                    // record.
                    List<Map<String, String>> dataList = (List<Map<String, String>>) data.getData();
                    for(int i=0;i<dataList.size();i++){
                        Map<String, String> map = dataList.get(i);
                        String code = map.get("code");
                        // An entry without a code throws NullPointerException here; the catch
                        // below then ends the loop, leaving the remaining entries unprocessed.
                        if(code.equals("200")){
                            String orderId = map.get("orderId");
                            CheckStatus.saveOrderRecord(HomeFragment.this.getContext(),orderId);
                            CheckStatus.deleteOrderRecord(HomeFragment.this.getContext(),orderId);
                        }else{
                            // This text is shown once for each failed entry, and the failure is
                            // stored with its orderId, msg and code.
                            HomeFragment.this.showText("存在失败数据，请到'我的'-'刷新同步'中查看");
                            String orderId = map.get("orderId");
                            String msg = map.get("msg");
                            CheckStatus.saveFailedRecord(HomeFragment.this.getContext(),orderId,msg,code);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    // 页面滚动
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 滚动状态变化
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 页面选中
    @Override
    public void onPageSelected(int position) {

    }


    // 列表条目点击
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String url = null;
        // Types 2 and 3 are the same values that loadOrderList sends as businessType and gives to
        // the section rows it adds; type 11 is read as an order record.
        int type = orderAdapter.getItemViewType(position);
        switch (type) {
            case 2:
            case 3:
                MessageCenterActivity.start(getActivity(), type);
                break;
            case 11:
                HomeMessageOrderBean.MessageRecord item = orderAdapter.getItem(position);
                // Records with businessType 3 open nothing. Other records open orderDetail, with
                // orderId taken from businessId and orderType taken from businessSubType.
                if (item.getBusinessType() != 3) {
                    Map<String, String> params = new HashMap<>();
                    params.put("orderId", item.getBusinessId());
                    params.put("orderType", item.getBusinessSubType());
                    url = UrlUtils.buildUrl("orderDetail", params);
                    H5WebView.startActivity(getActivity(), url, "", 0);
                }
                break;
        }
    }
    /**
     * Loads the first two records of one business type and appends a section row built from type,
     * followed by those records. Type 2 first clears the list and, once it succeeds, loads type 3.
     * A full load therefore yields: the row for 2, up to two type-2 records, the row for 3, then
     * up to two type-3 records. If type 2 fails, type 3 is never requested.
     */
    public final void loadOrderList(int type){
        BaseRequest request = EasyHttp.get(this);
        request.api(new MessageOrderApi().put("businessType",String.valueOf(type)).put("pageSize","2").put("pageNo","1"));
        request.request(new HttpCallback<ApiResult<HomeMessageOrderBean>>(this) {
            @Override
            public void onSucceed(ApiResult<HomeMessageOrderBean> data) {

                if(type==2){
                    orderAdapter.setList(null);
                }
                orderAdapter.addData(new HomeMessageOrderBean.MessageRecord(type));
                orderAdapter.addData(data.getData().getRecords());

                if(type==2){
                    loadOrderList(3);
                }

            }
            @Override
            public void onEnd(Call call) {
                // Runs after each of the two chained requests, so the refresh indicator can stop
                // after the type-2 reply while type 3 is still loading.
                refreshComplete();
                super.onEnd(call);
            }
        });

    }
    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Type 2 clears the list first, so a refresh replaces both sections rather than adding to
        // them.
        loadOrderList(2);

    }

    public final void refreshComplete() {
        mRefreshLayout.finishRefresh();
    }


}
