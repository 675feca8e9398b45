/*
 * Finds the tab strip and the pager in the inflated view by id and stores them in the activity's
 * fields. findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears
 * nothing, so the fields keep their views.
 */
package com.ralnetix.elevator.cn.pages.messagecenter.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_message_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_message_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
