package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import f.b.b;
import f.b.c_2;

public class FinishOrderActivity_ViewBinding implements Unbinder {
    public FinishOrderActivity_ViewBinding(final FinishOrderActivity finishOrderActivity, View view) {
	// The three layouts are each stored in a field and also sent to onViewClicked, which switches
	// on the view id.
	View emView = c_2.a(view, R.id.EMId, "field 'EMLayout' and method 'onViewClicked'");
	finishOrderActivity.EMLayout = c_2.a(emView, R.id.EMId, "field 'EMLayout'", LinearLayout.class);
	emView.setOnClickListener(new b() {
	    @Override
	    public void a(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
	View etcView = c_2.a(view, R.id.ETCId, "field 'ETCLayout' and method 'onViewClicked'");
	finishOrderActivity.ETCLayout = c_2.a(etcView, R.id.ETCId, "field 'ETCLayout'", LinearLayout.class);
	etcView.setOnClickListener(new b() {
	    @Override
	    public void a(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
	View handlePersonView = c_2.a(view, R.id.handlePersonId, "field 'handlePerson' and method 'onViewClicked'");
	finishOrderActivity.handlePerson = c_2.a(handlePersonView, R.id.handlePersonId, "field 'handlePerson'", LinearLayout.class);
	handlePersonView.setOnClickListener(new b() {
	    @Override
	    public void a(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
	finishOrderActivity.recyclerView = c_2.b(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	finishOrderActivity.handleRecyclerView = c_2.b(view, R.id.handleRecyclerView, "field 'handleRecyclerView'", RecyclerView.class);
	finishOrderActivity.editText = c_2.b(view, R.id.suggestionsEt, "field 'editText'", EditText.class);
	finishOrderActivity.uploadSubTitleTV = c_2.b(view, R.id.uploadSubTitleId, "field 'uploadSubTitleTV'", TextView.class);
	finishOrderActivity.uploadLayout = c_2.b(view, R.id.uploadId, "field 'uploadLayout'", LinearLayout.class);
	finishOrderActivity.textNumTV = c_2.b(view, R.id.textNumId, "field 'textNumTV'", TextView.class);
	finishOrderActivity.orderTimerTV = c_2.b(view, R.id.orderTimerId, "field 'orderTimerTV'", TextView.class);
	// The commit button has no field; it is bound only so its clicks reach onViewClicked.
	c_2.a(view, R.id.btn_login_commit, "method 'onViewClicked'").setOnClickListener(new b() {
	    @Override
	    public void a(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
    }

}
