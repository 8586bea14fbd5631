/*
 * Shrinks a font-aware text view's text size 1 px at a time until the text fits the width left
 * after padding and the left and right compound drawables. Each fit starts again from the size the
 * view had when it was built. A width change or new text triggers fitTextToWidth, which stores the
 * text it handled so that onTextChanged can skip that text.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.mirovel.android.core.view.R;

public class FontAutoScaleTextView extends FontTextView {

    private Paint paint = new Paint();

    private float minTextSize;
    private float maxTextSize;
    private String text;


    public FontAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }


    public FontAutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);

        // Defaults to 10 px when the style sets no minimum.
        minTextSize = array.getDimension(R.styleable.AutoScaleTextView_minTextSize, 10.0f);

        array.recycle();

        // Initialize max text size from the current text size.
        maxTextSize = getTextSize();
    }

    private void fitTextToWidth(String text, int width) {
        this.text = text;

        // The text is stored before this check, so even a string that is not fitted counts as
        // handled.
        if (width <= 0 || text == null || text.length() == 0) {
            return;
        }

        int cDrawableWidth0 = 0;
        if (getCompoundDrawables()[0] != null) {
            cDrawableWidth0 = getCompoundDrawables()[0].getIntrinsicWidth();
        }

        int cDrawableWidth2 = 0;
        if (getCompoundDrawables()[2] != null) {
            cDrawableWidth2 = getCompoundDrawables()[2].getIntrinsicWidth();
        }

        int cDrawablePadding0 = 0;
        if (getCompoundDrawables()[0] != null) {
            cDrawablePadding0 = getCompoundDrawablePadding();
        }

        int cDrawablePadding2 = 0;
        if (getCompoundDrawables()[2] != null) {
            cDrawablePadding2 = getCompoundDrawablePadding();
        }

        int threshold = width - getPaddingLeft() - getPaddingRight() - cDrawableWidth0 - cDrawableWidth2 - cDrawablePadding0 - cDrawablePadding2;

        paint.set(getPaint());

        float size = maxTextSize;

        // Tries sizes from maxTextSize downward in 1 px steps; e.g. max 20, min 10 gives 20, 19,
        // ... until the text measures narrower than threshold. If no size fits, size ends one step
        // below the last size tried.
        while (size >= minTextSize) {
            paint.setTextSize(size);
            if (paint.measureText(text) < threshold) {
                break; // Fits.
            }

            size -= 1; // Reduce by 1 and try again.
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, size); // Set the final size.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw)
            fitTextToWidth(getText().toString(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        if (text != null && !text.equals(this.text))
            fitTextToWidth(text.toString(), getWidth());
    }

    public void setMinTextSize(float minTextSize) {
        // Applies only from the next fit; the current text size is left as it is.
        this.minTextSize = minTextSize;
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }
}
