/*
 * Settings row that inflates a layout with a top line, an optional bottom line and a switch. The
 * constructors all funnel into initView, which binds the views and then applies the XML
 * attributes. setSwitchListener, disableSwitch and enableSwitch change whether the switch can be
 * tapped and retint its thumb when it is checked. These methods use the bound switch, so binding
 * in the constructor must come first.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.happygame.R;

public class PushSettingItem extends FrameLayout {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.sc_right_off)
    SwitchCompat scRightOff;

    public PushSettingItem(Context context) {
        this(context, null);
    }

    public PushSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_push_common, this);

        // Binding has to happen after inflation, since it looks the views up inside the inflated
        // layout.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PushSettingItem);
        // Only attributes actually set in XML are visited; the switch cases use their styleable
        // indexes.
        for (int i = 0; i < typedArray.length(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // top text
                case 0:
                    tvTop.setText(typedArray.getString(attr));
                    break;
                // bottom text, shown only when set
                case 1:
                    // getResourceId returns 0 for a literal string, so the bottom line appears
                    // only when the attribute points to a string resource.
                    int resourceId = typedArray.getResourceId(attr, 0);
                    if (resourceId != 0) {
                        tvBottom.setVisibility(VISIBLE);
                        tvBottom.setText(typedArray.getString(attr));
                    }
                    break;
            }
        }
        // Recycling returns the TypedArray to the system pool; it must not be read after this.
        typedArray.recycle();
    }

    public void setSwitchListener() {
        if (scRightOff != null) {
            scRightOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Once checked, the switch stops taking taps and its thumb turns color2406, so
                    // the user cannot turn it off by tapping.
                    if (b) {
                        scRightOff.setClickable(false);
                        scRightOff.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color2406)));
                    } else {
                        scRightOff.setClickable(true);
                    }
                }
            });
        }

    }

    public boolean isChecked() {
        return scRightOff.isChecked();
    }

    /**
     * The thumb is tinted only when the switch is checked; an unchecked thumb keeps its current
     * tint.
     */
    public void disableSwitch(){
        scRightOff.setClickable(false);
        if(scRightOff.isChecked()){
            scRightOff.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color2406)));
        }
    }


    public void enableSwitch(){
        scRightOff.setClickable(true);
        if(scRightOff.isChecked()){
            scRightOff.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color24)));
        }
    }
}
