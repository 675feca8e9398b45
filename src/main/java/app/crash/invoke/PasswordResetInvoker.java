package app.crash.invoke;

import android.content.Context;

import com.ralnetix.elevator.cn.ui.activity.PasswordResetActivity;

import j.a.b.a.a;

public class PasswordResetInvoker extends a {
    public PasswordResetInvoker(Object[] args) {super(args);}
    @Override
    public Object a(Object[] args) {
        // Reads the superclass array a, not args. The order is Context, two Strings, then j.a.a.a
        // at index 3.
        PasswordResetActivity.startAroundBody((Context)a[0], (String)a[1], (String)a[2], (j.a.a.a)a[3]);
        return null;
    }
}
