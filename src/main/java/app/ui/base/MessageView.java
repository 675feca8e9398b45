/*
 * Shows a message to the user, either as text or as a resource id.
 */
package app.ui.base;

public interface MessageView {
    void showText(CharSequence text);
    void showResId(int resId);
}
