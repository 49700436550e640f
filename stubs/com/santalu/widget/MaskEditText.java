// Stand-in for MaskEditText (com.github.santalu:mask-edittext), which no registry here serves: an
// EditText that lays the digits typed into the mask of its app:met_mask attribute ('#' = one digit,
// e.g. "(##) #####-####"); without a mask it is a plain EditText.
package com.santalu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class MaskEditText extends AppCompatEditText {

    private String mask;
    private boolean formatting;

    public MaskEditText(Context context) {
        this(context, null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maskAttr = context.getResources().getIdentifier("met_mask", "attr", context.getPackageName());
        if (attrs != null && maskAttr != 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{maskAttr});
            mask = typedArray.getString(0);
            typedArray.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!formatting && mask != null && !mask.isEmpty()) {
                    formatting = true;
                    String formatted = applyMask(editable.toString().replaceAll("[^0-9]", ""));
                    if (!formatted.equals(editable.toString())) {
                        // An input type's key listener may filter input; the mask's literals must still go in.
                        InputFilter[] filters = editable.getFilters();
                        editable.setFilters(new InputFilter[0]);
                        editable.replace(0, editable.length(), formatted);
                        editable.setFilters(filters);
                        setSelection(editable.length());
                    }
                    formatting = false;
                }
            }
        });
    }

    private String applyMask(String digits) {
        StringBuilder result = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            if (c == '#') {
                result.append(digits.charAt(next++));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
