/*
 * Looks up the home pager and the bottom navigation bar in the given view and assigns them to the
 * activity's fields. A missing view or a wrong type throws, and unbind leaves both fields set.
 */
package com.ralnetix.elevator.cn.pages.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.widget.layout.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity_ViewBinding(final HomeActivity homeActivity, View view) {
        homeActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_home_pager,  "field 'mViewPager'", NoScrollViewPager.class);
        homeActivity. mBottomNavigationView
          = Utils.findRequiredViewAsType(view, R.id.bv_home_navigation,  "field 'mBottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
    }
}
