/*
 * Binds SafetyTipsActivity's tip container and commit button by id and routes clicks on both to
 * onViewClicked, which tells them apart by view id.
 */
package com.ralnetix.elevator.cn.pages.login.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;

public class SafetyTipsActivity_ViewBinding implements Unbinder {
    public SafetyTipsActivity_ViewBinding(final SafetyTipsActivity target, View source) {
        View view;
        // The container also gets a click listener, even though onViewClicked ignores its id. Its
        // DebouncingOnClickListener, like the button's, drops rapid repeat clicks before they
        // reach the activity.
        view = Utils.findRequiredView(source, R.id.lllayout, "field 'lllayout' and method 'onViewClicked'");
        target.lllayout = Utils.castView(view, R.id.lllayout, "field 'lllayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
