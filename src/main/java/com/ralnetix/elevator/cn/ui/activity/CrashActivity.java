/*
 * Opens a screen with a crash's stack trace. start builds an AspectJ join point for its own call
 * from the static part START and the arguments. It then hands DebugLogAspect's around advice a
 * CrashActivityInvoker closure together with start's Traced annotation. startAroundBody does the
 * launch and puts the throwable into the intent. onCreate reads it back and builds the views in
 * code, with no layout resource.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnetix.elevator.cn.aop.DebugLogAspect;

import app.annotation.Traced;
import app.crash.invoke.CrashActivityInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shows the stack trace of a crash, with buttons to restart the app or close this screen.
 */
public final class CrashActivity extends Activity {

    /**
     * Static description of start: its kind, name, declaring type, parameter types and names, and
     * return type. Every join point built in start refers to it.
     */
    private static final JoinPoint.StaticPart START = new Factory("CrashActivity.java", CrashActivity.class).makeSJP("method-execution",
            "9", "start", CrashActivity.class.getName(), "android.app.Application:java.lang.Throwable", "application:throwable", "", "void", 0);

    /** Woven: DebugLogAspect runs around startAroundBody through CrashActivityInvoker. */
    @Traced
    public static void start(Application application, Throwable throwable) {
        JoinPoint joinPoint = Factory.makeJP(START, null, null, application, throwable);
        try {
            // The annotation is looked up by reflection on every call. Renaming start or changing
            // its parameters makes this lookup throw NoSuchMethodException.
            DebugLogAspect.aspectOf().aroundJoinPoint(new CrashActivityInvoker(new Object[]{application, throwable, joinPoint}).linkClosureAndJoinPoint(65536),
                    CrashActivity.class.getDeclaredMethod("start", Application.class, Throwable.class).getAnnotation(Traced.class));
        } catch (Throwable e) {
            // Any failure here, checked or not, including one thrown by the advice, leaves start
            // as a RuntimeException that wraps it.
            throw new RuntimeException(e);
        }
    }

    public static void startAroundBody(Application application, Throwable throwable, JoinPoint joinPoint) {
        Intent intent = new Intent(application, CrashActivity.class);
        // Throwable is Serializable, so it travels as a serializable extra. onCreate reads it back
        // under the same key.
        intent.putExtra("throwable", throwable);
        // NEW_TASK is needed because the start comes from an Application context rather than an
        // activity. CLEAR_TASK removes the task's existing activities, so this screen is left
        // alone in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Throwable throwable = (Throwable) getIntent().getSerializableExtra("throwable");
        TextView trace = new TextView(this);
        trace.setText(Log.getStackTraceString(throwable));
        // Selectable so that the trace can be copied from the screen.
        trace.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(trace);
        Button restart = new Button(this);
        restart.setText("重启应用");
        restart.setOnClickListener(v -> {
            // Asks for this package's launcher intent. When there is none, the restart button only
            // closes this screen.
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                // Uses the same flags as startAroundBody, so the launcher activity starts at the
                // root of a fresh task.
                startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            finish();
        });
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the scroll view all the height the two buttons leave, so
        // the buttons stay visible under a long trace.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(restart);
        layout.addView(close);
        setContentView(layout);
    }
}
