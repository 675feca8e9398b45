/*
 * First page of the password reset: requests an SMS code for the typed phone number and, on
 * commit, passes the phone and code to the host. The code request is a PUT of NewGetCodeApi with
 * smsCodeType SMS-UPDATEPW, and the countdown view starts only after that request succeeds. Commit
 * sends both strings through the host's DualTextCallback, which for PassWordForgetActivity stores
 * them and moves to the password page; nothing here checks the code with the server.
 */
package com.ralnetix.elevator.cn.pages.login.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.http.request.NewGetCodeApi;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

import app.net.response.BaseFragment;
import app.core.lib.base.helper.InputGuard;
import app.http.model.ApiResult;
import app.callback.DualTextCallback;
import com.hjq.http.request.BaseRequest;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class VerificationPhoneNumberFragment extends BaseFragment {

    /**
     * 手机号
     */
    @BindView(R.id.et_phone)
    public ClearEditText etPhone;
    /**
     * 验证码
     */
    @BindView(R.id.et_register_code)
    public ClearEditText etRegisterCode;
    /**
     * 获取验证码
     */
    @BindView(R.id.cv_register_countdown)
    public CountdownView cvRegisterCountdown;
    /**
     *  下一步
     */
    @BindView(R.id.btn_commit)
    public AppCompatButton btnLoginCommit;

    public static VerificationPhoneNumberFragment newInstance() {
        return new VerificationPhoneNumberFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_phone_number_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // An InputGuard built on the host activity takes both text fields and the commit button.
        InputGuard.Builder builder = InputGuard.create(getActivity());
        builder.addInput(etPhone);
        builder.addInput(etRegisterCode);
        builder.addButton(btnLoginCommit);
        builder.apply();
    }

    /**
     * 1.非空判断 2.手机号是否正确11位
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown: //获取验证码
                // A code request needs a non-empty number of exactly 11 characters. For example, a
                // 10-digit entry gets the format message and no request is sent.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showText("手机号码不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    showText("手机号码格式不正确");
                    return;
                }
                BaseRequest request = EasyHttp.put(this);
                request.api(new NewGetCodeApi().put("phone", phone).put("smsCodeType", "SMS-UPDATEPW"));
                request.request(new HttpCallback<ApiResult<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResult<Void> result) {
                        showResId(R.string.common_code_send_hint);
                        cvRegisterCountdown.start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are only logged: no message is shown to the user and the
                        // countdown is not started.
                        Log.e("获取验证码出错啦", e.toString());
                    }
                });
                break;
            case R.id.btn_commit:
                // Commit checks only that both fields are non-empty. The 11-character rule applies
                // to code requests alone, so the phone passed on here is not length-checked.
                String phoneS = etPhone.getText().toString();
                String code = etRegisterCode.getText().toString();
                if (TextUtils.isEmpty(phoneS)) {
                    showText("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showText("验证码不能为空");
                    return;
                }
                FragmentActivity hostActivity = getActivity();
                // When the host does not implement DualTextCallback, the click does nothing after
                // validation.
                if (hostActivity instanceof DualTextCallback) {
                    ((DualTextCallback) hostActivity).onResult(phoneS, code);
                }
                break;
        }
    }
}
