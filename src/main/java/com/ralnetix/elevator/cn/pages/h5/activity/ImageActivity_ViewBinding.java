/*
 * Assigns ImageActivity's image view and title bar from the source view. findRequiredViewAsType
 * fails if either id is missing or has the wrong type, so both fields are set once construction
 * returns.
 */
package com.ralnetix.elevator.cn.pages.h5.activity;

import android.widget.ImageView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

import butterknife.internal.Utils;

public class ImageActivity_ViewBinding implements butterknife.Unbinder {

    public ImageActivity_ViewBinding(com.ralnetix.elevator.cn.pages.h5.activity.ImageActivity target, android.view.View source) {
        target.bigImgView = Utils.findRequiredViewAsType(source, R.id.bigImgId, "field 'bigImgView'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBarId, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
    }
}
