/*
 * Holds one public mutable static, DOWNLOAD_PATH, which is null until assigned.
 */
package com.altania.tdcommonmodel.constants;

public class FileDownloadConstants {
    public static Object DOWNLOAD_PATH;

}
