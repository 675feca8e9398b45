/*
 * Binds VerificationPhoneNumberFragment's phone field, code field, countdown view and commit
 * button by id, casting each one to its field's type. The countdown view and the commit button
 * both get debounced click listeners that call onViewClicked, which picks the action from the
 * clicked view's id. The countdown view is therefore the control that requests the SMS code, and
 * the ButterKnife helpers throw if any view is missing or has another type.
 */
package com.ralnetix.elevator.cn.pages.login.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

public class VerificationPhoneNumberFragment_ViewBinding implements Unbinder {
    public VerificationPhoneNumberFragment_ViewBinding(final VerificationPhoneNumberFragment target, View source) {
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cvRegisterCountdown' and method 'onViewClicked'");
        target.cvRegisterCountdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cvRegisterCountdown'", CountdownView.class);
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so a
        // quick double tap does not trigger the code request handling twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnLoginCommit' and method 'onViewClicked'");
        target.btnLoginCommit = Utils.castView(view, R.id.btn_commit, "field 'btnLoginCommit'", AppCompatButton.class);
        // Same forwarding as the countdown view; onViewClicked's btn_commit branch runs the phone
        // and code checks before handing both to the host.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Does nothing, so the fields and click listeners stay in place after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
