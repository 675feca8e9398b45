/*
 * Wires the login layout to LoginActivity for ButterKnife. Each bound field is looked up in the
 * inflated source view and cast to its declared widget type. The forget link, the commit button
 * and the privacy view get click listeners that all call the single onViewClicked method, which
 * switches on the view id. The lookups are required ones, so a layout missing any of these ids
 * fails with an exception naming the field or method instead of leaving a null.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.PasswordEditText;

public final class LoginActivity_ViewBinding implements Unbinder {

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", ClearEditText.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordView'", PasswordEditText.class);
        View forgetView = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mForgetView' and method 'onViewClicked'");
        target.mForgetView = Utils.castView(forgetView, R.id.tv_login_forget, "field 'mForgetView'", AppCompatTextView.class);
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap reaches onViewClicked once.
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View commitView = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'onViewClicked'");
        target.mCommitView = Utils.castView(commitView, R.id.btn_login_commit, "field 'mCommitView'", AppCompatButton.class);
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rememberCheckBox=Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'rememberCheckBox'", AppCompatCheckBox.class);
        // The privacy view is only clicked and never stored in a field, so it is found without a
        // cast.
        View privacyIdView = Utils.findRequiredView(source, R.id.privacyId, "method 'onViewClicked'");
        privacyIdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {}
}
