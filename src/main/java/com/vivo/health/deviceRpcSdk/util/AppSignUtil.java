/*
 * Looks up the package's signing certificates through PackageManager with GET_SIGNATURES and
 * hashes each certificate's bytes with a fresh MessageDigest of the named algorithm.
 */
package com.vivo.health.deviceRpcSdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Digests of a package's signing certificates, as lower-case hex.
 */
public class AppSignUtil {

    /** One digest per certificate, made with the given algorithm ("SHA256", "MD5"...). */
    public static List<String> getSingInfo(Context context, String packageName, String algorithm) {
        List<String> result = new ArrayList<>();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                StringBuilder hex = new StringBuilder();
                for (byte b : md.digest(signature.toByteArray())) {
                    // b & 0xff turns the signed byte into 0..255, so byte -1 prints as ff; %02x
                    // pads 10 to 0a.
                    hex.append(String.format("%02x", b & 0xff));
                }
                result.add(hex.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
