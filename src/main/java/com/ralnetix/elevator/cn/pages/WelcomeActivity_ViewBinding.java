/*
 * Assigns WelcomeActivity's start button from the source view; findRequiredViewAsType fails if the
 * id is missing or the view is not a Button.
 */
package com.ralnetix.elevator.cn.pages;

import android.widget.Button;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements butterknife.Unbinder {

    public WelcomeActivity_ViewBinding(com.ralnetix.elevator.cn.pages.WelcomeActivity target, android.view.View source) {
        target.ib_start = Utils.findRequiredViewAsType(source, R.id.guide_ib_start, "field 'ib_start'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
