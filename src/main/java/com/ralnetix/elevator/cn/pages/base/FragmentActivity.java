/*
 * Hosts one fragment chosen by the "Fragment" intent extra. Only NotificationFragment's simple
 * class name is recognised, and then a new instance replaces the container's content. Any other or
 * missing extra leaves the container empty.
 */
package com.ralnetix.elevator.cn.pages.base;

import android.text.TextUtils;

import com.ralnetix.elevator.cn.R;

import app.home.pager.NotificationFragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentActivity extends com.ralnetix.elevator.cn.common.MyActivity {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    public void initView() {
        NotificationFragment fragment;
        // TextUtils.equals accepts a null extra, which simply falls to the else branch.
        if (TextUtils.equals(getIntent().getStringExtra("Fragment"), NotificationFragment.class.getSimpleName())) {
            fragment = NotificationFragment.newInstance();
        } else {
            fragment = null;
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void initData() {
    }
}
