/*
 * Renders the checklist of one maintenance record. Each row shows a numbered description with its
 * requirement, a three-way choice (accord, not accord, not applicable), a remark box with a
 * character counter and a nested four-column grid of attachment images. Choice taps, remark edits
 * and attachment add and delete taps all go to OnTaskActionListener with the row position. Apart
 * from putting the add tile into an empty attachment list, the adapter changes no item, so a new
 * choice shows only once the caller updates the item and rebinds. Each remark edit also saves the
 * shared static currentRecord through CheckStatus.saveRecord.
 */
package app.order.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewCallbacks;
import app.util.CheckStatus;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class MaintenanceTaskContentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderListAppBean.StandardManageDescription, BaseViewHolder> {
    /**
     * Static, so every instance shares it: constructing another adapter replaces the record that
     * the text watchers of all instances save.
     */
    public static OrderListAppBean.RecordsBean currentRecord;
    public OnTaskActionListener listener;

    public MaintenanceTaskContentAdapter(OrderListAppBean.RecordsBean record) {
        super(R.layout.maintenance_task_content_item, null);
        currentRecord = record;


    }

    public MaintenanceTaskContentAdapter setListener(OnTaskActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderListAppBean.StandardManageDescription item) {
        // Numbering starts at 1: the row at position 0 shows "1、" followed by its description.
        holder.setText(R.id.descriptionId, (holder.getAdapterPosition() + 1) + "、" + item.getDescription());
        holder.setText(R.id.descriptionClaimId, item.getDescriptionClaim());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new four-column GridLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // add is called on whatever getStandardAttachmentList returns, so it must be non-null and
        // mutable.
        List list = item.getStandardAttachmentList();
        // an empty list still gets the add-image entry at position 0
        if (list.size() == 0) {
            list.add(0, new File("img_sel"));
        }

        // Turns grid events into row events. onAddClick drops the tile position and reports only
        // the row. onDeleteClick reports the row and the tile index, where index 0 is the add
        // tile, so a deleted file has index 1 or more. The row position is read at tap time.
        ViewCallbacks callBack = new ViewCallbacks() {
            @Override
            public void onAddClick(int position) {
                if (null != listener) {
                    int rowPosition = holder.getAdapterPosition();
                    listener.onAttachmentAdd(rowPosition);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                if (null != listener) {
                    int rowPosition = holder.getAdapterPosition();
                    listener.onAttachmentChanged(rowPosition, position);
                }
            }
        };
        // At most two files per row: with [add, f1, f2] a tap on the add tile shows the limit
        // toast instead of calling onAddClick.
        AttachmentImageAdapter imageAdapter = new AttachmentImageAdapter(2).
                setListener(callBack);
        imageAdapter.setNewInstance(list);
        imageAdapter.notifyDataSetChanged();
        // A new inner adapter is built and attached on every bind, so its state never carries over
        // between rows.
        recyclerView.setAdapter(imageAdapter);


        LinearLayout checkedLayoutId = holder.getView(R.id.checkedId);
        LinearLayout checkedNotLayoutId = holder.getView(R.id.checkedNotId);
        LinearLayout checkedLayout3Id = holder.getView(R.id.checked3Id);


        // Each choice row only reports its status value; the radio icons change when the item's
        // isAccord changes and the row is bound again.
        bindCheckClick(checkedLayoutId, holder, CheckStatus.ACCORD);

        bindCheckClick(checkedNotLayoutId, holder, CheckStatus.NOT_ACCORD);

        bindCheckClick(checkedLayout3Id, holder, CheckStatus.NOT_APPLICABLE);


        ImageView checkedImgId = holder.getView(R.id.checkedImgId);
        ImageView checkedNotImgId = holder.getView(R.id.checkedNotImgId);
        ImageView checked3ImgId = holder.getView(R.id.checked3ImgId);


        LinearLayout supplementId = holder.getView(R.id.supplementId);
        LinearLayout uploadId = holder.getView(R.id.uploadId);
        LinearLayout uploadDividerId = holder.getView(R.id.uploadDividerId);
        // The row may be recycled from another item: an item with no choice yet shows none.
        for (ImageView checkImg : new ImageView[]{checkedImgId, checkedNotImgId, checked3ImgId}) {
            checkImg.setBackgroundResource(R.mipmap.me_icon_uncheck);
        }
        for (View view : new View[]{supplementId, uploadId, uploadDividerId}) {
            view.setVisibility(View.GONE);
        }
        //符合

        if (TextUtils.equals(item.getIsAccord(), CheckStatus.ACCORD)) {
            checkedImgId.setBackgroundResource(R.mipmap.me_icon_check);
            checkedNotImgId.setBackgroundResource(R.mipmap.me_icon_uncheck);
            checked3ImgId.setBackgroundResource(R.mipmap.me_icon_uncheck);
            supplementId.setVisibility(View.GONE);
            uploadId.setVisibility(View.GONE);
            uploadDividerId.setVisibility(View.GONE);
        }
        //不符合
        if (TextUtils.equals(item.getIsAccord(), CheckStatus.NOT_ACCORD)) {
            checkedImgId.setBackgroundResource(R.mipmap.me_icon_uncheck);
            checkedNotImgId.setBackgroundResource(R.mipmap.me_icon_check);
            checked3ImgId.setBackgroundResource(R.mipmap.me_icon_uncheck);
            supplementId.setVisibility(View.VISIBLE);
            uploadId.setVisibility(View.VISIBLE);
            uploadDividerId.setVisibility(View.VISIBLE);
        }
        // The not-applicable choice is offered only when optional is 0; its radio icon is still
        // set below while the row is hidden.
        if (item.getOptional() == 0) {
            checkedLayout3Id.setVisibility(View.VISIBLE);
        } else {
            checkedLayout3Id.setVisibility(View.GONE);
        }
        //无此项
        if (TextUtils.equals(item.getIsAccord(), CheckStatus.NOT_APPLICABLE)) {
            checkedImgId.setBackgroundResource(R.mipmap.me_icon_uncheck);
            checkedNotImgId.setBackgroundResource(R.mipmap.me_icon_uncheck);
            checked3ImgId.setBackgroundResource(R.mipmap.me_icon_check);
            supplementId.setVisibility(View.GONE);
            uploadId.setVisibility(View.GONE);
            uploadDividerId.setVisibility(View.GONE);
        }

        TextView textNumId = holder.getView(R.id.textNumId);
        // Set on every bind, as the row may be recycled; an item with no remark shows 0.
        if (item.getSupplementDes() != null) {
            // Counter is the remark's length over 300, such as "已输入12/300" for a 12-character
            // remark; the 300 is only part of the text here.
            String formattedStr = String.format("已输入%d/300", item.getSupplementDes().length());
            textNumId.setText(formattedStr);
        } else {
            textNumId.setText("已输入0/300");
        }

        EditText suggestionsEt = holder.getView(R.id.suggestionsEt);
        // A recycled row still holds the watcher of its last bind: it is removed before the text is
        // set, so each row has one watcher.
        if (suggestionsEt.getTag() instanceof TextWatcher) {
            suggestionsEt.removeTextChangedListener((TextWatcher) suggestionsEt.getTag());
        }
        suggestionsEt.setText(item.getSupplementDes());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("输入结束--------", suggestionsEt.getText().toString());
                String text = editable.toString();
                String formattedStr = String.format("已输入%d/300", editable.toString().length());
                textNumId.setText(formattedStr);
                CheckStatus.saveRecord(getContext(), currentRecord);

                int position = holder.getAdapterPosition();

                if (listener != null) {
                    listener.onSupplementChanged(position, text);
                }

            }

        };
        // Added after setText, so filling the box while binding neither saves the record nor calls
        // onSupplementChanged.
        suggestionsEt.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next bind of the same view can find it and remove it.
        suggestionsEt.setTag(watcher);
    }

    /**
     * Shared by the three choice rows. status is the CheckStatus value passed to onCheckChanged.
     */
    public final void bindCheckClick(LinearLayout choiceLayout, BaseViewHolder holder, String status) {
        // The position is read at click time, so it stays correct after rows are inserted or
        // removed.
        choiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    int position = holder.getAdapterPosition();
                    listener.onCheckChanged(position, status);
                }
            }
        });
    }


    /**
     * Every position passed here is a row position in this adapter.
     */
    public interface OnTaskActionListener {
        void onCheckChanged(int position, String checked);

        void onSupplementChanged(int position, String value);

        void onAttachmentAdd(int position);

        /**
         * index is the tile's position in the row's grid, where the add tile is 0.
         */
        void onAttachmentChanged(int position, int index);
    }
}
