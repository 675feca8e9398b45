/*
 * Binds annotated fields of builder subclasses to the content view before the base builder
 * receives it.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public class BindDialogBuilder<T extends BindDialogBuilder> extends AppDialogFragment.DialogBuilder<T> {

    public BindDialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public T setContentView(View view) {
        // Binding runs first, so the fields are ready once setContentView returns.
        ButterKnife.bind(this, view);
        super.setContentView(view);
        return (T) this;
    }
}
