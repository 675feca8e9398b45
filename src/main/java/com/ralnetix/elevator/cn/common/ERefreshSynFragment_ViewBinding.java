/*
 * Binds ERefreshSynFragment's recycler view from the given root by id rv_content and fails if that
 * view is missing or of another type; unbind releases nothing.
 */
package com.ralnetix.elevator.cn.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class ERefreshSynFragment_ViewBinding implements Unbinder{

    public ERefreshSynFragment_ViewBinding(ERefreshSynFragment target, View source) {

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
