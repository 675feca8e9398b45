/*
 * Binds the view with id webView into OfficeActivity's field; a layout without that id makes the
 * lookup throw.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;

public class OfficeActivity_ViewBinding implements Unbinder {

    public OfficeActivity_ViewBinding(final OfficeActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
