/*
 * Binds the nested HomePagerFragment's recyclerView field to the view with id recyclerView under
 * the given source view, requiring that view to exist and to be a RecyclerView.
 */
package com.ralnetix.elevator.cn.pages.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.Utils;

public class HomePagerAdapter$HomePagerFragment_ViewBinding implements Unbinder {
  public HomePagerAdapter$HomePagerFragment_ViewBinding(HomePagerAdapter.HomePagerFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

    @Override
    public void unbind() {
    }
}
