/*
 * Reformats an EditText's content after every edit. afterTextChanged strips spaces, keeps the
 * first 11 remaining characters, re-inserts spaces in 3-4-4 groups and writes the result back. The
 * cursor is placed after as many non-space characters as stood before it. bind or the constructor
 * attaches the watcher.
 */
package com.example.fullenergy.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone number as it is typed as "138 0000 0000" (3-4-4, at most 11 digits); the cursor
 * follows the digit just typed.
 */
public class PhoneTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set while this watcher rewrites the text, because s.replace triggers afterTextChanged again;
     * the guard ends that nested call at once.
     */
    private boolean isChanged = false;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    public static void bind(EditText editText) {
        new PhoneTextWatcher(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanged) return;
        String text = s.toString();
        // getSelectionEnd can be -1 when there is no selection; the clamps keep the substring in
        // range.
        int cursor = Math.max(0, Math.min(editText.getSelectionEnd(), text.length()));
        int digitsBefore = text.substring(0, cursor).replace(" ", "").length();
        String digits = text.replace(" ", "");
        // Characters past the 11th are dropped, so pasting a longer string keeps only its start.
        if (digits.length() > 11) digits = digits.substring(0, 11);
        StringBuilder buffer = new StringBuilder();
        int location = 0;
        for (int i = 0; i < digits.length(); i++) {
            // 在第3、7位数字前插入空格
            if (i == 3 || i == 7) buffer.append(' ');
            buffer.append(digits.charAt(i));
            // Example: typing a 4th digit gives "1380" with the cursor at 4. The loop builds "138
            // 0", and location becomes 5, just after the 0.
            if (i < digitsBefore) location = buffer.length();
        }
        String formatted = buffer.toString();
        if (!formatted.equals(text)) {
            // 原地替换，后面的监听器拿到的是格式化后的文本
            isChanged = true;
            s.replace(0, s.length(), formatted);
            Selection.setSelection(s, Math.min(location, s.length()));
            isChanged = false;
        }
    }
}
