package com.ralnetix.elevator.cn.pages.testcode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;

import app.help.center.HelpCenterAdapter;
import app.help.center.HelpCenterAdapter.HelpItem;
import app.session.LoginSession;
import h.e.a.a.n;
import h.g.a.a.a.BaseQuickAdapter;
import h.g.a.a.a.d.d_2;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends MyActivity implements d_2 {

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
    public void a(BaseQuickAdapter<?, ?> adapter1, View view,
                             int position) {
        HelpItem helpItem = (HelpItem) adapter1.g(position);
        a(helpItem.action);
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
                n.a();
            }
        }));

        items.add(new HelpItem("getLoginBean ", new Runnable() {
            @Override
            public void run() {
                LoginSession.getLoginBean();
            }
        }));
        adapter.e();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HelpCenterAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.a(this);
    }
}
