package com.ralnetix.elevator.cn.aop;

import app.annotation.Traced;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.lang.NoAspectBoundException;

public class DebugLogAspect {

    /**
     * Forwards to enterMethod through the static accessor, passing this instance explicitly.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Traced traced) {
        ajc$inlineAccessMethod$com_ralnetix_elevator_cn_aop_DebugLogAspect$com_ralnetix_elevator_cn_aop_DebugLogAspect$enterMethod(this,
                joinPoint, traced);
        throw null;
    }

    public final void enterMethod(ProceedingJoinPoint joinPoint, Traced traced) {
        throw null;
    }

    // Accessor called by the woven join points
    public static void ajc$inlineAccessMethod$com_ralnetix_elevator_cn_aop_DebugLogAspect$com_ralnetix_elevator_cn_aop_DebugLogAspect$enterMethod(DebugLogAspect aspect,
            ProceedingJoinPoint joinPoint, Traced traced) {
        aspect.enterMethod(joinPoint, traced);
        throw null;
    }
    public static DebugLogAspect instance = null;
    public static Throwable initError;
    /**
     * A null instance means construction failed in the static block. initError is attached as the
     * cause so the original failure is not lost.
     */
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
