/*
 * Base activity for screens. It adds a title bar, an immersive status bar, text messages through
 * MessageHelper, a reference-counted loading dialog and a push-message dialog. initLayout binds
 * the views, makes the activity the title bar listener and applies the status bar setup. The HTTP
 * listener callbacks show the loading dialog when a request starts and hide it when it ends, and
 * they show the result's message or the failure's message. Transition animations are added when
 * starting an activity for a result and when finishing, and the push SDK is told about resume and
 * pause.
 */
package com.ralnetix.elevator.cn.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.DialogListener;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.http.model.ApiResult;
import app.ui.base.BooleanCheck;
import app.ui.base.Checks;
import app.ui.base.MessageHelper;
import app.ui.base.MessageView;
import app.ui.base.TitleBarHelper;
import app.ui.base.TitleBarProvider;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;
import com.hjq.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

import org.json.JSONObject;

/**
 *    desc   : 业务 Activity 基类
 */
public abstract class MyActivity extends BaseActivity
                                                                                    implements MessageView, TitleBarProvider, BooleanCheck, OnHttpListener {

    /** 通知消息结果码 */
    public static final int CODE_MESSAGE_DIALOG = 1002;
    /**
     * Push-message dialog reused across calls; it is created on the first CODE_MESSAGE_DIALOG that
     * onHandle receives and kept afterwards.
     */
    public MessageDialog builder;

    /** 状态栏沉浸 */
    public ImmersionBar mImmersionBar;
    /** 标题栏对象 */
    public TitleBar mTitleBar;
    /** 上下文对象 */
    public Context mContext;

    @Override
    public TitleBar createTitleBar(ViewGroup parent) {
        return TitleBarHelper.createTitleBar(this, parent);
    }

    @Override
    public void showText(CharSequence text) {
        MessageHelper.showMessage(this, text);
    }

    @Override
    public void showResId(int id) {
        MessageHelper.showMessage(this, id);
    }

    @Override
    public boolean isValid() {
        return Checks.isAllowed(this);
    }

    /** Activity 保存标记 */
    public Bundle savedInstanceState;
    /** 加载对话框 */
    public BaseDialog mDialog;
    /** 对话框数量 */
    public int mDialogTotal = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mContext is set before super.onCreate, so it is already filled in for anything the base
        // class runs during creation.
        mContext = getContext();
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * 标题栏点击事件
     */
    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
        TitleBarHelper.handleRightClick(this, view);
    }

    @Override
    public void onCloseClick(View v) {

    }

    @Override
    public void setTitle(int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // getTitleBar creates the bar on its first call. If none is created, only the window title
        // changes.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 获取状态栏配置
     */
    public ImmersionBar getStatusBarConfig() {
        // Built once and cached, so isStatusBarDarkFont is consulted only on the first call.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    public ImmersionBar createStatusBarConfig() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarColor(R.color.colorPrimary);
        statusBarConfig.statusBarDarkFont(isStatusBarDarkFont());
        return statusBarConfig;
    }

    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = createTitleBar(getContentView());
        }
        return mTitleBar;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension and returns 0 when the resource id
        // is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        ButterKnife.bind(this);
        if (getTitleBar() != null) {
            // The activity itself receives the title bar's left, right and close clicks.
            getTitleBar().setListener(this);
        }
        if (isStatusBarEnabled()) {
            // 初始化沉浸式状态栏
            getStatusBarConfig().init();

            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, new View[]{getTitleBar()});
            }
        }
    }

    @Override
    public void onStart(Call call) {
        // 显示加载对话框
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
        // Only ApiResult results produce a message; any other result type is ignored.
        if (result instanceof ApiResult) {
            ApiResult model = (ApiResult) result;
            showText(model.getMessage());
        }
    }

    @Override
    public void onFail(Exception e) {
        showText(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        // 隐藏加载对话框
        hideDialog();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // 跳转动画
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    public void finish() {
        super.finish();
        // 关闭动画
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }
    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // Counting lets overlapping requests share one dialog: two onStart calls need two onEnd
        // calls before it is dismissed.
        mDialogTotal++;
        // Because of the 300 ms delay, a request that ends sooner never shows the dialog, since
        // the count is back to 0 when the runnable checks it.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mDialogTotal > 0 && !isFinishing()) {
                    // The loading dialog is built on first use and reused for later requests.
                    if (mDialog == null) {
                        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                        loadingDialog.setCancelable(true);
                        mDialog = loadingDialog.create();
                    }
                    if (!mDialog.isShowing()) {
                        mDialog.show();
                    }
                }
            }
        }, 300);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        // The guard keeps the count from going negative when hideDialog runs more often than
        // showDialog.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        if (mDialogTotal == 0) {
            if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 是否在显示对话框
     */
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }


    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed here, whatever the count: hideDialog skips a
        // finishing activity. The reference is then dropped.
        if (isShowDialog()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }

    public void onHandle(Message msg) {
        if (msg == null) {
            return;
        }
        String msgTitle = null;
        String msgContent = null;
        // A message with what 1002 and obj {title: A, alert: B} shows a dialog titled A with text
        // B; any other what value is ignored.
        if (msg.what == CODE_MESSAGE_DIALOG) {
            // A non-JSONObject obj leaves title and content null, while a missing key gives an
            // empty string from optString rather than null.
            if (msg.obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) msg.obj;
                msgTitle = jsonObject.optString("title");
                msgContent = jsonObject.optString("alert");
            }

            // The dialog is created only once, and every later message overwrites its title and
            // text. If it is already showing, the new text replaces the old in place rather than
            // opening a second dialog.
            if (builder == null) {
                MessageDialog messageDialog = new MessageDialog(getActivity());
                messageDialog.setTitle(msgTitle);
                messageDialog.setMessage(msgContent);
                messageDialog.setConfirmText(getString(R.string.common_confirm));
                messageDialog.setCancelText((CharSequence) null);
                messageDialog.setCallback(new DialogListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }
                });
                builder = messageDialog;
            }
            builder.setTitle(msgTitle);
            builder.setMessage(msgContent);

            if (!builder.isShowing()) {
                builder.show();
            }
        }
    }
}
