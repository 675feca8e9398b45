/*
 * Finds the recycler view and commit button in the inflated layout and assigns them to the
 * activity's public fields. findRequiredViewAsType fails if either id is missing or its view has
 * another type.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class EHandlePersonActivity_ViewBinding implements Unbinder {
  public EHandlePersonActivity_ViewBinding(EHandlePersonActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.compatButton = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'compatButton'", AppCompatButton.class);
  }

  /**
   * Nothing is released here, so the activity fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
