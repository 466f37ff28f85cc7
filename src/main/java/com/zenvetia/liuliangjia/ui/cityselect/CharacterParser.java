/*
 * Converts Chinese characters to toneless lowercase pinyin through pinyin4j and keeps every other
 * character as it is, so names can be sorted and indexed by letter. One shared instance, created
 * eagerly, holds the output format that the private constructor sets once.
 */
package com.zenvetia.liuliangjia.ui.cityselect;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into its pinyin (lower case, no tones); other characters are kept.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();
    private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the ü vowel as the letter v, so it never shows up as a special character.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 汉字转拼音，多音字取第一个读音
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for a character with no pinyin, such as a digit or a Latin
                // letter.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                buffer.append(pinyin[0]);
            } else {
                // Unconverted characters pass through, so "北京1" becomes "beijing1"; the input must
                // not be null, since toCharArray is called on it.
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
