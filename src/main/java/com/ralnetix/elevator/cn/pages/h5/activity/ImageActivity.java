/*
 * Shows one image from the "fileUrl" extra. Its title bar's right button uploads that same path as
 * a multipart file. On success, the server's data map is converted to JSON and returned under
 * "fileInfo" with result code 2000, and the activity finishes. On failure, the error message
 * appears as a toast and the screen stays open.
 */
package com.ralnetix.elevator.cn.pages.h5.activity;

import android.content.Intent;
import android.view.View;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.request.FileUploadMultipartApi;

import app.util.AppHelper;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.Map;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;

public class ImageActivity extends com.ralnetix.elevator.cn.common.MyActivity {
    @butterknife.BindView(R.id.bigImgId)
    public android.widget.ImageView bigImgView;
    @butterknife.BindView(R.id.titleBarId)
    public com.ralnetix.elevator.cn.widget.titlebar.TitleBar titleBar;

    public String fileUrl;
    /**
     * When true, the right button is hidden, leaving only the preview.
     */
    public boolean hiddenRightBtn = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void initView() {
        fileUrl = getIntent().getStringExtra("fileUrl");
        hiddenRightBtn = getIntent().getBooleanExtra("hiddenRightBtn", false);
        System.out.println(fileUrl);
        AppHelper.loadImage(this, fileUrl, bigImgView);
        // The extra defaults to false, which keeps the upload button visible.
        titleBar.rightContainer.setVisibility(hiddenRightBtn ? View.GONE : View.VISIBLE);
        titleBar.setListener(this);
    }

    @Override
    public void onRightClick(android.view.View view) {
        // The same string that initView hands to the image loader is treated here as a local file
        // path for the upload.
        File file = new File(fileUrl);
        BaseRequest request = EasyHttp.post(this);
        request.api(new FileUploadMultipartApi(file));
        request.request(new HttpCallback<Object>(this) {
            @Override
            public void onFail(Exception e) {
                LogUtils.e(new Object[]{"\u51fa\u9519\u4e86=====" + e});
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSucceed(Object response) {
                LogUtils.d(new Object[]{"onSuccess=" + response});
                // The response has to be a map whose data entry is itself a map; Gson turns that
                // entry into the string passed back.
                Map data = (Map) ((Map) response).get("data");
                String fileInfo = new Gson().toJson(data);
                LogUtils.d(new Object[]{"onSuccess=" + fileInfo});
                // Hand the uploaded file's details back to the caller
                Intent intent = ImageActivity.this.getIntent();
                intent.putExtra("fileInfo", fileInfo);
                // The caller has to check for result code 2000 to read fileInfo.
                ImageActivity.this.setResult(2000, intent);
                ImageActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
