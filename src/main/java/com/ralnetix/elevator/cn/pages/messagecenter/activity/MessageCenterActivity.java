/*
 * Shows a three-tab message center whose pages are MessageOrderFragment lists for business types
 * 1, 2 and 3. initView builds the pager adapter and links the TabLayout to the ViewPager. initData
 * then selects the tab matching the "businessType" extra that start() put into the intent.
 * Selecting a tab only works once the tabs exist, which they do only after setupWithViewPager has
 * run.
 */
package com.ralnetix.elevator.cn.pages.messagecenter.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.pages.messagecenter.fragment.MessageOrderFragment;
import com.google.android.material.tabs.TabLayout;

import com.hjq.base.BaseFragmentAdapter;

public class MessageCenterActivity extends MyActivity {

    @BindView(R.id.tl_message_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.vp_message_pager)
    public ViewPager mViewPager;

    public BaseFragmentAdapter pagerAdapter;

    /**
     * Android refuses to start an activity from a non-activity context unless
     * FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
     */
    public static void start(Context context, int businessType) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("businessType", businessType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return super.isStatusBarEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_conter_activity;
    }

    public final void selectBusinessTab() {
        // 选中业务类型对应的tab
        int businessType = getIntent().getIntExtra("businessType", 1);
        // Business types start at 1 and tab positions at 0. Type 2 maps to tab 1 ("催办消息"), and a
        // missing extra falls back to 1, which maps to tab 0. A type outside 1..3 gives null, so
        // the current tab stays selected.
        TabLayout.Tab tab = mTabLayout.getTabAt(businessType - 1);
        if (tab != null) {
            mTabLayout.selectTab(tab);
        }
    }

    @Override
    public void initData() {
        selectBusinessTab();
    }

    @Override
    public void initView() {
        pagerAdapter = new BaseFragmentAdapter<>(this);

        // The page order must follow the business-type numbering, because selectBusinessTab maps
        // type n to position n-1.
        pagerAdapter.addFragment(MessageOrderFragment.newInstance(1), "工单提醒");
        pagerAdapter.addFragment(MessageOrderFragment.newInstance(2), "催办消息");
        pagerAdapter.addFragment(MessageOrderFragment.newInstance(3), "待办提醒");


        mViewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, titled with the strings passed to addFragment.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
