/*
 * Binds a grid of image tiles in which position 0 is the add tile and every later position holds a
 * File. Tapping the add tile calls the listener's onAddClick unless the files already number
 * maxCount. Tapping a file opens ImageActivity on its path, and tapping a delete icon calls
 * onDeleteClick. Items are typed as Object, so the data must be a placeholder at 0 followed only
 * by File objects, or the casts in convert throw ClassCastException.
 */
package app.order.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.ui.base.ViewCallbacks;
import app.util.AppHelper;

import com.bumptech.glide.Glide;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.pages.h5.activity.ImageActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.hjq.toast.ToastUtils;

import java.io.File;

public class AttachmentImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, BaseViewHolder> {
    public ViewCallbacks listener;
    /**
     * Upper bound on the number of files, not counting the add tile at position 0.
     */
    public int maxCount;


    public AttachmentImageAdapter(int maxCount) {
        super(R.layout.task_content_img_item, null);
        this.maxCount = maxCount;
    }

    public AttachmentImageAdapter setListener(ViewCallbacks listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ImageView img = holder.getView(R.id.selImgId);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position 0 is the add-image entry, the rest are picked files
                if (holder.getAdapterPosition() == 0) {
                    // size - 1 leaves out the add tile. With maxCount 2 and data [add, f1, f2], 3
                    // - 1 = 2 matches, so the toast shows and onAddClick is not called.
                    if ((getData().size() - 1) == maxCount) {
                        ToastUtils.show("最多只能上传" + String.valueOf(maxCount) + "张图片");
                        return;
                    }
                    if (null != listener) {
                        listener.onAddClick(holder.getAdapterPosition());
                    }
                } else {
                    File file = (File) item;
                    Intent intent = new Intent(getContext(), ImageActivity.class);
                    intent.putExtra("fileUrl", file.getPath());
                    intent.putExtra("hiddenRightBtn", true);
                    getContext().startActivity(intent);
                }
            }
        });

        ImageView deleteImg = holder.getView(R.id.deleteImgId);
        // The add tile has no delete icon. Taps on other delete icons go to onDeleteClick with that
        // image's position.
        deleteImg.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });


        if (holder.getAdapterPosition() == 0) {
            // A recycled tile may still show, or be loading, a file image over the add tile.
            Glide.with(getContext()).clear(img);
            img.setImageDrawable(null);
            img.setBackgroundResource(R.mipmap.img_sel);
        } else {
            File file = (File) item;
            AppHelper.loadImage(getContext(), file.getPath(), img);
        }


    }
}
