/*
 * Shows the onboarding pages. initView builds one full-screen ImageView per drawable in
 * guideImages, places them in a ViewPager, then adds one dot per page. onPageSelected keeps only
 * the current dot highlighted, and on the last page it swaps the dots for the start button. The
 * start button stores "sp_welcome", which the splash screen checks to skip these pages later, and
 * opens login. initViewPager must run before initPointIndicator because the dots are sized from
 * pageViews.
 */
package com.ralnetix.elevator.cn.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;

import app.pager.ListPagerAdapter;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

public class WelcomeActivity extends com.ralnetix.elevator.cn.common.MyActivity implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public androidx.viewpager.widget.ViewPager viewPager;
    public android.view.ViewGroup pointContainer;
    public android.widget.ImageView pointView;
    public java.util.List<android.view.View> pageViews;
    public int[] guideImages;
    public android.widget.ImageView[] pointViews;
    /**
     * ib_start is assigned by WelcomeActivity_ViewBinding, not by findViewById like the other
     * views.
     */
    @butterknife.BindView(R.id.guide_ib_start)
    public android.widget.Button ib_start;

    public final void initViewPager() {
        viewPager = findViewById(R.id.welcomeId);
        guideImages = new int[]{R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3, R.drawable.welcome4};
        pageViews = new ArrayList<>();
        // One params object is shared by every page, since each one fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(guideImages[i]);
            pageViews.add(imageView);
        }
        viewPager.setAdapter(new ListPagerAdapter(pageViews));
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_activity;
    }

    @Override
    public void initData() {
    }

    public final void initPointIndicator() {
        pointContainer = findViewById(R.id.guide_ll_point);
        // The array length follows pageViews, four entries here, so dots and pages match one to
        // one by index.
        pointViews = new ImageView[pageViews.size()];
        int size = pageViews.size();
        for (int i = 0; i < size; i++) {
            pointView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // leftMargin is in pixels, so this gap of 20 is not scaled by screen density.
            params.leftMargin = 20;
            pointView.setLayoutParams(params);
            pointViews[i] = pointView;
            // Only dot 0 starts selected, matching the pager's initial page.
            pointViews[i].setBackgroundResource(i == 0 ? R.drawable.point_sel : R.drawable.point_nor1);
            pointContainer.addView(pointViews[i]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With position 2 of 4, every pass marks dot 2 selected and resets each other dot, so only
        // dot 2 ends highlighted. The bound uses guideImages, whose length equals pointViews.
        int length = guideImages.length;
        for (int i = 0; i < length; i++) {
            pointViews[position].setBackgroundResource(R.drawable.point_sel);
            if (position != i) {
                pointViews[i].setBackgroundResource(R.drawable.point_nor1);
            }
        }
        // The start button replaces the indicator on the last page
        if (position == guideImages.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
            pointContainer.setVisibility(View.GONE);
        } else {
            ib_start.setVisibility(View.GONE);
            pointContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void initView() {
        initViewPager();
        initPointIndicator();
        ib_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SplashActivity only tests this value for emptiness, so any non-empty string has
                // the same effect.
                SPUtils.getInstance().put("sp_welcome", "welcome");
                LoginActivity.start(WelcomeActivity.this.getContext(), "", "");
            }
        });
    }
}
