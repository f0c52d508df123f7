/*
 * Settings row with a left icon, a content title and a right prompt, inflated from a shared
 * layout. initView binds the three views and then applies the XML attributes. The icon and the
 * prompt are made visible only when their attributes, or setRightText, supply them.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.happygame.R;

public class SettingItem extends FrameLayout {
    @BindView(R.id.iv_left)
    ImageView mLeftIV;
    @BindView(R.id.tv_content)
    TextView mContentET;
    @BindView(R.id.tv_right)
    TextView mRightTV;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_setting_common, this);

        // Binding must follow inflation, because the views are looked up inside the inflated
        // layout.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        for (int i = 0; i < typedArray.length(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // left icon
                case 0:
                    // A resource id of 0 means no drawable was given, so the icon keeps its
                    // inflated visibility.
                    int resourceId = typedArray.getResourceId(attr, 0);
                    if (resourceId != 0) {
                        mLeftIV.setVisibility(VISIBLE);
                        mLeftIV.setImageResource(resourceId);
                    }
                    break;
                // content title
                case 1:
                    mContentET.setText(typedArray.getString(attr));
                    break;
                // right prompt
                case 2:
                    mRightTV.setVisibility(VISIBLE);
                    mRightTV.setText(typedArray.getString(attr));
                    break;
            }
        }
        // The TypedArray is returned to the pool and must not be read after this.
        typedArray.recycle();
    }

    /**
     * The int is a string resource id, resolved before delegating to the String overload.
     */
    public void setRightText(int string) {
        setRightText(getResources().getString(string));
    }

    public void setRightText(String string) {
        // Calling this before binding leaves the row unchanged.
        if (mRightTV != null) {
            mRightTV.setText(string);
            mRightTV.setVisibility(VISIBLE);

        }
    }
}
