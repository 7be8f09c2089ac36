/*
 * Static helpers that load an image URL into an ImageView with Glide, tied to the application
 * context rather than to any screen's lifecycle. A URL rejected by StringUtils.isEmpty is skipped
 * entirely, so the view keeps whatever it showed before and no placeholder is applied.
 */
package js.baselibrary.utils.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import js.baselibrary.AppApplication;
import js.baselibrary.utils.StringUtils;

public class GlideUtils {
    public static void put(String url, ImageView imageView){
        if (!StringUtils.isEmpty(url)){
            Glide.with(AppApplication.getInstance()).load(url).into(imageView);

        }
    }
    public static void putDisk(String url, ImageView imageView){
        if (!StringUtils.isEmpty(url)){
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded, transformed
            // result on disk.
            Glide.with(AppApplication.getInstance()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        }
    }
    public static void putDisk(String url, ImageView imageView,int placeholderRes){
        if (!StringUtils.isEmpty(url)){
            // The same resource serves as the placeholder and as the image shown when the load
            // fails.
            Glide.with(AppApplication.getInstance()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderRes).error(placeholderRes).into(imageView);

        }
    }
    public static void put(String url, ImageView imageView,int placeholderRes){
        if (!StringUtils.isEmpty(url)){
            // Only a placeholder is set here, so a failed load gets no error image.
            Glide.with(AppApplication.getInstance()).load(url).placeholder(placeholderRes).into(imageView);

        }
    }
}
