/*
 * Shows a list of order users decoded from a JSON intent extra and returns the tapped row's index
 * to the caller. initView builds the list from the "orderUser" extra and gives that same list to
 * the adapter, then hides the commit button. onItemClick reads the same shared list to skip rows
 * flagged "1" and otherwise ends the screen with result code 2000.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import app.order.list.HandlePersonAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.List;

/**
 * 工单人员选择列表
 */
public class EHandlePersonActivity extends MyActivity implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_commit)
    public AppCompatButton compatButton;
    public HandlePersonAdapter adapter;
    public List<OrderListAppBean.OrderUser> orderUsers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_maintenance;
    }

    @Override
    public void initView() {
        setTitle("维保完成工单");
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        adapter = new HandlePersonAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        String orderUser = getIntent().getStringExtra("orderUser");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // OrderUser objects rather than plain maps.
        orderUsers = new Gson().fromJson(orderUser, new com.google.gson.reflect.TypeToken<List<OrderListAppBean.OrderUser>>() {
        }.getType());
        // The adapter and orderUsers hold the same list, so the position passed to onItemClick
        // indexes the same entry in both.
        adapter.setNewInstance(orderUsers);
        compatButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
//       1:不可编辑
        if ("1".equals(orderUsers.get(position).getIsSelect())) return;
        // Reuses the intent that started this screen, so all of its original extras go back to the
        // caller together with "position".
        Intent intent = getIntent();
        intent.putExtra("position", position);
        // 将所选位置返回给上一页面
        setResult(2000, intent);
        // setResult runs before finish, so the caller receives code 2000 with the chosen position.
        finish();
    }
}
