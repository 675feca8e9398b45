/*
 * Logs each intercepted method on entry, with its short signature and arguments, and on exit, with
 * its short signature and elapsed milliseconds. aroundJoinPoint reaches enterMethod through the
 * static accessor and then proceeds with the call. One instance is built in the static initializer
 * and returned by aspectOf, which throws NoAspectBoundException if that failed.
 */
package com.ralnetix.elevator.cn.aop;

import app.annotation.Traced;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.lang.NoAspectBoundException;

import java.util.Arrays;

import lib.tools.util.common.Logger;

public class DebugLogAspect {

    /**
     * Forwards to enterMethod through the static accessor, passing this instance explicitly, then
     * runs the method and logs how long it took.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Traced traced) throws Throwable {
        ajc$inlineAccessMethod$com_ralnetix_elevator_cn_aop_DebugLogAspect$com_ralnetix_elevator_cn_aop_DebugLogAspect$enterMethod(this,
                joinPoint, traced);
        // The timer starts after the entry line, so the reported time covers only
        // joinPoint.proceed(); if proceed throws, the exception propagates and no exit line is
        // logged.
        long start = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        Logger.d("DebugLog", "⇠ " + joinPoint.getSignature().toShortString() + " [" + (System.currentTimeMillis() - start) + "ms]");
        return result;
    }

    public final void enterMethod(ProceedingJoinPoint joinPoint, Traced traced) {
        // For two arguments 3 and "abc" the text ends in [3, abc]; the traced annotation is not
        // read here.
        Logger.d("DebugLog", "⇢ " + joinPoint.getSignature().toShortString() + Arrays.toString(joinPoint.getArgs()));
    }

    // Accessor called by the woven join points
    public static void ajc$inlineAccessMethod$com_ralnetix_elevator_cn_aop_DebugLogAspect$com_ralnetix_elevator_cn_aop_DebugLogAspect$enterMethod(DebugLogAspect aspect,
            ProceedingJoinPoint joinPoint, Traced traced) {
        aspect.enterMethod(joinPoint, traced);
    }
    public static DebugLogAspect instance = null;
    public static Throwable initError;
    public static DebugLogAspect aspectOf() {

        if (instance == null) {
            throw new NoAspectBoundException("com.ralnetix.elevator.cn.aop.DebugLogAspect", initError);
        }
        return instance;
    }
    public static void initAspect() {
        instance = new DebugLogAspect();
    }
    public DebugLogAspect() {
    }

    static {
        try {
            initAspect();
        } catch (Throwable error) {
            initError = error;
        }
    }
}
