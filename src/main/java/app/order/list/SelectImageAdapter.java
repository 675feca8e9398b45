/*
 * Binds picked files from maps with "filePath" and "fileName" keys, where an item whose filePath
 * equals the marker "sel_img" is the add tile. Unlike AttachmentImageAdapter, the add tile is
 * found by that marker rather than by position, and there is no count limit. Add taps and delete
 * taps go to the ViewCallbacks listener with the row position. Tapping a file opens ImageActivity.
 */
package app.order.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.ui.base.ViewCallbacks;
import app.util.AppHelper;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.pages.h5.activity.ImageActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

public class SelectImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Map, BaseViewHolder> {
    public ViewCallbacks listener;


    public SelectImageAdapter() {
        super(R.layout.finish_img_item, null);
    }


    @Override
    public void convert(BaseViewHolder holder, Map item) {
        ImageView img = holder.getView(R.id.selImgId);
        // filePath must be non-null: equals is called on it at bind and at tap, and a null throws
        // NullPointerException.
        String filePath = (String) item.get("filePath");
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the add tile reports through onAddClick. Tapping a file opens
                // ImageActivity on its path with the right button hidden.
                if (filePath.equals("sel_img")) {
                    if (null != listener) {
                        listener.onAddClick(holder.getAdapterPosition());
                    }
                } else {
                    Intent intent = new Intent(getContext(), ImageActivity.class);
                    intent.putExtra("fileUrl", filePath);
                    intent.putExtra("hiddenRightBtn", true);
                    getContext().startActivity(intent);
                }
            }
        });
        if (filePath.equals("sel_img")) {
            img.setImageResource(R.mipmap.img_sel);
        } else {
            // Real paths load with a placeholder, while the marker tile shows the img_sel mipmap
            // directly.
            AppHelper.loadImageWithPlaceholder(getContext(), filePath, img);
        }
        // String.valueOf shows a missing "fileName" as the text "null".
        holder.setText(R.id.titleId, String.valueOf(item.get("fileName")));
        ImageView deleteImg = holder.getView(R.id.deleteImgId);
        // The add tile has no delete icon. Delete taps go to onDeleteClick with the row position.
        deleteImg.setVisibility(filePath.equals("sel_img") ? View.GONE : View.VISIBLE);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Returns void, unlike the chaining setter of AttachmentImageAdapter.
     */
    public void setListener(ViewCallbacks listener) {
        this.listener = listener;
    }
}
