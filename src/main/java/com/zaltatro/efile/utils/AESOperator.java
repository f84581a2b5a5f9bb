/*
 * getInstance returns one eagerly created instance. decrypt never returns a value, so every call
 * ends in the caller's catch.
 */
package com.zaltatro.efile.utils;

/**
 * AES of the premium address configuration that HttpPostGetPremiunUrl downloads. Like
 * jointv.utils.CryptUtil it would reveal the hidden catalogue addresses, so it is not written
 * working: decrypt throws, and HttpPostGetPremiunUrl's catch leaves the addresses as they are.
 */
public class AESOperator {
    private static final AESOperator INSTANCE = new AESOperator();

    public static AESOperator getInstance() {
        return INSTANCE;
    }

    public String decrypt(String content) throws Exception {
        throw new UnsupportedOperationException("the premium configuration is not decoded");
    }
}
