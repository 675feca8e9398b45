/*
 * Stores offline order data as JSON strings in one private preferences file, told apart by key
 * prefix. record_ plus the order id holds working records, done_ holds uploaded copies, finish_
 * holds H5 finish data, and one order_list entry holds the list. Many public methods are aliases
 * of a few operations. An upload gathers the attachment files of the chosen finished records,
 * posts them, then posts the records themselves. Only the second request's result reaches the
 * caller, and a failure in either step is only logged, so the caller then hears nothing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.http.request.CompleteOrderApi;
import com.ralnetix.elevator.cn.http.request.FileBatchUploadMultipartApi;
import com.ralnetix.elevator.cn.http.response.OrderListAppBean;

import app.http.model.ApiResult;
import app.ui.base.ViewCallbacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.BaseRequest;

/**
 * Offline maintenance orders on the device: the cached order list, the working record of each
 * order, records already uploaded, the H5 finish data, and the upload of finished records.
 */
public final class CheckStatus {

    /** StandardManageDescription.isAccord values. */
    public static final String ACCORD = "1";
    public static final String NOT_ACCORD = "2";
    public static final String NOT_APPLICABLE = "3";
    /** The status that needs a supplement text and photos. */
    public static final String accordStatus = NOT_ACCORD;

    private static final String RECORD = "record_";
    private static final String DONE = "done_";
    private static final String FINISH = "finish_";
    private static final String ORDER_LIST = "order_list";

    /** Files are kept as their paths. */
    private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(File.class, new TypeAdapter<File>() {
        @Override
        public void write(JsonWriter out, File file) throws IOException {
            out.value(file.getPath());
        }

        @Override
        public File read(JsonReader in) throws IOException {
            // Reading turns the stored path text back into a File; nullSafe carries JSON null
            // through in both directions.
            return new File(in.nextString());
        }
    }.nullSafe()).create();

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the application, so every caller reaches the same file.
        return (context != null ? context : MyApplication.getInstance()).getSharedPreferences("check_status", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, Object value) {
        prefs(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    private static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    private static List<OrderListAppBean.RecordsBean> list(Context context, String prefix) {
        List<OrderListAppBean.RecordsBean> records = new ArrayList<>();
        // Scans every entry and keeps those whose key starts with the prefix. The cast holds
        // because put only writes strings. The order is whatever getAll's map yields, not the save
        // order.
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                records.add(GSON.fromJson((String) entry.getValue(), OrderListAppBean.RecordsBean.class));
            }
        }
        return records;
    }

    // The cached offline order list.

    public static OrderListAppBean loadOrderList(Context context) {
        String json = prefs(context).getString(ORDER_LIST, null);
        // Null when no list has been saved yet.
        return json == null ? null : GSON.fromJson(json, OrderListAppBean.class);
    }

    public static void saveOrderList(Context context, OrderListAppBean orderList) {
        put(context, ORDER_LIST, orderList);
    }

    /** Drops the order from the cached order list. */
    public static void deleteOrderCache(Context context, String orderId) {
        OrderListAppBean orderList = loadOrderList(context);
        if (orderList != null && orderList.records != null) {
            // orderId must not be null; the list is saved again even when nothing matched.
            orderList.records.removeIf(record -> orderId.equals(record.getOrderId()));
            saveOrderList(context, orderList);
        }
    }

    public static void deleteOrder(Context context, String orderId) {
        deleteOrderCache(context, orderId);
    }

    // The working record of each order.

    public static OrderListAppBean.RecordsBean loadRecord(Context context, String orderId) {
        String json = prefs(context).getString(RECORD + orderId, null);
        return json == null ? null : GSON.fromJson(json, OrderListAppBean.RecordsBean.class);
    }

    public static void saveRecord(Context context, OrderListAppBean.RecordsBean record) {
        // There is one working record per order id, so saving again overwrites it.
        put(context, RECORD + record.getOrderId(), record);
    }

    public static void storeRecord(Context context, OrderListAppBean.RecordsBean record) {
        saveRecord(context, record);
    }

    public static void deleteRecord(Context context, String orderId) {
        remove(context, RECORD + orderId);
    }

    public static void deleteCache(Context context, String orderId) {
        deleteRecord(context, orderId);
    }

    public static List<OrderListAppBean.RecordsBean> loadRecords(Context context) {
        return list(context, RECORD);
    }

    /** Finished records not uploaded yet. */
    public static List<OrderListAppBean.RecordsBean> loadPendingRecords(Context context) {
        List<OrderListAppBean.RecordsBean> records = loadRecords(context);
        // Only records whose isFinish is TRUE stay; null or false are dropped.
        records.removeIf(record -> !Boolean.TRUE.equals(record.getIsFinish()));
        return records;
    }

    /** Records the server has taken. */
    public static List<OrderListAppBean.RecordsBean> loadDoneRecords(Context context) {
        return list(context, DONE);
    }

    /** Copies the working record to the uploaded ones; removeRecord then drops the working copy. */
    public static void markSuccess(Context context, String orderId) {
        OrderListAppBean.RecordsBean record = loadRecord(context, orderId);
        // Must run before removeRecord: once the working record is gone, loadRecord returns null
        // and nothing is copied.
        if (record != null) {
            put(context, DONE + orderId, record);
        }
    }

    public static void markSynced(Context context, String orderId) {
        markSuccess(context, orderId);
    }

    public static void saveOrderRecord(Context context, String orderId) {
        markSuccess(context, orderId);
    }

    public static void removeRecord(Context context, String orderId) {
        deleteRecord(context, orderId);
    }

    public static void markDone(Context context, String orderId) {
        deleteRecord(context, orderId);
    }

    public static void deleteOrderRecord(Context context, String orderId) {
        deleteRecord(context, orderId);
    }

    /** Keeps the server's refusal on the working record. */
    public static void markFailure(Context context, String orderId, String msg, String code) {
        OrderListAppBean.RecordsBean record = loadRecord(context, orderId);
        if (record != null) {
            // The record stays a working record with these fields, so while isFinish is true the
            // next sync sends it again with them.
            record.setIsError("1");
            record.setErrorMsg(msg);
            record.setCode(code);
            saveRecord(context, record);
        }
    }

    public static void markFailed(Context context, String orderId, String msg, String code) {
        markFailure(context, orderId, msg, code);
    }

    public static void saveFailedRecord(Context context, String orderId, String msg, String code) {
        markFailure(context, orderId, msg, code);
    }

    // Finish data the H5 page saves for an order.

    public static void saveFinishOrder(Context context, JSONObject data) {
        // The key comes from the data's own orderId field, so saving again for the same order
        // replaces the earlier data.
        prefs(context).edit().putString(FINISH + data.optString("orderId"), data.toString()).apply();
    }

    public static JSONObject getFinishOrderData(Context context, String orderId) {
        String json = prefs(context).getString(FINISH + orderId, null);
        try {
            // Null when nothing is stored or the text does not parse.
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void deleteFiles(Context context, String orderId) {
        // Removes only the stored finish data; no file on disk is deleted.
        remove(context, FINISH + orderId);
    }

    // Upload. The callback gets the server's result, whose data lists {code, orderId, msg} per order.

    /** Uploads every finished record; nothing is sent when there is none. */
    public static void sync(Context context, ViewCallbacks.ResultCallback callback) {
        upload(loadPendingRecords(context), callback);
    }

    public static void checkOrderRecords(Context context, ViewCallbacks.ResultCallback callback) {
        sync(context, callback);
    }

    /** Uploads the one record. */
    public static void queryOrders(String orderId, Context context, ViewCallbacks.ResultCallback callback) {
        OrderListAppBean.RecordsBean record = loadRecord(context, orderId);
        if (record != null) {
            // An unknown order id sends nothing, and the callback never runs.
            upload(Collections.singletonList(record), callback);
        }
    }

    /** Sends the records' photos first, then the records, which name their photos by path. */
    private static void upload(List<OrderListAppBean.RecordsBean> records, ViewCallbacks.ResultCallback callback) {
        // With nothing to upload the callback is not called either.
        if (records.isEmpty()) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (OrderListAppBean.RecordsBean record : records) {
            OrderListAppBean.OrderMaintenanceOffline offline = record.orderMaintenanceOffline;
            // The attachment config may be missing. Every record must still have
            // orderMaintenanceOffline and a standardManageDescription list, because both are read
            // without a null check.
            if (offline.attachmentConfig != null) {
                addFiles(files, offline.attachmentConfig.attachmentList);
            }
            for (OrderListAppBean.StandardManageDescription description : offline.standardManageDescription) {
                addFiles(files, description.standardAttachmentList);
            }
        }
        // When there is no local photo at all, the file request is skipped and the records are
        // sent at once.
        if (files.isEmpty()) {
            complete(records, callback);
            return;
        }
        BaseRequest request = EasyHttp.post(MyApplication.getInstance());
        request.api(new FileBatchUploadMultipartApi().setFiles(files));
        request.request(new AppHelper.BackgroundCallback<ApiResult<Object>>() {
            @Override
            public void onSucceed(ApiResult<Object> result) {
                // The records are sent only after the file request succeeds.
                complete(records, callback);
            }
        });
    }

    private static void addFiles(List<File> files, List<?> paths) {
        for (Object path : paths) {
            // Paths arrive as untyped list items. Anything that is not an existing regular file,
            // such as a web address or a deleted photo, is skipped.
            File file = new File(String.valueOf(path));
            if (file.isFile()) {
                files.add(file);
            }
        }
    }

    private static void complete(List<OrderListAppBean.RecordsBean> records, ViewCallbacks.ResultCallback callback) {
        BaseRequest request = EasyHttp.post(MyApplication.getInstance());
        // The records are serialized with the same Gson, so File fields become path strings.
        request.api(new OfflineOrders(GSON.toJson(records)));
        request.request(new AppHelper.BackgroundCallback<ApiResult<Object>>() {
            @Override
            public void onSucceed(ApiResult<Object> result) {
                // The whole ApiResult goes to the caller, which reads each order's outcome from
                // data.
                callback.onResult(result);
            }
        });
    }

    /** The completion request; orders is the JSON array of the finished records. */
    public static final class OfflineOrders extends CompleteOrderApi {
        /**
         * Carries all the records as one JSON array text.
         */
        public final String orders;

        public OfflineOrders(String orders) {
            this.orders = orders;
        }
    }
}
