package com.baibei.basic.module.validator;

import java.util.regex.Pattern;

/**
 * Mainland mobile number: 11 digits starting with 13 to 19.
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
