/*
 * Formats an EditText as card-style digit groups of four separated by spaces, and keeps the cursor
 * in place. beforeTextChanged snapshots the old length and space count, onTextChanged copies the
 * new text and decides whether to reformat, and afterTextChanged rewrites the text. The isChanged
 * flag, shared by all three callbacks, stops that rewrite from reformatting itself.
 */
package com.example.fullenergy.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardTextWatcher implements TextWatcher {

    private int maxLength=DEFAULT_MAX_LENGTH  ;//光标位置的上限
    /**
     * 19 is sixteen digits plus the three inserted spaces.
     */
    private static final int DEFAULT_MAX_LENGTH = 19;
    private EditText editText;
    private int beforeTextLength = 0;
    private boolean isChanged = false;
    /**
     * Spaces in the text before the edit; afterTextChanged moves the cursor forward by however
     * many more spaces the new layout has.
     */
    private int space=0;
    private StringBuffer buffer = new StringBuffer();

    public CardTextWatcher(EditText editText,int maxLength) {
        this.editText = editText;
        this.maxLength=maxLength;
        editText.addTextChangedListener(this);
    }

    public static void bind(EditText editText) {
        new CardTextWatcher(editText,DEFAULT_MAX_LENGTH);
    }
    public static void bind(EditText editText,int MaxLength){
        new CardTextWatcher(editText,MaxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        space = 0;
        for (int i = 0 ; i < s.length();i ++) {
            if(s.charAt(i) ==  ' '){
                space++ ;
            }

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int textLength = s.length();
        buffer.append(s.toString());
        // No reformat happens for same-length edits or for texts of three characters or fewer. The
        // nested callback fired by setText in afterTextChanged finds isChanged already true,
        // resets it here and returns.
        if (textLength == beforeTextLength || textLength <= 3 || isChanged) {
            isChanged = false;
            return;
        }
        isChanged = true;

    }

    @Override
    public void afterTextChanged(Editable s) {
        String formatted = "";
        int newSpace = 0 ;
        if (isChanged){
            int location = editText.getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }
            // 在第4、9、14位插入空格
            for (index = 0; index < buffer.length(); index++) {
                if (index == 4 || index == 9 || index == 14){
                    buffer.insert(index, ' ');
                    newSpace ++ ;
                }
            }
            // Typing "5" after "1234" gives "1234 5" with one new space, so the cursor moves from
            // 5 to 6. When spaces drop, the cursor is not moved back.
            if(newSpace > space){
                location +=  (newSpace - space);
            }
            formatted = buffer.toString();
            if (location > formatted.length()) {
                location = formatted.length();
            } else if (location < 0) {
                location = 0;
            }

            editText.setText(formatted);
            Editable etable = editText.getText();
            if(location >= maxLength) location = maxLength;
            Selection.setSelection(etable, location);
            isChanged = false;
        }
    }
}
