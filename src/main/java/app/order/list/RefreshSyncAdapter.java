/*
 * Lists records waiting for offline sync, showing order number and creation time. Tapping the
 * button sends the row position, order id and code to onUpload, and a long press on the row sends
 * the position to onItemLongClick. A record flagged as an error shows its message, and an error
 * with code "501" relabels the button as a delete action with a different background. The same
 * onUpload callback serves both labels, so the listener tells them apart by code.
 */
package app.order.list;

import android.view.View;
import android.widget.TextView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RefreshSyncAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderListAppBean.RecordsBean, BaseViewHolder> {
    public OnItemActionListener listener;


    public RefreshSyncAdapter() {
        super(R.layout.refresh_syn_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderListAppBean.RecordsBean item) {
        holder.setText(R.id.orderNoId, item.getOrderNo());
        holder.setText(R.id.createTimeId, item.getCreatedTime());
        TextView uploadBtn = holder.getView(R.id.uploadBtnId);
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onUpload(holder.getAdapterPosition(), item.getOrderId(), item.getCode());
                }
            }
        });
        holder.getView(R.id.bigLayoutId).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onItemLongClick(holder.getAdapterPosition());
                }
                // false reports the long press as not consumed.
                return false;
            }
        });
        TextView errorMsg = holder.getView(R.id.errorMsgId);
        // Only isError equal to "1" shows the message; the else branch hides it again for a row
        // recycled from an error record.
        if (null != item.getIsError() && "1".equals(item.getIsError())) {
            errorMsg.setVisibility(View.VISIBLE);
            errorMsg.setText(item.getErrorMsg());

            // This return skips the default label and background below. Every other case, error or
            // not, ends with the upload label, which also resets a recycled "501" button.
            if ("501".equals(item.getCode())) {
                uploadBtn.setText("删除工单");
                uploadBtn.setBackgroundResource(R.drawable.refresh_syn_item_btn_radius2);
                return;
            }
        } else {
            errorMsg.setVisibility(View.GONE);
        }
        uploadBtn.setText("离线上传");
        uploadBtn.setBackgroundResource(R.drawable.refresh_syn_item_btn_radius);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onUpload(int position, String orderId, String code);

        void onItemLongClick(int position);
    }
}
