/*
 * Builds a centered, scale-animated popup from message_popup_view with a title, content text, a
 * next button and a close image. Both the next button and the close image run the same path in
 * onClick: the optional dismissal, then the listener with getDialog().
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.ralnetix.elevator.cn.R;

public class PopupDialog<B extends PopupDialog> extends BaseDialog.Builder<B> implements View.OnClickListener {
    public TextView titleView; //标题
    public TextView contentView; //内容
    public Button nextButton; //下一步

    public ImageView closeImage; //关闭

    /**
     * Optional; when null a click only dismisses.
     */
    public PopupListener listener;

    /**
     * 是否在点击之后关闭 Dialog
     */
    public boolean dismissOnAction = true;


    public PopupDialog(Context context) {
        super(context);
        setContentView(R.layout.message_popup_view);
        titleView = (TextView) findViewById(R.id.titleId);
        contentView = (TextView) findViewById(R.id.contentId);
        nextButton = (Button) findViewById(R.id.nextClickId);
        closeImage = (ImageView) findViewById(R.id.closeImgId);

        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setOnClickListener(nextButton, closeImage);
    }

    /**
     * Returns the raw PopupDialog type rather than B, so chains started here lose the subclass
     * type.
     */
    public PopupDialog setListener(PopupListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置按钮文本
     */
    public B setNextText(CharSequence text) {
        nextButton.setText(text);
        return (B) this;
    }

    /**
     * 设置内容
     */
    public B setContentText(CharSequence text) {
        contentView.setText(text);
        return (B) this;
    }

    /**
     * 设置标题
     */
    public B setTitleText(CharSequence text) {
        titleView.setText(text);
        return (B) this;
    }


    /**
     * 判断是否需要关闭对话框
     */
    public void dismissIfEnabled() {
        // Runs before the listener, so by the time the listener is called, dismissal has already
        // been requested unless dismissOnAction is false.
        if (dismissOnAction) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Next and close are not told apart: the listener cannot know which one was pressed.
        if (viewId == R.id.closeImgId || viewId == R.id.nextClickId) {
            dismissIfEnabled();
            if (listener != null) {
                listener.onDialogAction(getDialog());
            }
        }
    }
}
