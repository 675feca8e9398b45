/*
 * Builds a centered, scale-animated dialog from ui_dialog with a title, cancel and confirm buttons
 * and a divider, and lets subclasses add content to its container. Setters return the self-type B
 * so chains keep the subclass type; subclasses handle the button clicks.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.action.AnimAction;
import com.ralnetix.elevator.cn.R;

public class BaseDialog <B extends BaseDialog> extends com.hjq.base.BaseDialog.Builder<B> {

    public final ViewGroup container;
    /** 标题 */
    public final TextView titleView;
    /** 取消 */
    public final TextView cancelView;
    /** 对话线 */
    public final View dividerView;
    /** 确定 */
    public final TextView confirmView;

    /**
     * When true, dismissIfEnabled closes the dialog; set it false to keep the dialog open after a
     * button click.
     */
    public boolean dismissOnAction = true;

    public BaseDialog(Context context) {
        super(context);

        setContentView(R.layout.ui_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);//设置dialog在底部还是顶部，还是中间

        container = (ViewGroup) findViewById(R.id.ll_ui_container);

        titleView = (TextView) findViewById(R.id.tv_ui_title);
        cancelView = (TextView) findViewById(R.id.tv_ui_cancel);
        dividerView = findViewById(R.id.v_ui_line);
        confirmView = (TextView) findViewById(R.id.tv_ui_confirm);

        setOnClickListener(cancelView, confirmView);
    }

    /**
     * 设置对话框标题
     */
    public B setTitle(CharSequence title) {
        titleView.setText(title);
        return (B) this;
    }

    /**
     * 设置确定按钮文本
     */
    public B setConfirmText(CharSequence text) {
        confirmView.setText(text);
        return (B) this;
    }

    /**
     * 设置取消按钮文本
     */
    public B setCancelText(CharSequence text) {
        cancelView.setText(text);
        // The divider shows only for non-null, non-empty text: null or "" hides it, and any other
        // text shows it; the cancel view itself stays visible either way.
        dividerView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
        return (B) this;
    }

    /**
     * 填充内容
     */
    public B inflateContent(int resource) {
        addCustomView(LayoutInflater.from(getContext()).inflate(resource, container, false));
        return (B) this;
    }

    /**
     * 判断是否需要关闭对话框
     */
    public void dismissIfEnabled() {
        if (dismissOnAction) {
            dismiss();
        }
    }

    /**
     * 添加自定义View
     */
    public B addCustomView(View view) {
        // Index 1 places the view after the container's first child; ViewGroup.addView throws if
        // the container holds no child yet.
        container.addView(view, 1);
        return (B) this;
    }
}
