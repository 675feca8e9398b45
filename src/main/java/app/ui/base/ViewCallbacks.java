package app.ui.base;

import android.content.Intent;

import app.http.model.ApiResult;

import java.io.File;
import java.util.List;

/**
 * View-side callbacks for errors and progress. Nested interfaces carry single results such as a
 * saved file or a loaded list.
 */
public interface ViewCallbacks {

    void onError(int errorCode);

    void onProgress(int progress);

    interface FileCallback {
        void onFileSaved(File file);
    }

    interface IntentCallback {
        void onActivityResult(Intent data, int requestCode);
    }

    interface ListCallback {
        void onListLoaded(List data);
    }

    interface MessageCallback {

        void onMessage(String message);
    }

    interface ResultCallback {
        void onResult(ApiResult<Object> result);
    }
}
