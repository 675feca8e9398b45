/*
 * Pages through a fixed list of views for a ViewPager. Each page's key object is the view itself,
 * which is why isViewFromObject compares identity. A null list yields zero pages.
 */
package app.pager;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Function:ViewPager的集合适配器
 */
public class ListPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public List<View> views;

    public ListPagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are removed by position, so the list must not be reordered while pages are
        // attached.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
