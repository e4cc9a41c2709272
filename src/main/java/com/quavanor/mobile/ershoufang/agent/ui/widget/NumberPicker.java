/*
 * Builds a vertical column of a + button, an EditText and a - button, with both buttons sharing
 * one NumberPickerClickListener that holds this picker. Every change of value goes through
 * setValue, which clamps it to [minValue, maxValue] and then redraws the text. As a result, value
 * is in range after any setter.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Picks one value between minValue and maxValue with a "+" button above the value and a "-"
 * button below it; the steps wrap around at the ends. With displayed values set, value minValue + i
 * shows displayedValues[i]. A typed value is taken when editing ends.
 */
public class NumberPicker extends LinearLayout {
    EditText inputText;
    private int minValue;
    private int maxValue;
    /**
     * Starts at 0, as do minValue and maxValue, until the setters run.
     */
    private int value;
    private String[] displayedValues;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        NumberPickerClickListener listener = new NumberPickerClickListener(this);
        addView(createButton(R.id.np__increment, "+", listener));
        inputText = new EditText(context);
        inputText.setId(R.id.np__numberpicker_input);
        inputText.setGravity(Gravity.CENTER);
        inputText.setSingleLine(true);
        inputText.setMinEms(5);
        addView(inputText);
        addView(createButton(R.id.np__decrement, "-", listener));
        // Shows the initial 0 as a plain number, since no displayed values are set yet.
        updateInputText();
    }

    private Button createButton(int id, String text, NumberPickerClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamps the current value against the new bound; for example, value 3 becomes 5 after
        // setMinValue(5).
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        // Only redraws and leaves value where it is. An index outside the array falls back to the
        // plain number, so the array should hold maxValue - minValue + 1 entries.
        updateInputText();
    }

    /**
     * Hides the keyboard and takes the typed text, either a displayed value or a number; anything
     * else keeps the current value.
     */
    void endEditing() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
        String text = inputText.getText().toString().trim();
        int typed = value;
        if (displayedValues != null) {
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].equals(text)) {
                    // There is no break, so if a text appears twice the last match wins. With
                    // minValue 1 and values {"A","B"}, typing B gives 2.
                    typed = minValue + i;
                }
            }
        } else {
            try {
                // Out-of-range numbers are clamped afterwards; typing 99 with maxValue 10 gives
                // 10.
                typed = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // not a number: the value stays
            }
        }
        setValue(typed);
    }

    void onAdd(boolean increment) {
        int next = value + (increment ? 1 : -1);
        // Wraps around instead of stopping: + at maxValue gives minValue, and - at minValue gives
        // maxValue.
        if (next > maxValue) {
            next = minValue;
        } else if (next < minValue) {
            next = maxValue;
        }
        setValue(next);
    }

    private void setValue(int value) {
        // The upper bound is applied first, so if minValue exceeds maxValue the result is
        // minValue.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        updateInputText();
    }

    private void updateInputText() {
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            inputText.setText(displayedValues[index]);
        } else {
            inputText.setText(String.valueOf(value));
        }
    }
}
