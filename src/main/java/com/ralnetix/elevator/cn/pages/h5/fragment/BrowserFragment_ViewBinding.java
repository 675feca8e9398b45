/*
 * Binds four views of a browser fragment's layout to its fields by id: a video frame, the
 * X5WebView, an error page and a progress bar. Each lookup throws if its id is missing or the view
 * has the wrong type, and unbind leaves the fields set.
 */
package com.ralnetix.elevator.cn.pages.h5.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.pages.h5.X5WebView;

public class BrowserFragment_ViewBinding implements Unbinder {
    public BrowserFragment_ViewBinding(BrowserFragment fragment, View view) {
        fragment.flVideo = Utils.findRequiredViewAsType(view, R.id.flVideo,  "field 'flVideo'", FrameLayout.class);
        fragment.webView = Utils.findRequiredViewAsType(view, R.id.webView,  "field 'webView'", X5WebView.class);
        fragment.errorPage = Utils.findRequiredView(view, R.id.errorPage,  "field 'errorPage'");
        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar,  "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
