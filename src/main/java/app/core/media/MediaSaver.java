/*
 * Asks DownloadService for a file by binding to it with an intent that carries the URL and the
 * file name. The binding is held on the application context until release unbinds it. The
 * connection callbacks do nothing, so no progress or result reaches the caller.
 */
package app.core.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.ralnetix.elevator.cn.http.server.DownloadService;

/**
 * Downloads a file into the app's Downloads directory through DownloadService.
 */
public final class MediaSaver implements ServiceConnection {

    private Context context;

    /** Binding starts the download; the url as data makes each file a separate binding. */
    public void download(Context context, String url, String fileName, String type) {
        // The application context outlives the calling screen, so the binding does not keep that
        // screen alive.
        this.context = context.getApplicationContext();
        Intent intent = new Intent(this.context, DownloadService.class).setData(Uri.parse(url));
        intent.putExtra("download_url", url);
        intent.putExtra("file_name", fileName);
        this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void release() {
        if (context != null) {
            context.unbindService(this);
            context = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
