/*
 * Second page of the password reset: checks the two password entries, then sends the new password
 * together with the phone and SMS code that the host PassWordForgetActivity stored. The code
 * proves the request through an Authorization header placed on the application-wide httpManager
 * before the POST of PasswordApi is issued through EasyHttp. On success it shows a confirmation
 * and calls finish().
 */
package com.ralnetix.elevator.cn.pages.login.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.http.request.PasswordApi;
import com.ralnetix.elevator.cn.pages.login.activity.PassWordForgetActivity;
import com.hjq.widget.view.PasswordEditText;

import app.net.response.BaseFragment;
import app.core.lib.base.helper.InputGuard;
import app.http.model.ApiResult;
import com.blankj.utilcode.util.EncodeUtils;
import com.hjq.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class SetNewPassWordFragment extends BaseFragment {

    /**
     * 设置密码
     */
    @BindView(R.id.et_password)
    public PasswordEditText etPassword;
    /**
     * 重复密码
     */
    @BindView(R.id.et_password2)
    public PasswordEditText etPassword2;
    @BindView(R.id.btn_commit)
    public AppCompatButton btnCommit;

    public static SetNewPassWordFragment newInstance() {
        return new SetNewPassWordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_setnew_password_fragment;
    }

    @Override
    public void initView() {

    }

    /**
     * 1.密码是否为空 2.两次输入的密码是否一致 3.密码的长度要符合 6-20位 4.点击确定向后台发送请求
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in order, and the first failure shows its message and breaks out:
                // either field empty, then a mismatch, then the length. For example, "abc12" typed
                // twice passes the first two checks and fails the third because its length of 5 is
                // below 6. Length counts Java chars, and both 6 and 20 are allowed.
                String password = etPassword.getText().toString();
                String repeatPassword = etPassword2.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repeatPassword)) {
                    showText("密码不能为空");
                    break;
                }
                if (!TextUtils.equals(password, repeatPassword)) {
                    showText("两次输入的密码不一致");
                    break;
                }
                if (password.length() < 6 || password.length() > 20) {
                    showText("请设置6-20位新的登录密码");
                    break;
                }
                // Built from "SMS-UPDATEPW,<phone>,<code>", base64-encoded and prefixed with
                // "Code ". SMS-UPDATEPW must match the smsCodeType that
                // VerificationPhoneNumberFragment sends when requesting the code.
                String authorization = "Code " + EncodeUtils.base64Encode2String(("SMS-UPDATEPW," + activity.phone + "," + activity.code).getBytes());
                // These headers go to MyApplication.httpManager rather than to this request
                // object, so they are set on that shared manager before the POST is built.
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", authorization);
                map.put("Content-Type", "application/json;charset=UTF-8");
                map.put("Accept", "application/json");
                Set<String> keySet = map.keySet();
                for (String header : keySet) {
                    MyApplication.httpManager.addHeader(header, map.get(header));
                }
                // Posts with this fragment as the callback owner. Phone and code come from the
                // host's fields, so the host must be a PassWordForgetActivity whose onResult has
                // already run; otherwise activity or its values are null.
                BaseRequest request = EasyHttp.post(this);
                request.api(new PasswordApi().setPhone(activity.phone).setCode(activity.code).setPassword(password));
                request.request(new HttpCallback<ApiResult<Object>>(this) {
                            @Override
                            public void onSucceed(ApiResult<Object> result) {
                                showText("密码修改成功");
                                SetNewPassWordFragment.this.finish();
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
                break;
        }
    }

    /**
     * Host reference that initData sets when the host is a PassWordForgetActivity; it stays null
     * for any other host.
     */
    public PassWordForgetActivity activity;


    @Override
    public void initData() {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof PassWordForgetActivity) {
            activity = ((PassWordForgetActivity) hostActivity);
        }
        // Registers both password fields and the commit button with an InputGuard built on the
        // host activity.
        InputGuard.Builder builder = InputGuard.create(getActivity());
        builder.addInput(etPassword);
        builder.addInput(etPassword2);
        builder.addButton(btnCommit);
        builder.apply();
    }
}
