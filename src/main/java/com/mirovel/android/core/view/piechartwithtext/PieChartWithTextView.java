/*
 * Draws a pie chart on a square region of the view, with a filled centre disc, white separator
 * lines, wrapped labels per slice and a wrapped centre text. Data goes in through setDataSet, and
 * animateForward or animateBackward then drive a ValueAnimator whose evaluator writes
 * currentFullAngle and invalidates on each frame. onDraw reads that angle, splits it across the
 * items by value, and writes each item's startAngle and sweepAngle back into it. drawLabels and
 * onTouchEvent later read those stored angles, so labels and slice taps only match what the last
 * drawn frame showed. Bounds come from onSizeChanged through setBounds, and nothing is drawn until
 * that has run.
 */
package com.mirovel.android.core.view.piechartwithtext;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.mirovel.android.core.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the payload type of each PieChartItem, which is handed back to the listener when a
 * slice is tapped.
 */
public class PieChartWithTextView<T> extends View {
    /**
     * Codes for textPosition, matched in drawLabels. Any value other than 0 or 1 falls through to
     * the far-from-centre placement.
     */
    protected final int TEXT_IN_CENTER = 0;
    protected final int TEXT_IN_BORDER = 1;
    protected final int TEXT_IN_CENTER_FAR = 2;
    /**
     * Style codes for label typefaces. getLabelTextTypeFace treats every code other than 0 as
     * bold.
     */
    protected final int TEXT_NORMAL = 0;
    protected final int TEXT_BOLD = 1;
    /**
     * Codes for pcGravity, used only by setBounds to place the square chart when the view is
     * taller than it is wide.
     */
    protected final int GRAVITY_CENTER = 0;
    protected final int GRAVITY_TOP = 1;
    protected final int GRAVITY_BOTTOM = 2;
    protected Paint textPaint, circleBorderPaint, arcFillPaint, middleFillPaint, middleTextPaint, blackPaint, linePaint;
    protected RectF outerBounds, innerBounds, middleBounds, middleTextBounds;
    protected PieSliceClickListener sliceClickListener;

    /**
     * Held by reference from setDataSet. onDraw writes each item's startAngle and sweepAngle into
     * it.
     */
    protected List<PieChartItem<T>> itemList;
    protected ValueAnimator animator;
    /**
     * Scratch result, overwritten by each label layout during a draw.
     */
    protected DivideResultSet divideResultSet;
    /**
     * Optional bitmap from the pcShadowBackground attribute, stretched over outerBounds behind the
     * chart.
     */
    protected Bitmap shadowBackground;
    protected int animationDuration = 2000;
    /**
     * Pixel sizes derived from the dp defaults below in init, then possibly replaced by XML
     * dimensions.
     */
    protected float innerMarginPX, outerMarginPX, middleRadiusPX, strokePX, textSizePX, middleTextSizePX, centerFarPX, textMaxWidthPX, lineSpacePX;
    protected float innerMarginDP = 20F, outerMarginDP = 20F, middleRadiusDP = 40F, strokeDP = 2F, textSizeDP = 13F, middleTextSizeDP = 14F, centerFarDP = 30F, textMaxWidthDP = 60F, lineSpaceDP = 3F;
    /**
     * totalValue is the sum of item pie values and is the divisor for every sweep angle.
     * middleWeight chooses between a proportional centre disc and a fixed one in setBounds.
     */
    protected float totalValue, middleWeight = 1F, weightSum = 1F;
    /**
     * Angle the whole pie currently covers during animation, from 0 to 360, written only by
     * AngleEvaluator.
     */
    protected float currentFullAngle = 0F;
    protected int parentViewHeight, parentViewWidth;
    protected int pcGravity = 0;
    protected boolean isBoundsSet = false;
    protected boolean isDataSet = false;
    protected boolean isAnimated = true;
    protected int textPosition = TEXT_IN_CENTER_FAR;
    /**
     * Slices narrower than this many degrees get no label. minLinePrintAngle is read from XML here
     * but nothing else in this class reads it.
     */
    protected float minTextPrintAngle = 30F;
    protected float minLinePrintAngle = 5F;
    public String middleText;

    /**
     * Each constructor runs the same three steps in order: init builds paints and dp sizes,
     * attributes override them, and the hook runs last for subclasses.
     */
    public PieChartWithTextView(Context context) {
        super(context);

        init(context);
        initWithAttributes(context, null);
        initAfter(context, null);
    }

    public PieChartWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
        initWithAttributes(context, attrs);
        initAfter(context, attrs);
    }

    public PieChartWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
        initWithAttributes(context, attrs);
        initAfter(context, attrs);
    }

    /**
     * Empty hook, called after attributes are applied, so subclasses can adjust paints or sizes.
     */
    protected void initAfter(Context context, AttributeSet attributeSet) {

    }

    /**
     * Must run before initWithAttributes, because that method sets the text size, colour and
     * stroke on the paints created here.
     */
    protected void init(Context context) {
        outerBounds = new RectF();
        innerBounds = new RectF();
        middleBounds = new RectF();
        middleTextBounds = new RectF();

        // scaledDensity includes the user's font scale, so margins and radii grow with the font
        // setting as well as with screen density. For example, 20dp at scaledDensity 2.0 gives
        // 40px.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        this.innerMarginPX = innerMarginDP * displayMetrics.scaledDensity;
        this.outerMarginPX = outerMarginDP * displayMetrics.scaledDensity;
        this.middleRadiusPX = middleRadiusDP * displayMetrics.scaledDensity;
        this.strokePX = strokeDP * displayMetrics.scaledDensity;
        this.textSizePX = textSizeDP * displayMetrics.scaledDensity;
        this.middleTextSizePX = middleTextSizeDP * displayMetrics.scaledDensity;
        this.centerFarPX = centerFarDP * displayMetrics.scaledDensity;
        this.textMaxWidthPX = textMaxWidthDP * displayMetrics.scaledDensity;
        this.lineSpacePX = lineSpaceDP * displayMetrics.scaledDensity;

        circleBorderPaint = new Paint();
        circleBorderPaint.setColor(Color.WHITE);
        circleBorderPaint.setStrokeWidth(strokePX);
        circleBorderPaint.setAntiAlias(true);
        circleBorderPaint.setStyle(Paint.Style.STROKE);

        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(strokePX);
        blackPaint.setAntiAlias(true);
        blackPaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);

        arcFillPaint = new Paint();
        arcFillPaint.setAntiAlias(true);

        middleFillPaint = new Paint();
        middleFillPaint.setAntiAlias(true);
        middleFillPaint.setColor(Color.BLUE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSizePX);
        textPaint.setTypeface(getLabelTextTypeFace(TEXT_BOLD));

        middleTextPaint = new Paint();
        middleTextPaint.setAntiAlias(true);
        middleTextPaint.setColor(Color.WHITE);
        middleTextPaint.setTextSize(textSizePX);
        middleTextPaint.setTypeface(getLabelTextTypeFace(TEXT_BOLD));
    }

    /**
     * Without attributes (the one-argument constructor) the init defaults stay, including the blue
     * centre fill. With attributes, unset colours default to white text and stroke and a red
     * centre.
     */
    protected void initWithAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PieChartWithTextView, 0, 0);

            this.innerMarginPX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcInnerMargin, innerMarginPX);
            this.outerMarginPX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcOuterMargin, outerMarginPX);
            this.centerFarPX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcTextCenterFar, centerFarPX);
            this.textMaxWidthPX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcTextMaxWidth, textMaxWidthPX);
            this.animationDuration = typedArray.getInteger(R.styleable.PieChartWithTextView_pcAnimationDuration, animationDuration);
            // The angle thresholds are read as integers, so fractional values cannot be set from
            // XML.
            this.minTextPrintAngle = (float) typedArray.getInteger(R.styleable.PieChartWithTextView_pcMinTextPrintAngle, (int) minTextPrintAngle);
            this.minLinePrintAngle = (float) typedArray.getInteger(R.styleable.PieChartWithTextView_pcMinLinePrintAngle, (int) minLinePrintAngle);

            int shadowBackgroundId = typedArray.getResourceId(R.styleable.PieChartWithTextView_pcShadowBackground, 0);
            if (shadowBackgroundId != 0) {
                shadowBackground = BitmapFactory.decodeResource(this.getResources(), shadowBackgroundId);
            }

            this.middleRadiusPX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcMiddleRadius, middleRadiusPX);
            // These fall back to fixed literals, not to the current field values, so they reset
            // any value set earlier.
            this.middleWeight = typedArray.getFloat(R.styleable.PieChartWithTextView_pcMiddleWeight, 1.0f);
            this.pcGravity = typedArray.getInteger(R.styleable.PieChartWithTextView_pcGravity, 0);
            this.textPosition = typedArray.getInteger(R.styleable.PieChartWithTextView_pcTextPosition, TEXT_IN_CENTER_FAR);
            this.isAnimated = typedArray.getBoolean(R.styleable.PieChartWithTextView_pcIsAnimated, true);

            this.lineSpacePX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcTextLineSpace, lineSpacePX);
            this.textSizePX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcTextSize, textSizePX);
            this.textPaint.setTextSize(textSizePX);
            int textColor = typedArray.getColor(R.styleable.PieChartWithTextView_pcTextColor, Color.WHITE);
            this.textPaint.setColor(textColor);
            int textStyle = typedArray.getInt(R.styleable.PieChartWithTextView_pcTextStyle, TEXT_BOLD);
            this.textPaint.setTypeface(getLabelTextTypeFace(textStyle));

            this.middleTextSizePX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcMiddleTextSize, middleTextSizePX);
            this.middleTextPaint.setTextSize(middleTextSizePX);
            int middleTextColor = typedArray.getColor(R.styleable.PieChartWithTextView_pcMiddleTextColor, Color.WHITE);
            this.middleTextPaint.setColor(middleTextColor);
            int middleTextStyle = typedArray.getInt(R.styleable.PieChartWithTextView_pcMiddleTextStyle, TEXT_BOLD);
            this.middleTextPaint.setTypeface(getLabelTextTypeFace(middleTextStyle));

            // The same stroke width and colour go to the circle borders and to linePaint.
            this.strokePX = typedArray.getDimension(R.styleable.PieChartWithTextView_pcStrokeSize, strokePX);
            this.circleBorderPaint.setStrokeWidth(strokePX);
            this.linePaint.setStrokeWidth(strokePX);
            int strokeColor = typedArray.getColor(R.styleable.PieChartWithTextView_pcStrokeColor, Color.WHITE);
            this.circleBorderPaint.setColor(strokeColor);
            this.linePaint.setColor(strokeColor);

            int middleColor = typedArray.getColor(R.styleable.PieChartWithTextView_pcMiddleColor, Color.RED);
            this.middleFillPaint.setColor(middleColor);

            // Must recycle only after every attribute above has been read.
            typedArray.recycle();
        }
    }

    /**
     * Recomputes the total first, so items edited in place since setDataSet are counted. With
     * animation off, one invalidate draws the full 360 degrees at once.
     */
    public void animateForward() {
        calculateTotal();
        if (isAnimated) {
            // AngleEvaluator pushes each frame's angle into currentFullAngle and invalidates. No
            // update listener is needed.
            animator = ValueAnimator.ofObject(
                    new AngleEvaluator(),//See below AngleEvaluator
                    0F,
                    360F);
            animator.setDuration(animationDuration);
            animator.start();
        } else {
            invalidate();
        }
    }

    /**
     * Mirror of animateForward: the pie shrinks from 360 down to 0 degrees.
     */
    public void animateBackward() {
        calculateTotal();
        if (isAnimated) {
            animator = ValueAnimator.ofObject(
                    new AngleEvaluator(),//See below AngleEvaluator
                    360F,
                    0F);
            animator.setDuration(animationDuration);
            animator.start();
        } else {
            invalidate();
        }
    }

    /**
     * Leaves the total at 0 when no data set is present, and onDraw then draws the empty disc.
     */
    protected void calculateTotal() {
        totalValue = 0.0f;
        if (isDataSet) {
            for (int i = 0; i < itemList.size(); i++) {
                totalValue += itemList.get(i).getPieValue();
            }
        }
    }

    // Wraps the text into lines that fit the given width; single-line texts may be split at a sign, percent or line break
    protected DivideResultSet divideTextViaWidth(String text, float width, Paint textPaint) {
        // Greedy wrap: a word joins the current line while the summed word widths stay within
        // width, otherwise it starts a new line. A single word wider than width still gets its own
        // line. textWidth tracks the widest line seen.
        float textWidth = 0;
        ArrayList<String> tempLines = new ArrayList<>();
        ArrayList<Float> tempWidths = new ArrayList<>();
        String[] words = text.split(" ");
        String tempLine = words[0];
        float length = textPaint.measureText(words[0]);
        tempWidths.add(length);
        tempLines.add(words[0].trim());
        textWidth = length;
        int count = 0;
        for (int i = 1; i < words.length; i++) {
            String word = words[i].trim();
            float wordLength = textPaint.measureText(word);
            // length adds up only the word widths and leaves out the joining spaces. The stored
            // line width is measured on the full line including spaces.
            if (length + wordLength <= width) {
                tempLine = tempLine + " " + word;
                tempWidths.set(count, textPaint.measureText(tempLine));
                tempLines.set(count, tempLine);
                length += wordLength;
                if (length > textWidth) {
                    textWidth = length;
                }
            } else {
                // Starts a new line with the untrimmed word, so the stored line keeps any
                // surrounding whitespace that word had.
                length = wordLength;
                tempLine = words[i];
                count++;
                tempWidths.add(textPaint.measureText(tempLine));
                tempLines.add(tempLine);
                if (wordLength > textWidth) {
                    textWidth = wordLength;
                }
            }
        }
        int numberOfLines = count + 1;

        // Special splits apply only when the greedy wrap gave a single line. A two-piece split
        // puts the second piece on a second line, led by its separator. For example, "12%abc"
        // becomes "12" and "%abc".
        if (tempLines.size() == 1) {
            // The branches are exclusive in this order. If a split does not give exactly two
            // pieces, the single line stays as it was.
            if (text.contains("+%")) {
                String[] tempArray = text.split("/+");
                if (tempArray.length == 2) {
                    tempLines.clear();
                    tempWidths.clear();
                    tempLines.add(tempArray[0]);
                    textWidth = textPaint.measureText(tempArray[0]);
                    tempWidths.add(textWidth);
                    tempLines.add("/+" + tempArray[1]);
                    tempWidths.add(textPaint.measureText("/+" + tempArray[1]));
                    numberOfLines = 2;
                }
            } else if (text.contains("-%")) {
                String[] tempArray = text.split("-");
                if (tempArray.length == 2) {
                    tempLines.clear();
                    tempWidths.clear();
                    tempLines.add(tempArray[0]);
                    textWidth = textPaint.measureText(tempArray[0]);
                    tempWidths.add(textWidth);
                    tempLines.add("-" + tempArray[1]);
                    tempWidths.add(textPaint.measureText("-" + tempArray[1]));
                    numberOfLines = 2;
                }
            } else if (text.contains("%")) {
                String[] tempArray = text.split("%");
                if (tempArray.length == 2) {
                    tempLines.clear();
                    tempWidths.clear();
                    tempLines.add(tempArray[0]);
                    textWidth = textPaint.measureText(tempArray[0]);
                    tempWidths.add(textWidth);
                    tempLines.add("%" + tempArray[1]);
                    tempWidths.add(textPaint.measureText("%" + tempArray[1]));
                    numberOfLines = 2;
                }
            }

            // Checked after the sign and percent splits, so a two-part line break replaces
            // whatever they produced. For example, "Total\nSum" becomes "Total" and "Sum".
            if (text.contains("\n")) {
                String[] tempArray = text.split("\\n");
                if (tempArray.length == 2) {
                    tempLines.clear();
                    tempWidths.clear();
                    tempLines.add(tempArray[0]);
                    textWidth = textPaint.measureText(tempArray[0]);
                    tempWidths.add(textWidth);
                    tempLines.add(tempArray[1]);
                    tempWidths.add(textPaint.measureText(tempArray[1]));
                    numberOfLines = 2;
                }
            }

        }

        DivideResultSet resultSet = new DivideResultSet(tempLines, textWidth, numberOfLines, tempWidths);
        return resultSet;
    }

    /**
     * Wraps the centre text to the width of middleTextBounds and centres each line horizontally on
     * that box.
     */
    protected void drawLabelMiddle(Canvas canvas) {
        if (middleText != null) {
            divideResultSet = divideTextViaWidth(middleText, middleTextBounds.width(), middleTextPaint);
            float textWidth = divideResultSet.textWidth;
            // ascent is negative, so this height is negative, and subtracting line spacing makes
            // the block total more negative.
            float textHeight = middleTextPaint.descent() + middleTextPaint.ascent();
            float textHeightAll = textHeight * (divideResultSet.numberOfLines) - lineSpacePX * (divideResultSet.numberOfLines - 1);

            float x;

            // With a negative block height, this puts the baseline of the last line below the
            // centre. For example, with a height of -10, spacing 3 and two lines, the block total
            // is -23 and y is centreY+11.5.
            float y = middleTextBounds.centerY() - textHeightAll / 2;

            // Lines are drawn from last to first, moving up by one line height plus spacing each
            // time. In the example above the first line ends at centreY-1.5.
            for (int j = divideResultSet.lines.size() - 1; j >= 0; j--) {
                x = middleTextBounds.centerX() - divideResultSet.lineWidths.get(j) / 2;
                canvas.drawText(divideResultSet.lines.get(j), x, y, middleTextPaint);
                y += (middleTextPaint.ascent() + middleTextPaint.descent()) - lineSpacePX;
            }
        }
    }

    /**
     * Uses the startAngle and sweepAngle that onDraw has just stored, so it must run after the
     * slice loop in the same draw.
     */
    protected void drawLabels(Canvas canvas) {
        int itemCount = itemList.size();
        for (int i = 0; i < itemCount; i++) {

            if (itemList.get(i).sweepAngle >= minTextPrintAngle) {

                divideResultSet = divideTextViaWidth(itemList.get(i).getText(), textMaxWidthPX, textPaint);
                float textWidth = divideResultSet.textWidth;
                float textHeight = textPaint.descent() + textPaint.ascent();
                float textHeightAll = textHeight * (divideResultSet.numberOfLines) - lineSpacePX * (divideResultSet.numberOfLines - 1);

                float x;
                float y;

                // Anchor choices: TEXT_IN_BORDER uses the rim of the pie, TEXT_IN_CENTER uses a
                // radius based on the centre-disc weight, and anything else uses the far radius.
                // All of them sit on the bisector of the slice.
                if (textPosition == TEXT_IN_BORDER) {
                    x = getCenterArcX(itemList.get(i).startAngle, itemList.get(i).sweepAngle);
                    y = getCenterArcY(itemList.get(i).startAngle, itemList.get(i).sweepAngle);
                } else if (textPosition == TEXT_IN_CENTER) {
                    x = getCenterSliceX(itemList.get(i).startAngle, itemList.get(i).sweepAngle);
                    y = getCenterSliceY(itemList.get(i).startAngle, itemList.get(i).sweepAngle);
                } else {
                    x = getCenterSliceFarX(itemList.get(i).startAngle, itemList.get(i).sweepAngle);
                    y = getCenterSliceFarY(itemList.get(i).startAngle, itemList.get(i).sweepAngle);
                }

                // Same bottom-up stacking as drawLabelMiddle, centred on the anchor point.
                y = y - textHeightAll / 2;

                for (int j = divideResultSet.lines.size() - 1; j >= 0; j--) {
                    float lineX = x - divideResultSet.lineWidths.get(j) / 2;
                    canvas.drawText(divideResultSet.lines.get(j), lineX, y, textPaint);
                    y += (textPaint.ascent() + textPaint.descent()) - lineSpacePX;
                }

            }

        }
    }

    protected void drawShadowBackground(Canvas canvas) {
        if (shadowBackground != null) {
            canvas.drawBitmap(shadowBackground, null, outerBounds, null);
        }
    }

    /**
     * Distance test against the radius of the centre disc.
     */
    protected boolean isMiddle(float x, float y) {
        double distance = getDistanceOfPoint(x, y);
        return distance < middleBounds.width() / 2;
    }

    /**
     * True only strictly inside the ring between the centre disc and the pie rim. Points exactly
     * on either edge count as outside.
     */
    protected boolean isInCircle(float x, float y) {
        double distance = getDistanceOfPoint(x, y);
        return distance < innerBounds.width() / 2 && distance > middleBounds.width() / 2;
    }

    /**
     * Measures from the pie centre, which middleBounds shares because setBounds centres it on
     * innerBounds.
     */
    protected double getDistanceOfPoint(float x, float y) {

        double dx = Math.pow(x - innerBounds.centerX(), 2);
        double dy = Math.pow(y - innerBounds.centerY(), 2);

        return Math.sqrt(dx + dy);
    }

    /**
     * Screen y grows downward, so atan2 here runs clockwise from 3 o'clock, matching Canvas arc
     * angles. Adding 360 and taking the remainder maps -90 to 270, so results lie in [0, 360).
     */
    protected double getAngleOfLine(float x, float y) {
        double rad = Math.atan2(y - innerBounds.centerY(), x - innerBounds.centerX());
        double deg = (Math.toDegrees(rad) + 360) % 360;
        return deg;
    }

    /**
     * Point on the pie rim at the slice's middle angle, used by TEXT_IN_BORDER.
     */
    protected float getCenterArcX(float startAngle, float sweepAngle) {
        return (float) ((innerBounds.centerX() + (innerBounds.width() / 2) * (Math.cos(Math.toRadians(startAngle + sweepAngle / 2)))));
    }

    protected float getCenterArcY(float startAngle, float sweepAngle) {
        return (float) (innerBounds.centerY() + (innerBounds.width() / 2) * (Math.sin(Math.toRadians(startAngle + sweepAngle / 2))));
    }

    /**
     * Radius is half of the pie width times middleWeight, plus middleRadiusPX. With the default
     * weight of 1 this lies beyond the rim by middleRadiusPX.
     */
    protected float getCenterSliceX(float startAngle, float sweepAngle) {
        return (float) (innerBounds.centerX() + ((innerBounds.width() * middleWeight) / 2 + middleRadiusPX) * (Math.cos(Math.toRadians(startAngle + sweepAngle / 2))));
    }

    protected float getCenterSliceY(float startAngle, float sweepAngle) {
        return (float) (innerBounds.centerY() + ((innerBounds.width() * middleWeight) / 2 + middleRadiusPX) * (Math.sin(Math.toRadians(startAngle + sweepAngle / 2))));
    }

    /**
     * Radius is a quarter of the pie width plus middleRadiusPX plus centerFarPX. For example, a
     * 400px pie with 80px and 60px gives 240px from the centre.
     */
    protected float getCenterSliceFarX(float startAngle, float sweepAngle) {
        return (float) ((innerBounds.centerX() + ((innerBounds.width() / 4) + middleRadiusPX + centerFarPX) * (Math.cos(Math.toRadians(startAngle + sweepAngle / 2)))));
    }

    protected float getCenterSliceFarY(float startAngle, float sweepAngle) {
        return (float) (innerBounds.centerY() + ((innerBounds.width() / 4) + middleRadiusPX + centerFarPX) * (Math.sin(Math.toRadians(startAngle + sweepAngle / 2))));
    }

    /**
     * Any code other than TEXT_NORMAL yields bold, including unknown values from XML.
     */
    public Typeface getLabelTextTypeFace(int fontCode) {
        if (fontCode == TEXT_NORMAL) {
            return Typeface.DEFAULT;
        } else {
            return Typeface.DEFAULT_BOLD;
        }
    }

    public Typeface getMiddleTextTypeFace(int fontCode) {
        if (fontCode == TEXT_NORMAL) {
            return Typeface.DEFAULT;
        } else {
            return Typeface.DEFAULT_BOLD;
        }
    }

    public void setPieSliceClickListener(PieSliceClickListener sliceClickListener) {
        this.sliceClickListener = sliceClickListener;
    }

    /**
     * Takes effect on the next setBounds, which runs on a size change. Label anchors that use this
     * weight change at once.
     */
    public void setMiddleWeight(float weight) {
        this.middleWeight = weight;
    }

    /**
     * Floors to whole degrees, so slices can add up to less than fullAngle. onDraw gives the
     * remainder to the last item. Callers must make sure totalValue is above zero.
     */
    protected float getSweepAngle(float value, float fullAngle) {
        return (float) Math.floor(value * fullAngle / totalValue);
    }

    /**
     * End point of a separator line on the pie rim at the given angle.
     */
    protected float getLineX(float angle) {
        return (float) ((innerBounds.centerX() + (innerBounds.width() / 2) * (Math.cos(Math.toRadians(angle)))));
    }

    protected float getLineY(float angle) {
        return (float) (innerBounds.centerY() + (innerBounds.width() / 2) * (Math.sin(Math.toRadians(angle))));
    }

    /**
     * The only caller of setBounds here, so isBoundsSet becomes true only after the first layout.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        parentViewWidth = w;
        parentViewHeight = h;
        setBounds();

    }

    /**
     * Whole-view clicks are refused, so taps must be handled through the PieSliceClickListener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new UnsupportedOperationException("You should use setOnSliceClickListener() to set a click listener on a slice of the chart.");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before layout nothing is drawn. With no data only the shadow appears.
        if (isBoundsSet) {
            drawShadowBackground(canvas);

            if (isDataSet) {

                int itemCount = itemList.size();

                // The total must be above zero, because getSweepAngle divides by it.
                if (itemCount > 0 && totalValue > 0) {

                    float tempAngle = 0.0f;
                    for (int i = 0; i < itemCount; i++) {
                        arcFillPaint.setColor(itemList.get(i).color);

                        float angle = 0F;
                        if (isAnimated) {
                            angle = getSweepAngle(itemList.get(i).getPieValue(), currentFullAngle);
                        } else {
                            angle = getSweepAngle(itemList.get(i).getPieValue(), 360F);
                        }
                        // The last slice takes whatever angle is left, so the slices always close
                        // exactly at the current full angle. For example, values 1 and 2 at 100
                        // degrees give floor(33.3)=33 and then 100-33=67.
                        if (i == itemList.size() - 1) {
                            angle = (isAnimated ? currentFullAngle : 360F) - tempAngle;
                        }

                        canvas.drawArc(innerBounds, tempAngle, angle, true, arcFillPaint);

                        float x = getLineX(tempAngle);
                        float y = getLineY(tempAngle);

                        // Draws the separator at the start edge of each slice, from the centre out
                        // to the rim.
                        canvas.drawLine(innerBounds.centerX(), innerBounds.centerY(), x, y, circleBorderPaint);

                        // Stored for drawLabels and for hit testing in onTouchEvent.
                        itemList.get(i).startAngle = tempAngle;
                        itemList.get(i).sweepAngle = angle;

                        tempAngle += angle;

                    }

                    // draw border
                    canvas.drawArc(innerBounds, 0F, 360, true, circleBorderPaint);

                    // The centre disc is painted over the slice wedges, then outlined, and only
                    // then are the labels drawn on top.
                    canvas.drawArc(middleBounds, 0F, 360, true, middleFillPaint);
                    // draw border
                    canvas.drawArc(middleBounds, 0F, 360, true, circleBorderPaint);

                    drawLabels(canvas);

                    drawLabelMiddle(canvas);
                } else {
                    // With an empty list or a zero total, the whole pie area is filled with the
                    // centre colour and any centre text is still drawn.
                    canvas.drawArc(innerBounds, 0F, 360, true, middleFillPaint);
                    // draw border
                    canvas.drawArc(innerBounds, 0F, 360, true, circleBorderPaint);

                    drawLabelMiddle(canvas);
                }
            }
        }

    }

    /**
     * Only with a listener set does this claim ACTION_DOWN, which it must do to receive the
     * matching ACTION_UP. Without a listener the event goes to the default View handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceClickListener != null) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                float x = event.getX();
                float y = event.getY();

                // The centre test runs first, so a tap on the disc never reaches slice hit
                // testing.
                if (isMiddle(x, y)) {
                    sliceClickListener.onCenterClick();
                } else if (isDataSet && isInCircle(x, y)) {
                    double angle = getAngleOfLine(x, y);

                    // Every item is checked with inclusive bounds, so a tap exactly on a shared
                    // edge reports both neighbouring slices.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (angle >= itemList.get(i).startAngle && angle <= (itemList.get(i).startAngle + itemList.get(i).sweepAngle))
                            sliceClickListener.onSliceClick(i, itemList.get(i).getValue());
                    }
                }
                return true;
            }

        }

        return super.onTouchEvent(event);
    }

    /**
     * Fits a square of the smaller view side and places it by gravity. For example, at 1080x1500
     * the size is 1080, with a top offset of 0 for top gravity, 210 for centre and 420 for bottom.
     * Wide views are always centred horizontally.
     */
    protected void setBounds() {
        float currentSize = 0f;
        float offsetX = 0f;
        float offsetY = 0f;

        if (pcGravity == GRAVITY_BOTTOM) {
            if (parentViewWidth > parentViewHeight) {
                currentSize = parentViewHeight;
                offsetX = (parentViewWidth - currentSize) / 2;
            } else if (parentViewHeight > parentViewWidth) {
                currentSize = parentViewWidth;
                offsetY = parentViewHeight - currentSize;
            } else {
                currentSize = parentViewWidth;
            }
        } else if (pcGravity == GRAVITY_TOP) {
            if (parentViewWidth > parentViewHeight) {
                currentSize = parentViewHeight;
                offsetX = (parentViewWidth - currentSize) / 2;
            } else if (parentViewHeight > parentViewWidth) {
                currentSize = parentViewWidth;
            } else {
                currentSize = parentViewWidth;
            }
        } else {
            if (parentViewWidth > parentViewHeight) {
                currentSize = parentViewHeight;
                offsetX = (parentViewWidth - currentSize) / 2;
            } else if (parentViewHeight > parentViewWidth) {
                currentSize = parentViewWidth;
                offsetY = (parentViewHeight - currentSize) / 2;
            } else {
                currentSize = parentViewWidth;
            }
        }

        // The outer square is inset by outerMarginPX and holds the shadow. The inner square is
        // inset a further innerMarginPX and holds the pie.
        float outerWidth = currentSize - outerMarginPX * 2;
        float outerHeight = outerWidth;
        float innerWidth = outerWidth - innerMarginPX * 2;
        float innerHeight = innerWidth;
        float middleWidth;
        float middleHeight;

        // A weight strictly between 0 and 1 scales the pie width. Otherwise middleRadiusPX is used
        // directly as the disc diameter.
        if (middleWeight < 1 && middleWeight > 0) {
            middleWidth = innerWidth * middleWeight;
            middleHeight = innerHeight * middleWeight;
        } else {
            middleWidth = middleRadiusPX;
            middleHeight = middleRadiusPX;
        }

        outerBounds.left = offsetX + outerMarginPX;
        outerBounds.top = offsetY + outerMarginPX;
        outerBounds.right = outerWidth + outerBounds.left;
        outerBounds.bottom = outerHeight + outerBounds.top;

        innerBounds.left = outerBounds.left + innerMarginPX;
        innerBounds.top = outerBounds.top + innerMarginPX;
        innerBounds.right = innerWidth + innerBounds.left;
        innerBounds.bottom = innerHeight + innerBounds.top;

        middleBounds.left = innerBounds.centerX() - middleWidth / 2;
        middleBounds.right = middleBounds.left + middleWidth;
        middleBounds.top = innerBounds.centerY() - middleHeight / 2;
        middleBounds.bottom = middleBounds.top + middleHeight;

        // The centre text box is inset a fixed 20px on each side from the disc. Its width is what
        // drawLabelMiddle wraps to.
        middleTextBounds.left = middleBounds.left + 20f;
        middleTextBounds.right = middleBounds.right - 20f;
        middleTextBounds.top = middleBounds.top + 20f;
        middleTextBounds.bottom = middleBounds.bottom - 20f;

        isBoundsSet = true;
    }

    /**
     * Stores the list itself and totals its values but does not redraw. Call animateForward or
     * animateBackward to show it.
     */
    public void setDataSet(List<PieChartItem<T>> dataSet) {
        this.itemList = dataSet;
        totalValue = 0;
        for (int i = 0; i < itemList.size(); i++) {
            totalValue += itemList.get(i).getPieValue();
        }

        isDataSet = true;
    }

    /**
     * Taken as pixels with no density scaling, and used from the next setBounds onward.
     */
    public void setMiddleRadius(int middleRadius) {
        this.middleRadiusPX = middleRadius;
    }

    public void setMiddleColor(int middleColor) {
        this.middleFillPaint.setColor(middleColor);
    }

    public void setMiddleText(String middleText) {
        this.middleText = middleText;
    }

    /**
     * Output of divideTextViaWidth: the lines, their measured widths at the same indexes, the
     * widest line, and the line count.
     */
    protected class DivideResultSet {
        public ArrayList<String> lines;
        public float textWidth;
        public int numberOfLines;
        public ArrayList<Float> lineWidths;

        public DivideResultSet(ArrayList<String> lines, float textWidth, int numberOfLines, ArrayList<Float> lineWidths) {
            this.lines = lines;
            this.textWidth = textWidth;
            this.numberOfLines = numberOfLines;
            this.lineWidths = lineWidths;
        }
    }

    /**
     * Uses the plain float interpolation and updates currentFullAngle as a side effect, then
     * requests a redraw on each frame.
     */
    protected class AngleEvaluator extends FloatEvaluator {
        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            Float returnThis = super.evaluate(fraction, startValue, endValue);
            currentFullAngle = returnThis;
            invalidate();
            return returnThis;
        }
    }


    /**
     * onSliceClick receives the slice index and the item's getValue payload. onCenterClick fires
     * for taps on the centre disc.
     */
    public interface PieSliceClickListener<T> {
        void onSliceClick(int clickedSliceIndex, T value);

        void onCenterClick();
    }
}
