/*
 * Mutable holder pairing an int ret with a list of strings, kept by reference as passed to
 * setData.
 */
package com.galvifen.foxshop.model.res;

import java.util.List;

public class MemberDetailsRes {

    private int ret;
    private List<String> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
