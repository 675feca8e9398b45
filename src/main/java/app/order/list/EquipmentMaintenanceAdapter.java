/*
 * Binds map items into rows of a title and a content text, read from the "title" and "content"
 * keys.
 */
package app.order.list;

import com.ralnetix.elevator.cn.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

public class EquipmentMaintenanceAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Map, BaseViewHolder> {

    public EquipmentMaintenanceAdapter() {
        super(R.layout.equipment_maintenance_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Map item) {
        // String.valueOf turns a missing key or a null value into the text "null" instead of
        // throwing.
        holder.setText(R.id.titleId, String.valueOf(item.get("title")));
        holder.setText(R.id.contentId, String.valueOf(item.get("content")));
    }
}
