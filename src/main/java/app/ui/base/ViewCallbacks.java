package app.ui.base;

import android.content.Intent;

import app.http.model.ApiResult;

import java.io.File;
import java.util.List;

/**
 * Taps on an attachment grid's add tile and delete icons, by row position. Nested interfaces carry
 * single results such as a saved file or a loaded list.
 */
public interface ViewCallbacks {

    void onDeleteClick(int position);

    void onAddClick(int position);

    interface FileCallback {
        void onFileSaved(File file);
    }

    interface IntentCallback {
        void startForResult(Intent intent, int requestCode);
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
