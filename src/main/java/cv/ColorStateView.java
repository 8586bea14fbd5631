/*
 * Draws a horizontal row of equal-width colored rectangles, one per entry in colorList, with a
 * transparent gap before, between and after them. updateBounds derives the rectangle width from
 * the view width, the entry count and the gap size, then sets ready, so onDraw paints nothing
 * until it has run. Measuring, a size change and every invalidate call rerun it, which is how the
 * setters reach the drawing.
 */
package cv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.core.base.SizeUnit;

import java.util.ArrayList;
import java.util.List;

public class ColorStateView extends View {

    private float width;
    private float height;
    private Paint paint;
    private boolean ready = false;
    private List<Integer> colorList;
    private float dividerSize;
    private float itemWidth;

    public ColorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void updateBounds() {
        width = getWidth();
        height = getHeight();

        // Gaps sit before the first item, between each pair and after the last, so n items need n
        // + 1 gaps; e.g. 300 px wide, 11 items, 4 px gap: (300 - 48) / 11 ≈ 22.9 px per item.
        float sumDiv = (colorList.size() + 1) * dividerSize;
        itemWidth = (width - (sumDiv)) / colorList.size();

        ready = true;
    }

    protected void initialize() {
        this.dividerSize = SizeUnit.DP.toPixelsFloat(getContext(), 2);

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        colorList = new ArrayList<>();
        colorList.add(Color.RED);
        colorList.add(Color.RED);
        colorList.add(Color.RED);
        colorList.add(Color.RED);
        colorList.add(Color.RED);
        colorList.add(Color.BLACK);
        colorList.add(Color.GREEN);
        colorList.add(Color.GREEN);
        colorList.add(Color.GREEN);
        colorList.add(Color.GREEN);
        colorList.add(Color.GREEN);

    }

    @Override
    public void invalidate() {
        updateBounds();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (ready) {
            float top = 0;
            float bottom = height;
            float end = 0;
            for (int i = 0; i < colorList.size(); i++) {
                paint.setColor(colorList.get(i));

                // Each rectangle starts one gap after the previous one ends, and the first starts
                // dividerSize from the left edge.
                float start = end + dividerSize;
                end = start + itemWidth;

                canvas.drawRect(start, top, end, bottom, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList.clear();
        // Entries are copied into the view's own list, so later changes to the caller's list do
        // not show here.
        this.colorList.addAll(colorList);
        invalidate();
    }

    public void setDividerSize(int size) {
        this.dividerSize = SizeUnit.DP.toPixelsFloat(getContext(), size);
        invalidate();
    }

    public void setMiddleColor(int color) {
        // Only an odd-length list has a single middle entry; with 11 entries that is index 5. The
        // list is changed in place without calling invalidate.
        if (colorList != null && !colorList.isEmpty() && colorList.size() % 2 == 1) {
            colorList.set((colorList.size() - 1) / 2, color);
        }
    }
}
