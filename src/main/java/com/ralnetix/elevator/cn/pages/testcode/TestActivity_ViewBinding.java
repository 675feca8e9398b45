/*
 * Finds the RecyclerView by id and stores it in the activity's field. findRequiredViewAsType fails
 * when the view is missing or has the wrong type.
 */
package com.ralnetix.elevator.cn.pages.testcode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity_ViewBinding(TestActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
