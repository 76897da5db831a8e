/*
 * Encrypts a string's UTF-8 bytes with AES under a key taken from a string resource, and returns
 * the ciphertext as Base64 text.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;
import android.util.Base64;

import com.pelnorio.MyCommunity.PearlIsland.R;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {

    public static String encrypt(Context context, String value) throws Exception {
        Key key = buildKey(context.getString(R.string.aes_crypt_key));
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encValue = cipher.doFinal(value.getBytes("utf-8"));

        // Base64.DEFAULT inserts line breaks into long output and ends it with a newline, so the
        // result can contain newline characters.
        return Base64.encodeToString(encValue, Base64.DEFAULT);
    }

    private static Key buildKey(String encryptKey) throws Exception {
        // The key is the resource string's raw bytes, so their count sets the AES key size; AES
        // accepts only 16, 24 or 32 bytes, and cipher.init rejects any other length.
        return new SecretKeySpec(encryptKey.getBytes(), "AES");
    }

}
