/*
 * Calls the activity stack's singleton only for the side effect of creating it.
 */
package app.elevator.shared.core.manager;

import lib.app.base.common.manager.ActivityStack;

/**
 * Last startup step: starts tracking activities before the first one is created.
 */
public final class AppInitializer {

    public static void initialize() {
        ActivityStack.getInstance();
    }
}
