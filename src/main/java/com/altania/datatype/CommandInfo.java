package com.altania.datatype;

public class CommandInfo {
    public String getCommand() {
        return null;
    }

    public String getOption() {
        return null;
    }

    public String getPath() {
        return null;
    }

}
