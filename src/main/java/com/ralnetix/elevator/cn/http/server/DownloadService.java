/*
 * Downloads one file through the system DownloadManager and reports its progress to a listener as
 * a fraction. Binding starts the work: onBind reads the URL and file name from the intent,
 * enqueues the request and saves the download id in the default shared preferences. A content
 * observer on the downloads provider starts a single-thread scheduler on its first change. Each
 * second the scheduler queries the download's bytes and status and posts them to the main handler,
 * which turns them into a fraction for the listener. Polling stops once the download succeeds or
 * fails, and onDestroy shuts down the scheduler, clears queued messages and removes the observer.
 */
package com.ralnetix.elevator.cn.http.server;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.Setter;

public class DownloadService extends Service {
    private DownloadBinder binder;
    private DownloadManager downloadManager;
    @Setter
    private OnProgressListener onProgressListener;
    private long downloadId;
    private DownloadObserver downloadObserver;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Built with no looper argument, so it runs on the thread that creates the service, and the
     * listener is called there. Messages are dropped while the byte counts are still the -1
     * defaults or the total is zero, so the listener only gets values from 0 to 1; for example,
     * 512 of 2048 bytes gives 0.25.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //刷新UI
            if (onProgressListener != null && 1 == msg.what) {
                int currentProgress = msg.arg1;
                int maxProgress = msg.arg2;
                if (currentProgress >= 0 && maxProgress > 0 && currentProgress <= maxProgress) {
                    float progress = ((float) msg.arg1)/msg.arg2;
                    onProgressListener.onProgress(progress);
                }
            }
        }
    };

    /**
     * Wraps postProgress so the scheduler can call it on its worker thread.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            postProgress();
        }
    };

    private String downloadUrl;
    private String fileName;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling and clears queued progress messages before detaching the observer, so no
        // further updates reach the listener.
        releaseResources();
        unregisterObserver();

    }

    private void releaseResources() {
        if (null != scheduledExecutorService && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();

        }
        if(null!=downloadHandler){
            downloadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void startDownload(String downloadUrl, String fileName) {
        // The observer's constructor also creates the scheduler, so the scheduler exists only
        // after this method has run; releaseResources checks it for null for that reason.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadObserver = new DownloadObserver();
        registerObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // fileName must not be null or this call throws. Names containing ".apk" anywhere show a
        // notification once the download completes; all other names stay hidden.
        if (fileName.contains(".apk")) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }else{
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        }

        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        // The file lands in this app's own external Downloads folder under fileName.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadId = downloadManager.enqueue(request);

        // commit writes synchronously, so the id is stored under "extra_download_id" before onBind
        // returns.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("extra_download_id", downloadId).commit();


    }

    /**
     * Returns {bytes so far, total bytes, status}. It keeps the defaults {-1, -1, 0} when the
     * query finds no row, and the cursor is closed even when a column lookup throws.
     */
    private int[] queryDownloadStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    private void registerObserver() {
        if (null != downloadObserver) {
            // The provider reports progress on each download's own URI below this one, so
            // descendants are included.
            this.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    private void unregisterObserver() {
        if (null != downloadObserver) {
            this.getContentResolver().unregisterContentObserver(downloadObserver);
        }

    }

    private void postProgress() {
        int[] bytesAndStatus = queryDownloadStatus(downloadId);

        // what 1 selects the handler's progress branch, arg1 and arg2 carry the bytes, and the
        // status goes along as the message object, which the handler ignores.
        downloadHandler.sendMessage(downloadHandler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
        // A finished download is not polled any more.
        if (bytesAndStatus[2] == DownloadManager.STATUS_SUCCESSFUL || bytesAndStatus[2] == DownloadManager.STATUS_FAILED) {
            // shutdown cancels the fixed-rate repetition, and the run in progress still finishes.
            scheduledExecutorService.shutdown();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind enqueues a new download with these two extras and overwrites downloadId.
        downloadUrl = intent.getStringExtra("download_url");
        fileName = intent.getStringExtra("file_name");
        startDownload(downloadUrl, fileName);
        return binder;
    }


    /**
     * Hands a bound client the service itself, so it can set the listener through the setter
     * Lombok adds.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }


    /**
     * Change callbacks are delivered on downloadHandler's thread, and creating an observer
     * replaces the service's scheduler.
     */
    public class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            super(downloadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        /**
         * Repeated provider changes arrive for every progress step, and this flag keeps the
         * fixed-rate task from being scheduled more than once.
         */
        private boolean polling;

        @Override
        public void onChange(boolean selfChange) {
            // The first change starts the polling: at once, then every second.
            if (!polling) {
                polling = true;
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 1, TimeUnit.SECONDS);
            }
        }
    }


    /**
     * Receives a fraction from 0 to 1 on the handler's thread.
     */
    public interface OnProgressListener {
        void onProgress(float progress);
    }
}
