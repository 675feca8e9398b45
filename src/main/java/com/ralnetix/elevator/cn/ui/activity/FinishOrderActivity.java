/*
 * Lets a worker fill in an offline maintenance order and mark it finished. The order's record is
 * loaded from CheckStatus storage, seeded from the "recordsBean" extra on the first visit. Almost
 * every edit writes it back through persistRecord: handler selection, photo slots, record text and
 * remaining work time. A location client supplies address and coordinates for the watermark on
 * camera photos (request 10086). Results from the handler picker (2000) and task content screen
 * (3000) are merged into the record. The first photo starts a one-second countdown on useWorkHours
 * that onResume restarts. Commit validates the text and photos, clears data of non-accord items
 * and saves the order as finished.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;

import app.ui.base.ViewCallbacks;
import app.net.response.JsonResponseHandler;
import app.order.list.DeletablePersonAdapter;
import app.order.list.SelectImageAdapter;
import app.util.AppHelper;
import app.util.CameraHelper;
import app.util.CheckStatus;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class FinishOrderActivity extends MyActivity {

    /**
     * FinishOrderActivity_ViewBinding sets these fields. It also routes taps on the three layouts
     * and the commit button to onViewClicked.
     */
    @BindView(R.id.EMId)
    public LinearLayout EMLayout;
    @BindView(R.id.ETCId)
    public LinearLayout ETCLayout;
    @BindView(R.id.handlePersonId)
    public LinearLayout handlePerson;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.handleRecyclerView)
    public RecyclerView handleRecyclerView;
    @BindView(R.id.suggestionsEt)
    public EditText editText;
    @BindView(R.id.uploadSubTitleId)
    public TextView uploadSubTitleTV;
    @BindView(R.id.uploadId)
    public LinearLayout uploadLayout;
    @BindView(R.id.textNumId)
    public TextView textNumTV;
    @BindView(R.id.orderTimerId)
    public TextView orderTimerTV;

    /**
     * These stay null until the first location fix and are passed unchanged into each photo
     * watermark.
     */
    public String longitude, latitude, address;

    /**
     * Static, so all instances share it. It is replaced whenever initLocation builds a new client.
     */
    public static AMapLocationClientOption locationOption;
    /**
     * One map per photo slot, holding "fileName" and "filePath". Edits by index are written back
     * with setTempAttachmentList before each save.
     */
    public List<Map<String, String>> attachments = new ArrayList<>();
    /**
     * This is the record's full user list, where isSelect "1" marks a chosen handler.
     * selectedUsers is derived from it and must be kept in step.
     */
    public List<OrderListAppBean.OrderUser> orderUsers;
    public List<OrderListAppBean.OrderUser> selectedUsers = new ArrayList<>();
    public AMapLocationClient locationClient = null;
    public DeletablePersonAdapter handleAdapter;
    public SelectImageAdapter uploadAdapter;
    public OrderListAppBean.RecordsBean recordsBean;
    /**
     * Index of the slot tapped last. The camera result is stored into this slot.
     */
    public int attachPosition;
    /**
     * Built in initView and used as the watermark text on each photo.
     */
    public String title = "";
    /**
     * Static, so stopTimer and startTimer clear every pending callback on this shared queue, not
     * just this instance's.
     */
    public static Handler handler = new Handler();
    /**
     * Counts ticks since the last periodic save and wraps back to 0 at 20.
     */
    public int timerTick = 0;

    public AMapLocationListener locationListener = new AMapLocationListener() {

	@Override
	public void onLocationChanged(AMapLocation loc) {
	    loc.getProvider();
	    loc.getTime();
	    loc.getAccuracy();
	    loc.getAddress();
	    // Each fix overwrites the previous one, so the next photo's watermark uses the newest
	    // coordinates, stored as strings, e.g. 120.15 becomes "120.15".
	    longitude = String.valueOf(loc.getLongitude());
	    latitude = String.valueOf(loc.getLatitude());
	    FinishOrderActivity.this.address = loc.getAddress();
	}
    };

    @Override
    public int getLayoutId() {
	return R.layout.activity_finish_order;
    }

    /**
     * Removing all callbacks also drops the self-reposting tick, which is what stops the
     * countdown.
     */
    public void stopTimer() {
	if (handler != null)
	    handler.removeCallbacksAndMessages(null);
    }

    public final void initLocation() {
	// the location client is created and started only once
	if (locationClient == null) {
	    locationClient = new AMapLocationClient(getActivity());
	    locationOption = new AMapLocationClientOption();
	    locationClient.setLocationListener(locationListener);
	    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
	    // 3600000 ms is one hour between repeated fixes.
	    locationOption.setInterval(3600000);
	    locationClient.setLocationOption(locationOption);
	    locationClient.startLocation();
	}
    }

    @Override
    public void initData() {
	initLocation();
    }

    @Override
    public void initView() {
	EventBus.getDefault().register(this);
	String json = getIntent().getStringExtra("recordsBean");
	OrderListAppBean.RecordsBean intentRecord = new Gson().fromJson(json,
		new com.google.gson.reflect.TypeToken<OrderListAppBean.RecordsBean>() {
		}.getType());
	// A stored record wins over the extra, which only seeds storage on first open. Saved text,
	// photos and time therefore survive reopening with an older extra.
	if (CheckStatus.loadRecord(getContext(), intentRecord.getOrderId()) == null) {
	    CheckStatus.storeRecord(getContext(), intentRecord);
	}
	recordsBean = CheckStatus.loadRecord(getContext(), intentRecord.getOrderId());
	if (recordsBean != null) {
	    // This is the record's own list object, so setIsSelect changes are saved with the record.
	    orderUsers = recordsBean.orderMaintenanceOffline.orderUser;
	    for (int i = 0; i < orderUsers.size(); i++) {
		OrderListAppBean.OrderUser orderUser = orderUsers.get(i);
		// Comparing against the literal treats null or any other value as unselected without
		// throwing.
		if ("1".equals(orderUser.getIsSelect())) {
		    selectedUsers.add(orderUser);
		}
	    }
	}
	// E.g. project "A", address "B", name "C" and type "D" give "ABC D".
	title = recordsBean.getProjectName() + recordsBean.getElevatorAddress() + recordsBean.getElevatorName() + " " + recordsBean.getMaintenanceTypeName();

	handleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	handleAdapter = new DeletablePersonAdapter();
	handleAdapter.setListener(new DeletablePersonAdapter.OnDeleteListener() {
	    @Override
	    public void onDelete(int position) {
		// unselect the removed person in the full user list
		OrderListAppBean.OrderUser user = selectedUsers.get(position);
		// Users are matched by userId. Only the first match is cleared.
		for (int i = 0; i < orderUsers.size(); i++) {
		    OrderListAppBean.OrderUser orderUser = orderUsers.get(i);
		    if (user.getUserId().equals(orderUser.getUserId())) {
			orderUser.setIsSelect("0");
			break;
		    }
		}
		recordsBean.orderMaintenanceOffline.orderUser = orderUsers;
		persistRecord();
		// The save happens before this removal because the selection is stored through isSelect in
		// orderUsers, not through selectedUsers.
		selectedUsers.remove(position);
		handleAdapter.notifyDataSetChanged();
	    }
	});

	handleRecyclerView.setAdapter(handleAdapter);
	// Later changes edit selectedUsers in place and then notify the adapter, instead of passing a
	// new list.
	handleAdapter.setNewInstance(selectedUsers);

	OrderListAppBean.AttachmentConfig attachConfig = recordsBean.orderMaintenanceOffline.attachmentConfig;
	// With no config or a zero count the photo section is hidden, and commit skips the photo
	// check.
	if (attachConfig != null && attachConfig.getAttributeCount() > 0) {
	    uploadSubTitleTV.setText(" " + recordsBean.orderMaintenanceOffline.attachmentConfig.getAttributeValue());
	    uploadLayout.setVisibility(View.VISIBLE);
	    attachments = recordsBean.orderMaintenanceOffline.attachmentConfig.getTempAttachmentList();
	    String fileTitle = recordsBean.orderMaintenanceOffline.attachmentConfig.getAttributeValue();
	    // Full-width commas are turned into ASCII ones first, so "front，side" and "front,side"
	    // both give ["front", "side"].
	    List<String> fileTitleArray = Arrays.asList(fileTitle.replace("\uff0c", ",").split(","));
	    // Slots are created only when no saved list exists, so reopening keeps photos already
	    // taken.
	    if (attachments.size() == 0) {
		// one placeholder slot per required photo
		for (int i = 0; i < recordsBean.orderMaintenanceOffline.attachmentConfig.getAttributeCount(); i++) {
		    Map<String, String> maps = new HashMap<>();
		    try {
			// With fewer titles than the count, get throws and the slot is named " ". E.g. count 3
			// with titles "a,b" gives a third slot named " ".
			String slotTitle = fileTitleArray.get(i);
			maps.put("fileName", slotTitle);
		    } catch (Exception e) {
			maps.put("fileName", " ");
			e.printStackTrace();
		    }
		    // "sel_img" marks an empty slot. The commit check and onDeleteClick rely on this exact
		    // value.
		    maps.put("filePath", "sel_img");
		    attachments.add(maps);
		}
	    }

	    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
	    uploadAdapter = new SelectImageAdapter();
	    uploadAdapter.setListener(new ViewCallbacks() {
		@Override
		public void onAddClick(int position) {
		    // Stored before the camera opens so the result for request 10086 knows which slot to
		    // fill.
		    attachPosition = position;
		    CameraHelper.openCamera(getActivity(), 10086, new ViewCallbacks.IntentCallback() {
			@Override
			public void startForResult(Intent intent, int requestCode) {
			    startActivityForResult(intent, requestCode);
			}
		    });
		}

		@Override
		public void onDeleteClick(int position) {

		    // reset the slot to the empty placeholder
		    attachments.get(position).put("filePath", "sel_img");
		    // Written back and saved so a removed photo stays removed after reopening.
		    recordsBean.orderMaintenanceOffline.attachmentConfig.setTempAttachmentList(attachments);
		    persistRecord();
		    uploadAdapter.notifyItemChanged(position);
		}
	    });

	    recyclerView.setAdapter(uploadAdapter);
	    uploadAdapter.setList(attachments);
	} else {
	    uploadLayout.setVisibility(View.GONE);
	}
	// The text is restored before the watcher is added, so restoring it neither saves nor
	// recounts.
	editText.setText(recordsBean.getRecord());
	if (recordsBean.getRecord() != null) {
	    // The counter shows the current length against 300. The 300 appears only in the displayed
	    // text.
	    textNumTV.setText(String.format("\u5df2\u8f93\u5165%d/300", recordsBean.getRecord().length()));
	}

	editText.addTextChangedListener(new TextWatcher() {

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


	    }

	    @Override
	    public void afterTextChanged(Editable s) {
		// Each edit stores the text in the record and saves the whole record.
		recordsBean.setRecord(s.toString());
		textNumTV.setText(String.format("\u5df2\u8f93\u5165%d/300", s.toString().length()));
		persistRecord();
	    }
	});
    }

    public void startTimer() {
	if (handler == null)
	    handler = new Handler();
	// only one countdown may run at a time
	handler.removeCallbacksAndMessages(null);
	try {
	    // Each run takes one unit off useWorkHours and reposts itself 1000 ms later, so 3600 units
	    // reach 0 after an hour. The count keeps going below 0 after that.
	    Runnable run = new Runnable() {
		@Override
		public void run() {
		    recordsBean.useWorkHours--;
		    timerTick++;
		    if (timerTick == 20) {
			// save the remaining time every 20 ticks, but not while another screen is in front:
			// the task content screen saves the same record, and returning here saves the count
			timerTick = 0;
			if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
			    persistRecord();
			}
		    }
		    String durationStr = AppHelper.formatDuration(recordsBean.getUseWorkHours());
		    // At zero or below, the fixed message replaces the formatted duration.
		    if (recordsBean.getUseWorkHours() <= 0) {
			orderTimerTV.setText("\u5df2\u8fbe\u5230\u6807\u51c6\u5de5\u65f6");
		    } else {
			orderTimerTV.setText(durationStr);
		    }
		    handler.postDelayed(this, 1000);
		}
	    };
	    // post runs the first tick at once instead of waiting a second.
	    handler.post(run);
	} catch (Exception e) {
	    e.printStackTrace();

	}

    }

    /**
     * Every save path ends here, writing the whole in-memory record to CheckStatus storage.
     */
    public final void persistRecord() {
	CheckStatus.storeRecord(getContext(), recordsBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (requestCode == 10086) {
	    // If no fix has arrived yet, address and coordinates are still null here.
	    CameraHelper.saveWatermarkPhoto(getContext(), address, longitude, latitude, title, new ViewCallbacks.FileCallback() {
		@Override
		public void onFileSaved(File watermarkFile) {
		    String filePath = watermarkFile.getPath();
		    if (!recordsBean.getStart()) {
			// the first photo starts the work timer
			recordsBean.setStart(true);
			startTimer();
		    }
		    // attachPosition is the slot set by the last onAddClick.
		    attachments.get(attachPosition).put("filePath", filePath);
		    recordsBean.orderMaintenanceOffline.attachmentConfig.setTempAttachmentList(attachments);
		    persistRecord();

		    uploadAdapter.notifyItemChanged(attachPosition);
		}
	    });
	} else if (requestCode == 2000) {
	    if (data == null) return;
	    // "position" indexes orderUsers, the same list that was sent to the picker as JSON.
	    int position = data.getExtras().getInt("position");
	    orderUsers.get(position).setIsSelect("1");
	    // Rebuilding from isSelect keeps selectedUsers in orderUsers order with no duplicates.
	    selectedUsers.clear();
	    for (int i = 0; i < orderUsers.size(); i++) {
		OrderListAppBean.OrderUser orderUser = orderUsers.get(i);
		if ("1".equals(orderUser.getIsSelect())) {
		    selectedUsers.add(orderUser);
		}
	    }
	    recordsBean.orderMaintenanceOffline.orderUser = orderUsers;
	    persistRecord();
	    handleAdapter.notifyDataSetChanged();
	} else if (requestCode == 3000) {
	    // The task content screen saves its own changes, so its items are reloaded here to take
	    // them in; the rest of the record, such as the timer's count, stays this screen's.
	    OrderListAppBean.RecordsBean savedRecord = CheckStatus.loadRecord(getContext(), recordsBean.getOrderId());
	    recordsBean.orderMaintenanceOffline.standardManageDescription = savedRecord.orderMaintenanceOffline.standardManageDescription;
	    persistRecord();
	}
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
	// Location stops first, then the record is saved before the timer's callbacks are cleared.
	locationClient.stopLocation();
	persistRecord();
	stopTimer();
	EventBus.getDefault().unregister(this);
    }

    /**
     * Any JsonResponseHandler event posted on the bus triggers a save on the main thread. The
     * event itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsonResponseHandler event) {
	persistRecord();
    }

    @Override
    public void onResume() {
	super.onResume();
	// The stored time is shown at once. startTimer clears pending callbacks, so returning here
	// never runs two ticks.
	String durationStr = AppHelper.formatDuration(recordsBean.getUseWorkHours());
	orderTimerTV.setText(durationStr);
	if (recordsBean.getStart()) {
	    startTimer();
	}
    }

    @OnClick({R.id.EMId, R.id.ETCId, R.id.handlePersonId, R.id.btn_login_commit})
    public void onViewClicked(View view) {
	Intent intent;
	switch (view.getId()) {
	    case R.id.EMId:
		Intent elevatorIntent = new Intent(getContext(), EquipmentMaintenanceActivity.class);

		String elevatorJson = new Gson().toJson(recordsBean.orderMaintenanceOffline.elevatorInfo);
		elevatorIntent.putExtra("elevatorInfo", elevatorJson);
		getContext().startActivity(elevatorIntent);
		break;
	    case R.id.ETCId:
		// Saving and then reloading makes recordsBean a fresh copy matching storage before it is
		// sent as JSON.
		persistRecord();
		recordsBean = CheckStatus.loadRecord(getContext(), recordsBean.getOrderId());
		intent = new Intent(getContext(), MaintenanceTaskContentActivity.class);
		String json = new Gson().toJson(recordsBean);
		intent.putExtra("recordsBean", json);
		startActivityForResult(intent, 3000);
		break;
	    case R.id.handlePersonId:
		persistRecord();
		recordsBean = CheckStatus.loadRecord(getContext(), recordsBean.getOrderId());
		intent = new Intent(getContext(), EHandlePersonActivity.class);
		String orderUserJson = new Gson().toJson(recordsBean.orderMaintenanceOffline.orderUser);
		intent.putExtra("orderUser", orderUserJson);
		startActivityForResult(intent, 2000);
		break;
	    case R.id.btn_login_commit:
		// A null or whitespace-only record stops the commit with a toast.
		if (recordsBean.getRecord() == null || TextUtils.isEmpty(recordsBean.getRecord().trim())) {
		    toast("\u8bf7\u586b\u5199\u7ef4\u4fdd\u8bb0\u5f55");
		    return;
		}
		// every required photo slot must hold a taken photo
		OrderListAppBean.AttachmentConfig attachConfig = recordsBean.orderMaintenanceOffline.attachmentConfig;
		if (attachConfig != null && attachConfig.getAttributeCount() > 0) {
		    int index = 0;
		    List<File> photoFiles = new ArrayList<>();
		    boolean hasEmptySlot = false;
		    // The loop stops at the first empty slot. photoFiles keeps slot order only when every
		    // slot is filled.
		    while (index < attachments.size()) {
			Map<String, String> maps = attachments.get(index);
			String filePath = maps.get("filePath");
			if ("sel_img".equals(filePath)) {
			    hasEmptySlot = true;
			    break;
			} else {
			    photoFiles.add(new File(filePath));
			}
			index++;
		    }
		    if (hasEmptySlot) {
			ToastUtils.show("\u4e0a\u4f20\u56fe\u7247\u4e0d\u5b8c\u6574");
			return;
		    }
		    // Reached only when no slot is empty, so photoFiles holds one file per slot in slot
		    // order.
		    recordsBean.orderMaintenanceOffline.attachmentConfig.setAttachmentList(photoFiles);
		}
		List<OrderListAppBean.StandardManageDescription> standardManageDescription = this.recordsBean.orderMaintenanceOffline.standardManageDescription;
		for (int i = 0; i < standardManageDescription.size(); i++) {
		    OrderListAppBean.StandardManageDescription standardManageDescriptionBean = standardManageDescription.get(i);
		    // TextUtils.equals handles a null isAccord. Every item whose value differs from
		    // accordStatus loses its attachments and supplement text.
		    if (!TextUtils.equals(standardManageDescriptionBean.getIsAccord(), CheckStatus.accordStatus)) {
			if (standardManageDescriptionBean.standardAttachmentList.size() > 0) {
			    standardManageDescriptionBean.standardAttachmentList.clear();
			}
			standardManageDescriptionBean.setSupplementDes("");
		    }
		}
		recordsBean.setIsFinish(true);
		recordsBean.setOrderStatus(3);
		recordsBean.setOrderStatusName("\u5df2\u5b8c\u6210");
		// The finished status is saved before finish() closes the screen.
		persistRecord();
		finish();
		break;
	}
    }
}
