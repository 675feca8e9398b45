/*
 * Shows order users as selectable rows with a radio icon, name, service status, follow-up order
 * count and phone. The adapter keeps no selection state: the icon mirrors each item's isSelect, so
 * the caller changes items and rebinds to move the selection.
 */
package app.order.list;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HandlePersonAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderListAppBean.OrderUser, BaseViewHolder> {

    public HandlePersonAdapter() {
        super(R.layout.handle_person_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderListAppBean.OrderUser item) {
        ImageView radioImg = holder.getView(R.id.radioImgId);

        // Only the exact string "1" counts as selected; null or any other value shows radio_nor.
        radioImg.setBackgroundResource("1".equals(item.getIsSelect()) ? R.mipmap.radio_sel : R.mipmap.radio_nor);

        holder.setText(R.id.nameId, item.getUserName());

        TextView statusTV = holder.getView(R.id.statusId);
        // String.valueOf makes a null status "null", which falls to the idle branch instead of
        // throwing.
        if (String.valueOf(item.getStatus()).equals("1")) {
            statusTV.setText("服务中");
            statusTV.setTextColor(Color.parseColor("#FF8C00"));
        } else {
            statusTV.setText("空闲中");
            statusTV.setTextColor(Color.parseColor("#2e98f9"));
        }
        holder.setText(R.id.orderNumId, "跟进单" + item.getProcessOrderCount());
        holder.setText(R.id.phoneTVId, item.getUserPhone());
    }

}
