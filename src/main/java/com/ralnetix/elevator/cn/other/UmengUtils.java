/*
 * Sends a MobclickAgent event for a user action, tagged with the logged-in user's account, the
 * current time and the role name, plus the group name for some kinds. Nothing is sent in debug
 * mode or when no user is logged in.
 */
package com.ralnetix.elevator.cn.other;

import android.content.Context;

import com.ralnetix.elevator.cn.http.response.LoginBean;
import com.umeng.analytics.MobclickAgent;

import app.login.LoginSession;
import app.util.AppConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UmengUtils {

    public enum UmengStatus {
        UmengStatusLogin,//登录界面
        UmengStatusMainMenu,//主界面按钮点击
        UmengStatusHelp,//帮助
        UmengStatusInvite,//邀请用户
        UmengStatusBind //绑定电梯
    }

    /**
     * extra must not be null, because HashMap.putAll throws on null. Its entries are added last,
     * so they replace any built-in key of the same name such as "date".
     */
    public static void trackEvent(Context context, UmengStatus umengStatus,Map<String, String> extra) {

        if(AppConstants.isDebugMode()){
            return;
        }

        LoginBean loginBean= LoginSession.getLoginBean();
        if(null==loginBean||null==loginBean.getUser()){
            return;
        }

        Map map=new HashMap<String, String>();
        map.put("phone",loginBean.getUser().getAccount());
        long ms =new Date().getTime();
        // The current time is formatted as a local date and time string, for example "2020-01-31
        // 14:05:09" in that pattern.
        map.put("date", TimeUtils.millis2String(ms,"yyyy-MM-dd HH:mm:ss"));
        map.put("roleName",loginBean.getUser().getRoleName());
        String groupName=loginBean.getUser().getGroupName();
        String eventid="";
        // Each kind maps to a fixed event id. Only the main menu, help and invite kinds add the
        // group name, and only when it is not null.
        switch (umengStatus){
            case UmengStatusLogin://登录界面
                eventid="yt-login";
                break;
            case UmengStatusMainMenu://进入主界面
                if(null!=groupName){
                    map.put("groupName",groupName);
                }
                eventid="yt-main-menu";
                break;
            case UmengStatusHelp://帮助
                if(null!=groupName){
                    map.put("groupName",groupName);
                }
                eventid="yt-help2";
                break;
            case UmengStatusInvite://邀请
                if(null!=groupName){
                    map.put("groupName",groupName);
                }
                eventid="yt-invite";
                break;
            case UmengStatusBind://绑定
                eventid="yt-bind";
                break;
            default:
                break;
        }

        map.putAll(extra);
        MobclickAgent.onEvent(context,eventid,map);

    }
}
