/*
 * Displays a local PDF inside a WebView through an HTML page bundled in the app's assets. initView
 * reads the "fileUrl" extra as a file path and configures JavaScript, file-URL access and zoom
 * controls. It then calls loadPdf, which loads the asset page with the path as its pdf query
 * parameter, but only if the file exists. onDestroy hides, empties and destroys the WebView before
 * calling the parent.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;

import java.io.File;

public class AccessoryDetailActivity extends MyActivity {

    @BindView(R.id.webView)
    public WebView webView;

    public String fileUrl = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accessory_detail;
    }

    @Override
    public void initData() {

    }

    // 加载pdf文件
    public final void loadPdf(String pdf) {
        // WebView calls have to happen on the UI thread, so the load is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                File file = new File(pdf);
                // A path that does not exist loads nothing and leaves the WebView blank.
                if (file.exists()) {
                    // Slashes are kept unescaped, so "/sdcard/a b.pdf" becomes
                    // "/sdcard/a%20b.pdf".
                    webView.loadUrl("file:///android_asset/index.html?pdf=" + Uri.encode(pdf, "/"));
                }
            }
        });
    }


    @Override
    public void initView() {
        // Without an intent or a file path, the WebView is left unconfigured and empty.
        if (getIntent() == null) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        fileUrl = getIntent().getStringExtra("fileUrl");
        if (fileUrl == null) {
            return;
        }
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // These settings let the page, which is loaded from a file URL, read the PDF by its
            // file path.
            setting.setAllowFileAccessFromFileURLs(true);
            setting.setAllowUniversalAccessFromFileURLs(true);
        }
        // 设置显示缩放按钮
        setting.setBuiltInZoomControls(true);
        if (fileUrl != null) {
            loadPdf(fileUrl);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
