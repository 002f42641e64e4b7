/*
 * Wraps a symmetric cipher whose transformation and key algorithm come from CipherConfig. encrypt
 * turns text into Base64 ciphertext under the built-in key, and decrypt reverses that under a key
 * the caller supplies. Both build the key spec from the key string's raw bytes, so that string's
 * byte length must suit the configured algorithm.
 */
package com.drabevia.sdk.mduisdk.network;

import android.util.Base64;

import com.drabevia.sdk.mduisdk.CipherConfig;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
	
	private static final String cipherTransform = CipherConfig.getTransformation();
	
	// 加密
	public static String encrypt(String content) {
		byte[] encryptResult = null;
		try {
			Key key = buildKey(CipherConfig.KEY);
		
			Cipher cipher = Cipher.getInstance(cipherTransform);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			encryptResult = cipher.doFinal(content.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(encryptResult, Base64.DEFAULT);
	}

		// 解密
	public static String decrypt(String sKey, String src){
		byte[] decryptResult = null;
		try {
			Key key = buildKey(sKey);
			Cipher cipher = Cipher.getInstance(cipherTransform);
			cipher.init(Cipher.DECRYPT_MODE, key);
			// The input is Base64-decoded first, matching the encoding that encrypt produces.
			decryptResult = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
		} catch (Exception e1) {
			e1.printStackTrace();
		}	
		// Any failure leaves the result null, so callers get an empty string instead of an
		// exception; trim also strips trailing characters at or below a space, such as zero bytes.
		if (decryptResult != null) {
			return new String(decryptResult).trim();
		}
		return "";
	}
	
	private static Key buildKey(String key) {
		try {
			SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), CipherConfig.getAlgorithm());	
			return aesKey;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}
