package com.ralnetix.elevator.cn.other.element;

import app.dialog.BindDialogBuilder;

/**
 * Click target for the picture and video buttons set up by its view binding, and also the receiver
 * of the permission callback.
 */
public final class SelectPhotoDialog$Builder extends BindDialogBuilder<SelectPhotoDialog$Builder> implements com.hjq.permissions.OnPermission {

    protected SelectPhotoDialog$Builder() {
        super(null);
    }

    @butterknife.OnClick
    public void onViewClicked(android.view.View view) {
        throw null;
    }

    @java.lang.Override
    public void noPermission(java.util.List<java.lang.String> list, boolean flag) {
        throw null;
    }

    @java.lang.Override
    public void hasPermission(java.util.List<java.lang.String> list, boolean flag) {
        throw null;
    }
}
