/*
 * Binds help-center records into rows of text, publisher, publish time and a picture. The picture
 * is loaded by URL through Glide, and a record with no URL shows the placeholder icon as the
 * view's background.
 */
package app.order.list;

import android.widget.ImageView;

import app.helpcenter.bean.HelpCenterRecord;

import com.ralnetix.elevator.cn.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelpCenterAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HelpCenterRecord, BaseViewHolder> {
    public HelpCenterAdapter() {
        super(R.layout.home_help_center_itemview, null);
    }

    @Override
    public void convert(BaseViewHolder holder, HelpCenterRecord item) {
        holder.setText(R.id.tv_text, item.getText());
        holder.setText(R.id.createNameId, "发布人：" + item.getCreateName());
        holder.setText(R.id.pushTimeId, "发布时间：" + item.getPushTime());

        ImageView picUrlImg = holder.findView(R.id.picUrlId);
        // Only null counts as having no picture; any other value, empty included, takes the Glide
        // load below.
        if (null == item.getPicUrl()) {
            // A recycled row may still show, or be loading, the picture of its last item.
            com.bumptech.glide.Glide.with(getContext()).clear(picUrlImg);
            picUrlImg.setImageDrawable(null);
            picUrlImg.setBackgroundResource(R.mipmap.placeholder_icon);
            return;
        }
        // The placeholder shows until the load finishes, and into() replaces any earlier Glide
        // request on the same view.
        com.bumptech.glide.Glide.with(getContext()).load(item.getPicUrl()).placeholder(R.mipmap.placeholder_icon).into(picUrlImg);
    }
}
