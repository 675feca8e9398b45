/*
 * Binds the dialog builder's picture and video views. A click on either one goes through a
 * debouncing listener to the builder's onViewClicked, which receives the tapped view so it can
 * tell the two apart.
 */
package com.ralnetix.elevator.cn.other.element;

import android.view.View;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SelectPhotoDialog$Builder_ViewBinding implements butterknife.Unbinder {

    public SelectPhotoDialog$Builder_ViewBinding(com.ralnetix.elevator.cn.other.element.SelectPhotoDialog.Builder target, android.view.View source) {
        // findRequiredView fails when the id is missing, so source must be the builder's own
        // inflated layout containing both ids.
        Utils.findRequiredView(source, R.id.iv_select_pic, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        Utils.findRequiredView(source, R.id.iv_select_video, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
