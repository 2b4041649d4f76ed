/*
 * Maps a string to one uppercase index letter taken from its first character: a Chinese character
 * yields the first letter of its first pinyin reading, an ASCII letter is uppercased, and any
 * other character, or a null or empty string, yields "#".
 */
package com.obdeno.common.util;

import android.text.TextUtils;

public class IndexLetterUtil {
    public static String firstLetter(String current){
        String currentFirstLetter;;
        if (TextUtils.isEmpty(current)) {
            currentFirstLetter = "#";
        } else {
            char currentChar = current.charAt(0);
            String[] pinyinArray = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(currentChar);
            if (pinyinArray == null) {
                // Lowercase ASCII minus 32 is its uppercase form, e.g. 'b' (98) becomes 'B' (66).
                if (currentChar >= 97 && currentChar <= 122) {
                    currentChar -= 32;
                }
                if (currentChar >= 65 && currentChar <= 90) {
                    currentFirstLetter = String.valueOf(currentChar);
                }else

                currentFirstLetter = "#";
            }else{
                currentFirstLetter = String.valueOf((char)(pinyinArray[0].charAt(0)-32));
            }


            if(currentFirstLetter == null){
                currentFirstLetter = "#";
            }
        }
        return currentFirstLetter;
    }
}
