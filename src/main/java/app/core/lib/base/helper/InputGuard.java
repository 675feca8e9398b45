/*
 * Keeps a submit view disabled until every registered text input is non-empty. A Builder collects
 * the inputs and the button. apply then registers the Builder as the text watcher of each input
 * and runs one check at once, so the button's starting state matches the current text. Every later
 * edit reruns the same check over all inputs, not just the edited one.
 */
package app.core.lib.base.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every registered input holds text.
 */
public final class InputGuard {

    public static Builder create(Activity activity) {
        return new Builder();
    }

    public static Builder of(Activity activity) {
        return create(activity);
    }

    public static final class Builder implements TextWatcher {

        private final List<TextView> inputs = new ArrayList<>();
        private View button;

        public Builder addInput(TextView input) {
            inputs.add(input);
            return this;
        }

        public Builder addView(TextView input) {
            return addInput(input);
        }

        public Builder addButton(View button) {
            this.button = button;
            return this;
        }

        public Builder setSubmitView(View button) {
            return addButton(button);
        }

        public void apply() {
            for (TextView input : inputs) {
                input.addTextChangedListener(this);
            }
            // Runs the check before any typing; the button must be set by now, since the check
            // enables or disables it.
            afterTextChanged(null);
        }

        public void build() {
            apply();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no inputs the loop never runs, so the button ends up enabled.
            boolean filled = true;
            for (TextView input : inputs) {
                filled &= !TextUtils.isEmpty(input.getText());
            }
            button.setEnabled(filled);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
