/*
 * Shows a message list with two row kinds chosen by item view type: 1 inflates a time row, 0 a
 * content row with title, time, content, icon and a details link. The adapter starts with no data.
 */
package app.message.list;

import android.view.View;
import android.widget.TextView;

import com.ralnetix.elevator.cn.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.message.item.MessageItem;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder> {

    public MessageListAdapter() {
        super(null);
        addItemType(1, R.layout.message_conter_time_itemview);
        addItemType(0, R.layout.message_conter_content_itemview);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageItem item) {
        final View detailView;
        switch (helper.getItemViewType()) {
            case 0: // 消息内容
                detailView = helper.getView(R.id.tv_detail);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_content, item.getContent());
                // Type 2 uses the agency icon and makes details INVISIBLE, keeping its space; any
                // other type uses the standard icon and shows details, except type 3, which turns
                // it GONE so it takes no space.
                if(item.getMessageType()==2)//代办事项通知
                {
                    detailView.setVisibility(View.INVISIBLE);//查看详情的显示
                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_message_center_agency); //通知图标
                }
                else
                {
                    detailView.setVisibility(View.VISIBLE);//查看详情的显示
                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_message_center); //通知图标
                    if(item.getMessageType()==3)
                    {
                        detailView.setVisibility(View.GONE);//查看详情的显示
                    }
                }

                ((TextView) helper.getView(R.id.tv_content)).setLines(5);
                break;
            case 1: // 消息时间
                // Time rows show this fixed text, not a value from the item.
                helper.setText(R.id.tv_time,"13:35");
                break;
        }

    }
}
