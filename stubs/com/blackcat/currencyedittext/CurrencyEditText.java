// Stand-in for CurrencyEditText (com.github.BlackCatTech:CurrencyEditText), which no registry here
// serves: an EditText where the digits typed are an amount in cents, shown as money of its locale
// (pt-BR by default, e.g. "R$1.234,56"), with getRawValue giving the amount in cents.
package com.blackcat.currencyedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

public class CurrencyEditText extends AppCompatEditText {

    private Locale locale = new Locale("pt", "BR");
    private long rawValue;
    private boolean formatting;

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!formatting) {
                    reformat(editable);
                }
            }
        });
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        reformat(getText());
    }

    public long getRawValue() {
        return rawValue;
    }

    private void reformat(Editable editable) {
        String digits = editable.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 15) {
            digits = digits.substring(0, 15);
        }
        formatting = true;
        if (digits.isEmpty()) {
            rawValue = 0;
            editable.clear();
        } else {
            rawValue = Long.parseLong(digits);
            String formatted = format(rawValue);
            // The number key listener filters input; the symbol and separators must still go in.
            InputFilter[] filters = editable.getFilters();
            editable.setFilters(new InputFilter[0]);
            editable.replace(0, editable.length(), formatted);
            editable.setFilters(filters);
            setSelection(editable.length());
        }
        formatting = false;
    }

    private String format(long value) {
        Currency currency = Currency.getInstance(locale);
        int fractionDigits = Math.max(currency.getDefaultFractionDigits(), 0);
        StringBuilder pattern = new StringBuilder("#,##0");
        if (fractionDigits > 0) {
            pattern.append('.');
            for (int i = 0; i < fractionDigits; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(locale));
        return currency.getSymbol(locale) + decimalFormat.format(BigDecimal.valueOf(value, fractionDigits));
    }
}
