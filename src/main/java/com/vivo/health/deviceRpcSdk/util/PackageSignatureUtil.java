/*
 * Computes an uppercase hex SHA-256 fingerprint of an installed package's signing certificates,
 * and holds a static list of fingerprints in the same format for comparison.
 */
package com.vivo.health.deviceRpcSdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 判断包名编码签名
 *
 */
public class PackageSignatureUtil {
    /**
     * Public and mutable list; each entry is 64 uppercase hex digits, the same form that
     * getSignatureHash produces.
     */
    public static List<String> knownSignatureHashes = new ArrayList<>();

    static {
        knownSignatureHashes.add("BCC35D4D3606F154F0402AB7634E8490C0B244C2675C3C6238986987024F0C02");
        knownSignatureHashes.add("FBB225BA96F7B3748C7A84B906F1E76C73AB304F6655EC688191E6C03C8243EF");
        knownSignatureHashes.add("0774AB0E41F3816FD005AE6B60C3CECDF20730875EA071F5873E1DC28D324A46");
        knownSignatureHashes.add("6EB1247A3AF86A2F24153EEDEBFE15D965C7834CB8AFD5948B46ACEC2A5BF7C3");
        knownSignatureHashes.add("6C0BE8B736A4C99A5A9D699F361407CA58DFEC968A571A7B12B6D68C055EE6F4");
    }

    public static String getSignatureHash(String packageName, Context context) {
        byte[] array = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info != null) {
                // All signatures feed one digest in order, so a package with several signers
                // yields a single hash of their concatenated encodings rather than one hash per
                // signer.
                for (Signature signature : info.signatures) {
                    md.update(signature.toByteArray());
                }
                array = md.digest();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (array == null) {
            // When the package or the algorithm is not found, the method returns this fixed text
            // instead of null; the text equals no entry in knownSignatureHashes.
            return "input is null";
        }

        StringBuilder cPwdSb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // Masking with 0xff maps the signed byte to 0..255, so byte -1 gives "ff" instead of
            // "ffffffff". A value under 16, such as 10, gives "a" and is padded below to "0a", so
            // every byte adds exactly two digits.
            String temp = Integer.toHexString(array[i] & 0xff);
            if (temp.length() == 1) {
                cPwdSb.append("0");
            }
            cPwdSb.append(temp);
        }

        return cPwdSb.toString().toUpperCase();
    }
}
