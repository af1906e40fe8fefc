// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the key exchange with a device. init makes the 16-byte SDK key the app sends; the device
// answers it with the first 16 bytes of its SHA-256, which auth checks. encrypt seals the app key
// (protocol 21 on) the same way, for a device that holds the same key to compare.
package com.pelbedex.ble;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class Auth {
    private Auth() {
    }

    public static byte[] init() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public static boolean auth(byte[] sentKey, byte[] reply) {
        return MessageDigest.isEqual(encrypt(sentKey), reply);
    }

    public static byte[] encrypt(byte[] data) {
        try {
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(data), 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
