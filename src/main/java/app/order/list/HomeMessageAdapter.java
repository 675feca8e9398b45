/*
 * Binds message-center records of three view types taken from each item through
 * BaseMultiItemQuickAdapter. Types 2 and 3 are header rows that share one layout and differ only
 * in their left label. Type 11 is a message row whose icon and title color depend on the item's
 * business type. Each type has to be registered with its layout in the constructor before items of
 * that type are shown.
 */
package app.order.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.HomeMessageOrderBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeMessageAdapter extends BaseMultiItemQuickAdapter<HomeMessageOrderBean.MessageRecord, BaseViewHolder> {
    public HomeMessageAdapter() {
        super(null);
        addItemType(2, R.layout.home_more_itemview);
        addItemType(3, R.layout.home_more_itemview);
        addItemType(11, R.layout.home_order_itemview);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeMessageOrderBean.MessageRecord item) {

        // The holder's view type is the type the item reported, so each case uses the views of the
        // layout registered for it.
        switch (holder.getItemViewType()) {
            case 2:
                holder.setText(R.id.tv_left, "催办信息");
                break;
            case 3:
                holder.setText(R.id.tv_left, "待办信息");
                break;
            case 11:

                int businessType = item.getBusinessType();
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivIcon = holder.getView(R.id.iv_icon);
                // Business type 2 gets the agency icon with the highlight title color, type 3 the
                // plain icon with black90; any other value sets neither.
                if (businessType == 2) {
                    ivIcon.setImageResource(R.mipmap.icon_message_center_agency);
                    tvTitle.setTextColor(getContext().getResources().getColor(R.color.text_color_highlight));
                } else if (businessType == 3) {
                    ivIcon.setImageResource(R.mipmap.icon_message_center);
                    tvTitle.setTextColor(getContext().getResources().getColor(R.color.black90));
                }

                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getContent());
                TextView tvContent = holder.getView(R.id.tv_content);
                // Content is held to exactly two lines on every bind.
                tvContent.setLines(2);
                break;
        }
    }
}
