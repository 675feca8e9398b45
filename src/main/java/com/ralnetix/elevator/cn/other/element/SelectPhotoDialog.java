/*
 * Holds a dialog builder that extends BindDialogBuilder and also implements
 * com.hjq.permissions.OnPermission. One object therefore takes view clicks through its ButterKnife
 * OnClick method and the outcome of a permission request through hasPermission and noPermission.
 * The constructor passes null to the base.
 */
package com.ralnetix.elevator.cn.other.element;

import app.dialog.BindDialogBuilder;

public final class SelectPhotoDialog {

/**
 * Click target for the picture and video buttons set up by its view binding, and also the receiver
 * of the permission callback.
 */
public static final class Builder extends BindDialogBuilder<Builder> implements com.hjq.permissions.OnPermission {

    protected Builder() {
        super(null);
    }

    @butterknife.OnClick
    public void onViewClicked(android.view.View view) {
        throw null;
    }

    @Override
    public void noPermission(java.util.List<String> list, boolean flag) {
        throw null;
    }

    @Override
    public void hasPermission(java.util.List<String> list, boolean flag) {
        throw null;
    }
}
}
