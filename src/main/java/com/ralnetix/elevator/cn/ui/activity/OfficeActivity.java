/*
 * Shows the document whose address arrives in the "fileUrl" extra by loading it into a hosted
 * Office viewer page in the bound WebView, using the "title" extra as the screen title. With no
 * intent or no fileUrl, nothing is set up.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;

public class OfficeActivity extends MyActivity {


    @BindView(R.id.webView)
    public WebView webView;
    public String title = null;
    public String fileUrl = null;

    @Override
    public void initData() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accessory_detail;
    }

    @Override
    public void initView() {
        if (getIntent() == null) return;
        title = getIntent().getStringExtra("title");
        fileUrl = getIntent().getStringExtra("fileUrl");
        if (fileUrl == null) return;
        setTitle(title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Local file access is turned off in all three forms. The two file-URL settings are
        // applied only from API 16 on, as the version check requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        if (fileUrl != null) {
            // fileUrl is percent-encoded as a single query value, so characters such as & or ?
            // inside it stay part of src instead of splitting the viewer's query.
            webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src="+ Uri.encode(fileUrl));
        }

    }


}
