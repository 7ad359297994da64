package com.galnevel.Blanchards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Demo screen that mirrors a number typed in edit_one into edit_two, doubled, and reformats both
 * fields with US-style thousands grouping as the user types.
 */
public class SampleActivity extends AppCompatActivity {
    EditText editTwo;
    EditText editOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        this.editOne = findViewById(R.id.edit_one);
        this.editTwo = findViewById(R.id.edit_two);
        this.editOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detach while rewriting the text so the change does not re-enter this watcher
                SampleActivity.this.editOne.removeTextChangedListener(this);
                if (editable != null) {
                    try {
                        String text = editable.toString();
                        // Grouping commas are stripped before both parses, so "1,234" becomes
                        // "1234" and is formatted back to "1,234".
                        String digits = text.contains(",") ? text.replaceAll(",", "") : text;
                        // The doubled value is written without a trailing ".0", so a whole number
                        // stays whole.
                        double value = Double.parseDouble(digits);
                        SampleActivity.this.editTwo.setText(BigDecimal.valueOf(value * 2.0d).stripTrailingZeros().toPlainString());
                        // Locale.US fixes the grouping symbol to a comma and the decimal symbol to
                        // a dot whatever the device locale is, so the comma stripping above
                        // matches what format produces.
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                        decimalFormat.applyPattern("#,###,###,###.##");
                        // Long.parseLong accepts whole numbers only. Input such as "12.5" or an
                        // empty field throws NumberFormatException, which leaves this field's text
                        // as typed. The editTwo update above has already run by then when the
                        // double parse succeeded.
                        SampleActivity.this.editOne.setText(decimalFormat.format(Long.parseLong(digits)));
                        // setText moves the caret, so it is put back at the end to let typing
                        // continue after the reformatted digits.
                        SampleActivity.this.editOne.setSelection(SampleActivity.this.editOne.getText().length());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The watcher is attached again after the catch, so a parse failure does not
                    // leave the field without formatting.
                    SampleActivity.this.editOne.addTextChangedListener(this);
                }
            }
        });
        this.editTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same detach and reattach pattern as the first watcher, so that setting the
                // formatted text does not re-enter this method.
                SampleActivity.this.editTwo.removeTextChangedListener(this);
                if (editable != null) {
                    try {
                        String text = editable.toString();
                        String digits = text.contains(",") ? text.replaceAll(",", "") : text;
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                        decimalFormat.applyPattern("#,###,###,###.##");
                        // Whole numbers only. A doubled value such as "2.5" fails Long.parseLong
                        // and stays unformatted.
                        SampleActivity.this.editTwo.setText(decimalFormat.format(Long.parseLong(digits)));
                        SampleActivity.this.editTwo.setSelection(SampleActivity.this.editTwo.getText().length());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    SampleActivity.this.editTwo.addTextChangedListener(this);
                }
            }
        });
    }
}
