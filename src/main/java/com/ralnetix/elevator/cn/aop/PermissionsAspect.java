/*
 * Runs an intercepted method only after the runtime permissions listed in its Permissions
 * annotation are granted. The request is bound to the top activity from ActivityStack, and the
 * call is dropped when there is no live one. The permission callback either proceeds with the
 * original call or shows a toast. For permanently denied permissions it also opens the permission
 * screen. One instance is created when the class loads and is returned by aspectOf.
 */
package com.ralnetix.elevator.cn.aop;

import android.app.Activity;

import app.annotation.Permissions;
import lib.app.base.common.manager.ActivityStack;

import com.ralnetix.elevator.cn.R;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

import org.aspectj.lang.NoAspectBoundException;

public class PermissionsAspect {

    /**
     * Returns void, so any return value of the intercepted method is discarded, and
     * joinPoint.proceed() runs only inside the permission callback, never in this method body.
     */
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, final Permissions permissions) {
        final Activity activity = ActivityStack.get().getTopActivity();
        // With no usable activity the intercepted method is skipped silently, without a toast or a
        // permission request.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions.value());
        request.request(new OnPermission() {
            @Override
            public void hasPermission(List<String> permissions, boolean all) {
                // Only a callback with all set to true reaches joinPoint.proceed(). Any Throwable from
                // it is printed and not rethrown.
                if (all) {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            @Override
            public void noPermission(List<String> permissions, boolean never) {
                // When never is true the fail text is shown and the app's settings page opens.
                // Otherwise only the hint text is used.
                if (never) {
                    ToastUtils.show(R.string.common_permission_fail);
                    XXPermissions.startPermissionActivity(activity, permissions);
                } else {
                    ToastUtils.show(R.string.common_permission_hint);
                }
            }
        });
    }
    public static PermissionsAspect instance = null;
    public static Throwable initError;
    public static PermissionsAspect aspectOf() {

        if (instance == null) {
            throw new NoAspectBoundException("com.ralnetix.elevator.cn.aop.PermissionsAspect", initError);
        }
        return instance;
    }
    public static void initAspect() {
        instance = new PermissionsAspect();
    }
    public PermissionsAspect() {
    }

    static {
        try {
            initAspect();
        } catch (Throwable error) {
            initError = error;
        }
    }
}
