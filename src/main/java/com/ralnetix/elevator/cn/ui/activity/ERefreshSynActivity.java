/*
 * Screen for upload of work orders kept on the device, with two tabbed ERefreshSynFragment pages,
 * types 1 and 2. initData loads records through CheckStatus, and initView wires the title bar so
 * that its right button runs startSync. startSync asks CheckStatus to upload. Each returned entry
 * then marks its order either synced and done or failed, and a retry-flagged JsonResponseHandler
 * is posted on EventBus.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import app.ui.base.ViewCallbacks;
import com.ralnetix.elevator.cn.common.ERefreshSynFragment;
import com.ralnetix.elevator.cn.common.MyActivity;
import app.net.response.JsonResponseHandler;
import app.net.response.ResponseHandler;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import app.http.model.ApiResult;
import app.util.CheckStatus;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import com.hjq.base.BaseFragmentAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//同步工单页面
public class ERefreshSynActivity extends MyActivity {
    @BindView(R.id.titleBarId)
    public TitleBar titleBar;
    @BindView(R.id.tl_message_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.vp_message_pager)
    public ViewPager mViewPager;
    public List<OrderListAppBean.RecordsBean> records = new ArrayList<>();
    public BaseFragmentAdapter pagerAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context, ERefreshSynActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_syn;
    }

    @Override
    public void initData() {
        // clear empties the old list object before the field is replaced, so any other holder of
        // that old list also sees it empty.
        records.clear();
        records = CheckStatus.loadRecords(getContext());
    }

    @Override
    public void initView() {
        titleBar.setRightTitleVisibility(View.VISIBLE);
        titleBar.setRightText("批量上传");
        // The title bar reports its clicks to this activity, which is how a tap on the batch
        // upload text reaches onRightClick.
        titleBar.setListener(this);
        pagerAdapter = new BaseFragmentAdapter<>(this);
        pagerAdapter.addFragment(ERefreshSynFragment.newInstance(1), "待完单");
        pagerAdapter.addFragment(ERefreshSynFragment.newInstance(2), "已转办");
        mViewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because tabs are created from the adapter's pages and take the
        // titles given in addFragment.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onRightClick(View v) {
        startSync();
    }
    /**
     * 批量同步
     */
    public final void startSync() {
        CheckStatus.sync(getContext(), new ViewCallbacks.ResultCallback() {
            @Override
            public void onResult(ApiResult<Object> result) {
                //处理同步结果
                dispatchSyncResult(ERefreshSynActivity.this, result);
                // Runs after the results are recorded. Subscribers for this handler type on the
                // default EventBus receive it with retry set to 1.
                ResponseHandler<String, JSONObject> sendTask = new JsonResponseHandler();
                sendTask.onRetry(1);
                EventBus.getDefault().post(sendTask);
            }
        });
    }
    public static void dispatchSyncResult(ERefreshSynActivity activity, ApiResult result) {
            activity.handleSyncResult(result);
    }
    public final void handleSyncResult(ApiResult<Object> result) {
        try{
            // Expects a list of string maps with the keys code, orderId and msg. Any exception
            // stops the loop at that entry, and entries already marked stay marked.
            List<Map<String,String>> data = (List<Map<String, String>>) result.getData();
            // 逐条处理每个工单的同步结果
            for (int i = 0; i < data.size(); i++) {
                Map<String, String> datum = data.get(i);
                String code = datum.get("code");
                // For [{code:"200",orderId:"A"}, {code:"500",orderId:"B",msg:"x"}], A is marked
                // synced then done, and B is marked failed with "x" and "500". An entry with no
                // code throws here.
                if(code.equals("200")){
                    String orderId = datum.get("orderId");
                    CheckStatus.markSynced(getContext(), orderId);
                    CheckStatus.markDone(getContext(), orderId);
                }else {
                    String orderId = datum.get("orderId");
                    String msg = datum.get("msg");
                    CheckStatus.markFailed(getContext(), orderId, msg, code);
                }
            }
        }catch (Exception e){
            // The error is only printed, so the caller still goes on to post its EventBus event.
            e.printStackTrace();
        }
    }
}
