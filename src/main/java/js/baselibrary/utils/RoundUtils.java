package js.baselibrary.utils;

import android.content.Context;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

public class RoundUtils {

    /**
     * A Fresco hierarchy whose image has all four corners rounded by radius dp.
     */
    public static GenericDraweeHierarchy setCorners(Context context, int radius) {
        float px = radius * context.getResources().getDisplayMetrics().density;
        return new GenericDraweeHierarchyBuilder(context.getResources())
                .setRoundingParams(RoundingParams.fromCornersRadius(px))
                .build();
    }
}
