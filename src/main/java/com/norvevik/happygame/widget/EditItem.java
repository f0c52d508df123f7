/*
 * A labelled single text field: the widget inflates widget_edit_item into itself, binds the label
 * and input, and takes the label text from layout attributes. Callers read the entered text with
 * getContentText and can switch the field to masked password entry with a 16-character cap through
 * restrictInput.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.happygame.R;

public class EditItem extends FrameLayout {

    /**
     * Static, so every EditItem shares the same cap used by restrictInput.
     */
    private static int maxLength = 16;

    @BindView(R.id.tv_left)
    TextView mLeftTV;

    @BindView(R.id.et_content)
    EditText mContentET;

    public EditItem(Context context) {
        this(context, null);
    }

    public EditItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.widget_edit_item, this);
        // Must follow the inflate, because the bound views exist only after the layout has been
        // added to this view.
        ButterKnife.bind(this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditItem);
        int length = array.length();
        for (int i = 0; i < length; i++) {
            int index = array.getIndex(i);
            switch (index) {
                // Index 0 is the first attribute declared in the EditItem styleable, read here as
                // the label text.
                case 0:
                    String leftText = array.getString(index);
                    // A missing or empty attribute leaves whatever text the inflated layout
                    // already gives the label.
                    if (!TextUtils.isEmpty(leftText))
                        mLeftTV.setText(leftText);
                    break;
            }
        }

        // The TypedArray must be recycled after use and must not be read afterwards.
        array.recycle();

    }

    //获取修改文本
    public String getContentText() {
        // Returns an empty string rather than null if the field is not bound.
        return mContentET != null ? mContentET.getText().toString() : "";
    }

    //限制输入
    public void restrictInput() {

        // The filter and input type are applied in a posted Runnable, so they take effect after
        // restrictInput returns, not immediately.
        mContentET.post(new Runnable() {
            @Override
            public void run() {
                //限制输入最大长度
                mContentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                // setFilters replaces any existing input filters. The password variation masks the
                // typed characters.
                mContentET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


            }
        });


    }
}
