// Stand-in for the hjq base library's BaseFragment (not served by any registry): an androidx Fragment that inflates
// getLayoutId() and runs its init hooks once, on the first resume after its view is created.
package com.hjq.base;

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

public abstract class BaseFragment<A extends BaseActivity> extends Fragment {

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
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** The first resume after the view is created runs initFragment(). */
    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true;
            initFragment();
        }
    }

    public void initFragment() {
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

    public A getAttachActivity() {
        return attachActivity;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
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
