/*
 * Single-method condition reporting through isValid; because it has one abstract method, a lambda
 * can implement it.
 */
package app.ui.base;

public interface BooleanCheck {
    boolean isValid();
}
