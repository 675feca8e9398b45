/*
 * Drives the personal tab: it shows the logged-in user's name and account, shows the invitation
 * row only for certain role codes, and routes taps on its rows to H5 pages, the scan screen, the
 * data-sync screen or a cache-clearing dialog. User info is read from LoginSession on initData and
 * again on every onResume, always on the main thread. The bind row starts SecondActivity for a
 * result that comes back through onActivityResult, where only a register link on the app's own
 * host is opened. Cache clearing empties memory at once, moves disk work to an IO thread and
 * reports back on the main thread.
 */
package com.ralnetix.elevator.cn.pages.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.LoginBean;
import com.ralnetix.elevator.cn.other.UmengUtils;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.activity.SecondActivity;
import com.ralnetix.elevator.cn.ui.activity.ERefreshSynActivity;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.widget.layout.SettingBar;

import lib.app.base.common.cache.store.CacheManager;
import app.net.response.BaseFragment;
import app.util.AppConstants;
import app.util.AppHelper;
import app.url.UrlUtils;
import app.login.LoginSession;
import lib.app.base.common.manager.SessionStore;
import app.core.media.StorageHelper;
import app.dialog.MessageDialog;
import app.dialog.DialogListener;
import lib.tools.util.common.Logger;
import app.dialog.BaseDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 我的tab界面
 */
public class MeFragment extends BaseFragment{
    /**
     * Request code for the scan screen started from the bind row; onActivityResult acts only on
     * results carrying this code.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1001;

    /**
     * Filled in by MeFragment_ViewBinding, which also attaches the click listener for this row and
     * for the invitation row.
     */
    @BindView(R.id.sb_clear_cache)
    public SettingBar mCleanCacheView;

    @BindView(R.id.sb_invitation)
    public SettingBar mInvitation;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_tel)
    public TextView tvTel;

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    /**
     * Used by the clear-cache dialog callback; it only forwards to clearCache on the given
     * fragment.
     */
    public static void clearCacheFor(MeFragment fragment) {
        fragment.clearCache();
    }

    /**
     * Does nothing when there is no login bean or no user. The role loop never breaks and only
     * ever sets the flag, so one matching code anywhere in the list is enough: roles ["viewer",
     * "install-squader"] show the row, while ["viewer"] or an empty list hide it.
     */
    public final void refreshUserInfo() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Logger.i(MeFragment.class.getSimpleName());
                LoginBean loginBean = LoginSession.getLoginBean();
                if (loginBean != null && loginBean.getUser() != null) {
                    LoginBean.UserBean user = loginBean.getUser();
                    List<String> roleCodeList = user.getRoleCodeList();
                    boolean showInvitation = false;
                    for (int i = 0; i < roleCodeList.size(); i++) {
                        String roleCode = roleCodeList.get(i);
                        if ("system-grouper".equals(roleCode) || "system-squader".equals(roleCode) ||
                            "install-grouper".equals(roleCode) || "install-squader".equals(roleCode)) {
                            showInvitation = true;
                        }
                    }
                    if (showInvitation) {
                        mInvitation.setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE, so the hidden row takes no space in the
                        // layout.
                        mInvitation.setVisibility(View.GONE);
                    }
                    tvName.setText(user.getName());
                    tvTel.setText(user.getAccount());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the session each time the fragment resumes, in addition to the read in
        // initData.
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any non-null data under the scan request code is
        // inspected. result_type 1 carries decoded text, 2 means decoding failed, and any other
        // value does nothing. A null extras bundle returns before super.onActivityResult is
        // called.
        if ( requestCode == REQUEST_CODE_SCAN_ONE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if ( bundle.getInt( "result_type" ) == 1 ) {
                String result = bundle.getString( "result_string" );
                if (!TextUtils.isEmpty(result) && result.contains("register?") && isAppPageUrl(result)) {
                    String registerUrl = TextUtils.concat(result, "&type=1").toString();
                    H5WebView.startActivity(getAttachActivity(), registerUrl, "", 0);
                } else {
                    showText("解析二维码失败");
                }

            } else if ( bundle.getInt( "result_type" ) == 2 ) {
                showText( "解析二维码失败" );
            }
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    /**
     * Accepts a URL only when its host equals, ignoring case, the host of the invitation page URL
     * and its scheme is http or https. Plain text parses to a URI with no host and fails, as does
     * an ftp link on the right host.
     */
    private static boolean isAppPageUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String appHost = Uri.parse(UrlUtils.buildUrl("registerCode")).getHost();
        return host != null && appHost != null && host.equalsIgnoreCase(appHost)
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_me_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        refreshUserInfo();
    }

    @Override
    public boolean shouldUseStatusBar() {
        // Inverts the base class's answer instead of returning a fixed value.
        return !super.shouldUseStatusBar();
    }

    @OnClick({R.id.sb_clear_cache, R.id.sb_invitation, R.id.sb_notification, R.id.sb_about,
            R.id.fl_person_data_avatar, R.id.sb_bind, R.id.refresh_syn, R.id.suggest, R.id.privacyId})
    public void onViewClicked( View v) {
        // One handler serves all nine ids bound in MeFragment_ViewBinding. Most branches open an
        // H5 page whose URL comes from UrlUtils.buildUrl with a page key.
        int viewId = v.getId();
        String url = "";
        if ( viewId == R.id.fl_person_data_avatar ) {
            url = UrlUtils.buildUrl("account");
            H5WebView.startActivity(getAttachActivity(), url, "", 0);
        } else if (viewId == R.id.sb_notification) {
            url = UrlUtils.buildUrl("setting");
            H5WebView.startActivity(getAttachActivity(), url, "", 0);
        } else if (viewId == R.id.sb_about) {
            url = UrlUtils.buildUrl("software");
            H5WebView.startActivity(getAttachActivity(), url, "", 0);
        } else if ( viewId == R.id.sb_clear_cache ) {
            // 清除缓存
            new MessageDialog(getAttachActivity())
                    .setTitle( "确定清除系统缓存?" )
                    .setMessage("")
                    // 确定按钮文本
                    .setConfirmText(getString(R.string.common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .setCallback( new DialogListener() {
                        @Override
                        public void onConfirm(com.hjq.base.BaseDialog dialog) {
                            // clearCache only schedules its disk work, so the three directory
                            // clears below run on this thread while that background task may still
                            // be running; the two are not ordered against each other.
                            MeFragment.clearCacheFor(MeFragment.this);
                            // 清除下载目录
                            AppHelper.clearDirectory(getHostActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                            AppHelper.clearDirectory(StorageHelper.getInstance().getDirectory(1));
                            AppHelper.clearDirectory(StorageHelper.getInstance().getDirectory(3));
                        }
                    })
                    .show();
        } else if ( viewId == R.id.sb_bind ) {
            // 打开绑定
            UmengUtils.trackEvent(getAttachActivity(), UmengUtils.UmengStatus.UmengStatusBind, new HashMap<>() );
            Intent intent = new Intent(getAttachActivity(), SecondActivity.class);
            // The scanner's answer returns to onActivityResult under REQUEST_CODE_SCAN_ONE; this
            // is the only branch that starts an activity for a result.
            startActivityForResult( intent, REQUEST_CODE_SCAN_ONE );
        } else if ( viewId == R.id.sb_invitation ) {
            // 邀请码
            UmengUtils.trackEvent(getAttachActivity(), UmengUtils.UmengStatus.UmengStatusInvite, new HashMap<>() );
            // The same "registerCode" key supplies the host that isAppPageUrl compares scanned
            // links against.
            url = UrlUtils.buildUrl("registerCode");
            H5WebView.startActivity(getAttachActivity(), url, "", 0);
        } else if ( viewId == R.id.refresh_syn ) {
            // 刷新同步数据
            ERefreshSynActivity.start(getContext());
        } else if ( viewId == R.id.suggest ) {
            // 意见反馈
            url = UrlUtils.buildUrl("suggest");
            H5WebView.startActivity(getAttachActivity(), url, "", 0);
        } else if (viewId == R.id.privacyId) {
            // Like the consent dialog, this one uses the server's h5 address rather than UrlUtils,
            // and it is the only page opened with a title.
            url = AppConstants.getH5BaseUrl() + "static/policy.html";
            H5WebView.startActivity(getAttachActivity(), url, "隐私政策", 0);
        }
    }

    public final void clearCache() {
        // Memory is cleared on the calling thread; cache directories and the disk cache are
        // cleared afterwards on the IO pool, and the success toast is posted to the main thread
        // only after both finish.
        CacheManager.getInstance(getAttachActivity()).clearMemory();
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                SessionStore.clearCacheDirs(getAttachActivity());
                CacheManager.getInstance(getAttachActivity()).clearDisk();
                runOnMain( ()-> showText("清理缓存成功") );
            }
        });
    }
}
