/*
 * Wires PassWordForgetActivity's two step labels and its pager by looking each one up by id in the
 * source view and casting it to its field's type. The ButterKnife helper throws if a view is
 * missing or has another type.
 */
package com.ralnetix.elevator.cn.pages.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.hjq.widget.layout.NoScrollViewPager;

public class PassWordForgetActivity_ViewBinding implements Unbinder {

    public PassWordForgetActivity_ViewBinding(PassWordForgetActivity target, View source) {
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_forget_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
