package com.zenvetia.liuliangjia.ui.cityselect;

/**
 * A name of the sorted pick list with its first pinyin letter (A-Z or #).
 */
public class School {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
