package com.obdeno.qbaobei.view.listView;

/**
 * One choice of a ChoiceSingleView: the text its row shows.
 */
public class SingleChoiceData {

    private String text;

    public SingleChoiceData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
