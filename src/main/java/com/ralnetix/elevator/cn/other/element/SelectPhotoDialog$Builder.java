package com.ralnetix.elevator.cn.other.element;

import app.dialog.BindDialogBuilder;

/**
 * Click target for the picture and video buttons set up by its view binding, and also the receiver
 * of the two-method callback a and b.
 */
public final class SelectPhotoDialog$Builder extends BindDialogBuilder<SelectPhotoDialog$Builder> implements h.k.c.a {

    protected SelectPhotoDialog$Builder() {
        super(null);
    }

    @butterknife.OnClick
    public void onViewClicked(android.view.View view) {
        throw null;
    }

    @java.lang.Override
    public void a(java.util.List<java.lang.String> list, boolean flag) {
        throw null;
    }

    @java.lang.Override
    public void b(java.util.List<java.lang.String> list, boolean flag) {
        throw null;
    }
}
