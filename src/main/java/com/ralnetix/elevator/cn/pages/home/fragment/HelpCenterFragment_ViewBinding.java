/*
 * Binds HelpCenterFragment's mRecyclerView and mRefreshLayout to views under the source view by
 * their ids, and fails if either view is missing or has the wrong type.
 */
package com.ralnetix.elevator.cn.pages.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  public HelpCenterFragment_ViewBinding(HelpCenterFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

    @Override
    public void unbind() {
    }
}
