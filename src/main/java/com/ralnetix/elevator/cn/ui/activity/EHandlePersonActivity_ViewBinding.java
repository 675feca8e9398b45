package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import f.b.c_2;

public class EHandlePersonActivity_ViewBinding implements Unbinder {
  public EHandlePersonActivity_ViewBinding(EHandlePersonActivity target, View source) {
    // Fills the activity's @BindView fields from the inflated view, and the quoted text names the
    // field being bound.
    target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.compatButton = c_2.b(source, R.id.btn_commit, "field 'compatButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
  }
}
