/*
 * Shows a message inside BaseDialog's content area and reports which button was pressed. A button
 * click first runs the dismissal step, then passes getDialog() to the callback if one is set.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnetix.elevator.cn.R;

import app.annotation.Timeout;

/**
 * 信息对话框
 *
 */
public final class MessageDialog extends BaseDialog<MessageDialog>
        implements View.OnClickListener {

    public final TextView messageView;

    /**
     * Optional; when null, clicks only dismiss.
     */
    public DialogListener callback;

    public MessageDialog(Context context) {
        super(context);
        // Must run before the lookup below, since tv_message_message lives in the inflated
        // content.
        inflateContent(R.layout.message_dialog);
        messageView = (TextView) findViewById(R.id.tv_message_message);

    }

    public MessageDialog setCallback(DialogListener callback) {
        this.callback = callback;
        return this;
    }


    /**
     * 实例化对话框
     */
    @Override
    public com.hjq.base.BaseDialog create() {
        return super.create();
    }

    public MessageDialog setMessage(CharSequence text) {
        messageView.setText(text);
        return this;
    }


    @Timeout
    @Override
    public void onClick(View v) {
        // Cancel and confirm share one order: dismissIfEnabled, then the callback; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_ui_cancel:
                dismissIfEnabled();
                if (callback != null) {
                    callback.onCancel(getDialog());
                }
                break;
            case R.id.tv_ui_confirm:
                dismissIfEnabled();
                if (callback != null) {
                    callback.onConfirm(getDialog());
                }
                break;
            default:
                break;
        }
    }



}
