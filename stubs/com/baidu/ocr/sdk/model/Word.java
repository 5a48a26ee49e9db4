// Stand-in for one recognised field of Baidu OCR (the OCR service can't be reached here); see OCR.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
