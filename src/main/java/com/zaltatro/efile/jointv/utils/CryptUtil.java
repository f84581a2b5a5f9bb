/*
 * Both static methods ignore their argument and always throw UnsupportedOperationException, so no
 * caller ever receives a string from them.
 */
package com.zaltatro.efile.jointv.utils;

/**
 * AES form of the catalogue addresses that JoinTvProduct keeps hidden. Decoding them is not
 * written: both methods throw, and every caller already ends such a failure in its error path.
 * The catalogue is read from the local data files instead (R.bool.useNativeData, Contant's file
 * names in filesDir); the README says so.
 */
public class CryptUtil {

    /**
     * Declared as throws Exception, so every caller must catch it, and that catch is the only path
     * a caller can reach.
     */
    public static String decryptByAES(String content) throws Exception {
        throw new UnsupportedOperationException("hidden catalogue addresses are not decoded");
    }

    public static String encryptByAES(String content) throws Exception {
        throw new UnsupportedOperationException("hidden catalogue addresses are not encoded");
    }
}
