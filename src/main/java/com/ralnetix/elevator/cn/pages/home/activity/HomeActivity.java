/*
 * Hosts the app's three main tabs in a pager driven by a bottom navigation bar, and hides that bar
 * while the soft keyboard is open. initView wires the bar and the keyboard listener. initData
 * fills the pager with the home, help center and me fragments in that order.
 * onNavigationItemSelected maps each menu item to its page index, so those two orders must change
 * together. Back needs two presses to leave the app.
 */
package com.ralnetix.elevator.cn.pages.home.activity;

import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.pages.home.fragment.HelpCenterFragment;
import com.ralnetix.elevator.cn.pages.home.fragment.HomeFragment;
import com.ralnetix.elevator.cn.pages.home.fragment.MeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.widget.layout.NoScrollViewPager;

import lib.app.base.common.manager.ActivityStack;
import module.app.base.core.helper.DoubleClickHelper;
import module.app.base.core.util.KeyboardWatcher;
import com.hjq.base.BaseFragmentAdapter;

public class HomeActivity extends MyActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
                   KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.vp_home_pager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    public BottomNavigationView mBottomNavigationView;

    public BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        // A null tint list makes the bar draw its icons in their own colours instead of tinting
        // them.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        KeyboardWatcher.with(HomeActivity.this).setListener(this);
    }

    @Override
    public void initData() {
        // The order of the fragments added here fixes the pager indices 0, 1 and 2 that
        // onNavigationItemSelected uses.
        fragmentAdapter = new BaseFragmentAdapter<>(this);
        fragmentAdapter.addFragment(HomeFragment.newInstance());
        fragmentAdapter.addFragment(HelpCenterFragment.newInstance());
        fragmentAdapter.addFragment(MeFragment.newInstance());
        fragmentAdapter.setLazyMode(true);
        mViewPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void onBackPressed() {
        // A first press only shows the exit hint. A second press that DoubleClickHelper counts as
        // a double click sends the task to the background and, 300 ms later, finishes every
        // activity on the ActivityStack.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false);
            postDelayed(()-> ActivityStack.getInstance().finishAllActivities(), 300);
            return;
        }
        toast(R.string.home_exit_hint);
    }


    @Override
    public void onDestroy() {
        // The adapter and the listener are cleared before super.onDestroy, so the pager and the
        // bar stop pointing back at this activity.
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void showBottomNavigation() {
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomNavigation(int keyboardHeight) {
        // The keyboard height is not used here; the bar is simply taken out of the layout while
        // the keyboard shows.
        mBottomNavigationView.setVisibility(View.GONE);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                mViewPager.setCurrentItem(0);
                return true;
            case R.id.home_help_center:
                mViewPager.setCurrentItem(1);
                return true;
            case R.id.home_me:
                mViewPager.setCurrentItem(2);
                return true;
            default:
                // Returning false for an unknown item leaves the bar's selection unchanged.
                return false;
        }
    }
}
