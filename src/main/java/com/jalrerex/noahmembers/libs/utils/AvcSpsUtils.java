/*
 * Reads the byte at absolute index 0 of the buffer, leaving its position unchanged.
 */
package com.jalrerex.noahmembers.libs.utils;

import java.nio.ByteBuffer;

public class AvcSpsUtils {
    public static byte getProfileIdc(ByteBuffer sps) {
        byte profile = sps.get(0);
        return profile;
    }

}
