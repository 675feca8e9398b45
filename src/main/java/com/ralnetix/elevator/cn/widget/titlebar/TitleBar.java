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
        // With attachToRoot false, inflate returns the Toolbar itself rather than this layout;
        // addView below attaches it.
        toolbar = (Toolbar) LayoutInflater.from(context).inflate(R.layout.toolbar, this, false);
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });
        closeButton = toolbar.findViewById(R.id.toolbar_x);
        titleText = (TextView) toolbar.findViewById(R.id.toolbar_title);
        rightContainer = (RelativeLayout) toolbar.findViewById(R.id.toolbar_right);
        rightIcon = (ImageView) toolbar.findViewById(R.id.image);
        // 右边文字点击
        rightTitleContainer = (RelativeLayout) toolbar.findViewById(R.id.rightTitleId);
        rightText = (TextView) toolbar.findViewById(R.id.rightTV);
        closeButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        rightContainer.setOnClickListener(this);
        //  右边文本点击
        rightTitleContainer.setOnClickListener(this);
        addView(toolbar);

        // Attribute indexes into the TitleBar styleable
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.TitleBar);
        // Attributes are read by position in Styleable.TitleBar, so reordering that array changes
        // which value each read gets.
        if (a.hasValue(4)) {
            titleText.setText(a.getString(4));
        }
        if (a.hasValue(6)) {
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a
            // second time.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(6, 0));
        }
        if (a.hasValue(5)) {
            titleText.setTextColor(a.getColor(5, 0));
        }
        // The back icon stays unless attribute 0 is explicitly false.
        if (a.getBoolean(0, true) == false) {
            toolbar.setNavigationIcon(null);
        }

        if (a.getBoolean(1, false)) {
            closeButton.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the close button's space in the layout; hideCloseButton uses GONE,
            // which removes it.
            closeButton.setVisibility(INVISIBLE);
        }

        if (a.getBoolean(3, false)) {
            rightContainer.setVisibility(VISIBLE);
            // The icon at index 2 is applied only when the right container is enabled.
            if (a.hasValue(2)) {

                rightIcon.setImageDrawable(a.getDrawable(2));
            }
        } else {
            rightContainer.setVisibility(GONE);
        }
        // The TypedArray must not be read after recycle.
        a.recycle();

    }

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
     * Expects a View visibility constant: VISIBLE, INVISIBLE or GONE.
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

    public void applyLightStyle() {
        // This puts a navigation icon back even if hideBackIcon or attribute 0 removed it.
        toolbar.setNavigationIcon(R.mipmap.ic_back_white2);
        toolbar.setBackgroundColor(Color.WHITE);
        titleText.setTextColor(Color.BLACK);
    }

    public void showRightContainer() {
        rightContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is dropped, including the debug-mode title tap that opens
        // the test screen.
        if (listener == null)
            return;
        switch (v.getId()) {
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
            case R.id.rightTitleId:
                listener.onRightClick(v);
                break;
            case R.id.toolbar_right:
                listener.onRightClick(v);
                break;
        }

    }

    public void setRightIcon(int id) {
        rightIcon.setImageResource(id);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }
}
