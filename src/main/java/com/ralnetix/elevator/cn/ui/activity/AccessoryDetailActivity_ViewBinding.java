/*
 * Finds the WebView by id and stores it in the activity's field. findRequiredViewAsType fails when
 * the view is missing or has the wrong type.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class AccessoryDetailActivity_ViewBinding implements Unbinder {
  public AccessoryDetailActivity_ViewBinding(AccessoryDetailActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
