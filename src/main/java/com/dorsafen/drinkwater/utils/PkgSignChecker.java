/*
 * Compares the SHA-256 of the app's own signing certificates with one fixed uppercase hex digest.
 * On a mismatch, a missing signature or any error, it logs the failure and kills the app's own
 * process 100 ms later. checkSign reads the signers through SigningInfo on API 28 and above, and
 * through the older signatures field below that. It then hashes each signer with getSHA256, which
 * formats the digest with bytesToHex.
 */
package com.dorsafen.drinkwater.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;

public class PkgSignChecker {
    public static void checkSign(Context ctx){
        try {
            Signature[] sign = null;
            PackageManager pm = ctx.getPackageManager();
            String packageName = ctx.getPackageName();

            // On API 28 and above, several signers give the current APK signers, while a single
            // signer gives its certificate history, so every certificate in that history must
            // match.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = pkgInfo.signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    sign = signingInfo.getApkContentsSigners();
                } else {
                    sign = signingInfo.getSigningCertificateHistory();
                }
            } else {
                PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                sign = pkgInfo.signatures;
            }

            boolean isValid = false;
            // Empty certificates are skipped, and any other certificate that does not match
            // throws. So isValid ends true only if at least one non-empty certificate was found
            // and every one of them matched.
            for (Signature ss : sign) {
                byte[] signBytes = ss.toByteArray();
                if (signBytes == null || signBytes.length == 0) {
                    continue;
                }
                if (!getSHA256(ss.toByteArray()).equals("5BC06502E6B8FF19823719E14228C4E54AA82EAD8F4F168A762C61A6C6077BD5")) {
                    throw new Exception("check sign error");
                }
                isValid = true;
            }
            if (!isValid) {
                throw new Exception("check sign error");
            }
        }catch (Exception e){
            // The kill is posted with a delay, so the log lines below are written before the
            // process ends; new Handler() needs a Looper on the calling thread.
            new Handler().postDelayed(()->{
                android.os.Process.killProcess(android.os.Process.myPid());
            }, 100);
            Log.e("AppCheckSign", e.getMessage());
            ByteArrayOutputStream ostSign = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(ostSign));
            Log.e("AppCheckSign", ostSign.toString());
        }
    }

    private static String getSHA256(byte[] signBlock) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA256");
        md.update(signBlock);
        byte[] digest = md.digest();
        return bytesToHex(digest);
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'
        };

        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking makes the byte unsigned, so 0xAB gives v = 171, a high nibble of 10 ('A')
            // and a low nibble of 11 ('B').
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
