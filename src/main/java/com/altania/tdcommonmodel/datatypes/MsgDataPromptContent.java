/*
 * Describes one prompt message: a type code, image and text lists and an on/off flag. The type and
 * both lists are set once through the constructor, and only the flag can change afterwards.
 */
package com.altania.tdcommonmodel.datatypes;

public class MsgDataPromptContent {
    private java.util.List msgImageList;
    private java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> msgTextList;
    private int promptMsgType;

    private boolean promptFlag;

    /**
     * Both lists are kept by reference and may be null; the getters return those same references.
     */
    public MsgDataPromptContent(int promptMsgType, java.util.List msgImageList, java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> msgTextList, boolean promptFlag) {
        this.promptMsgType = promptMsgType;
        this.msgImageList = msgImageList;
        this.msgTextList = msgTextList;
        this.promptFlag = promptFlag;
    }

    public java.util.List getMsgImageList() {
        return msgImageList;
    }

    public java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> getMsgTextList() {
        return msgTextList;
    }

    public int getPromptMsgType() {
        return promptMsgType;
    }

    public boolean isPromptFlag() {
        return promptFlag;
    }

    /**
     * This is the only field that can change after construction.
     */
    public void setPromptFlag(boolean enable) {
        this.promptFlag = enable;
    }

}
