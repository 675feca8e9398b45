/*
 * Pages through groups of map records, one page per inner list. Each page is built on demand as a
 * vertical four-column RecyclerView grid fed by a KnowledgeAdapter over that group, and the
 * RecyclerView itself is returned as the page key.
 */
package app.home.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.PagerAdapter;

import app.order.list.KnowledgeAdapter;

import java.util.List;
import java.util.Map;

public class RecordsPagerAdapter extends PagerAdapter {

    public List<List<Map>> groups;
    public Context context;
    public RecordsPagerAdapter(List<List<Map>> groups,Context context){
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null groups list makes this throw.
        return groups.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the added view as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        RecyclerView recyclerView = new RecyclerView(context);
        // Four columns: a group of 10 maps fills rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        KnowledgeAdapter knowledgeAdapter = new KnowledgeAdapter(groups.get(position));
        recyclerView.setAdapter(knowledgeAdapter);
        container.addView(recyclerView);

        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
        if (object instanceof View){
            View v = (View)object;
            container.removeView(v);
        }

    }

}
