/*
 * Signs a user in with a phone number and password. initData fills both fields from
 * SharedPreferences through SPUtils and only then starts watching the phone field, so any later
 * edit to the number empties the password. Tapping commit checks the input locally and posts a
 * LoginApi request through EasyHttp. On success, the response is kept in the static loginBean
 * together with the typed password and the remember-checkbox state, and SafetyTipsActivity is
 * opened. Failures that carry an ApiResult show its server message before the default failure
 * handling runs.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.http.request.LoginApi;
import com.ralnetix.elevator.cn.http.response.LoginBean;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.login.activity.PassWordForgetActivity;
import com.ralnetix.elevator.cn.pages.login.activity.SafetyTipsActivity;
import app.core.lib.base.helper.InputGuard;
import app.http.model.ApiResult;
import app.util.AppConstants;
import com.hjq.http.exception.ResultException;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.PasswordEditText;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends MyActivity {

    @BindView(R.id.et_login_phone)
    public ClearEditText mPhoneView;
    @BindView(R.id.et_login_password)
    public PasswordEditText mPasswordView;
    @BindView(R.id.tv_login_forget)
    public AppCompatTextView mForgetView;

    @BindView(R.id.btn_login_commit)
    public AppCompatButton mCommitView;
    @BindView(R.id.cb_remember_password)
    public AppCompatCheckBox rememberCheckBox;

    /**
     * Result of the last successful login, shared across the process; it stays null until
     * onSucceed runs and is not cleared anywhere in this class.
     */
    public static LoginBean loginBean;

    /**
     * Opens this screen with the given values attached as the "phone" and "password" extras.
     */
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }


    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        // Both input fields and the commit button are handed to InputGuard; build() is called only
        // after every view has been added.
        InputGuard.Builder builder=InputGuard.of(this);
        builder.addView(mPhoneView);
        builder.addView(mPasswordView);
        builder.setSubmitView(mCommitView);
        builder.build();
    }

    @Override
    public void initData() {
        // Restores the saved number and password. The watcher is attached only after both setText
        // calls, because restoring the phone would otherwise fire it and erase the password just
        // restored.
        String phone = SPUtils.getInstance().getString("sp_phone");
        mPhoneView.setText(phone);
        String password = SPUtils.getInstance().getString("sp_password");
        mPasswordView.setText(password);
        mPhoneView.addTextChangedListener(phoneTextWatcher);
    }

    // Clears the stored password as soon as the phone number is edited
    public TextWatcher phoneTextWatcher = new TextWatcher() {

        // Runs before every change to the phone text, even a single typed or deleted digit, so the
        // first keystroke already empties the password field.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mPasswordView.setText("");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in initData, pairing the registration with this teardown.
        mPhoneView.removeTextChangedListener(phoneTextWatcher);
    }

    @OnClick({R.id.tv_login_forget, R.id.btn_login_commit,R.id.privacyId})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget:
                startActivity(PassWordForgetActivity.class);
                break;
            case R.id.btn_login_commit:
                String phone = mPhoneView.getText().toString();
                final String password = mPasswordView.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toast("登录密码不能为空");
                    return;
                }
                // Only an exact 11-character number is sent. For example, "1380013800" (10
                // characters) shows the phone error toast and makes no request. The empty checks
                // above run first, so a blank field gets its own message.
                if (mPhoneView.getText().toString().length() != 11) {
                    toast(R.string.common_phone_input_error);
                } else {
                    loginNetwork(password);
                }
                break;
            case R.id.privacyId:
                // The privacy page address is the configured H5 base URL with a fixed path
                // appended.
                H5WebView.startActivity(getActivity(), AppConstants.getH5BaseUrl() + "static/policy.html", "隐私政策", 0);
                break;
            default:
                break;
        }
    }

    private void loginNetwork(String password) {
        // Both fields are read again at send time; the password argument is used only for the
        // stored login result, not for the request.
        LoginApi api = new LoginApi().setPhone(mPhoneView.getText().toString()).setPassword(mPasswordView.getText().toString());
        BaseRequest request = EasyHttp.post(this);
        request.api(api);
        request.request(new HttpCallback<ApiResult<LoginBean>>(this) {


                    @Override
                    public void onSucceed(ApiResult<LoginBean> result) {
                        // loginBean is filled in before SafetyTipsActivity starts, so the password
                        // and checkbox state are already set when that screen opens.
                        loginBean=result.getData();
                        loginBean.setPassword(password);
                        loginBean.setRememberCheckBox(rememberCheckBox.isChecked());
                        LoginActivity.this.startActivity(SafetyTipsActivity.class);

                    }

                    @Override
                    public void onFail(Exception e) {
                        String message = "";
                        // Only a ResultException whose data is an ApiResult yields a server
                        // message to toast. Other exceptions skip the toast, and the default
                        // handling below runs in every case.
                        if (e instanceof ResultException) {
                            Object data = ((ResultException) e).getData();
                            if (data instanceof ApiResult) {
                                message = ((ApiResult<?>) data).getMessage();
                                LoginActivity.this.toast(message);
                            }
                        }
                        super.onFail(e);
                    }


                });
    }
}
