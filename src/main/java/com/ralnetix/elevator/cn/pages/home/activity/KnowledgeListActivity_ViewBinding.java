package com.ralnetix.elevator.cn.pages.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Both ids must exist in the layout passed as view.
 */
public class KnowledgeListActivity_ViewBinding implements Unbinder {
    public KnowledgeListActivity_ViewBinding(KnowledgeListActivity knowledgeListActivity, View view) {
        knowledgeListActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView,  "field 'mRecyclerView'", RecyclerView.class);
        knowledgeListActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.rl_status_refresh,  "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
