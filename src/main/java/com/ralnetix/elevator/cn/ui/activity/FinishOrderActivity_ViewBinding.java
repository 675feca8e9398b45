/*
 * Connects FinishOrderActivity's layout to its public fields and its click handler. Each id is
 * found in the inflated root and cast to the field's type, and the result is stored straight into
 * the activity. The three clickable layouts and the commit button get debouncing listeners that
 * forward to onViewClicked, which switches on the view id. A missing view or one of the wrong type
 * makes the lookup throw, and the quoted description names the field or method that needed it.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnetix.elevator.cn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishOrderActivity_ViewBinding implements Unbinder {
    public FinishOrderActivity_ViewBinding(final FinishOrderActivity finishOrderActivity, View view) {
	// The view is found once and then cast, so the same View both fills the field and gets the
	// listener.
	View emView = Utils.findRequiredView(view, R.id.EMId, "field 'EMLayout' and method 'onViewClicked'");
	finishOrderActivity.EMLayout = Utils.castView(emView, R.id.EMId, "field 'EMLayout'", LinearLayout.class);
	// Butter Knife's debouncing listener drops rapid repeat taps, so a quick double tap is handled
	// once.
	emView.setOnClickListener(new DebouncingOnClickListener() {
	    @Override
	    public void doClick(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
	View etcView = Utils.findRequiredView(view, R.id.ETCId, "field 'ETCLayout' and method 'onViewClicked'");
	finishOrderActivity.ETCLayout = Utils.castView(etcView, R.id.ETCId, "field 'ETCLayout'", LinearLayout.class);
	etcView.setOnClickListener(new DebouncingOnClickListener() {
	    @Override
	    public void doClick(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
	View handlePersonView = Utils.findRequiredView(view, R.id.handlePersonId, "field 'handlePerson' and method 'onViewClicked'");
	finishOrderActivity.handlePerson = Utils.castView(handlePersonView, R.id.handlePersonId, "field 'handlePerson'", LinearLayout.class);
	handlePersonView.setOnClickListener(new DebouncingOnClickListener() {
	    @Override
	    public void doClick(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
	// These views are only stored as fields and get no listener.
	finishOrderActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	finishOrderActivity.handleRecyclerView = Utils.findRequiredViewAsType(view, R.id.handleRecyclerView, "field 'handleRecyclerView'", RecyclerView.class);
	finishOrderActivity.editText = Utils.findRequiredViewAsType(view, R.id.suggestionsEt, "field 'editText'", EditText.class);
	finishOrderActivity.uploadSubTitleTV = Utils.findRequiredViewAsType(view, R.id.uploadSubTitleId, "field 'uploadSubTitleTV'", TextView.class);
	finishOrderActivity.uploadLayout = Utils.findRequiredViewAsType(view, R.id.uploadId, "field 'uploadLayout'", LinearLayout.class);
	finishOrderActivity.textNumTV = Utils.findRequiredViewAsType(view, R.id.textNumId, "field 'textNumTV'", TextView.class);
	finishOrderActivity.orderTimerTV = Utils.findRequiredViewAsType(view, R.id.orderTimerId, "field 'orderTimerTV'", TextView.class);
	// The commit button has no field. Only its listener is attached.
	Utils.findRequiredView(view, R.id.btn_login_commit, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
	    @Override
	    public void doClick(View view) {
		finishOrderActivity.onViewClicked(view);
	    }
	});
    }

    /**
     * Nothing is released here, so the fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
