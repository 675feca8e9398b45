/*
 * Shows knowledge categories from maps with "label" and "value" keys. Each row gets an icon chosen
 * by its adapter position. Tapping a row passes that item's "value" through openKnowledgeList to
 * launchKnowledgeList, which starts KnowledgeListActivity with this adapter's context.
 */
package app.order.list;

import android.view.View;
import android.widget.LinearLayout;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.pages.home.activity.KnowledgeListActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class KnowledgeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Map, BaseViewHolder> {

    public KnowledgeAdapter(List<Map> list) {
        super(R.layout.knowledge_itemview, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Map item) {
        // A null item binds nothing and leaves the row's views as they were.
        if (null == item) return;

        int position = holder.getAdapterPosition();
        // Eight icons, indexed by adapter position 0 to 7.
        int[] images = new int[]{
                R.mipmap.knowledge_top_0,
                R.mipmap.knowledge_top_1,
                R.mipmap.knowledge_top_2,
                R.mipmap.knowledge_top_3,
                R.mipmap.knowledge_top_4,
                R.mipmap.knowledge_top_5,
                R.mipmap.knowledge_top_6,
                R.mipmap.knowledge_top_7
        };

        // Each item needs a non-null "label"; toString on a missing value throws
        // NullPointerException.
        holder.setText(R.id.text, item.get("label").toString());
        // Positions below 8 use their own icon, and later ones reuse knowledge_top_0: position 3
        // shows knowledge_top_3, position 10 shows knowledge_top_0.
        holder.setImageResource(R.id.icon, (position < 8) ? images[position] : R.mipmap.knowledge_top_0);

        LinearLayout knowledgeItemId = holder.getView(R.id.knowledgeItemId);
        knowledgeItemId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "value" is read when tapped and must be non-null for toString.
                openKnowledgeList(KnowledgeAdapter.this, item.get("value").toString());
            }
        });
    }

    /**
     * Static entry point that forwards to the instance, so the activity starts from that adapter's
     * context.
     */
    public static void openKnowledgeList(KnowledgeAdapter knowledgeAdapter, String typeName) {
        knowledgeAdapter.launchKnowledgeList(typeName);
    }

    public final void launchKnowledgeList(String typeName) {
        KnowledgeListActivity.start(getContext(), typeName);
    }
}
