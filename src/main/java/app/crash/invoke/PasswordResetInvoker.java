package app.crash.invoke;

import android.content.Context;

import com.ralnetix.elevator.cn.pages.login.activity.PassWordForgetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordResetInvoker extends AroundClosure {
    public PasswordResetInvoker(Object[] args) {super(args);}
    @Override
    public Object run(Object[] args) {
        // Reads the superclass array state, not args. The order is Context, two Strings, then
        // JoinPoint at index 3.
        PassWordForgetActivity.startAroundBody((Context)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
