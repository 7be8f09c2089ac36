/*
 * Clips an ImageView's drawing to a circle that is rebuilt on every draw from the current size.
 */
package js.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose drawing is clipped to the largest circle centred in it.
 */
public class RoundImageview extends ImageView {

    /**
     * Reused across draws and reset each time, so no new Path is made per frame.
     */
    private final Path clipPath = new Path();

    public RoundImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The radius is half the shorter side: a 200×100 view gets a circle of radius 50 centred
        // at (100, 50).
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore bracket the clip, so it is undone once the image is drawn.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
