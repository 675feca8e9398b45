/*
 * Keeps one login bean in memory and in a private preferences file, and restores it when init
 * runs. init must run before save or logout, because both write through prefs and only init sets
 * it. The static getters read the same shared instance. save also keeps the phone number in the
 * utility library's default preferences, and the password too when the user chose to remember it.
 * logout clears the bean and returns to the login screen.
 */
package app.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ralnetix.elevator.cn.common.MyApplication;
import com.ralnetix.elevator.cn.http.response.LoginBean;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;

import lib.app.base.common.manager.ActivityStack;

/**
 * The logged-in user's token bean, kept in memory and persisted as JSON in SharedPreferences.
 */
public final class LoginSession {

    private static final LoginSession INSTANCE = new LoginSession();
    private static final String KEY = "login_bean";

    private SharedPreferences prefs;
    private LoginBean loginBean;

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    /** Restores the saved session at startup. */
    public void init(Application application) {
        prefs = application.getSharedPreferences("login_session", Context.MODE_PRIVATE);
        String json = prefs.getString(KEY, null);
        // With no saved JSON nobody is logged in, and the bean stays null.
        loginBean = json == null ? null : new Gson().fromJson(json, LoginBean.class);
    }

    public static LoginBean getLoginBean() {
        return INSTANCE.loginBean;
    }

    public static LoginBean getLoginInfo() {
        return getLoginBean();
    }

    /** Stores the bean; LoginActivity refills its fields from sp_phone and, when remembered, sp_password. */
    public static void save(LoginBean bean) {
        INSTANCE.loginBean = bean;
        INSTANCE.prefs.edit().putString(KEY, new Gson().toJson(bean)).apply();
        SPUtils.getInstance().put("sp_phone", bean.getTelephone());
        // When the remember box is unchecked, a password stored earlier is removed.
        if (bean.isRememberCheckBox()) {
            SPUtils.getInstance().put("sp_password", bean.getPassword());
        } else {
            SPUtils.getInstance().remove("sp_password");
        }
    }

    /** Opens the login screen and closes every other activity. */
    public static void goToLogin() {
        Context context = MyApplication.getInstance();
        // The application context is not an activity, so starting an activity from it needs the
        // new-task flag.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ActivityStack.getInstance().finishActivities(LoginActivity.class);
    }

    public static void logout() {
        INSTANCE.loginBean = null;
        INSTANCE.prefs.edit().remove(KEY).apply();
        goToLogin();
    }
}
