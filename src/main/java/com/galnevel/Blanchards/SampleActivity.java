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
 * Demo screen that mirrors a number typed in edit_one into edittwo, doubled, and reformats both
 * fields with US-style thousands grouping as the user types.
 */
public class SampleActivity extends AppCompatActivity {
    EditText edittwo;
    EditText editOne;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sample);
        this.editOne = (EditText) findViewById(R.id.edit_one);
        this.edittwo = (EditText) findViewById(R.id.edit_two);
        this.editOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detach while rewriting the text so the change does not re-enter this watcher
                SampleActivity.this.editOne.removeTextChangedListener(this);
                if (editable != null) {
                    try {
                        // A comma is a grouping comma here, so "1,2345" parses to 12345. The doubled
                        // value is written without a trailing ".0", so a whole number stays whole.
                        double parseDouble = Double.parseDouble(editable.toString().replace(",", ""));
                        SampleActivity.this.edittwo.setText(BigDecimal.valueOf(parseDouble * 2.0d).stripTrailingZeros().toPlainString());
                        String charSequence = editable.toString();
                        // Grouping commas are stripped before the whole-number parse, so "1,234"
                        // becomes "1234" and is formatted back to "1,234".
                        String replaceAll = charSequence.contains(",") ? charSequence.replaceAll(",", "") : charSequence;
                        // Locale.US fixes the grouping symbol to a comma and the decimal symbol to
                        // a dot whatever the device locale is, so the comma stripping above
                        // matches what format produces.
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                        decimalFormat.applyPattern("#,###,###,###.##");
                        // Long.parseLong accepts whole numbers only. Input such as "12.5" or an
                        // empty field throws NumberFormatException, which leaves this field's text
                        // as typed. The edittwo update above has already run by then when the
                        // double parse succeeded.
                        String format = decimalFormat.format(Long.parseLong(replaceAll));
                        SampleActivity.this.editOne.setText(format);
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
        this.edittwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same detach and reattach pattern as the first watcher, so that setting the
                // formatted text does not re-enter this method.
                SampleActivity.this.edittwo.removeTextChangedListener(this);
                if (editable != null) {
                    try {
                        String charSequence = editable.toString();
                        String replaceAll = charSequence.contains(",") ? charSequence.replaceAll(",", "") : charSequence;
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                        decimalFormat.applyPattern("#,###,###,###.##");
                        // Whole numbers only. A doubled value such as "2.5" fails Long.parseLong
                        // and stays unformatted.
                        String format = decimalFormat.format(Long.parseLong(replaceAll));
                        SampleActivity.this.edittwo.setText(format);
                        SampleActivity.this.edittwo.setSelection(SampleActivity.this.edittwo.getText().length());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    SampleActivity.this.edittwo.addTextChangedListener(this);
                }
            }
        });
    }
}
