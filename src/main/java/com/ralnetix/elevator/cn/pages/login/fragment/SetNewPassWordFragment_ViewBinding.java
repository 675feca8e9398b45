/*
 * Binds SetNewPassWordFragment's commit button and both password fields by id, and forwards each
 * debounced button click to onViewClicked. The ButterKnife helpers throw if any of the three views
 * is missing from the source layout or has another type.
 */
package com.ralnetix.elevator.cn.pages.login.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.hjq.widget.view.PasswordEditText;

public class SetNewPassWordFragment_ViewBinding implements Unbinder {
    public SetNewPassWordFragment_ViewBinding(final SetNewPassWordFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", PasswordEditText.class);
    }

    /**
     * Does nothing, so the bound fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
