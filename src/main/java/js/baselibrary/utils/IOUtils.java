/*
 * Closes streams quietly and reads a whole file into a String.
 */
package js.baselibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class IOUtils {

    /**
     * 安静关闭一个流
     */
    public static boolean close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.e(e.getMessage());
            }
        }
        // Returns true even when close threw; the exception message only goes to the log.
        return true;
    }

    /**
     * 将文件内容转换成字符串
     */
    public static String streamToString(File file) {
        String result = "";
        if (file == null) {
            return "";
        }
        try (FileInputStream inputStream = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads one byte at a time; toString() below decodes them with the platform default
            // charset.
            int data = inputStream.read();
            while (data != -1) {
                out.write(data);
                data = inputStream.read();
            }
            result = out.toString();
        } catch (Exception e) {
            // A missing or unreadable file is printed and yields the empty string, as a null file
            // does.
            e.printStackTrace();
        }
        return result;
    }

}
