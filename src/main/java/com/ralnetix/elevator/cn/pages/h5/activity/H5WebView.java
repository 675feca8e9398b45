/*
 * Opens a web page in a BrowserFragment under an optional title bar. startActivity packs the
 * title, URL and toolbar flag into the intent; initView reads them, adds the fragment, and lets
 * the page toggle the toolbar through a message callback. When the URL equals the built
 * "timeOrder" page, it also fetches maintenance orders and merges the offline ones into the order
 * list stored through CheckStatus. A JsonResponseHandler event on EventBus reloads the page;
 * registration starts in initView and ends in onDestroy.
 */
package com.ralnetix.elevator.cn.pages.h5.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.request.OrderListAppApi;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.ralnetix.elevator.cn.pages.h5.fragment.BrowserFragment;

import androidx.fragment.app.FragmentTransaction;

import app.http.model.ApiResult;
import app.keyboard.SoftKeyboardHelper;
import app.url.UrlUtils;
import app.ui.base.ViewCallbacks;
import app.util.AppHelper;
import app.util.CheckStatus;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;

public class H5WebView extends com.ralnetix.elevator.cn.common.MyActivity implements java.io.Serializable {
    /**
     * These extra keys are shared by startActivity and readIntentExtras.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String HIDE_TOOLBAR = "hideToolBar";
    public com.ralnetix.elevator.cn.pages.h5.fragment.BrowserFragment browserFragment;
    @butterknife.BindView(R.id.toolbarContainer)
    public com.ralnetix.elevator.cn.widget.titlebar.TitleBar toolbarContainer;
    public String title;
    public String url;
    /**
     * A value of 1 hides the toolbar, and readIntentExtras defaults to 1 when the extra is absent.
     */
    public int hideToolBar;
    public android.widget.LinearLayout bigLinearLayout;

    public static void startActivity(android.content.Context context, String url, String title, int hideToolBar) {
        android.content.Intent intent = new android.content.Intent(context, com.ralnetix.elevator.cn.pages.h5.activity.H5WebView.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(HIDE_TOOLBAR, hideToolBar);
        // A context that is not an Activity has no task to join, so the platform rejects the
        // launch unless NEW_TASK is set.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h5_webview_activity;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(app.net.response.JsonResponseHandler event) {
        browserFragment.reload();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        SoftKeyboardHelper.attach(this);
        // This must run before the toolbar and fragment are set up, because both use title, url
        // and hideToolBar.
        readIntentExtras();
        toolbarContainer.setVisibility(hideToolBar == 1 ? View.GONE : View.VISIBLE);
        toolbarContainer.setTitle(title);
        toolbarContainer.setListener(this);
        toolbarContainer.applyLightStyle();
        bigLinearLayout = findViewById(R.id.bigLayoutId);
        browserFragment = BrowserFragment.newInstance(null, url);
        browserFragment.setWebCallback(new ViewCallbacks.MessageCallback() {
            @Override
            public void onMessage(String option) {
                H5WebView.this.updateToolbarVisibility(option);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, browserFragment);
        transaction.commit();
        // Calling equals on the built URL keeps a null url from throwing, and only an exact
        // full-URL match starts the sync.
        if (UrlUtils.buildUrl("timeOrder").equals(url)) {
            syncOrderList();
        }
        AppHelper.setupActivity(getActivity());
    }

    public final void updateToolbarVisibility(String option) {
        // Only the exact string "0" hides the toolbar; every other value shows it.
        if (option.equals("0")) {
            toolbarContainer.setVisibility(View.GONE);
        } else {
            toolbarContainer.setVisibility(View.VISIBLE);
        }
        // Without the toolbar the content is pushed below the status bar
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bigLinearLayout.getLayoutParams();
        // Any value other than "0" sets the top margin back to 0, undoing an earlier shift.
        layoutParams.setMargins(0, option.equals("0") ? getStatusBarHeight() : 0, 0, 0);
        bigLinearLayout.setLayoutParams(layoutParams);
    }

    public final void syncOrderList() {
        BaseRequest request = EasyHttp.get(this);
        // Only the first page of 20 records is requested, so offline orders beyond it are not
        // picked up by this call.
        request.api(new OrderListAppApi().setServiceClassify("ORDER_MAINTENANCE").setPageNo("1").setPageSize("20")
                .setOffline("1").setOrderStatusLists("1,2"));
        request.request(new HttpCallback<ApiResult<OrderListAppBean>>(this) {
            @Override
            public void onSucceed(ApiResult<OrderListAppBean> result) {
                System.out.println(result);
                // When the stored list has records, the fetched offline orders are merged into it.
                // Otherwise a new list is built from the fetched offline orders alone.
                OrderListAppBean cached = CheckStatus.loadOrderList(H5WebView.this.getContext());
                OrderListAppBean fetched = result.getData();
                // Example: stored ids {A, B} and fetched offline ids {B, C}. Only C is appended,
                // and the saved list becomes {A, B, C}. Fetched records without
                // orderMaintenanceOffline are skipped.
                if (cached != null && cached.getRecords().size() != 0) {
                    // Append offline orders that are not cached yet
                    List<OrderListAppBean.RecordsBean> newRecords = new ArrayList<>();
                    for (int i = 0; i < fetched.getRecords().size(); i++) {
                        OrderListAppBean.RecordsBean record = fetched.getRecords().get(i);
                        if (record.orderMaintenanceOffline != null) {
                            boolean alreadyCached = false;
                            for (int j = 0; j < cached.getRecords().size(); j++) {
                                OrderListAppBean.RecordsBean cachedRecord = cached.getRecords()
                                        .get(j);
                                // Duplicates are matched by orderId only; stored records are never
                                // updated or removed here.
                                if (record.getOrderId().equals(cachedRecord.getOrderId())) {
                                    alreadyCached = true;
                                    break;
                                }
                            }
                            if (!alreadyCached) {
                                // Work hours are converted only for appended records, so stored
                                // records keep their earlier value.
                                if (record.getWorkHours() != null) {
                                    record.setUseWorkHours(AppHelper.convertWorkHours(record.getWorkHours()));
                                }
                                newRecords.add(record);
                            }
                        }
                    }
                    for (int i = 0; i < newRecords.size(); i++) {
                        cached.getRecords().add(newRecords.get(i));
                    }
                    // In this branch the list is saved even when nothing was appended.
                    CheckStatus.saveOrderList(H5WebView.this.getContext(), cached);
                } else {
                    List<OrderListAppBean.RecordsBean> offlineRecords = new ArrayList<>();
                    for (int i = 0; i < fetched.records.size(); i++) {
                        OrderListAppBean.RecordsBean record = fetched.records.get(i);
                        // Here a record needs non-null work hours as well as the offline marker to
                        // be kept, unlike the merge branch above.
                        if (record.getWorkHours() != null) {
                            record.setUseWorkHours(AppHelper.convertWorkHours(record.getWorkHours()));
                            if (record.orderMaintenanceOffline != null) {
                                offlineRecords.add(record);
                            }
                        }
                    }
                    OrderListAppBean offlineBean = new OrderListAppBean();
                    offlineBean.records = offlineRecords;
                    // total counts only the kept records, while isLast, size and current are
                    // copied from the server page. For example, 20 fetched records with 3
                    // qualifying give a total of 3.
                    offlineBean.total = offlineRecords.size();
                    offlineBean.isLast = fetched.isLast;
                    offlineBean.size = fetched.size;
                    offlineBean.current = fetched.current;
                    // When nothing qualifies, nothing is saved, so the stored value, which was
                    // null or empty, stays as it was.
                    if (offlineRecords.size() > 0) {
                        CheckStatus.saveOrderList(H5WebView.this.getContext(), offlineBean);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failure is only logged; the stored order list is left unchanged.
                Log.e("\u83b7\u53d6\u5217\u8868\u51fa\u9519\u5566--------", e.toString());
            }
        });
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            url = intent.getStringExtra(URL);
            // If the intent is null, title and url stay null and hideToolBar stays 0.
            hideToolBar = intent.getIntExtra(HIDE_TOOLBAR, 1);
        }
        LogUtils.d(new Object[]{"H5WebView", url});
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRightClick(android.view.View view) {
        BrowserFragment fragment = this.browserFragment;
        if (fragment != null) {
            fragment.onRightClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Pages whose URL contains the policy path close at once; every other page hands the back
        // key to browserFragment.goBack.
        if (url.contains("static/policy.html")) {
            finish();
        } else {
            browserFragment.goBack();
        }
    }

    @Override
    public void onCloseClick(android.view.View view) {
        super.onCloseClick(view);
        BrowserFragment fragment = this.browserFragment;
        if (fragment != null) {
            // The fragment is released before finish, so its web content is let go without waiting
            // for destruction.
            fragment.release();
        }
        finish();
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        // Builds a new configuration rather than using super's, with a white status bar and the
        // font shade that isStatusBarDarkFont returns.
        ImmersionBar config = ImmersionBar.with(this);
        config.statusBarColor(R.color.white);
        config.statusBarDarkFont(isStatusBarDarkFont());
        return config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
