// Stand-in for Baidu OCR's error (the OCR service can't be reached here); see OCR.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
