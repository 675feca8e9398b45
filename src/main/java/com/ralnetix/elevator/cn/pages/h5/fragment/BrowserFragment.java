/*
 * Hosts a web page in a fragment and lets page script reach native screens through bridge
 * callbacks such as startScan, takeWatermark and removeOrder. initViews reads the URL, wires a web
 * view client and a chrome client, and loads the page. The web view client routes links by their
 * query parameters, and the chrome client drives the progress bar, the error page, file choosing
 * and full-screen video. Native screens are opened with startActivityForResult, and
 * onActivityResult dispatches on the request code, then answers the page through callHandler or a
 * pending file callback. Fields such as photoUri, the pending callbacks, watermarkText, latitude,
 * longitude and address carry state from the call that starts a screen to the handler of its
 * result.
 */
package com.ralnetix.elevator.cn.pages.h5.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.http.request.OrderProjectApi;
import com.ralnetix.elevator.cn.pages.h5.X5WebView;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.h5.activity.ImageActivity;
import com.ralnetix.elevator.cn.pages.home.activity.SecondActivity;
import com.ralnetix.elevator.cn.ui.activity.OfficeActivity;
import com.ralnetix.elevator.cn.ui.activity.VideoActivity;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.common.HashUtils;
import lib.tools.util.common.Logger;
import app.net.response.BaseFragment;
import app.ui.base.ViewCallbacks.FileCallback;
import app.ui.base.ViewCallbacks.IntentCallback;
import app.ui.base.ViewCallbacks.MessageCallback;
import app.core.media.MediaSaver;
import app.core.media.StorageHelper;
import app.util.AppHelper;
import app.util.CameraHelper;
import app.util.CheckStatus;
import app.keyboard.JsBridgeHost;
import app.webcache.CachedWebResponse;
import app.url.UrlUtils;
import app.core.web.util.WebViewRecycler;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.kit.popup.PictureWindow;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import com.hjq.http.request.BaseRequest;

public class BrowserFragment extends BaseFragment implements JsBridgeHost {

    /**
     * The same key is read from the fragment's arguments and, as a fallback, from the hosting
     * activity's intent extras.
     */
    private static final String BUNDLE_EXTRA_URL = "BrowserFragment.BUNDLE_EXTRA_URL";
    //文件上传回调
    private static final int FILE_CHOOSER_RESULT_CODE = 1;

    /**
     * onActivityResult tells a generic scan, whose text goes back to page script, apart from an
     * order scan, which opens an order page.
     */
    private static final int SCAN_REQUEST_CODE = 2;
    private static final int ORDER_SCAN_REQUEST_CODE = 3;

    /**
     * The request code for the watermark camera; its result is saved as a watermarked photo.
     */
    private static final int MULTI_CAMERA_REQUEST_CODE = 10086;

    /**
     * A result with this code copies the picked video into app storage and opens a player.
     */
    private static final int OPEN_VIDEO = 6000;

    @BindView(R.id.flVideo)
    public FrameLayout flVideo;

    /**
     * Overwritten by every non-tel link with that link's "filename" query parameter, which may be
     * null.
     */
    public String fileName = null;
    @BindView(R.id.errorPage)
    public View errorPage;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * Created in initPresenter and released in onDestroy. Link downloads build their own local
     * savers instead of this one.
     */
    public MediaSaver mediaSaver;

    @BindView(R.id.webView)
    public X5WebView webView;

    /**
     * Set by the legacy error callback and cleared by onPageStarted. When progress reaches 100, it
     * decides whether the web view or the error page is shown.
     */
    public boolean loadFailed;

    // 位置定位client
    public AMapLocationClient locationClient = null;

    /**
     * Static, so it is shared by every instance, and a new object replaces it whenever an instance
     * creates its location client.
     */
    public static AMapLocationClientOption locationOption = null;

    public MessageCallback webCallback;

    public String url;
    /**
     * The name of the page handler that receives a scan result; startScan sets it.
     */
    public String scanCallback;
    /**
     * Set by toggleSearch and invoked by onRightClick; while it is empty, the right click does
     * nothing.
     */
    public String rightClickCallback;
    /**
     * The name of a page handler that release() invokes after "closeH5" when it is non-empty.
     */
    public String closeUrl;

    /**
     * The camera's output target. openImageChooser sets it, and the file result handlers use it
     * when the returned intent is null.
     */
    public Uri photoUri = null;

    /**
     * Filled with the project name by loadProjectName. It stays empty until that request succeeds.
     */
    public String watermarkText = "";

    public BrowserFragment() {
    }

    /**
     * When a bundle is passed, the URL is put into that same bundle, so the caller's bundle gains
     * the entry.
     */
    public static BrowserFragment newInstance(Bundle args, String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = args != null ? args : new Bundle();
        bundle.putString(BUNDLE_EXTRA_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * File.getName keeps only the last path segment, so "../docs/a.pdf" becomes "a.pdf". A bare
     * "." or ".." becomes "", and callers skip the download when the name is empty.
     */
    private static String baseFileName(String name) {
        String base = new File(name).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    /**
     * All four show/hide helpers check for null, so they do nothing if the views are not bound.
     */
    public final void showWebView() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }


    public final void hideWebView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    public final void showErrorPage() {
        if (errorPage != null) {
            errorPage.setVisibility(View.VISIBLE);
        }
    }


    public final void hideErrorPage() {
        if (errorPage != null) {
            errorPage.setVisibility(View.GONE);
        }
    }


    // 获取 url
    public final void readUrlArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(BUNDLE_EXTRA_URL);
        }
        // The activity's intent is read only when the arguments gave no non-empty URL. If neither
        // source has one, url keeps its earlier value.
        if (TextUtils.isEmpty(url)) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        url = extras.getString(BUNDLE_EXTRA_URL);
                    }
                }
            }
        }
    }

    public void reload() {
        webView.reload();
    }

    /**
     * Steps back through the page history while there is any, and closes the screen via finish()
     * at its first page.
     */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * callHandler invokes a page script handler by name, here with no arguments and no response
     * callback.
     */
    public void callReactToH5() {
        webView.callHandler("reactToH5", null, null);
    }

    public void callBackBackground() {
        webView.callHandler("backBackground", null, null);
    }

    public final void startLocation() {
        // The client is created once per fragment, so a repeat watermark request does not start a
        // second client.
        if (locationClient == null) {
            // 初始化定位
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 60 * 60 * 1000L is 3,600,000 ms, so continuous fixes come about an hour apart.
            locationOption.setInterval(60 * 60 * 1000L);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();

        }

    }

    /**
     * 定位监听
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            location.getProvider();
            location.getTime();
            location.getAccuracy();
            // Each fix overwrites the three fields as strings. Before the first fix they are null,
            // and the watermark uses whatever values are present when the camera returns.
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            location.getAddress();
            address = location.getAddress();
        }
    };

    public final void openImageChooser() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        // The file name is appended straight to this directory string with no separator added, so
        // the directory must end with one for the photo to land inside it.
        String appPath = storageHelper.getDirectory(1);
        // 获取当前时间进行时间命名 防止文件覆盖
        CharSequence date = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        // 照片的命名，目标文件夹下，以当前时间为名字的 JPG 文件
        String fileName = "IMG_" + date + ".jpg";
        String imgPath = appPath + fileName;
        // It is stored in a field because the result arrives later in onActivityResult. The
        // handlers fall back to this URI when the camera wrote the image and returned no data.
        photoUri = Uri.fromFile(new File(imgPath));

        // The chooser offers gallery picking, with camera capture as an extra initial intent. Its
        // answer comes back under FILE_CHOOSER_RESULT_CODE.
        if (fileChooserParams != null) {
            Intent getContentIntent;
            Intent takePhotoIntent;
            Intent chooserIntent;
            if (fileChooserParams.isCaptureEnabled()) {
                takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                getContentIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                chooserIntent = Intent.createChooser(getContentIntent, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});
            } else {
                takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                getContentIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                chooserIntent = Intent.createChooser(getContentIntent, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});
            }
            startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
            // Cleared after use, so a later legacy openFileChooser call takes the branch without
            // params.
            fileChooserParams = null;
        } else {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});
            startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
        }
    }

    /**
     * 通知MediaScanner去扫描指定文件
     */
    public final void scanMediaFile() {
        // Broadcasts photoUri for the media scanner. Both result handlers send it on RESULT_OK,
        // including when the user picked a gallery image instead.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h5_browser_fragment;
    }

    @Override
    public void initPresenter() {
        mediaSaver = new MediaSaver();
    }

    @Override
    public void onRightClick(View v) {
        if (!TextUtils.isEmpty(rightClickCallback)) {
            webView.callHandler(rightClickCallback, null, null);
        }
    }

    @Override
    public void initViews() {
        // Must run before loadUrl below, which uses the url read here.
        readUrlArguments();
        // The range 0–100 matches the values onProgressChanged receives.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.h5_webview_progressbar));
        // Registers this fragment as the bridge host, so page script can call its overridden
        // methods, such as startScan or takeWatermark.
        webView.setBridgeHandler(this);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);


        // The user agent is replaced entirely, not extended. The cache interceptor below receives
        // this same string.
        webView.getSettings().setUserAgentString("ET");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this legacy overload marks the load as failed and switches to the error
                // page at once. The request-based overload below only calls super, so errors
                // reported there change nothing here.
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                hideWebView();
                showErrorPage();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest source, WebResourceError detail) {
                super.onReceivedError(webView, source, detail);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset on every start, so a reload after a failure can show the web view again
                // when progress reaches 100.
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                Logger.i("BrowserFragment", "shouldInterceptRequest");

                // Every request the web view makes is first offered to the cache interceptor, and
                // its answer is wrapped into the web view's response type.
                return CachedWebResponse.wrap(WebViewCacheInterceptorInst.getInstance().interceptRequest(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Dial links open the phone dialer. Returning true stops the web view from loading
                // them itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    return true;
                } else {

                    MediaSaver mediaSaver;
                    Intent intent;
                    // 下载
                    Uri uri = Uri.parse(url);
                    fileName = uri.getQueryParameter("filename");
                    String type = uri.getQueryParameter("type");
                    // Acts only when both the "type" and "filename" query parameters are
                    // non-empty; a link missing either one is left to the web view to load.
                    if (type != null && !type.equals("") && fileName != null && !fileName.equals("")) {
                        // The type comparisons are case-sensitive: "pdf" and "PDF" download, but
                        // "Pdf", or "doc", which is not listed, falls to the last branch.
                        if (type.equals("pdf") || type.equals("PDF")) {
                            String downloadName = baseFileName(fileName);
                            if (!downloadName.isEmpty()) {
                                mediaSaver = new MediaSaver();
                                mediaSaver.download(getContext(), url, downloadName, type);
                            }
                        } else if (type.equals("xlsx") || type.equals("xls") || type.equals("docx") || type.equals("txt")) {
                            intent = new Intent(getContext(), OfficeActivity.class);
                            intent.putExtra("fileUrl", url);
                            intent.putExtra("title", fileName);
                            getActivity().startActivity(intent);
                        } else if (type.equals("png") || type.equals("jpeg") || type.equals("jpg") || type.equals("JPG")) {
                            // Image links open in a popup over the page instead of navigating.
                            showPicturePopup(webView, url);
                        } else if (type.equals("mp4") || type.equals("wav")) {
                            String downloadName = baseFileName(fileName);
                            if (!downloadName.isEmpty()) {
                                mediaSaver = new MediaSaver();
                                mediaSaver.download(getContext(), url, downloadName, type);
                            }
                        } else if (Patterns.WEB_URL.matcher(url).matches()) {
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                        return true;
                    }

                    // Links without both parameters load normally in the web view.
                    return false;

                }

            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            //WebChromeClient可以获取加载的 进度。
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    // At 100 the bar is hidden and loadFailed picks which view to show. Below 100
                    // the bar is updated and made visible if it is hidden.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                        if (loadFailed) {
                            hideWebView();
                            showErrorPage();
                        } else {
                            showWebView();
                            hideErrorPage();
                        }
                    } else {
                        progressBar.setProgress(newProgress);
                        if (!progressBar.isShown()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String fileType, String capture) {
                // The legacy chooser entry point with a single-URI callback; it shares
                // openImageChooser with the array-based path.
                Logger.d(TAG, "运行方法 openFileChooser-3 (acceptType: " + fileType + "; capture: " + capture + ")");
                openSingleFileChooser(valueCallback);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            public final void openSingleFileChooser(ValueCallback<Uri> valueCallback) {
                Logger.d(TAG, "运行方法 openFileChooser-1");
                // onActivityResult checks this single callback before filePathCallbacks, so this
                // one is answered first if both are set.
                fileCallback = valueCallback;
                openImageChooser();
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The params are kept for openImageChooser. Returning true tells the web view that
                // filePathCallback will be answered later from onActivityResult.
                BrowserFragment.this.fileChooserParams = fileChooserParams;
                filePathCallbacks = filePathCallback;
                openImageChooser();
                return true;
            }

            // Shared by onShowCustomView and onHideCustomView so the player view can be swapped
            // back for the original container.
            public View originalView;
            public IX5WebChromeClient.CustomViewCallback customViewCallback;
            public View customView;

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Swaps the flVideo container for the player's full-screen view in the same
                // parent. addView without an index appends the view as the parent's last child.
                FrameLayout frameLayout = getView().findViewById(R.id.flVideo);
                // 这个view是原始视频的view, 显示出来的控件
                ViewGroup parent = (ViewGroup) frameLayout.getParent();
                parent.removeView(frameLayout);
                parent.addView(view);

                customView = view;
                originalView = frameLayout;
                this.customViewCallback = customViewCallback;
            }


            @Override
            public void onHideCustomView() {
                // Notifies the player that its custom view is gone, and only once, because the
                // callback is then dropped.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                // The view is forgotten once swapped back, so a second hide does not swap again.
                if (customView != null) {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(originalView);
                    customView = null;
                }
            }

        });

        // The application context initialises cookie syncing below, so it does not hold on to the
        // activity.
        Context context = this.getContext().getApplicationContext();

        webView.loadUrl(url);

        // The cache interceptor is also told about the page URL and the user agent set above.
        WebViewCacheInterceptorInst.getInstance()
                .loadUrl(url, webView.getSettings().getUserAgentString());

        // createInstance must come before getInstance(); sync then pushes the cookies.
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
        com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaSaver != null)
            mediaSaver.release();

        // A watermark request started the location client; it stops with the page.
        if (locationClient != null)
            locationClient.stopLocation();

        // super.onDestroy runs first, and the web view goes to the recycler last, after the
        // location client is stopped.
        WebViewRecycler.release(webView);

    }

    //展示图片弹框
    public final void showPicturePopup(View parent, String url) {
        // The view is inflated without a parent because the popup window becomes its container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pic_pop, null);

        ImageView showBigImage = view.findViewById(R.id.showBigId);

        showBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image closes the popup. popupWindow holds only the most recent
                // popup.
                popupWindow.dismiss();
            }
        });

        AppHelper.loadImage(getContext(), url, showBigImage);

        //PictureWindow类的初始化
        popupWindow = new PictureWindow(getActivity());
        //设置Pop中的View
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        //设置屏幕显示位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setWebCallback(MessageCallback listener) {
        webCallback = listener;
    }

    @Override
    public void saveFinishOrderData(Object data) {
        // The cast is outside the try, so an argument that is not a JSONObject throws. A missing
        // "orderId" is only printed, and the order is still saved.
        JSONObject order = (JSONObject) data;
        try {
            String orderId = order.getString("orderId");
            System.out.println(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CheckStatus.saveFinishOrder(getContext(), order);
    }

    @Override
    public void hideToolBar(String url) {
        // The URL goes to the listener set by setWebCallback, and is dropped when there is none.
        if (webCallback != null) {
            webCallback.onMessage(url);
        }
    }

    @Override
    public void checkScan() {
        // The scanner's result returns under ORDER_SCAN_REQUEST_CODE, which tries to open an order
        // page.
        Intent intent = new Intent(getActivity(), SecondActivity.class);
        startActivityForResult(intent, ORDER_SCAN_REQUEST_CODE);
    }

    public String latitude;
    public String longitude;
    public String address;


    private static final String TAG = "BrowserFragment";

    /**
     * The two pending file callbacks are answered in handleFilePathResult and handleFileResult,
     * and each is cleared afterwards.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    public ValueCallback<Uri> fileCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;

    public PictureWindow popupWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The single-URI callback takes priority. If neither callback is pending, the result is
        // ignored.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // webview 选择文件事件回调
            if (fileCallback != null) {
                handleFileResult(resultCode, intent);
            } else if (filePathCallbacks != null) {
                handleFilePathResult(resultCode, intent);
            }

        } else if (requestCode == SCAN_REQUEST_CODE) {
            // 二维码扫描，需要定义回调

            if (intent != null) {
                // The scanner reports result_type 1 with result_string on success and 2 on
                // failure. Other types and a null intent do nothing.
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");

                    if (!TextUtils.isEmpty(result)) {
                        // The text goes to the handler named by the last startScan call, as a
                        // one-element array.
                        webView.callHandler(scanCallback, new String[]{result}, null);
                    } else {
                        showText("解析二维码失败");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showText("解析二维码失败");
                }
            }
        } else if (requestCode == MULTI_CAMERA_REQUEST_CODE) {
            // Runs for any result code. address, longitude, latitude and watermarkText may still
            // be null or empty if the location fix or the project-name request has not finished
            // yet.
            CameraHelper.saveWatermarkPhoto(getContext(), address, longitude, latitude, watermarkText, new FileCallback() {
                @Override
                public void onFileSaved(File outputFile) {
                    Logger.i("onSuccess=" + outputFile.getPath());
                    String outputFilePath = outputFile.getPath();
                    Logger.i("onSuccess=" + outputFilePath);

                    Intent intent = new Intent(getContext(), ImageActivity.class);
                    intent.putExtra("fileUrl", outputFilePath);
                    // The preview's answer is not matched by this request code but by its result
                    // code 2000, in the branch below.
                    startActivityForResult(intent, 2000);
                }
            });
        } else if (requestCode == ORDER_SCAN_REQUEST_CODE) {
            // 二维码扫描，需要定义回调
            String scanData = null;

            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    scanData = result;
                    if (!TextUtils.isEmpty(scanData)) {

                        Logger.i(TAG, scanData);

                        try {

                            // 查出订单，就去 这个订单，没查到订单号，就返回 失败
                            if (scanData.contains(MyApplication.serverConfig.getBaseUrl())) {
                                if (scanData.contains("id=")) {
                                    String[] parts = scanData.split("id=");
                                    String orderID = parts[parts.length - 1];

                                    if (!TextUtils.isEmpty(orderID)) {
                                        Map<String, String> order = new HashMap<>();
                                        order.put("id", orderID);
                                        String orderUrl = UrlUtils.buildUrl("propertyOrder", order);
                                        H5WebView.startActivity(getActivity(), orderUrl, "", 0);
                                        // Returning here skips both the closing toast and
                                        // super.onActivityResult.
                                        return;
                                    }

                                }
                            } else if (UrlUtils.isValidUrl(scanData)) {

                                Map<String, String> order = new HashMap<>();
                                // Other valid URLs open the order page with a digest of the
                                // scanned bytes as the id and type "2".
                                order.put("id", HashUtils.digest(scanData.getBytes()));
                                order.put("type", "2");

                                String orderUrl = UrlUtils.buildUrl("propertyOrder", order);

                                H5WebView.startActivity(getActivity(), orderUrl, "", 0);
                                Logger.i(TAG, order);

                                return;
                            }

                        } catch (Exception e) {
                            Logger.i(TAG, e);
                            e.printStackTrace();
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Logger.i();
                }
            }

            // Reached when no order page was opened: the raw scanned text is shown, or a failure
            // message when there was no text.
            if (!TextUtils.isEmpty(scanData)) {
                showText(scanData);
            } else {
                showText("解析二维码失败");
            }

        } else if (resultCode == 2000) {
            // Reached only when no request code above matched and the result code is 2000. The
            // JSON text is parsed into a Map and handed to the page's getWatermarkURL handler.
            String fileInfo = intent.getExtras().getString("fileInfo");
            Gson gson = new Gson();
            Map fileInfoMap = gson.fromJson(fileInfo, new TypeToken<Map>() {
            }.getType());
            Logger.i("onSuccess=" + fileInfo);
            webView.callHandler("getWatermarkURL", new Object[]{fileInfoMap}, null);
        } else if (requestCode == OPEN_VIDEO) {
            try {

                // The video picked through the content resolver is copied to storage directory 3
                // as yyyyMMddHHmmss.mp4. The loop stops when read returns -1 at the end of the
                // stream.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                String timestamp = format.format(new Date());
                FileInputStream inputStream = getActivity().getContentResolver().openAssetFileDescriptor(intent.getData(), "r").createInputStream();
                File file = new File(StorageHelper.getInstance().getDirectory(3), timestamp + ".mp4");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                }
                inputStream.close();
                fileOutputStream.close();


                // The player receives the same path the copy wrote, rebuilt from the directory, a
                // slash and the timestamp.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 拷贝完毕跳转 回显
                        String outputFilePath = StorageHelper.getInstance().getDirectory(3) + "/" + timestamp + ".mp4";
                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        intent.putExtra("fileUrl", outputFilePath);
                        intent.putExtra("title", "currentFileName");
                        intent.putExtra("fileType", "mp4");
                        intent.putExtra("coverPath", outputFilePath);
                        // No branch above handles request code 300, so that result reaches only
                        // super.
                        startActivityForResult(intent, 300);
                    }
                });


            } catch (Exception e) {

                Logger.i("onSuccess=" + e.toString());
            }
        }

        // Reached by every request except the early returns above.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    public final void handleFileResult(int resultCode, Intent result) {
        Logger.d("DemoUser", "返回调用方法--chooseBelow");
        // On RESULT_OK, a null intent means the camera wrote to photoUri. Otherwise the returned
        // data URI is used, and null is sent if there is none or the user cancelled.
        if (Activity.RESULT_OK == resultCode) {
            this.scanMediaFile();

            if (result == null) {
                Logger.d("DemoUser", "自定义结果：" + photoUri.toString());
                fileCallback.onReceiveValue(photoUri);
            } else {
                Uri uri = result.getData();
                if (uri != null) {
                    Logger.d("DemoUser", "系统返回URI：" + uri.toString());
                    fileCallback.onReceiveValue(uri);
                } else {
                    fileCallback.onReceiveValue(null);
                }
            }
        } else {
            fileCallback.onReceiveValue(null);
        }

        // Cleared so that the next chooser result is not delivered to a callback that has already
        // been answered.
        fileCallback = null;
    }

    public final void handleFilePathResult(int resultCode, Intent result) {
        Logger.d("DemoUser", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            this.scanMediaFile();
            if (result == null) {
                Logger.d("DemoUser", "自定义结果：" + photoUri.toString());
                // Same decision as handleFileResult, but the single URI is wrapped into the array
                // form this callback expects.
                filePathCallbacks.onReceiveValue(new Uri[]{photoUri});

            } else {
                Uri uri = result.getData();
                if (uri != null) {
                    Uri[] uris = new Uri[]{uri};
                    for (int i = 0; i < uris.length; i++)
                        Logger.d("DemoUser", "系统返回URI：" + uris[i].toString());
                    filePathCallbacks.onReceiveValue(uris);
                } else {
                    filePathCallbacks.onReceiveValue(null);
                }
            }
        } else {
            filePathCallbacks.onReceiveValue(null);
        }

        filePathCallbacks = null;
    }

    public final void loadProjectName(String projectId) {

        // The response is expected to be a Map whose "data" map holds "projectName". When data is
        // null, watermarkText is unchanged, and the logging line throws an exception that the
        // catch swallows.
        BaseRequest request = EasyHttp.get(this);
        request.api(new OrderProjectApi().put("projectId", projectId));
        request.request(new HttpCallback<Object>(this) {

            @Override
            public void onSucceed(Object result) {


                Logger.i("onSuccess=" + result);

                Map response = (Map) result;
                Map data = (Map) response.get("data");

                try {
                    if (data != null && data.get("projectName") != null) {
                        watermarkText = (String) data.get("projectName");
                    }

                    Logger.i("onSuccess=" + data.get("projectName"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
                Logger.i("onSuccess=" + e);

            }
        });
    }

    @Override
    public void takeWatermark(String recorderId) {

        // The project-name request and location start are only begun here. The camera opens at
        // once, so the watermark uses whatever those have delivered by the time the photo returns.
        loadProjectName(recorderId);
        startLocation();

        CameraHelper.openCamera(getActivity(), MULTI_CAMERA_REQUEST_CODE, new IntentCallback() {
            @Override
            public void startForResult(Intent intent, int code) {
                BrowserFragment.this.startActivityForResult(intent, code);
            }
        });
    }

    @Override
    public void startScan(String callback) {

        // Remembered so the SCAN_REQUEST_CODE result can be sent back to this handler.
        scanCallback = callback;

        Intent intent = new Intent(getActivity(), SecondActivity.class);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    @Override
    public void closePage(String restoreInfo) {
        // restoreInfo is not used; the screen simply closes.
        finish();
    }

    @Override
    public void removeOrder(String jsonString) {

        try {

            // The three deletions run in order. An exception in one skips the rest and is only
            // printed.
            CheckStatus.deleteOrder(getContext(), jsonString);
            CheckStatus.deleteCache(getContext(), jsonString);
            CheckStatus.deleteFiles(getContext(), jsonString);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void toggleSearch(String callback) {
        // Only stores the handler name; onRightClick invokes it later.
        rightClickCallback = callback;
    }

    @Override
    public void reactToH5(String callback) {
        // The callback argument is ignored, and the activity's back handling runs instead.
        getActivity().onBackPressed();
    }


    public void release() {
        // "closeH5" is always sent first, then the optional closeUrl handler.
        webView.callHandler("closeH5", null, null);

        if (!TextUtils.isEmpty(closeUrl)) {
            webView.callHandler(closeUrl, null, null);
        }

    }
    
}
