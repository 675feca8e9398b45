/*
 * Runs the forgot-password flow as a two-page pager: page 0 checks the phone number and SMS code,
 * and page 1 sets the new password. The first page reports the phone and code back through the
 * DualTextCallback onResult, which stores them in public fields and switches the pager. The second
 * page then reads those fields from its host activity. The static start entry point hands its
 * arguments and its @Traced annotation to DebugLogAspect before the body launches the activity.
 */
package com.ralnetix.elevator.cn.pages.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.pages.login.fragment.SetNewPassWordFragment;
import com.ralnetix.elevator.cn.pages.login.fragment.VerificationPhoneNumberFragment;
import com.hjq.widget.layout.NoScrollViewPager;

import app.annotation.Traced;
import app.callback.DualTextCallback;
import app.crash.invoke.PasswordResetInvoker;
import com.ralnetix.elevator.cn.aop.DebugLogAspect;
import org.aspectj.runtime.reflect.Factory;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.base.BaseFragmentAdapter;

public class PassWordForgetActivity extends MyActivity implements DualTextCallback {

    /**
     * 忘记密码VP管理
     */
    @BindView(R.id.vp_forget_pager)
    public NoScrollViewPager mViewPager;
    /**
     * 验证手机号
     */
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    /**
     * 设置密码
     */
    @BindView(R.id.tv_right)
    public TextView tvRight;

    public BaseFragmentAdapter adapter;


    public String phone;
    public String code;

    /**
     * Static join-point descriptor for start, recording its declaring class, parameter types and
     * names, and void return. It is built once when the class loads, so each call only has to
     * create a JoinPoint from it.
     */
    private static final org.aspectj.lang.JoinPoint.StaticPart START = new Factory("PassWordForgetActivity.java", PassWordForgetActivity.class).makeSJP("method-execution",
            "9", "start", PassWordForgetActivity.class.getName(), "android.content.Context:java.lang.String:java.lang.String", "context:phone:code", "", "void", 0);

    /** Woven: DebugLogAspect runs around startAroundBody through PasswordResetInvoker. */
    @Traced
    public static void start(Context context, String phone, String code) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(START, null, null, new Object[]{context, phone, code});
        try {
            // The JoinPoint carries the same three arguments as the invoker's array. The aspect
            // receives both, plus the @Traced annotation read reflectively from start's own
            // declaration.
            DebugLogAspect.aspectOf().aroundJoinPoint(new PasswordResetInvoker(new Object[]{context, phone, code, joinPoint}).linkClosureAndJoinPoint(65536),
                    PassWordForgetActivity.class.getDeclaredMethod("start", Context.class, String.class, String.class).getAnnotation(Traced.class));
        } catch (Throwable e) {
            // Any Throwable from the aspect or from the getDeclaredMethod lookup, checked or not,
            // resurfaces unchecked, wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /** Opens the reset flow; the woven start(context, phone, code) runs this body. */
    public static void startAroundBody(Context context, String phone, String code, org.aspectj.lang.JoinPoint joinPoint) {
        // Only context is used; phone and code are not put into the Intent, so the new activity's
        // phone and code fields stay null until onResult fills them.
        context.startActivity(new Intent(context, PassWordForgetActivity.class));
    }

    /**
     *  验证手机号正确后隐式传值
     * @param phone 手机号
     * @param code 验证码
     */
    @Override
    public void onResult(String phone, String code) {
        // SetNewPassWordFragment reads these two fields from its host when its commit button is
        // pressed, so they must hold the verified values by then.
        this.phone = phone;
        this.code = code;
        // Index 1 is SetNewPassWordFragment only because initData adds it second; reordering the
        // adapter would send the user to the wrong page.
        mViewPager.setCurrentItem(1);
        // Exchanges the two step labels' current colors, so the color that marked the phone step
        // now marks the password step. The swap is relative: each call exchanges whatever colors
        // are current at that moment.
        int leftColor = tvLeft.getCurrentTextColor();
        int rightColor = tvRight.getCurrentTextColor();
        tvLeft.setTextColor(rightColor);
        tvRight.setTextColor(leftColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The order of the fragments here fixes the page indices that onResult relies on: 0 for
        // phone verification and 1 for the new password.
        adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(VerificationPhoneNumberFragment.newInstance());
        adapter.addFragment(SetNewPassWordFragment.newInstance());
        adapter.setLazyMode(true);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Writes a debug log entry with no message arguments after the normal back handling.
        LogUtils.d(new Object[0]);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d(new Object[0]);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter from the pager before the base teardown runs.
        mViewPager.setAdapter(null);
        super.onDestroy();
    }
}
