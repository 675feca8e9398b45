/*
 * Scans a QR code either from the camera preview or from an image chosen in the gallery, and
 * returns the outcome to the caller. A CaptureFragment fills the layout's container and reports
 * through analyzeCallback. A gallery image is turned into a file path and analysed with the same
 * callback. Either way the activity finishes with RESULT_OK, and the extra result_type tells
 * success (1) from failure (2).
 */
package com.ralnetix.elevator.cn.pages.home.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UriUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class SecondActivity extends MyActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_second;
    }

    @Override
    public void initView() {
        // The view's tag holds the current torch state as a Boolean, starting at false, so each
        // click reads it and flips it.
        View tvLighting = findViewById(R.id.lighting);
        tvLighting.setTag(false);
        tvLighting.setOnClickListener(this);
        findViewById(R.id.photo).setOnClickListener(this);

        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_zxing_container, captureFragment);
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lighting) {
            // For example, a tag of false becomes true, the light is switched on, and true is
            // stored for the next click.
            boolean isLight = !(boolean) v.getTag();
            CodeUtils.isLightEnable(isLight);
            v.setTag(isLight);
        } else if (id == R.id.photo) {
            //打开相册
            Intent albumIntent = new Intent();
            albumIntent.setAction(Intent.ACTION_GET_CONTENT);
            albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
            albumIntent.setType("image/*");
            startActivityForResult(albumIntent, 1003);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1003: //相册选取结果回调
                // resultCode is not checked here. A null data leaves the activity open and sets no
                // result.
                if (data != null) {
                    Uri uri = data.getData();
                    ContentResolver contentResolver = this.getContentResolver();
                    try {
                        // The bitmap is only decoded here and then recycled. Only the file path
                        // goes on to the scan. Any exception is printed and ends the scan as a
                        // failed one.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);//先得到bitmap图片
                        //获取图片的路径
                        final String path = UriUtils.uri2File(uri).getPath();
                        //相册扫描回调
                        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                            @Override
                            public void onAnalyzeFailed() {
                                // Gallery outcomes are passed on to the same callback that the
                                // camera scan uses, so both paths end the activity the same way.
                                analyzeCallback.onAnalyzeFailed();
                            }

                            @Override
                            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                analyzeCallback.onAnalyzeSuccess(mBitmap, result);
                            }
                        });
                        if (bitmap != null) {
                            bitmap.recycle();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        analyzeCallback.onAnalyzeFailed();
                    }
                }
                break;
            default:
                break;
        }
        // super is called for every request code, so other result handling still runs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 二维码解析回调
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        // Returns the decoded text under result_string, with result_type 1, and then closes the
        // scanner.
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtils.d(new Object[]{"SecondActivity", result});
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        // A failure also reports RESULT_OK, so callers must read result_type 2 and the empty
        // result_string to see that nothing was decoded.
        @Override
        public void onAnalyzeFailed() {
            LogUtils.d(new Object[]{"SecondActivity", "onAnalyzeFailed  "});
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };
}
