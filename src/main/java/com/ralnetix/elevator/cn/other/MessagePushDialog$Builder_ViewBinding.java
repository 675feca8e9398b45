/*
 * Finds the views of a MessagePushDialog.Builder by id inside a source view and stores them in the
 * builder's fields. It routes debounced clicks on the next button to the builder's onViewClicked,
 * and unbind clears those fields and the target.
 */
package com.ralnetix.elevator.cn.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;

public final class MessagePushDialog$Builder_ViewBinding implements Unbinder {

    private MessagePushDialog.Builder target;

    public MessagePushDialog$Builder_ViewBinding(final MessagePushDialog.Builder target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source; the description string only goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.nextClickId, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.nextClickId, "field 'nextBtn'", Button.class);
        // A DebouncingOnClickListener drops rapid repeated taps, so onViewClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentId, "field 'contentView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleId, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call returns here and does nothing.
        if (target == null) {
            return;
        }
        target.nextBtn = null;
        target.contentView = null;
        target.titleView = null;
        target = null;
    }
}
