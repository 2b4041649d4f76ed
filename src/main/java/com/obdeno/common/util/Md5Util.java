/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * or an empty string if the algorithm or encoding is unavailable.
 */
package com.obdeno.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public  static String md5(String str) throws NoSuchAlgorithmException {
            String result = "";
            try{
                MessageDigest md5 =MessageDigest.getInstance("MD5");
                md5.update(str.getBytes("UTF-8"));
                byte b[] = md5.digest();
                StringBuffer buf = new StringBuffer();
                
                for(int offset=0;offset<b.length;offset++){
                    // toHexString drops leading zeros, so a single-digit byte is padded, e.g. 0x0a
                    // becomes "0a" rather than "a", keeping two characters per byte.
                    if (Integer.toHexString(0xFF & b[offset]).length() == 1) {
                        buf.append("0").append(Integer.toHexString(0xFF & b[offset]));
                    } else {
                        buf.append(Integer.toHexString(0xFF & b[offset]));
                    }
                }
                result = buf.toString();
            }catch (NoSuchAlgorithmException e){
            } catch (UnsupportedEncodingException e) {
            }
            return result;
        }
}
