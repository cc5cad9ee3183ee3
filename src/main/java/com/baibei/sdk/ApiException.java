package com.baibei.sdk;

/**
 * A call the server answered with a code other than success. The code is kept as text, e.g. "-994".
 */
public class ApiException extends RuntimeException {

    private final String mCode;

    public ApiException(String code, String message) {
        super(message);
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
