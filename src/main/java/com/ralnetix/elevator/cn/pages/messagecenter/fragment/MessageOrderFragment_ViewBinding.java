/*
 * Finds the list and the refresh layout in the inflated view by id and stores them in the
 * fragment's fields. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind releases nothing, so the fields keep their references.
 */
package com.ralnetix.elevator.cn.pages.messagecenter.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MessageOrderFragment_ViewBinding implements Unbinder {
  public MessageOrderFragment_ViewBinding(MessageOrderFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
