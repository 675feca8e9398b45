/*
 * Holds a last id and a last time on one shared instance and exposes them through static get and
 * set accessors that take the aspect explicitly. The instance is created in the static initializer
 * and returned by aspectOf.
 */
package com.ralnetix.elevator.cn.aop;

import org.aspectj.lang.NoAspectBoundException;

public class SingleClickAspect {
    /**
     * Both fields start at 0 until the matching set accessor writes them, and because there is a
     * single instance every caller reads and writes the same values.
     */
    public int lastId;
    public long lastTime;

    // Accessors called by the woven join points
    public static int ajc$inlineAccessFieldGet$com_ralnetix_elevator_cn_aop_SingleClickAspect$com_ralnetix_elevator_cn_aop_SingleClickAspect$mLastId(SingleClickAspect aspect) {
        return aspect.lastId;
    }

    public static long ajc$inlineAccessFieldGet$com_ralnetix_elevator_cn_aop_SingleClickAspect$com_ralnetix_elevator_cn_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.lastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_ralnetix_elevator_cn_aop_SingleClickAspect$com_ralnetix_elevator_cn_aop_SingleClickAspect$mLastId(SingleClickAspect aspect,
            int lastId) {
        aspect.lastId = lastId;
    }

    public static void ajc$inlineAccessFieldSet$com_ralnetix_elevator_cn_aop_SingleClickAspect$com_ralnetix_elevator_cn_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect,
            long lastTime) {
        aspect.lastTime = lastTime;
    }

    public static SingleClickAspect instance = null;
    public static Throwable initError;

    /**
     * Throws NoAspectBoundException with initError as its cause when the static initializer could
     * not create the instance.
     */
    public static SingleClickAspect aspectOf() {

        if (instance == null) {
            throw new NoAspectBoundException("com.ralnetix.elevator.cn.aop.SingleClickAspect", initError);
        }
        return instance;
    }

    public static void initAspect() {
        instance = new SingleClickAspect();
    }

    public SingleClickAspect() {
    }

    static {
        try {
            initAspect();
        } catch (Throwable error) {
            initError = error;
        }
    }

}
