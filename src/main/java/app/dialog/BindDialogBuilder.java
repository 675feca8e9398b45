package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public class BindDialogBuilder<T extends BindDialogBuilder> extends AppDialogFragment.DialogBuilder<T> {

    public BindDialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public T a(View view) {
        ButterKnife.bind(this, view);
        super.a(view);
        return (T) this;
    }
}
