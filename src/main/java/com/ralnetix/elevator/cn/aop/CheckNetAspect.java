/*
 * Keeps one shared CheckNetAspect, created when the class loads; aspectOf returns it or, if
 * creation failed, throws NoAspectBoundException with the stored failure as its cause.
 */
package com.ralnetix.elevator.cn.aop;

import org.aspectj.lang.NoAspectBoundException;

public class CheckNetAspect {

    public static CheckNetAspect instance = null;
    public static Throwable initError;
    public static CheckNetAspect aspectOf() {

        if (instance == null) {
            throw new NoAspectBoundException("com.ralnetix.elevator.cn.aop.CheckNetAspect", initError);
        }
        return instance;
    }
    public static void initAspect() {
        instance = new CheckNetAspect();
    }
    public CheckNetAspect() {
    }

    static {
        try {
            initAspect();
        } catch (Throwable error) {
            initError = error;
        }
    }
}
