/*
 * Holds a download's total length, the length received so far and a file path, all as public
 * fields.
 */
package com.galvifen.foxshop.model.others;

public class DownloadInfo {

    public long contentLength;
    public String filePath;
    public long curLength;

    public long getContentLength() {
        return contentLength;
    }

    public long getCurLength() {
        return curLength;
    }

}
