/*
 * Receives a read result as a string with two int values.
 */
package com.altania.wear;

public interface IDataReadResultInterface {
    void onResult(String text, int value1, int value2);

}
