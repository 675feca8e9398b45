package app.crash.invoke;

import android.app.Application;

import com.ralnetix.elevator.cn.ui.activity.CrashActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrashActivityInvoker extends AroundClosure {
    public CrashActivityInvoker(Object[] args) {super(args);}
    @Override
    public Object run(Object[] args) {
        // Reads the superclass array state, not args. The order is Application, then Throwable,
        // then JoinPoint.
        CrashActivity.startAroundBody((Application)state[0], (Throwable)state[1], (JoinPoint)state[2]);
        return null;
    }
}
