package com.ralnetix.elevator.cn.pages.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.b.c_2;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  public HelpCenterFragment_ViewBinding(HelpCenterFragment target, View source) {
    // The strings name the fields in the error raised when a view is missing.
    target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = c_2.b(source, R.id.rl_status_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }
}
