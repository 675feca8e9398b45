// Stand-in for the hjq base library's BaseDialog and BaseDialog.Builder (not served by any registry), on AppCompatDialog.
package h.k.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

public class c_2 extends AppCompatDialog {

    public c_2(Context context) {
        super(context);
    }

    /**
     * BaseDialog.Builder. Obfuscated aliases: b(int)/setContentView, a(View)/setContentView(View),
     * a(int)/setAnimStyle, c(int)/setGravity, b(boolean)/setCancelable, a(View...)/setOnClickListener,
     * b()/create, d()/getDialog, g()/show, c()/dismiss. show() and dismiss() go through g() and c().
     */
    @SuppressWarnings("unchecked")
    public static class b<B extends b> implements View.OnClickListener {
        private final Context context;
        private View contentView;
        private c_2 dialog;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;

        public b(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int id) {
            return a(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B b(int id) {
            return setContentView(id);
        }

        public B a(View view) {
            contentView = view;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            animStyle = id;
            return (B) this;
        }

        public B a(int id) {
            return setAnimStyle(id);
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B c(int gravity) {
            return setGravity(gravity);
        }

        public B b(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        /** Makes this builder the click listener of the views. */
        public B a(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View v) {
        }

        public View findViewById(int id) {
            return contentView.findViewById(id);
        }

        public c_2 b() {
            dialog = new c_2(context);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            return dialog;
        }

        public c_2 d() {
            return dialog;
        }

        public c_2 g() {
            if (dialog == null) {
                b();
            }
            dialog.show();
            return dialog;
        }

        public void show() {
            g();
        }

        public void c() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void dismiss() {
            c();
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
