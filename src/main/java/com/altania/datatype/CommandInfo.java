/*
 * Holds command, option and path strings and exposes them through getters only; the class declares
 * no setter or constructor that assigns them.
 */
package com.altania.datatype;

public class CommandInfo {
    private String command;
    private String option;
    private String path;

    public String getCommand() {
        return command;
    }

    public String getOption() {
        return option;
    }

    public String getPath() {
        return path;
    }

}
