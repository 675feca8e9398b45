/*
 * Binds the view with id recyclerView into OfflineActivity. There are no click bindings, because
 * item actions come through the adapter's listener.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;

public class OfflineActivity_ViewBinding implements Unbinder {

    public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
