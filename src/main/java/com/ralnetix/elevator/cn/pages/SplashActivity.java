/*
 * Runs the launch screen. initView registers with BusUtils, looks up the animation and debug
 * views, and starts a permission request. Once the permission is granted,
 * checkNotificationAndNavigate either sends the user to the system notification settings or shows
 * the privacy dialog, whose dismissal picks the next screen and closes this one. The request
 * repeats after a denial, and again after a return from the permission settings page under request
 * code 1024.
 */
package com.ralnetix.elevator.cn.pages;

import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;
import com.gyf.immersionbar.BarHide;

import app.login.LoginSession;
import app.session.PrivacyDialog;
import app.util.AppConstants;
import app.util.AppHelper;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class SplashActivity extends com.ralnetix.elevator.cn.common.MyActivity {

    public com.airbnb.lottie.LottieAnimationView lottieView;
    public android.view.View debugView;

    /**
     * Each time noPermission reports flag false the request is issued again, so the prompt can
     * return repeatedly; with flag true the prompt can't come back, so the app's settings page
     * opens, and its return (1024) asks again. hasPermission always goes on to the notification check.
     */
    public final void requestPermissions() {
        XXPermissions permissionRequest = XXPermissions.with(getActivity());
        permissionRequest.permission("android.permission.ACCESS_NOTIFICATION_POLICY");
        permissionRequest.request(new OnPermission() {
            @Override
            public void noPermission(List<String> permissions, boolean flag) {
                // Ask again until the request completes
                if (!flag) {
                    SplashActivity.this.requestPermissions();
                } else {
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                }
            }

            @Override
            public void hasPermission(List<String> permissions, boolean flag) {
                SplashActivity.this.checkNotificationAndNavigate();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void initView() {
        BusUtils.register(this);
        lottieView = findViewById(R.id.iv_splash_lottie);
        debugView = findViewById(R.id.iv_splash_debug);
        requestPermissions();
    }

    @Override
    public void initData() {
        // Only debug builds show the debug view; INVISIBLE still keeps its space in the layout.
        debugView.setVisibility(AppConstants.isDebug() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        BusUtils.unregister(this);
        // lottieView is looked up in initView; cancelling here stops the animation before the
        // activity is destroyed.
        lottieView.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        ImmersionBar config = super.createStatusBarConfig();
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar for this screen.
        config.hideBar(BarHide.FLAG_HIDE_BAR);
        return config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so whatever the user did on the settings page, permissions are
        // requested again.
        if (requestCode == 1024) {
            requestPermissions();
        }
    }

    public final void checkNotificationAndNavigate() {
        // A result of 0 means notifications are off. In that branch the splash is not finished and
        // nothing navigates onward from this call.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            JPushInterface.goToAppNotificationSettings(this);
        } else {
            PrivacyDialog.getInstance().show(this, false, new PrivacyDialog.Callback() {
                @Override
                public void dismiss() {
                    // A stored login goes straight home. Otherwise the "sp_welcome" preference,
                    // which WelcomeActivity writes when its start button is clicked, chooses
                    // between the welcome pages and login.
                    if (LoginSession.getLoginInfo() != null) {
                        SplashActivity.this.startActivity(HomeActivity.class);
                        AppHelper.onHomeEntered();
                    } else if (TextUtils.isEmpty(SPUtils.getInstance().getString("sp_welcome"))) {
                        // The welcome pages have not been shown yet
                        SplashActivity.this.startActivity(WelcomeActivity.class);
                        System.out.println("\u6b22\u8fce\u9875\u9762");
                    } else {
                        LoginActivity.start(SplashActivity.this.getContext(), "", "");
                    }
                    // Runs after every branch, so the splash leaves the back stack whichever
                    // screen was started.
                    SplashActivity.this.finish();
                }
            });
        }
    }

    /**
     * The flag is ignored; this runs the same check as a granted permission.
     */
    public void oneParamFun(boolean flag) {
        checkNotificationAndNavigate();
    }
}
