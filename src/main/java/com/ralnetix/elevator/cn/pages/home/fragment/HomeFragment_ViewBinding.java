/*
 * Looks up five views under the given root by id and stores each, cast to its expected type, in a
 * field of the HomeFragment passed in. Each lookup uses ButterKnife's required variant, so a
 * missing id or a view of another type throws while binding, with the quoted field description in
 * the message.
 */
package com.ralnetix.elevator.cn.pages.home.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.rd.PageIndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // The quoted string is used only to build that error message, so it should keep naming the
        // field it fills.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view,
                "field 'mRecyclerView'",
                RecyclerView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_item_title,
                "field 'tvItemTitle'",
                AutoCompleteTextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,
                R.id.vp_home_pager,
                "field 'mViewPager'",
                ViewPager.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source,
                R.id.pv_indicator,
                "field 'mIndicatorView'",
                PageIndicatorView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.rl_status_refresh,
                "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
    }

    /**
     * Nothing is cleared here, so the fields set in the constructor stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
