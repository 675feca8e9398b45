/*
 * Shows a paged list of help records under a header that pages through top knowledge items with
 * dot indicators. loadData sends two requests at once. HelpCenterApi fetches the page in pageNo;
 * those records replace the list on page 1 and are appended otherwise. KnowledgeTopApi returns a
 * ONE_RANK list, which is split into pages of pageSize and handed to showKnowledge.
 * Pull-to-refresh resets pageNo to 1 before loading, load-more reuses the current pageNo, and each
 * successful list response advances it. Tapping a record opens its help detail page in H5WebView,
 * and the title bar's right button opens help search.
 */
package com.ralnetix.elevator.cn.pages.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.request.helpcenter.HelpCenterApi;
import com.ralnetix.elevator.cn.http.request.helpcenter.KnowledgeTopApi;
import com.ralnetix.elevator.cn.other.UmengUtils;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.response.BaseFragment;
import app.helpcenter.bean.HelpCenterRecord;
import module.app.base.core.http.response.HelpCenterResponse;
import app.http.model.ApiResult;
import app.order.list.HelpCenterAdapter;
import app.home.pager.RecordsPagerAdapter;
import app.url.UrlUtils;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.request.BaseRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 助帮手
 */
public class HelpCenterFragment extends BaseFragment implements
        com.chad.library.adapter.base.listener.OnItemClickListener,
        OnRefreshLoadMoreListener,
        ViewPager.OnPageChangeListener{

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_status_refresh)
    public SmartRefreshLayout mRefreshLayout;
    public static HelpCenterFragment newInstance() {
        return new HelpCenterFragment();
    }
    public HelpCenterAdapter adapter;
    /**
     * The next page to request. onRefresh sets it to 1 and each successful list response raises it
     * by one, so a failed load asks for the same page again.
     */
    public volatile int pageNo = 1;
    public View headerView;
    public ViewPager viewPager;
    public ViewGroup pointContainer;
    /**
     * Holds the latest output of splitList, one sublist per header page; its size sets the number
     * of dots and the length of onPageSelected's loop.
     */
    public List pageGroups = new ArrayList<>();
    public ImageView pointView;
    /**
     * One dot per page of pageGroups, rebuilt by initPointViews and indexed by the page number
     * that onPageSelected receives.
     */
    public ImageView[] pointViews;
    /**
     * Items per header page, passed to splitList; 19 items, for example, make 3 pages.
     */
    public int pageSize = 8;
    public RelativeLayout viewPageLayout;

    @Override
    public boolean shouldUseStatusBar() {
        // Inverts the base class's default answer.
        return !super.shouldUseStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_help_center_fragment;
    }

    @Override
    public void initView() {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            // The right container holds the button whose click reaches onRightClick.
            bar.showRightContainer();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HelpCenterAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Inflated without a parent and then given to the adapter as a header row above the
        // records.
        headerView=getLayoutInflater().inflate(R.layout.knowledge_header,null);
        adapter.addHeaderView(headerView);
        // The cast needs the header's layout params to be MarginLayoutParams once the header is
        // added. The bottom margin is 10 after conversion by DisplayUtil.dip2px.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
        margin.setMargins(0,0,0, DisplayUtil.dip2px(getContext(),10.0F));
        headerView.setLayoutParams(margin);
        viewPageLayout=headerView.findViewById(R.id.viewPageLayoutId);
    }

    @Override
    public void onRightClick(View view) {
        String url = UrlUtils.buildUrl("helpSearch");
        H5WebView.startActivity(getActivity(), url, "", 0);
    }

    @Override
    public void initData() {
        loadData();

    }

    /**
     * Cuts list into consecutive sublists of pageSize items, with the last one holding the
     * remainder. For 19 items and pageSize 8, pageCount is 3 and the pages are items 0-7, 8-15 and
     * 16-18; an empty list gives no pages. The sublists are views onto list. pageSize must be
     * above 0, or the modulo throws ArithmeticException.
     */
    public static <T> List<List<T>> splitList(int pageSize, List<T> list) {
        List<List<T>> pages = new ArrayList<List<T>>();
        int pageCount = list.size() % pageSize == 0 ? list.size() / pageSize : list.size() / pageSize + 1;// 分成的页数
        for (int i = 1; i <= pageCount; i++) {
            if (pageSize * i <= list.size()) {
                pages.add(list.subList(pageSize * (i - 1),
                        pageSize * i));
            } else if (pageSize * i > list.size()) {
                pages.add(list.subList(pageSize * (i - 1),
                        list.size()));
            }
        }
        return pages;
    }
    public final void loadData(){
        BaseRequest helpRequest = EasyHttp.get(this);
        helpRequest.api(new HelpCenterApi().setPageNo(pageNo));
        helpRequest.request(new HttpCallback<ApiResult<HelpCenterResponse>>(this) {
            @Override
            public void onSucceed(ApiResult<HelpCenterResponse> data) {
                // Page 1 replaces the adapter's data, so a refresh drops old records; later pages
                // append to them.
                if (pageNo == 1) {
                    adapter.setNewInstance(data.getData().getRecords());
                } else {
                    adapter.addData(data.getData().getRecords());
                }
                pageNo ++;
            }

            @Override
            public void onEnd(Call call) {
                // Ends both the refresh and load-more indicators, since the initial load, a
                // refresh or a load-more may have started this request.
                refreshComplete();
                super.onEnd(call);
            }
        });

        BaseRequest topKnowledgeRequest = EasyHttp.get(this);
        topKnowledgeRequest.api(new KnowledgeTopApi());
        topKnowledgeRequest.request(new HttpCallback<ApiResult<Object>>(this) {
            @Override
            public void onSucceed(ApiResult<Object> result) {
                // The response data is read as a map whose ONE_RANK entry is a list; a response of
                // any other shape fails these casts.
                List oneRank = (List) ((Map) result.getData()).get("ONE_RANK");
                showKnowledge(oneRank);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
            }
        });
    }
    // 列表条目点击
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HelpCenterRecord item = this.adapter.getItem(position);
        String id = item.getId();
        // For an id of 42, the URL is the helpDetail address followed by ?id=42.
        String url = TextUtils.concat(UrlUtils.buildUrl("helpDetail"), "?id=", id).toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("helpId", item.getId());
        UmengUtils.trackEvent(getActivity(), UmengUtils.UmengStatus.UmengStatusHelp, params);
        H5WebView.startActivity(getActivity(), url, "", 0);
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadData();
    }

    public final void refreshComplete() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    // 上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps pageNo, which the last successful list response already advanced, so the following
        // page is fetched.
        loadData();
    }
    public void showKnowledge(List knowledges){
        try{

            pageGroups.clear();
            pageGroups = splitList(pageSize, knowledges);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) viewPageLayout.getLayoutParams();
             // More than four items get the taller 184dp pager and otherwise 100dp; 5 items give
             // 184dp, while 4 give 100dp.
             if (knowledges.size() > 4) {
                margin.height=DisplayUtil.dip2px(getContext(),184.0F);
            }else{
                 margin.height=DisplayUtil.dip2px(getContext(),100.0F);
             }
            viewPageLayout.setLayoutParams(margin);

             viewPager =  headerView.findViewById(R.id.horizontalScrollView);
            RecordsPagerAdapter recordsPagerAdapter = new RecordsPagerAdapter(pageGroups,getActivity());
            viewPager.setAdapter(recordsPagerAdapter);
            viewPager.setOnPageChangeListener(this);
            // An empty ONE_RANK list hides the whole header; otherwise the dots are rebuilt to
            // match the new page count.
            if (pageGroups.size() == 0){
                headerView.setVisibility(View.GONE);
            }else{
                headerView.setVisibility(View.VISIBLE);
                initPointViews();
                recordsPagerAdapter.notifyDataSetChanged();
            }

        }catch (Exception e){
            // Any exception in this method, such as a null list reaching splitList, is logged here
            // rather than thrown.
            e.printStackTrace();
            LogUtils.d(new Object[]{"Knowledge", e.getLocalizedMessage()});
        }
    }
    /**
     * Clears the dots left by the previous call, then adds one dot per page with the first marked
     * as selected, matching the pager's starting page.
     */
    public final void initPointViews() {
        if (pointContainer != null) {
            pointContainer.removeAllViews();
        }
        // 读取分页显示点容器
        pointContainer = headerView.findViewById(R.id.guide_ll_point2);
        // 根据条目数创建底部小图片点
        pointViews = new ImageView[pageGroups.size()];
        for (int i = 0; i < pageGroups.size(); i++) {
            pointView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A raw 20 pixels, not converted from dp like the pager height.
            layoutParams.leftMargin = 20;
            pointView.setLayoutParams(layoutParams);

            pointViews[i] = pointView;
            if (i == 0) {
                pointView.setBackgroundResource(R.drawable.point_sel2);
            } else {
                pointView.setBackgroundResource(R.drawable.point_nor1);
            }
            // 把底部小图片点添加到容器里面
            pointContainer.addView(pointViews[i]);
        }

    }
    // 页面滚动
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 页面选中
    @Override
    public void onPageSelected(int showPageIndex) {
        // Marks the dot at showPageIndex as selected and every other dot as unselected; pointViews
        // must have an entry for each page, which initPointViews ensures.
        for (int i = 0; i < pageGroups.size(); i++) {
            // 当前展示的点设为选中
            pointViews[showPageIndex].setBackgroundResource(R.drawable.point_sel2);
            if (showPageIndex != i) {
                // 其他点设为未选中
                pointViews[i].setBackgroundResource(R.drawable.point_nor1);
            }
        }
    }

    // 滚动状态变化
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
