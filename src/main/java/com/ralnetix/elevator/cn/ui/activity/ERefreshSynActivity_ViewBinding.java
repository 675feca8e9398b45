/*
 * Finds the title bar, tab layout and view pager in the inflated layout and assigns them to the
 * activity's public fields. findRequiredViewAsType fails if any of these ids is missing or its
 * view has another type.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class ERefreshSynActivity_ViewBinding implements Unbinder {
  public ERefreshSynActivity_ViewBinding(ERefreshSynActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBarId, "field 'titleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_message_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_message_pager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
