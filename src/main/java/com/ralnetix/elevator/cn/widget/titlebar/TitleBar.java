/*
 * A custom title bar that wraps an inflated Toolbar layout in a FrameLayout. It reads XML
 * attributes to set the title text, size and color, and to decide whether the back, close and
 * right-hand controls show. Taps are forwarded to an ActivityHost. The constructor finds the child
 * views by id, sends the navigation icon to onLeftClick, and sends the close button, title, right
 * container and right text to this class's onClick, which dispatches by view id. Taps do nothing
 * until setListener supplies a host.
 */
package com.ralnetix.elevator.cn.widget.titlebar;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.pages.testcode.TestActivity;

import app.common.base.core.Styleable;
import app.ui.action.ActivityHost;
import app.util.AppConstants;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    public Toolbar toolbar;
    public View closeButton;
    public TextView titleText;
    public TextView rightText;
    public RelativeLayout rightContainer;
    public RelativeLayout rightTitleContainer;

    public ImageView rightIcon;
    public ActivityHost listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching so the views can be looked up and wired before the toolbar is
        // added with addView below.
        toolbar = (Toolbar) LayoutInflater.from(context).inflate(R.layout.toolbar, this, false);
        // The listener field is checked at tap time, so a host set later through setListener still
        // receives back taps.
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });
        closeButton = toolbar.findViewById(R.id.toolbar_x);
        titleText = toolbar.findViewById(R.id.toolbar_title);
        rightContainer = toolbar.findViewById(R.id.toolbar_right);
        rightIcon = toolbar.findViewById(R.id.image);
        // 右边文字点击
        rightTitleContainer = toolbar.findViewById(R.id.rightTitleId);
        rightText = toolbar.findViewById(R.id.rightTV);
        closeButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        rightContainer.setOnClickListener(this);
        //  右边文本点击
        rightTitleContainer.setOnClickListener(this);
        addView(toolbar);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleable.TitleBar);
        if (attributes.hasValue(R.styleable.TitleBar_barTitle)) {
            titleText.setText(attributes.getString(R.styleable.TitleBar_barTitle));
        }
        if (attributes.hasValue(R.styleable.TitleBar_barTitleSize)) {
            // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(R.styleable.TitleBar_barTitleSize, 0));
        }
        if (attributes.hasValue(R.styleable.TitleBar_barTitleColor)) {
            titleText.setTextColor(attributes.getColor(R.styleable.TitleBar_barTitleColor, 0));
        }
        // The back icon stays unless barBackVisible is explicitly false.
        if (attributes.getBoolean(R.styleable.TitleBar_barBackVisible, true) == false) {
            toolbar.setNavigationIcon(null);
        }

        // The close button is hidden by default, and INVISIBLE keeps its space in the layout,
        // unlike hideCloseButton, which uses GONE.
        if (attributes.getBoolean(R.styleable.TitleBar_barCloseVisible, false)) {
            closeButton.setVisibility(VISIBLE);
        } else {
            closeButton.setVisibility(INVISIBLE);
        }

        // The right container is GONE unless barRightVisible is true, so by default it takes no
        // space.
        if (attributes.getBoolean(R.styleable.TitleBar_barRightVisible, false)) {
            rightContainer.setVisibility(VISIBLE);
            // The right icon is applied only when the right container is enabled.
            if (attributes.hasValue(R.styleable.TitleBar_barRightIcon)) {

                rightIcon.setImageDrawable(attributes.getDrawable(R.styleable.TitleBar_barRightIcon));
            }
        } else {
            rightContainer.setVisibility(GONE);
        }
        // Called after every attribute has been read, because the TypedArray must not be used once
        // recycled.
        attributes.recycle();

    }

    /**
     * Returns this so calls can chain, as in setListener(host).setTitle(text). It re-registers the
     * title and right click handlers the constructor already set.
     */
    public TitleBar setListener(ActivityHost listener) {
        this.listener = listener;
        titleText.setOnClickListener(this);
        rightContainer.setOnClickListener(this);
        return this;
    }


    public TitleBar setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    public void hideBackIcon() {
        toolbar.setNavigationIcon(null);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setRightTitleVisibility(int visible) {
        rightTitleContainer.setVisibility(visible);
    }

    public void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    public void hideRightContainer() {
        rightContainer.setVisibility(View.GONE);
    }

    /**
     * Setting the back icon here also brings it back after hideBackIcon or barBackVisible false.
     */
    public void applyLightStyle() {
        toolbar.setNavigationIcon(R.mipmap.ic_back_white2);
        toolbar.setBackgroundColor(Color.WHITE);
        titleText.setTextColor(Color.BLACK);
    }

    public void showRightContainer() {
        rightContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // With no host set, every tap is ignored, including the title's debug shortcut.
        if (listener == null)
            return;
        switch (v.getId()) {
            // A title tap never reaches the host; it only opens the test screen when debug mode is
            // on.
            case R.id.toolbar_title:
                // In debug mode, tapping the title opens the test screen
                if (AppConstants.isDebugMode()) {
                    Intent intent = new Intent(getContext(), TestActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.toolbar_x:
                listener.onCloseClick(v);
                break;
            // The right text and the right icon container both call onRightClick, so the host can
            // tell them apart only by v.getId().
            case R.id.rightTitleId:
                listener.onRightClick(v);
                break;
            case R.id.toolbar_right:
                listener.onRightClick(v);
                break;
        }

    }

    /**
     * The icon is visible only while the right container is shown.
     */
    public void setRightIcon(int id) {
        rightIcon.setImageResource(id);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }
}
