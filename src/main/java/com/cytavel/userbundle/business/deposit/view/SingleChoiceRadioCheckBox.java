/*
 * A checkbox that shows its state through its background, swapping between the selected and
 * default radio icons whenever the checked state is set.
 */
package com.cytavel.userbundle.business.deposit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.cytavel.userbundle.R;

/**
 * 单选框
 */
public class SingleChoiceRadioCheckBox extends CheckBox {

    public SingleChoiceRadioCheckBox(Context context) {
        super(context);
        init(context);
    }

    public SingleChoiceRadioCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleChoiceRadioCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        // This runs after the super constructor, so the background follows the checked state that
        // was applied during construction.
        setBackgroundResource(isChecked() ? R.drawable.icon_radio_select : R.drawable.icon_radio_default);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked) {
            setBackgroundResource(R.drawable.icon_radio_select);
        } else {
            setBackgroundResource(R.drawable.icon_radio_default);
        }
    }
}
