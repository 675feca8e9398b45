/*
 * Holds a dialog builder whose fields are bound by view id to a next button, a content text and a
 * title text, the same ids that MessageUnreadDialog's builder uses.
 */
package com.ralnetix.elevator.cn.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;

import app.dialog.BindDialogBuilder;

public final class MessagePushDialog {

/**
 * Dialog builder with a next button, a content text and a title text. The constructor passes null
 * to the base.
 */
public static final class Builder extends BindDialogBuilder<Builder> {


    @BindView(R.id.nextClickId)
    Button nextBtn;
    @BindView(R.id.contentId)
    TextView contentView;
    @BindView(R.id.titleId)
    TextView titleView;

    protected Builder() {
        super(null);
    }

    /**
     * Registered for the next button only. MessageUnreadDialog's handler also takes the close
     * image.
     */
    @OnClick({R.id.nextClickId})
    public void onViewClicked(View view) {
        throw null;
    }
}
}
