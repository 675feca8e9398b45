/*
 * Lists order users by name, each with a delete icon whose tap passes the row's current adapter
 * position to the OnDeleteListener given to setListener; with no listener set, taps do nothing.
 */
package app.order.list;

import android.view.View;
import android.widget.ImageView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DeletablePersonAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderListAppBean.OrderUser, BaseViewHolder> {

    /**
     * Public and may be null; convert checks it at tap time, so a listener set after binding still
     * receives taps.
     */
    public OnDeleteListener listener;


    public DeletablePersonAdapter() {
        super(R.layout.finish_handle_person_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderListAppBean.OrderUser item) {
        holder.setText(R.id.nameTVId, item.getUserName());
        ImageView deleteImg = holder.getView(R.id.deleteImgId);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        /**
         * position comes from holder.getAdapterPosition() at tap time, which is
         * RecyclerView.NO_POSITION (-1) while the row has no current position.
         */
        void onDelete(int position);
    }
}
