// Stand-in for the hjq base library's BaseFragment (not served by any registry): an androidx Fragment that inflates
// getLayoutId() and runs its init hooks once, on the first resume after its view is created.
package h.k.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.base.BaseActivity;

public abstract class d_2<A extends BaseActivity> extends Fragment {

    private A attachActivity;
    private boolean initialized;

    public abstract int getLayoutId();

    public void initArguments() {
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void onLazyLoad() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            attachActivity = (A) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        U();
    }

    /** onResume; the first one after the view is created runs q0(). */
    public void U() {
        if (!initialized) {
            initialized = true;
            q0();
        }
    }

    /** initFragment */
    public void q0() {
        initArguments();
        initPresenter();
        initView();
        initViews();
        initData();
        onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        P();
    }

    /** onDestroy */
    public void P() {
    }

    public A getAttachActivity() {
        return attachActivity;
    }

    public A n0() {
        return getAttachActivity();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity a() {
        return getActivity();
    }

    public void m(Bundle args) {
        setArguments(args);
    }

    public Bundle j() {
        return getArguments();
    }

    public FragmentManager k() {
        return getChildFragmentManager();
    }

    public LayoutInflater r() {
        return getLayoutInflater();
    }

    public View E() {
        return getView();
    }

    public void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void startActivity(Class<? extends android.app.Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
