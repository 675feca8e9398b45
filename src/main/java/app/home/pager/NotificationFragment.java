/*
 * Fragment that shows the notfication_fragment layout with no view or data setup, and reports the
 * opposite of the parent's status-bar setting.
 */
package app.home.pager;

import com.ralnetix.elevator.cn.R;

import app.net.response.BaseFragment;

public class NotificationFragment extends BaseFragment {
    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.notfication_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean shouldUseStatusBar() {
        return !super.shouldUseStatusBar();
    }

}
