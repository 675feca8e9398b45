package com.ralnetix.elevator.cn.other.element;

import android.view.View;

import com.ralnetix.elevator.cn.R;

import f.b.b;
import f.b.c_2;

public final class SelectPhotoDialog$Builder_ViewBinding implements butterknife.Unbinder {

    /**
     * The picture and the video button both call the same onViewClicked, so that method has to
     * tell them apart by the clicked view's id.
     */
    public SelectPhotoDialog$Builder_ViewBinding(com.ralnetix.elevator.cn.other.element.SelectPhotoDialog$Builder target, android.view.View source) {
        c_2.a(source, R.id.iv_select_pic, "method 'onViewClicked'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
                throw null;
            }
        });
        c_2.a(source, R.id.iv_select_video, "method 'onViewClicked'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
                throw null;
            }
        });
    }

    @java.lang.Override
    public void unbind() {
        throw null;
    }
}
