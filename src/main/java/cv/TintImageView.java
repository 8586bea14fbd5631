/*
 * Tints an image with one solid color picked from its drawable state, checked in the order
 * disabled, pressed, selected, then standard. The constructor reads four colors and a disabled
 * alpha from XML attributes, then propagateTints fills unset colors from related ones. On each
 * drawable state change one color is applied with SRC_IN, which replaces the image's colors but
 * keeps its shape, and the alpha is set. Transparent counts as unset throughout, so a state with
 * no color clears the filter.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TintImageView extends AppCompatImageView {
    private int standardTint = Color.TRANSPARENT;
    private int pressedTint = Color.TRANSPARENT;
    private int selectedTint = Color.TRANSPARENT;
    private int disabledTint = Color.TRANSPARENT;
    /**
     * A value of -1 after attribute reading means no disabledAlpha attribute was given;
     * readAttributes then replaces it with the current alpha, so disabling leaves opacity
     * unchanged.
     */
    private float disabledAlpha = 1;
    private float currentAlpha = 1;

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintImageView, 0, 0);

            standardTint = array.getColor(R.styleable.TintImageView_timStandartTint, Color.TRANSPARENT);
            pressedTint = array.getColor(R.styleable.TintImageView_timPressedTint, Color.TRANSPARENT);
            selectedTint = array.getColor(R.styleable.TintImageView_timSelectedTint, Color.TRANSPARENT);
            disabledTint = array.getColor(R.styleable.TintImageView_timDisabledTint, Color.TRANSPARENT);
            disabledAlpha = array.getFloat(R.styleable.TintImageView_timDisabledAlpha, -1);

            array.recycle();

            propagateTints();
        }

        // Runs even when there are no attributes, so currentAlpha starts at whatever alpha the
        // view already has.
        currentAlpha = getAlpha();

        if (disabledAlpha == -1) {
            disabledAlpha = currentAlpha;
        }
    }

    private void propagateTints() {
        // Pressed and selected borrow each other's color when only one is set: with selectedTint
        // red and pressedTint transparent, pressedTint becomes red. Disabled falls back to
        // standard.
        if (selectedTint != Color.TRANSPARENT && pressedTint == Color.TRANSPARENT) {
            pressedTint = selectedTint;
        }

        if (selectedTint == Color.TRANSPARENT && pressedTint != Color.TRANSPARENT) {
            selectedTint = pressedTint;
        }

        if (disabledTint == Color.TRANSPARENT && standardTint != Color.TRANSPARENT) {
            disabledTint = standardTint;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Below API 11 no tint or alpha is applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            final boolean states[] = ViewUtilities.findState(getDrawableState());

            if (!states[0]) {
                //Disabled

                if (disabledTint != Color.TRANSPARENT) {
                    setColorFilter(disabledTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }

                // Calls super directly so the dimmed alpha does not overwrite currentAlpha, which
                // the other branches restore.
                super.setAlpha(disabledAlpha);
            } else if (states[1]) {
                //Pressed

                if (pressedTint != Color.TRANSPARENT) {
                    setColorFilter(pressedTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }

                setAlpha(currentAlpha);
            } else if (states[2]) {
                //Selected

                if (selectedTint != Color.TRANSPARENT) {
                    setColorFilter(selectedTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }

                setAlpha(currentAlpha);
            } else {
                //Standart

                if (standardTint != Color.TRANSPARENT) {
                    setColorFilter(standardTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }

                setAlpha(currentAlpha);
            }
        }
    }

    @Override
    public void setAlpha(float alpha) {
        currentAlpha = alpha;

        if (disabledAlpha == -1) {
            disabledAlpha = alpha;
        }

        super.setAlpha(alpha);
    }

    public void setTintColorStandart(int standardTint) {
        // Takes a color resource id and resolves it to a color value.
        setTintColorStandartColor(getContext().getResources().getColor(standardTint));
    }

    public void setTintColorStandartColor(int standardTint) {
        this.standardTint = standardTint;

        propagateTints();
        // Re-applies the current state's tint at once instead of waiting for the next state
        // change.
        drawableStateChanged();
    }
}
