/*
 * Exposes native actions to web pages shown in H5WebView. Each @JavascriptInterface method takes
 * the raw JavaScript argument and does one of two things. Some answer synchronously: device info,
 * version, token, user info and finished-order data. The rest post work to the main thread, where
 * it either updates the H5WebView toolbar or is forwarded to the JsBridgeHost. The host stays in
 * bridge until release() clears it; after that, methods that check bridge do nothing and
 * currentActivity() returns null. getWebMethod reports the callable names, so it has to change
 * along with the methods.
 */
package app.jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.response.LoginBean;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.blankj.utilcode.util.ThreadUtils;

import app.keyboard.JsBridgeHost;
import app.login.LoginSession;
import app.util.AppConstants;
import app.util.AppHelper;
import app.util.CheckStatus;
import app.util.DeviceInfo;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js接口
 */
public class JsBridgeInterface {

    /**
     * The host that receives forwarded calls; it is null after release().
     */
    public JsBridgeHost bridge;

    public JsBridgeInterface(JsBridgeHost bridge) {
        this.bridge = bridge;
    }

    /**
     * Runnables already queued on the main thread read bridge only when they run, so after this
     * call they also do nothing.
     */
    public void release() {
        LogUtils.d("BgyDSBridgeJSInterface");
        bridge = null;
    }

    /**
     * Returns null once release() has run.
     */
    public final Activity currentActivity() {
        LogUtils.d("BgyDSBridgeJSInterface");
        Activity activity = null;
        if (bridge != null) {
            activity = bridge.getActivity();
        }
        return activity;
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void setTitle(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        // Non-string arguments, including null, are ignored.
        if (!(msg instanceof String)) {
            return;
        }
        final String title = (String) msg;
        // The activity is read on the calling thread. If it is null or not an H5WebView, it fails
        // instanceof on the main thread and nothing changes.
        Activity activity = currentActivity();
        // WebView calls interface methods off the main thread, so toolbar work is posted.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof H5WebView) {
                    ((H5WebView) activity).toolbarContainer.setTitle(title);
                }
            }
        });
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void closePage(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // bridge is checked again when the runnable runs, so a release() in between skips
                // both steps. The activity finishes before the host is told.
                if (bridge != null) {
                    currentActivity().finish();
                    bridge.closePage("关闭");
                }
            }
        });
    }

    /**
     * 隐藏返回
     */
    @JavascriptInterface
    public void hiddenBack(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        Activity activity = currentActivity();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof H5WebView) {
                    ((H5WebView) activity).toolbarContainer.hideBackIcon();
                }
            }
        });
    }

    /**
     * 隐藏关闭
     */
    @JavascriptInterface
    public void hiddenClose(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        Activity activity = currentActivity();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof H5WebView) {
                    ((H5WebView) activity).toolbarContainer.hideCloseButton();
                }
            }
        });
    }

    /**
     * 隐藏搜索
     */
    @JavascriptInterface
    public void hiddeSearch(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        if (!(msg instanceof String)) {
            return;
        }
        if (bridge != null) {
            // Unlike the toolbar update, the host is notified on the calling thread, for any
            // string value.
            bridge.toggleSearch("goSearch");
        }

        Activity activity = currentActivity();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof H5WebView) {
                    // "1" shows the search icon on the right, "0" hides the right container, and
                    // any other string leaves the toolbar unchanged.
                    if (TextUtils.equals((String) msg, "1")) {
                        ((H5WebView) activity).toolbarContainer.setRightIcon(R.mipmap.nav_icon_search2);
                        ((H5WebView) activity).toolbarContainer.showRightContainer();
                    } else if (TextUtils.equals((String) msg, "0")) {
                        ((H5WebView) activity).toolbarContainer.hideRightContainer();
                    }
                }
            }
        });
    }

    /**
     * 隐藏原生工具栏
     */
    @JavascriptInterface
    public void hiddenToolBar(Object msg) {
        // There is no type check here; the argument is cast straight to String, so it is expected
        // to be a string or null.
        final String text = (String) msg;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.hideToolBar(text);
                }

            }
        });
    }

    /**
     * 获取系统对应的值
     */
    @JavascriptInterface
    public JSONObject getEquipmentInfo(Object msg) {
        // If a put fails, the exception is only printed, and the object keeps whatever keys were
        // added before it.
        JSONObject json = new JSONObject();
        try {
            json.put("brand", DeviceInfo.getBrand());
            json.put("systemVersion", DeviceInfo.getSystemVersion());
            json.put("platform", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("BgyDSBridgeJSInterface", json);
        return json;
    }

    /**
     * 获取版本号
     */
    @JavascriptInterface
    public String getAppVersion(Object msg) {
        return AppConstants.getVersionName();
    }

    /**
     * 扫描
     */
    @JavascriptInterface
    public void scan(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        if (!(msg instanceof String)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    // msg only has to be a string; its content is not passed on, and the host
                    // receives the event name instead.
                    bridge.startScan("getScanValue");
                }
            }
        });
    }

    /**
     * 扫码检查
     */
    @JavascriptInterface
    public void scanCheck(Object msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.checkScan();
                }
            }
        });
    }

    /**
     * 删除对应的订单
     */
    @JavascriptInterface
    public void removeOrder(Object orderId) {
        final String order = (String) orderId;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.removeOrder(order);
                }
            }
        });
    }


    /**
     * 获取支持的接口方法列表
     */
    @JavascriptInterface
    public String getWebMethod(Object msg) {
        // The names are comma-separated with no spaces, and each one matches a method of this
        // class.
        return "getUserInfo,getEquipmentInfo,getAppVersion,getToken,setTitle,closePage,logOut,hiddenClose,hiddenBack,hiddeSearch,scan,scanCheck,takeWatermark,scanRegister,goToLogin,hiddenToolBar,removeOrder,getFinishOrderData,saveFinishOrderData";
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public JSONObject getUserInfo(Object msg) {
        LoginBean loginBean = LoginSession.getLoginBean();
        // Returns null when there is no logged-in user.
        if (loginBean == null || loginBean.getUser() == null) {
            return null;
        }
        JSONObject json = null;
        Gson gson = new Gson();
        // The user goes through Gson to a string and back into a JSONObject. A parse failure is
        // only printed, and null is returned.
        String result = gson.toJson(loginBean.getUser());
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("BgyDSBridgeJSInterface", json);
        return json;
    }

    /**
     * 跳转到登录页
     */
    @JavascriptInterface
    public void goToLogin(Object msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginSession.goToLogin();
            }
        });
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public String getToken(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        LoginBean loginBean = LoginSession.getLoginBean();
        String token = null;
        if (loginBean != null) {
            // Null when there is no login bean.
            token = loginBean.getAccessToken();
        }
        return token;
    }

    /**
     * 退出登录操作
     */
    @JavascriptInterface
    public void logOut(Object msg) {
        LogUtils.d("BgyDSBridgeJSInterface");
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The session is cleared before the web socket is closed.
                LoginSession.logout();
                AppHelper.closeWebSocket();
            }
        });
    }

    /**
     * js给原生发信息
     */
    @JavascriptInterface
    public void reactToH5(Object info) {
        LogUtils.d("BgyDSBridgeJSInterface");
        if (!(info instanceof String)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    // The string reaches the host unchanged; non-strings were dropped above.
                    bridge.reactToH5((String) info);
                }
            }
        });
    }

    /**
     * 给js传递已完成订单的数据
     */
    @JavascriptInterface
  public JSONObject getFinishOrderData(Object orderId) {
        String finishOrderId = (String) orderId;
        // This runs on the calling thread and returns synchronously. A null result becomes an
        // empty object, so the page always gets JSON.
        JSONObject result = CheckStatus.getFinishOrderData(currentActivity(), finishOrderId);
        if (result == null) {
            result = new JSONObject();
        }
        return result;
    }


    /**
     * 保存已完成订单的数据
     */
    @JavascriptInterface
    public void saveFinishOrderData(Object data) {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    // The raw object is forwarded without a type check.
                    bridge.saveFinishOrderData(data);

                }

            }
        });
    }

    /**
     * 水印拍照
     */
    @JavascriptInterface
    public void takeWatermark(Object value) {
        // Cast without a check, as in hiddenToolBar; the text reaches the host on the main thread.
        final String text = (String) value;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.takeWatermark(text);
                }
            }
        });
    }

}
