/*
 * Shows a daily checklist of five safety statements after login and completes sign-in once the
 * user confirms. initData compares today's date string with the one saved in SharedPreferences at
 * the last confirmation and skips straight to completion when they match. Completion saves the
 * date, persists the login session, connects the WebSocket, records a tracking event and opens
 * HomeActivity.
 */
package com.ralnetix.elevator.cn.pages.login.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.common.MyActivity;
import com.ralnetix.elevator.cn.other.UmengUtils;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;

import lib.app.base.common.manager.ActivityStack;
import app.login.LoginSession;
import app.util.AppHelper;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SafetyTipsActivity extends MyActivity {

    @BindView(R.id.lllayout)
    public LinearLayout lllayout;

    @BindView(R.id.btn_commit)
    public AppCompatButton btnCommit;
    public String today;

    /**
     * Builds one checklist row: 14sp text in a wrap_content layout with a 20dp bottom margin,
     * which spaces the rows apart inside the container.
     */
    public TextView createTipView(String tipMsg){
        TextView tv=new TextView(getContext());
        tv.setText(tipMsg);
        tv.setTextColor(Color.parseColor("#E6000000"));
        tv.setTextSize(14f);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin= SizeUtils.dp2px(20.0F);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    @Override
    public int getLayoutId() {
        return R.layout.safety_activity;

    }


    @Override
    public void initView() {
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the commit button acts here. The binding also routes clicks on the tip container to
        // this method, and those fall to the default branch.
        switch (view.getId()) {
            case R.id.btn_commit:
                finishSafetyCheck();
                break;
            default:
                break;
        }
    }

    public final void finishSafetyCheck() {
        // Saving today's date first is what lets initData skip the checklist on a later visit the
        // same day.
        SPUtils.getInstance().put("sp_safety_tip", today);
        // Persists the login data held in LoginActivity's static loginBean field.
        LoginSession.save(LoginActivity.loginBean);
        AppHelper.connectWebSocket();
        UmengUtils.trackEvent(this, UmengUtils.UmengStatus.UmengStatusLogin, new HashMap<>());
        startActivity(HomeActivity.class);
        ActivityStack.getInstance().finishActivities(new Class[]{HomeActivity.class});
    }

    @Override
    public void initData() {
        // Formatted as yyyy-MM-dd, so the value changes once per calendar day in the device's
        // default time zone.
        today = TimeUtils.millis2String(new Date().getTime(), "yyyy-MM-dd");
        String tip = SPUtils.getInstance().getString("sp_safety_tip");
        // A match means the checklist was already confirmed today, so completion runs at once; the
        // tip rows below are still added afterwards.
        if (TextUtils.equals(tip, today)) {
            finishSafetyCheck();
        }
        List<String> tipMsgs=new ArrayList<>();
        tipMsgs.add("1、我未饮酒，精神状态良好。");
        tipMsgs.add("2、我已穿戴好安全防护用品。");
        tipMsgs.add("3、工作前评估安全风险，做好防护措施。");
        tipMsgs.add("4、工作时遵守安全规程，不违章作业。");
        tipMsgs.add("5、工作中断时确认现场安全围蔽和警示标示完好。");
        // Adds one TextView per message, in list order.
        for (int i=0;i<tipMsgs.size();i++){
            TextView tv=createTipView(tipMsgs.get(i));
            lllayout.addView(tv);
        }
    }
}
