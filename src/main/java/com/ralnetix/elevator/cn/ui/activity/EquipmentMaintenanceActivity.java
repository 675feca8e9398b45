/*
 * Shows a read-only list of one elevator's details. The details arrive as JSON in the
 * "elevatorInfo" extra, which initView parses into an ElevatorInfo. It turns six of its fields
 * into title/content maps and hands them to the adapter. The commit button is hidden because this
 * screen only displays data.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;

import app.order.list.EquipmentMaintenanceAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentMaintenanceActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_commit)
    public AppCompatButton compatButton;

    public EquipmentMaintenanceAdapter adapter;

    @Override
    public int getLayoutId() {
	return R.layout.activity_equipment_maintenance;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
	mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	adapter = new EquipmentMaintenanceAdapter();
	mRecyclerView.setAdapter(adapter);

	// The extra must be present: Gson returns null for a null string, and the getters below would
	// then throw.
	String json = getIntent().getStringExtra("elevatorInfo");
	OrderListAppBean.ElevatorInfo elevatorInfo = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<OrderListAppBean.ElevatorInfo>() {
	}.getType());

	// List order is display order. A null getter result is stored as a null content value rather
	// than skipped.
	List<Map<String, String>> data = new ArrayList<>();

	data.add(createItem("客户名称", elevatorInfo.getOrgName()));
	data.add(createItem("项目名称", elevatorInfo.getProjectName()));
	data.add(createItem("电梯名称", elevatorInfo.getElevatorName()));
	data.add(createItem("电梯位置", elevatorInfo.getPosition()));
	data.add(createItem("维保员", elevatorInfo.getEngineerName()));
	data.add(createItem("维保电话", elevatorInfo.getEngineerPhone()));
	adapter.setList(data);
	compatButton.setVisibility(View.GONE);
    }

    /**
     * Each call returns a new two-entry map, so rows share no state. The keys "title" and
     * "content" are the only ones set.
     */
    public final Map<String, String> createItem(String title, String content) {
	Map<String, String> maps = new HashMap<>();
	maps.put("title", title);
	maps.put("content", content);
	return maps;
    }

}
