/*
 * Copies the two views EquipmentMaintenanceActivity needs from the inflated root into its public
 * fields. Each lookup fails when the id is absent or the view has another type.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class EquipmentMaintenanceActivity_ViewBinding implements Unbinder {
    public EquipmentMaintenanceActivity_ViewBinding(EquipmentMaintenanceActivity equipmentMaintenanceActivity, View view) {
	equipmentMaintenanceActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
	equipmentMaintenanceActivity.compatButton = Utils.findRequiredViewAsType(view, R.id.btn_commit, "field 'compatButton'", AppCompatButton.class);
    }

    /**
     * Nothing is released here, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
