/*
 * Title bar inflated from widget_simple_toolbar, holding a navigation icon, a centred title and
 * one right-hand icon. The title can come from the simple_toolbar_title_text XML attribute or from
 * the setters. Each setter forwards to the matching child view.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvevik.happygame.R;

/**
 * 页面标题栏：左侧导航（返回）图标，居中标题，右侧图标
 */
public class SimpleToolbar extends FrameLayout {

    private ImageView navigationIcon;
    private TextView titleView;
    private ImageView rightFirstIcon;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_simple_toolbar, this);
        navigationIcon = (ImageView) findViewById(R.id.simple_toolbar_navigation_icon);
        titleView = (TextView) findViewById(R.id.simple_toolbar_title);
        rightFirstIcon = (ImageView) findViewById(R.id.simple_toolbar_right_icon1);

        // 标题可在布局中给出
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar);
        // When the attribute is absent, getString returns null and the title shows no text.
        titleView.setText(typedArray.getString(R.styleable.SimpleToolbar_simple_toolbar_title_text));
        // The TypedArray is recycled once the single value has been read.
        typedArray.recycle();
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setNavigationIcon(int resId) {
        navigationIcon.setImageResource(resId);
    }

    /**
     * The listener is attached to the icon view only, not to the whole bar.
     */
    public void setOnNavigationClickListener(OnClickListener listener) {
        navigationIcon.setOnClickListener(listener);
    }

    public void setRightFirstIcon(int resId) {
        rightFirstIcon.setImageResource(resId);
        // Only this setter makes the right icon visible; nothing in this class hides it again.
        rightFirstIcon.setVisibility(VISIBLE);
    }

    /**
     * Clicks register only on the right icon itself.
     */
    public void setOnRightFirstIconClickListener(OnClickListener listener) {
        rightFirstIcon.setOnClickListener(listener);
    }
}
