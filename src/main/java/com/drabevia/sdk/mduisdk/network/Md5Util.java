/*
 * Hashes a string's default-charset bytes with MD5 and renders the 16-byte digest as 32 lowercase
 * hex characters. It returns null for null input, for an empty-string literal (compared by
 * identity) or if hashing fails.
 */
package com.drabevia.sdk.mduisdk.network;

import java.security.MessageDigest;

public final class Md5Util {
	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
	public static String md5(String md5) {
		if(md5!=null&&md5!="")
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] array = md.digest(md5.getBytes()); 
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < array.length; ++i) { 
				int v = array[i]; 
				// Java bytes are signed, so -1 becomes 255, which splits into the digits 15 and 15
				// and gives "ff".
				if (v < 0) {
					v += 256; 
				}
				int d1 = v / 16;
				int d2 = v % 16;
				sb.append(hexDigits[d1] + hexDigits[d2]); 
			}
			return sb.toString().toLowerCase();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
