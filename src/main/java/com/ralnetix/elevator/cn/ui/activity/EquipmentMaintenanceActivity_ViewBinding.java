package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import f.b.c_2;

public class EquipmentMaintenanceActivity_ViewBinding implements Unbinder {
    public EquipmentMaintenanceActivity_ViewBinding(EquipmentMaintenanceActivity equipmentMaintenanceActivity, View view) {
	equipmentMaintenanceActivity.mRecyclerView = c_2.b(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
	equipmentMaintenanceActivity.compatButton = c_2.b(view, R.id.btn_commit, "field 'compatButton'", AppCompatButton.class);
    }
}
