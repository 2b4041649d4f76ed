package com.obdeno.common.util;

/**
 * Checks mobile numbers: 11 digits starting with 1, with no spaces or country code.
 */
public class PhoneValidator {

    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
