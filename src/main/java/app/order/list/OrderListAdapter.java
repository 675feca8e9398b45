/*
 * Binds order records into order_list_item rows: order number, creation time, name, elevator
 * address, status, an optional overdue banner and up to two action buttons built from the record's
 * comma-separated action keys. Button taps and long presses on the row go to an optional
 * OrderActionListener with the adapter position read at event time, plus the action key for taps.
 * Display text for each key comes from AppHelper.orderStatusText, while the raw key is what
 * reaches the listener.
 */
package app.order.list;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.AppHelper;

import java.util.Arrays;
import java.util.List;

public class OrderListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderListAppBean.RecordsBean, BaseViewHolder> {

    /**
     * Optional; null means taps and long presses are ignored.
     */
    public OrderActionListener actionListener;

    public OrderListAdapter() {
        super(R.layout.order_list_item, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderListAppBean.RecordsBean itemBean) {
        holder.setText(R.id.orderNoId, itemBean.getOrderNo());
        TextView overdueNameId = holder.getView(R.id.overdueNameId);
        TextView overdueDateStrId = holder.getView(R.id.overdueDateStrId);
        LinearLayout overdueId = holder.getView(R.id.overdueId);
        LinearLayout btnLayout = holder.getView(R.id.btnLayoutId);
        TextView leftBtnId = holder.getView(R.id.leftBtnId);
        TextView rightBtnId = holder.getView(R.id.rightBtnId);
        // Alpha 50 of 255 makes the overdue badge background about 20% opaque.
        Drawable background = overdueNameId.getBackground();
        //设置透明度0~255
        background.setAlpha(50);

        // The whole overdue block is hidden for a null or empty name; otherwise a date string X
        // shows as （逾期时间：X）.
        if (TextUtils.isEmpty(itemBean.getOverdueName())){
            overdueId.setVisibility(View.GONE);
        }else {
            overdueId.setVisibility(View.VISIBLE);
            overdueNameId.setText(itemBean.getOverdueName());
            overdueDateStrId.setText("（逾期时间："+itemBean.getOverdueDateStr()+"）");
        }

        holder.setText(R.id.createTimeId, itemBean.getCreatedTime());
        holder.setText(R.id.orderNameId, itemBean.getOrderName());
        holder.setText(R.id.elevatorAddressId, itemBean.getElevatorAddress());
        holder.setText(R.id.statusId, itemBean.getOrderStatusName());
        if (TextUtils.isEmpty(itemBean.getActions())){
            btnLayout.setVisibility(View.GONE);
        }else {
            btnLayout.setVisibility(View.VISIBLE);

            // The key list comes from split(","), so "a,b" gives [a, b]; trailing empty parts are
            // dropped, so "a," gives one key.
            List<String> actions = Arrays.asList(itemBean.getActions().split(","));
            // One key: only the right button shows, bound to that key.
            if (actions.size() == 1) {
                leftBtnId.setVisibility(View.GONE);
                rightBtnId.setVisibility(View.VISIBLE);
                rightBtnId.setText(AppHelper.orderStatusText(actions.get(0)));
                rightBtnId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("name","----------------------name------------------" +AppHelper.orderStatusText(actions.get(0)));
                                if (actionListener != null) {
                                    // The position is read when the tap happens, so it reflects
                                    // moves since binding.
                                    actionListener.onActionClick(holder.getAdapterPosition(), actions.get(0));
                                }

                    }
                });
            }
            // Two keys: the first goes to the left button, the second to the right; e.g. "a,b"
            // puts a on the left and b on the right.
            if (actions.size() == 2) {
                leftBtnId.setVisibility(View.VISIBLE);
                rightBtnId.setVisibility(View.VISIBLE);
                leftBtnId.setText(AppHelper.orderStatusText(actions.get(0)));
                leftBtnId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("name","----------------------name------------------" +AppHelper.orderStatusText(actions.get(0)));
                        if (actionListener != null) {
                            actionListener.onActionClick(holder.getAdapterPosition(), actions.get(0));
                        }
                    }
                });
                rightBtnId.setText(AppHelper.orderStatusText(actions.get(1)));
                rightBtnId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("name","----------------------name------------------" +AppHelper.orderStatusText(actions.get(1)));
                        if (actionListener != null) {
                            actionListener.onActionClick(holder.getAdapterPosition(), actions.get(1));
                        }
                    }
                });

            }
        }
        // Finished orders hide both buttons, even when action keys were set above; btnLayout keeps
        // whatever visibility it got.
        if (itemBean.getIsFinish()){
            leftBtnId.setVisibility(View.GONE);
            rightBtnId.setVisibility(View.GONE);
        }
        View bigLayout = holder.getView(R.id.bigLayoutId);
        bigLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemLongClick(holder.getAdapterPosition());
                }

                // Reports the long press as not consumed.
                return false;
            }
        });


    }



    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Receives taps on action buttons with the action key, and row long presses; both carry the
     * adapter position.
     */
    public interface OrderActionListener {
        void onActionClick(int adapterPosition, String key);
        void onItemLongClick(int adapterPosition);
    }
}
