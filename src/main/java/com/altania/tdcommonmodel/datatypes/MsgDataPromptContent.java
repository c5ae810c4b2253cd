package com.altania.tdcommonmodel.datatypes;

public class MsgDataPromptContent {
    private boolean promptFlag;

    public MsgDataPromptContent(int arg0, java.util.List arg1, java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> arg2, boolean arg3) {
    }

    public java.util.List getMsgImageList() {
        return null;
    }

    public java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> getMsgTextList() {
        return null;
    }

    public int getPromptMsgType() {
        return 0;
    }

    public boolean isPromptFlag() {
        return promptFlag;
    }

    public void setPromptFlag(boolean enable) {
        this.promptFlag = enable;
    }

}
