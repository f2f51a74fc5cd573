/*
 * Encrypts and decrypts hex strings with AES through one shared Cipher built when the class loads.
 * Both public methods decode the hex key, swap each adjacent byte pair to form the AES key,
 * re-init the shared cipher and return uppercase hex through hexToBytes and bytesToHex.
 */
package com.dh.bluelock.libtest.common;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesHexCipher {

    private static byte[] keyBytes;

    private static Cipher cipher;

    static {
		try {
			// On either exception only a stack trace is printed and cipher stays unset.
			cipher = Cipher
					.getInstance(Utils.getEDPart01() + "/" + Utils.getEDPart02()+ "/" + Utils.getEDPart03());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
    }
	
    public static String encrypt(String src, String key) {
    	byte[] keyBytes = hexToBytes(key);
		byte temp;
		// swap each pair of key bytes
		byte[] keybytes = new byte[keyBytes.length];
		// Key "0A0B0C0D" becomes bytes 0B 0A 0D 0C; the byte count must be even for i+1 to stay in
		// range.
		for(int i=0; i<keyBytes.length;i+=2)
		{
			temp=keyBytes[i+1];
			keybytes[i+1] = keyBytes[i];
			keybytes[i]=temp;
		}
    	
        // pad the hex input with "00" pairs
        int mod = (src.length() / 2) % 16;
        
        // 20 hex chars are 10 bytes, so mod is 10 and six "00" pairs fill one 16-byte block; input
        // already on a block boundary gets no padding.
        if(0 != mod){
        	for(int i=0;i<16-mod; i++){
        		src = src + "00";
        	}
        }
        byte[] encrypted = null;
        try {
        	byte[] raw = keybytes;
        	SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        	// Re-init on each call gives the shared cipher this call's key and mode.
        	cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, skeySpec);
        	byte[] buffer = hexToBytes(src);
        	encrypted = cipher.doFinal(buffer);
        } catch (Exception e) {
			e.printStackTrace();
		}
        return bytesToHex(encrypted);
    }
    
    private static String bytesToHex(byte[] data) {
    	String temp = "";
		String stmp = "";
		for (int n = 0; n < data.length; n++) {
			// The 0xFF mask reads each byte unsigned, so -91 gives "a5", and a single digit such
			// as "5" gets a leading zero.
			stmp =Integer.toHexString(data[n] & 0xFF);
			if (stmp.length()==1){
				temp=temp+"0"+stmp;
			}else{
				temp=temp+stmp;
			}
		} 
		
		return temp.toUpperCase();
    }
    
    private static byte[] hexToBytes(String s) {
        byte[] bytes = new byte[s.length() / 2];
        byte[] ss = s.getBytes();
        for (int i = 0; i < ss.length / 2; i++) {
            String high = "1";
            String low = "2";
            high += new String(new byte[]{ss[i * 2]});
            low += new String(new byte[]{ss[i * 2 + 1]});
            high = high.substring(1, high.length());
            low = low.substring(1, low.length());
            // The "1" and "2" prefixes are cut off, leaving one char each; "A5" gives 10 << 4 XOR
            // 5 = 165, stored as byte -91.
            bytes[i] = (byte) ((Byte.decode("0x" + high) << 4) ^ Byte.decode("0x" + low));
        }
        return bytes;
    }
    
    public static String decrypt(String src, String key) {
    	byte[] keyBytes = hexToBytes(key);
		byte temp;
		// swap each pair of key bytes
		byte[] keybytes = new byte[keyBytes.length];
		for(int i=0; i<keyBytes.length;i+=2)
		{
			temp=keyBytes[i+1];
			keybytes[i+1] = keyBytes[i];
			keybytes[i]=temp;
		}
    	
        // Stays empty if decryption throws; a successful result keeps any "00" padding that
        // encrypt added.
        String gameKey = "";
        byte[] encrypted = hexToBytes(src);
        try {
        	
        	SecretKeySpec skeySpec = new SecretKeySpec(keybytes, "AES");
        	cipher.init(javax.crypto.Cipher.DECRYPT_MODE, skeySpec);
        	byte[] decrypt = cipher.doFinal(encrypted);
        	gameKey = bytesToHex(decrypt);
        } catch (Exception e) {
			e.printStackTrace();
		}
        return gameKey;
    }
}
