/*
 * Plain holder of two public strings, type and data, without logic.
 */
package com.galvifen.foxshop.model.others;

public class JpushExtras {

    public String type;
    public String data;

}
