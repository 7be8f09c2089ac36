/*
 * Saves bitmaps as JPEG files in a folder on external storage and registers them with the media
 * gallery, converts bitmaps to PNG bytes, and deletes files recursively.
 */
package js.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class FileUtils {

    public static boolean saveImageToGallery(Context context, Bitmap bmp, String name) {
        File destDir = new File(getImageSavePath());
        if (!destDir.exists()) {
            // mkdir creates only the last path segment, so the external storage root must already
            // exist.
            destDir.mkdir();
        }
        File file = new File(destDir, name);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A failure while writing is only printed; the method still goes on to the gallery
            // insert.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also runs after the explicit close, and closing an already closed FileOutputStream
            // has no effect.
            IOUtils.close(fos);
        }

        boolean result = false;
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), name, null);
            // true only means insertImage did not throw FileNotFoundException; the scan broadcast
            // below is sent either way.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return result;
    }

    public static String getImageSavePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/YunDa/";
    }

    /**
     * Bitmap转换byte[]
     *
     * @param bm      图片
     * @param isClean 是否在转换完成后Clean Bitmap Cache
     * @return 返回byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bm, final boolean isClean) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 is ignored.
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (isClean) {
            // The bytes are already in the stream, but bm can no longer be drawn by the caller.
            bm.recycle();
        }
        byte[] bitmapByte = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapByte;
    }

    /**
     * 删除文件，或删除文件夹里面的文件
     */
    public static boolean DeleteFile(String pPath) {
        boolean result = true;
        //根据路径得到File对象
        File file = new File(pPath);
        if (!file.exists()) {
            //如果文件不存在，则返回false
            return false;
        } else {
            // Directories are emptied, not removed: for a folder holding a.txt and sub/b.txt, both
            // files go, the folder and sub remain, and the result is true; an empty folder returns
            // true at once.
            if (file.isDirectory()) {
                //如果是文件夹，则递归查询其内容
                File[] files = file.listFiles();
                for (File f : files) {
                    //递归删除其中的内容
                    boolean rs = DeleteFile(f.getPath());
                    if (!rs) {
                        // One failed child marks the result false, but the loop goes on with the
                        // rest.
                        result = false;
                    }
                }
                //如果是文件夹，删除后就返回
                return result;
            } else {
                //删除文件
                return file.delete();
            }
        }
    }

}
