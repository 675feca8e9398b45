/*
 * Works in two steps that share the static photoFile. openCamera names a new timestamped file in
 * the photo directory and hands the capture intent to the caller. After the camera returns,
 * saveWatermarkPhoto decodes that file, draws text lines at the bottom and writes a copy.
 * photoFile is cleared only after a copy is written.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.core.media.StorageHelper;
import app.ui.base.ViewCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Takes a photo into the app's photo directory and stamps place, position and time on it.
 */
public final class CameraHelper {

    private static File photoFile;

    /** Hands the capture intent to the callback, which starts it; the photo goes to a new file. */
    public static void openCamera(Activity activity, int requestCode, ViewCallbacks.IntentCallback callback) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        photoFile = new File(StorageHelper.getInstance().getDirectory(1), name);
        // The authority must match the FileProvider declared in the manifest; the grant flags let
        // the camera app write to the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        callback.startForResult(intent, requestCode);
    }

    /** Saves a stamped copy of the last photo; nothing happens when no photo was taken. */
    public static void saveWatermarkPhoto(Context context, String address, String longitude, String latitude,
                                          String title, ViewCallbacks.FileCallback callback) {
        if (photoFile == null || photoFile.length() == 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getPath(), options);
        // The first pass read only the size. The long side is scaled toward 1600 px: 4000x3000
        // gives 4000/1600 = 2, so 2000x1500. The decoder rounds other values down to a power of
        // two, so 5000 gives 3 and is decoded at 2.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
        options.inJustDecodeBounds = false;
        // The bitmap must be mutable, because the Canvas below draws on it.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
        if (bitmap == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        for (String text : new String[]{title, address}) {
            if (!TextUtils.isEmpty(text)) {
                lines.add(text);
            }
        }
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            lines.add("经度:" + longitude + " 纬度:" + latitude);
        }
        lines.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(bitmap.getWidth() / 30f);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        Canvas canvas = new Canvas(bitmap);
        // The last baseline sits half a line above the bottom. A 1980x1500 image gives text size
        // 66, so three lines start at 1500 - 66 x 2.5 = 1335 and sit at 1335, 1401 and 1467.
        float y = bitmap.getHeight() - paint.getTextSize() * (lines.size() - 0.5f);
        for (String line : lines) {
            canvas.drawText(line, paint.getTextSize() / 2, y, paint);
            y += paint.getTextSize();
        }
        // The stamped copy is a separate WM_ file next to the original, which stays as it is.
        File out = new File(photoFile.getParent(), "WM_" + photoFile.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            // A failed write keeps photoFile, so a later call can try again; the callback is not
            // called.
            return;
        }
        bitmap.recycle();
        photoFile = null;
        callback.onFileSaved(out);
    }
}
