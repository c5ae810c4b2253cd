/*
 * Holds one piece of message text and an integer type code; it has setters only.
 */
package com.altania.tdcommonmodel.datatypes;

public class MsgText {
    private String textContent;
    private int textType;

    public void setTextContent(String text) {
        this.textContent = text;
    }

    public void setTextType(int value) {
        this.textType = value;
    }

}
