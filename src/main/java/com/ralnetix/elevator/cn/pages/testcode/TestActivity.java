/*
 * Shows a list of labelled debug actions, each row pairing a label with a Runnable. initView
 * creates a HelpCenterAdapter over the items list and registers this activity for taps. initData
 * adds two entries, one that writes a log line and one that calls LoginSession.getLoginBean, then
 * tells the adapter the data changed. A tap hands that row's Runnable to post.
 */
package com.ralnetix.elevator.cn.pages.testcode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;

import app.help.center.HelpCenterAdapter;
import app.help.center.HelpCenterAdapter.HelpItem;
import app.login.LoginSession;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends MyActivity implements OnItemClickListener {

    public List<HelpItem> items = new ArrayList<>();
    public HelpCenterAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                             int position) {
        // The adapter parameter is a wildcard type, so the row has to be cast back to HelpItem to
        // reach its action.
        HelpItem helpItem = (HelpItem) adapter.getItem(position);
        post(helpItem.action);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_recyclview;
    }

    @Override
    public void initData() {
        items.add(new HelpItem("LogUtils ", new Runnable() {
            @Override
            public void run() {
                LogUtils.d();
            }
        }));

        items.add(new HelpItem("getLoginBean ", new Runnable() {
            @Override
            public void run() {
                LoginSession.getLoginBean();
            }
        }));
        // The entries were added after the adapter was created, so it is told to redraw the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HelpCenterAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
}
