/*
 * Wires MeFragment's layout: it fills the four view fields and gives nine views a click listener
 * that forwards to onViewClicked. The clear-cache and invitation rows are looked up once and serve
 * both as field and as click source; the other seven views get a listener only. Every lookup is
 * required, so a missing id throws while the fragment is being bound.
 */
package com.ralnetix.elevator.cn.pages.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.elevator.cn.R;
import com.hjq.widget.layout.SettingBar;

public class MeFragment_ViewBinding implements Unbinder {

    public MeFragment_ViewBinding( MeFragment target, View source) {
        // These two text views get no listener; refreshUserInfo sets their text.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);

        // The description names both the field and the method, so a missing view's error reports
        // both uses; castView then checks the type as a separate step.
        View view = Utils.findRequiredView(source, R.id.sb_clear_cache, "field 'mCleanCacheView' and method 'onViewClicked'");
        target.mCleanCacheView = Utils.castView(view, R.id.sb_clear_cache, "field 'mCleanCacheView'", SettingBar.class);
        // ButterKnife's debouncing listener drops further clicks until the main thread has run
        // again, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.sb_invitation, "field 'mInvitation' and method 'onViewClicked'");
        target.mInvitation = Utils.castView(view1, R.id.sb_invitation, "field 'mInvitation'", SettingBar.class);
        view1.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });

        // Click-only views with no field; their ids must stay in MeFragment's @OnClick list, since
        // onViewClicked dispatches on exactly these ids.
        Utils.findRequiredView(source, R.id.sb_notification, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
        Utils.findRequiredView(source, R.id.sb_about, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
        Utils.findRequiredView(source, R.id.fl_person_data_avatar, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
        Utils.findRequiredView(source, R.id.sb_bind, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
        Utils.findRequiredView(source, R.id.refresh_syn, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
        Utils.findRequiredView(source, R.id.suggest, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
        Utils.findRequiredView(source, R.id.privacyId, "method 'onViewClicked'" ).setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onViewClicked( v );
            }
        });
    }

    /**
     * Listeners and fields are left in place; nothing is detached here.
     */
    @Override
    public void unbind() {
    }
}
