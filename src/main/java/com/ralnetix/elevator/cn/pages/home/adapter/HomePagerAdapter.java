/*
 * Supplies the home screen's ViewPager with a caller-set list of fragments, and defines the grid
 * page those fragments are. Each HomePagerFragment takes an index argument, looks that index up in
 * TestData.map and shows the entries in a three-column grid through HomeGridAdapter. Tapping a
 * cell records an analytics event with the entry's code. It then maps the entry's id to a page
 * key, builds that page's URL and opens it in H5WebView. setFragments must run before the pager
 * asks for items, since getItem reads the list directly.
 */
package com.ralnetix.elevator.cn.pages.home.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.other.UmengUtils;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.bean.TestData;
import com.ralnetix.elevator.cn.ui.activity.OfflineActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.net.response.BaseFragment;
import app.url.UrlUtils;
import app.util.AppHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until setFragments runs; in that state getCount reports 0, so the pager asks for no
     * items.
     */
    public List<BaseFragment> fragments;

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // 页面数量
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    // 数据变化时重新创建页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Replaces the whole page list. Because getItemPosition returns POSITION_NONE, the notify
     * below makes the pager drop every shown page and call getItem again, so old fragments are not
     * kept.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        // 通知数据已变化
        notifyDataSetChanged();
    }

    // 返回指定位置的页面
    @Override
    public Fragment getItem(int position) {
        // Requires setFragments to have run and position to be below getCount().
        return fragments.get(position);
    }

    /**
     * Renders TestData entries and starts with no data; HomePagerFragment fills it through
     * setNewInstance.
     */
    public static class HomeGridAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TestData, BaseViewHolder> {

        public HomeGridAdapter() {
            super(R.layout.homefragment_page_itemview, null);
        }

        // 绑定条目数据
        @Override
        public void convert(BaseViewHolder holder, TestData item) {
            // A null entry keeps the cell as inflated, with no text or icon set.
            if (item == null) {
                return;
            }
            holder.setText(R.id.text, item.getName());
            holder.setImageResource(R.id.icon,item.getIcon());

        }

    }

    /**
     * 主界面列表
     */
    public static class HomePagerFragment extends BaseFragment implements
            com.chad.library.adapter.base.listener.OnItemClickListener{
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public HomeGridAdapter adapter;
        private List<TestData> itemInfos = new ArrayList<>();

        /**
         * The index is stored under the key "arguments" and read back in initData as the
         * TestData.map key; HomeFragment passes 0, the only key TestData fills.
         */
        public static HomePagerFragment newInstance(int index) {
            Bundle bundle = new Bundle();
            bundle.putInt("arguments", index);
            HomePagerFragment fragment = new HomePagerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.base_recyclview;
        }

        @Override
        public void initView() {
            // With three columns, seven entries, for example, fill two full rows and one cell of a
            // third.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));//配置布局管理器
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new HomeGridAdapter();
            // Item clicks arrive in onItemClick(adapter, view, position) below.
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void initData() {
            // Uses the adapter created in initView, so initView must run first; without arguments
            // the grid stays empty.
            Bundle bundle = getArguments();
            if (bundle != null) {
                int index = bundle.getInt("arguments");
               adapter.setNewInstance(TestData.map.get(index));
            }
        }

        // 列表条目点击
        @Override
        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
            TestData itemInfo = (TestData) adapter.getItem(position);

            // The event is tracked before the id is checked, so a tap on an id with no page, such
            // as 4, is still counted.
            HashMap<String, String> params = new HashMap<>();
            params.put("code",itemInfo.getCode());
            UmengUtils.trackEvent(getActivity(), UmengUtils.UmengStatus.UmengStatusMainMenu, params);
            String url = null;
            switch (itemInfo.getId()){
                case 1:
                    url = UrlUtils.buildUrl("scanSearch");
                    break;
                case 2:
                    // Id 2 opens its page only while a network is connected; when offline it opens
                    // OfflineActivity and returns before reaching H5WebView.
                    if (AppHelper.isNetworkConnected(getActivity())) {
                        url = UrlUtils.buildUrl("timeOrder");
                    } else {
                        OfflineActivity.start(getActivity());
                        return;
                    }
                    break;
                case 3:
                    url = UrlUtils.buildUrl("fixOrder");
                    break;
                case 5:
                    url = UrlUtils.buildUrl("backlogTask");
                    break;
                case 6:
                    url = UrlUtils.buildUrl("myTeam");
                    break;
                case 7:
                    url = UrlUtils.buildUrl("inspectOrder");
                    break;
                case 8:
                    url = UrlUtils.buildUrl("installationOrder");
                    break;
                case 9:
                    url = UrlUtils.buildUrl("complainOrder");
                    break;
                case 10:
                    url = UrlUtils.buildUrl("qualityOrder");
                    break;
                    // Ids without a case, such as 4, open nothing.
                    default:
                        return;
            }
            H5WebView.startActivity(getActivity(), url, "", 0);

        }
    }

}
