/*
 * Binds the checklist RecyclerView into MaintenanceTaskContentActivity. Clicks on the commit
 * button go through a debouncing listener to onViewClicked, which calls submit. Both ids must
 * exist in the layout, or the lookup throws.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;

public class MaintenanceTaskContentActivity_ViewBinding implements Unbinder {

    public MaintenanceTaskContentActivity_ViewBinding(final MaintenanceTaskContentActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View commitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
