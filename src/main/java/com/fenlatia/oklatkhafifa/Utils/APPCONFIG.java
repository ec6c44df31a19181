/*
 * Shared constants: the asset subfolder holding images and the database file name.
 */
package com.fenlatia.oklatkhafifa.Utils;

public class APPCONFIG {
    public static String IMAGES_FOLDER = "img";
    public static String DB_NAME="Database.db";
}
