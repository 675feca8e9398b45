/*
 * Finds the views of a MessageUnreadDialog.Builder by id inside a source view and stores them in
 * the builder's fields. Debounced clicks on both the next button and the close image go to the
 * builder's single onViewClicked. unbind clears the stored fields and the target.
 */
package com.ralnetix.elevator.cn.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;

public final class MessageUnreadDialog$Builder_ViewBinding implements Unbinder {

    private MessageUnreadDialog.Builder target;

    public MessageUnreadDialog$Builder_ViewBinding(final MessageUnreadDialog.Builder target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the description string is used only in that error message.
        view = Utils.findRequiredView(source, R.id.nextClickId, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.nextClickId, "field 'nextBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentId, "field 'contentView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleId, "field 'titleView'", TextView.class);
        // The close image is not stored on the builder. Its clicks share onViewClicked with the
        // next button, so that method must tell the two apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.closeImgId, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Repeated unbind calls stop here. The close image's listener is not cleared, because no
        // field refers to it.
        if (target == null) {
            return;
        }
        target.nextBtn = null;
        target.contentView = null;
        target.titleView = null;
        target = null;
    }
}
