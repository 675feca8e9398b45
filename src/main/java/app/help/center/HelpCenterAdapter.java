/*
 * Lists help entries in a RecyclerView, one home_help_center_itemview row per HelpItem, binding
 * only its text to tv_text. Null items are skipped, leaving the recycled row unchanged; the
 * Runnable in each item is not read by this adapter.
 */
package app.help.center;

import androidx.annotation.NonNull;

import com.ralnetix.elevator.cn.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HelpCenterAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HelpCenterAdapter.HelpItem, BaseViewHolder> {


    public HelpCenterAdapter(List<HelpCenterAdapter.HelpItem> data) {
        super(R.layout.home_help_center_itemview, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HelpItem item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_text, item.text);

    }

    public static class HelpItem {
        public String text;
        public Runnable action;
        public HelpItem(String text, Runnable action) {
            this.text = text;
            this.action = action;
        }

    }
}
