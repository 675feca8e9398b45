package app.crash.invoke;

import android.app.Application;

import com.ralnetix.elevator.cn.ui.activity.CrashActivity;

import j.a.b.a.a;

public class CrashActivityInvoker extends a {
    public CrashActivityInvoker(Object[] args) {super(args);}
    @Override
    public Object a(Object[] args) {
        // Reads the superclass array a, not args. The order is Application, then Throwable, then
        // j.a.a.a.
        CrashActivity.startAroundBody((Application)a[0], (Throwable)a[1], (j.a.a.a)a[2]);
        return null;
    }
}
