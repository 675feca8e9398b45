/*
 * Base fragment that turns HTTP callbacks into UI feedback: request start and end show and hide
 * the host's loading dialog, failures toast the exception message, and an ApiResult success toasts
 * its message. The title bar is looked up in the fragment's view and the ImmersionBar status bar
 * is built, each on first use, then cached. Status-bar setup runs in initFragment and onResume
 * only when shouldUseStatusBar is overridden to return true. Left title-bar clicks go back; right
 * and close clicks go to TitleBarHelper.
 */
package app.net.response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import butterknife.ButterKnife;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

import app.http.model.ApiResult;
import app.ui.base.MessageHelper;
import app.ui.base.MessageView;
import app.ui.base.TitleBarHelper;
import app.ui.base.TitleBarProvider;

import okhttp3.Call;
import com.hjq.http.listener.OnHttpListener;

public abstract class BaseFragment<A extends MyActivity> extends com.hjq.base.BaseFragment<A> implements MessageView, TitleBarProvider, OnHttpListener  {
    /**
     * Filled by getTitleBar on first use; while the lookup yields null, it is retried on every
     * call.
     */
    public TitleBar titleBar;
    public com.gyf.immersionbar.ImmersionBar statusBar;

    /**
     * Paired with onEnd; both do nothing when getAttachActivity() returns null.
     */
    @Override
    public void onStart(Call call) {
        showLoading();
    }

    @Override
    public void onEnd(okhttp3.Call call) {
        hideLoading();
    }

    @Override
    public void onFail(Exception e) {
        // An exception without a message passes null on to showText.
        showText(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        // Any other result type shows nothing.
        if (result instanceof ApiResult) {
            showText(((ApiResult) result).getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as in initFragment, but only when a subclass enables it.
        if (shouldUseStatusBar()) {
            getStatusBar().init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the inflated root, so it must follow super.onCreateView.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public TitleBar createTitleBar(ViewGroup parent) {
        return TitleBarHelper.findTitleBar(this, parent);
    }

    @Override
    public void showText(CharSequence msg) {
        MessageHelper.showMessage(this, msg);
    }

    @Override
    public void showResId(int resId) {
        MessageHelper.showMessage(this, resId);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        if (getTitleBar() != null) {
            getTitleBar().setListener(this);
        }

        if (shouldUseStatusBar()) {
            getStatusBar().init();
            if (getTitleBar() != null) {
                // Runs only after init, and only when a title bar was found in the view.
                com.gyf.immersionbar.ImmersionBar.setTitleBar(this, new View[]{getTitleBar()});
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        ComponentActivity activity = getActivity();
        // Back navigation happens only for a MyActivity host; any other host ignores the click.
        if (activity instanceof MyActivity) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onRightClick(View v) {
        TitleBarHelper.onRightClick(this, v);
    }

    @Override
    public void onCloseClick(View v) {
        TitleBarHelper.onCloseClick(this, v);
    }

    public com.gyf.immersionbar.ImmersionBar createStatusBar() {
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.statusBarColor(R.color.colorPrimary);
        // isFitsSystemWindows returns true here, so status-bar text is dark unless a subclass
        // overrides it.
        bar.statusBarDarkFont(isFitsSystemWindows());
        bar.keyboardEnable(true);
        return bar;
    }
    public com.gyf.immersionbar.ImmersionBar getStatusBar() {
        if (statusBar == null) {
            // Built once and reused, so an override of createStatusBar matters only before the
            // first call.
            statusBar = createStatusBar();
        }
        return statusBar;
    }
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            // getView() is cast to ViewGroup, so any other view type throws. A null view is passed on as
            // null.
            titleBar = createTitleBar((ViewGroup) this.getView());
        }
        return titleBar;
    }

    public boolean isFitsSystemWindows() {
        return true;
    }

    public void showLoading() {
        MyActivity activity = (MyActivity) getAttachActivity();
        if (activity != null) {
            activity.showDialog();
        }
    }
    public void hideLoading() {
        MyActivity activity = (MyActivity) getAttachActivity();
        if (activity != null) {
            activity.hideDialog();
        }
    }

    /**
     * False by default, so the status-bar setup in initFragment and onResume is skipped unless
     * overridden.
     */
    public boolean shouldUseStatusBar() {
        return false;
    }
}
