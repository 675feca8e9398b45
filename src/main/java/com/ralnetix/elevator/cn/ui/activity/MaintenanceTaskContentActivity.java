/*
 * Walks through the maintenance checklist of one offline order. The order arrives as JSON in the
 * "recordsBean" extra. descriptions refers to the list inside that record, so every edit from the
 * adapter callbacks changes recordsBean itself, and saveRecord stores the whole record through
 * CheckStatus after each change. Photos come through CameraHelper, are watermarked with
 * recordTitle and are added to the item remembered in selectedPosition. Submit closes the screen
 * only when every item with the accord status has a remark.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;
import app.ui.base.ViewCallbacks.FileCallback;
import app.ui.base.ViewCallbacks.IntentCallback;
import app.order.list.MaintenanceTaskContentAdapter;
import app.util.AppHelper;
import app.util.CameraHelper;
import app.util.CheckStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

public class MaintenanceTaskContentActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public MaintenanceTaskContentAdapter adapter;
    public OrderListAppBean.RecordsBean recordsBean;
    /**
     * Index of the checklist item waiting for a photo. It is set before the camera opens and read
     * when the result comes back, so it must not change between those two moments.
     */
    public int selectedPosition = 0;
    public String recordTitle = "";
    public List<OrderListAppBean.StandardManageDescription> descriptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_maintenance;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("维保任务内容");
        String recordsBeanJson = getIntent().getStringExtra("recordsBean");
        Gson gson = new Gson();
         // Precondition: the extra holds valid JSON whose record carries orderMaintenanceOffline,
         // because the next line dereferences both.
         recordsBean = gson.fromJson(recordsBeanJson, new TypeToken<OrderListAppBean.RecordsBean>() {
        }.getType());
         descriptions = recordsBean.orderMaintenanceOffline.standardManageDescription;
        // Parts are joined without separators except before the maintenance type. For example,
        // project "A", address "B", name "C" and type "D" give "ABC D", which becomes the photo
        // watermark text.
        recordTitle = recordsBean.getProjectName() + recordsBean.getElevatorAddress() + recordsBean.getElevatorName() + " " + recordsBean.getMaintenanceTypeName();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MaintenanceTaskContentAdapter.OnTaskActionListener listener = new MaintenanceTaskContentAdapter.OnTaskActionListener() {
            @Override
            public void onCheckChanged(int position, String status) {
                descriptions.get(position).setIsAccord(status);
                saveRecord();
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onSupplementChanged(int position, String value) {
                OrderListAppBean.StandardManageDescription standardManageDescription = descriptions.get(position);
                // A cleared remark is stored too, so the submit check sees it blank.
                standardManageDescription.setSupplementDes(value);
                saveRecord();
            }

            @Override
            public void onAttachmentAdd(int position) {
                // Pending edits are stored before the camera screen takes over.
                saveRecord();
                selectedPosition = position;
                // 10086 is the request code that onActivityResult checks to recognise the return
                // from the camera.
                CameraHelper.openCamera(getActivity(), 10086, new IntentCallback() {
                    @Override
                    public void startForResult(Intent intent, int requestCode) {
                        startActivityForResult(intent, requestCode);
                    }
                });
            }

            @Override
            public void onAttachmentChanged(int position, int index) {
                OrderListAppBean.StandardManageDescription description = descriptions.get(position);
                // index is the attachment's position within this item's list. Removing it shifts
                // later attachments down by one before the row is redrawn.
                description.getStandardAttachmentList().remove(index);
                saveRecord();
                adapter.notifyItemChanged(position);
            }
        };
        adapter = new MaintenanceTaskContentAdapter(recordsBean);
        adapter.setListener(listener);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewInstance(descriptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return with this request code is handled; the watermarked file is added to the
        // item chosen in onAttachmentAdd.
        if (requestCode == 10086) {
            //调用照片
            CameraHelper.saveWatermarkPhoto(getContext(), "", "", "", recordTitle, new FileCallback() {
                @Override
                public void onFileSaved(File file) {
                    String fileUrl = file.getPath();
                    LogUtils.d("onSuccess=" + fileUrl);
                    OrderListAppBean.StandardManageDescription description = descriptions.get(selectedPosition);
                    description.getStandardAttachmentList().add(file);
                    saveRecord();
                    adapter.notifyItemChanged(selectedPosition);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scans the items in order and stops at the first one whose status equals
     * CheckStatus.accordStatus and whose remark is blank. Example: items [other, accord with "",
     * accord with "ok"] stop at index 1, so the toast shows and the screen stays open. An empty
     * checklist passes and finishes. Nothing is saved here, since each edit was saved when it was
     * made.
     */
    public final void submit() {
        boolean isFilled = true;
        for (int i = 0; i < descriptions.size(); i++) {
            OrderListAppBean.StandardManageDescription maintenanceContent = descriptions.get(i);
            if (TextUtils.equals(maintenanceContent.getIsAccord(), CheckStatus.accordStatus) && AppHelper.isBlank(maintenanceContent.getSupplementDes())) {
                isFilled = false;
                break;
            }
        }
        if (!isFilled) {
            toast("请填写补充内容");
        } else {
            finish();
        }

    }

    public final void saveRecord() {
        CheckStatus.saveRecord(getContext(),recordsBean);
    }
    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submit();
                break;
        }
    }
}
