/*
 * Draws a row of inputCount square cells as underlines or rectangle outlines and fills them with
 * digits typed on the keyboard. Digits live in inputStrs, one per cell, and cursorPosition is the
 * index of the next empty cell. MyKeyListener sends digit keys to add and the delete key to
 * delete, then tells the InputListener and redraws. add reports inputComplete when the last cell
 * fills, and delete clears that state again. A Timer started on attach and cancelled on detach
 * flips isCursorShowing to blink the cursor. onMeasure fixes the cell size from the width, and
 * onSizeChanged sizes the mask glyph and cursor from it.
 */
package com.cytavel.userbundle.business.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入框
 */
public class InputView extends View {

    /**
     * Glyph drawn in place of each digit while isCipherEnable is true.
     */
    private static String CIPHER_TEXT = "*";
    /**
     * 模式
     */
    private Mode mode;
    /**
     * 边框宽度
     */
    private int borderWidth;
    /**
     * 边框颜色
     */
    private int borderColor;
    /**
     * 光标颜色
     */
    private int cursorColor;
    /**
     * 输入的数量
     */
    private int inputCount;
    /**
     * 输入字符间的padding
     */
    private int inputPadding;
    /**
     * 输入字符个数
     */
    private int cursorPosition;
    /**
     * 光标显示时间 单位ms
     */
    private long cursorTime;
    /**
     * 输入字符
     */
    private String[] inputStrs;
    /**
     * 输入的文字大小
     */
    private int inputTextSize;
    /**
     * 密文字体大小
     */
    private int cipherTextSize;
    /**
     * 光标高度
     */
    private int cursorHeight;
    /**
     * 光标是否显示
     */
    private boolean isCursorShowing;
    /**
     * 光标的宽度
     */
    private int cursorWidth;
    /**
     * 是否展示光标
     */
    private boolean isCursorEnable;
    /**
     * 输入是否完成
     */
    private boolean isInputComplete;
    private InputListener inputListener;
    private Paint paint;
    /**
     * 是否是密文
     */
    private boolean isCipherEnable;
    private Timer timer;
    private TimerTask timerTask;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Stores the digit at cursorPosition and advances it, returning null when every cell is full.
     * With four cells and cursorPosition 3, the digit goes to index 3, the position becomes 4, and
     * inputComplete gets the joined digits before the key listener sends inputChanged.
     */
    private String add(String input) {
        if (cursorPosition < inputCount) {
            inputStrs[cursorPosition] = input;
            cursorPosition++;
            if (cursorPosition == inputCount) {
                isInputComplete = true;
                if (inputListener != null) {
                    inputListener.inputComplete(getInputStrings());
                }
            }
            return input;
        } else {
            return null;
        }
    }

    /**
     * Clears the last filled cell and steps back, returning what that cell held; at position 0 it
     * clears cell 0 and stays there. isInputComplete is reset in both cases, so digit keys are
     * accepted again.
     */
    private String delete() {
        String temp = null;
        if (cursorPosition > 0) {
            temp = inputStrs[cursorPosition - 1];
            inputStrs[cursorPosition - 1] = null;
            cursorPosition--;
        } else if (cursorPosition == 0) {
            temp = inputStrs[cursorPosition];
            inputStrs[cursorPosition] = null;
        }
        isInputComplete = false;
        return temp;
    }

    private void drawCipherText(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(cipherTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);

        // The same rect first holds the clip bounds and is then overwritten with the glyph bounds,
        // so the canvas height must be read in between.
        Rect rect = new Rect();
        canvas.getClipBounds(rect);

        int cHeight = rect.height();
        paint.getTextBounds(CIPHER_TEXT, 0, CIPHER_TEXT.length(), rect);
        // Baseline that centres the glyph vertically: half the canvas height plus half the glyph
        // height, less the glyph's extent below its baseline.
        float y = (cHeight / 2f) + (rect.height() / 2f) - rect.bottom;

        for (int i = 0; i < inputStrs.length; i++) {
            if (!TextUtils.isEmpty(inputStrs[i])) {
                if (isCipherEnable) {
                    // x is the centre of cell i: with a cell of 100 and a gap of 30, cell 2
                    // centres at 50 + 130 * 2 = 310 past the left padding.
                    canvas.drawText(CIPHER_TEXT, getPaddingLeft() + (inputTextSize / 2) + (inputTextSize + inputPadding) * i, getPaddingTop() + y, paint);
                } else {
                    // With the mask off, the stored digit itself is drawn at the same cell centre.
                    canvas.drawText(inputStrs[i], getPaddingLeft() + (inputTextSize / 2) + (inputTextSize + inputPadding) * i, getPaddingTop() + y, paint);
                }
            }
        }
    }

    private void drawCursor(Canvas canvas, Paint paint) {
        paint.setColor(cursorColor);
        paint.setStrokeWidth(cursorWidth);
        paint.setStyle(Paint.Style.FILL);

        // 游标闪烁
        if (!isCursorShowing && isCursorEnable && !isInputComplete && hasFocus()) {
            // Drawn only on timer ticks that leave isCursorShowing false, so the line shows for
            // one cursorTime step and hides for the next; it is hidden once input is complete or
            // when the view lacks focus. It stands at the centre of the next empty cell and, with
            // cursorHeight at half the cell, runs from a quarter to three quarters of the cell's
            // height.
            canvas.drawLine(getPaddingLeft() + (inputTextSize / 2) + (inputTextSize + inputPadding) * cursorPosition,
                    getPaddingTop() + (inputTextSize - cursorHeight) / 2,
                    getPaddingLeft() + (inputTextSize / 2) + (inputTextSize + inputPadding) * cursorPosition,
                    getPaddingTop() + (inputTextSize + cursorHeight) / 2,
                    paint);
        }
    }

    private void drawRect(Canvas canvas, Paint paint) {
        paint.setColor(borderColor);
        // A stroke width of 0 draws hairline outlines one pixel wide regardless of canvas scale.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.STROKE);

        for (int i = 0; i < inputCount; i++) {
            // Cell i spans inputTextSize pixels from paddingLeft + (inputTextSize + inputPadding)
            // * i, so neighbouring cells are separated by inputPadding.
            Rect rect = new Rect(
                    getPaddingLeft() + (inputTextSize + inputPadding) * i,
                    getPaddingTop(),
                    getPaddingLeft() + (inputTextSize + inputPadding) * i + inputTextSize,
                    getPaddingTop() + inputTextSize
            );
            canvas.drawRect(rect, paint);
        }
    }

    private void drawUnderLine(Canvas canvas, Paint paint) {
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.FILL);

        // 只显示下划线
        for (int i = 0; i < inputCount; i++) {
            // Each underline runs along the bottom edge of its cell, at paddingTop +
            // inputTextSize.
            canvas.drawLine(getPaddingLeft() + (inputTextSize + inputPadding) * i,
                    getPaddingTop() + inputTextSize,
                    getPaddingLeft() + (inputTextSize + inputPadding) * i + inputTextSize,
                    getPaddingTop() + inputTextSize,
                    paint);
        }
    }

    /**
     * 获取输入的字符串
     */
    private String getInputStrings() {
        // Empty cells are skipped, so the result holds only the digits entered so far.
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : inputStrs) {
            if (!TextUtils.isEmpty(s)) {
                stringBuffer.append(s);
            }
        }
        return stringBuffer.toString();
    }

    private void init() {
        // 需要获取焦点
        setFocusableInTouchMode(true);

        // 设置按键监听
        setOnKeyListener(new MyKeyListener());

        // 设置画笔
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private void initView(Context context, AttributeSet attrs) {
        // A null set (the one-argument constructor) reads every attribute's default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputView);

        // 初始化mode
        int mode = typedArray.getInteger(R.styleable.InputView_borderMode, Mode.UNDERLINE.getMode());
        // formMode throws IllegalArgumentException for any borderMode value other than 0 or 1.
        this.mode = Mode.formMode(mode);

        // 输入数量
        inputCount = typedArray.getInteger(R.styleable.InputView_inputCount, 4);

        // 光标显示时间
        cursorTime = typedArray.getInteger(R.styleable.InputView_cursorTime, 500);

        // 边框的宽度
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.InputView_borderWidth, 1);

        // 边框的颜色
        borderColor = typedArray.getColor(R.styleable.InputView_borderColor, Color.BLACK);

        // 光标的颜色
        cursorColor = typedArray.getColor(R.styleable.InputView_cursorColor, Color.GRAY);

        // 游标
        isCursorEnable = typedArray.getBoolean(R.styleable.InputView_isCursorEnable, true);

        if (this.mode == Mode.UNDERLINE) {
            // Underline mode defaults to a 15dp gap between cells; rectangle mode defaults to
            // none, so the outlines touch.
            inputPadding = typedArray.getDimensionPixelSize(R.styleable.InputView_inputPadding, DisplayHelper.dp2px(context, 15f));
        } else {
            inputPadding = typedArray.getDimensionPixelSize(R.styleable.InputView_inputPadding, 0);
        }

        isCipherEnable = typedArray.getBoolean(R.styleable.InputView_isCipherEnable, true);

        // All attributes are read before the TypedArray is recycled.
        typedArray.recycle();

        // 光标的宽度
        cursorWidth = DisplayHelper.dp2px(context, 2f);

        // Default cell size of 40dp, used when the width is not exact; an exact width replaces it
        // in onMeasure.
        inputTextSize = DisplayHelper.dp2px(context, 40f);

        // Sized from inputCount at this moment. clearInputString reallocates it after this.
        inputStrs = new String[inputCount];

        // Focus, the key listener and the paint are set up after every field the listener and
        // onDraw read has been assigned.
        init();
    }

    /**
     * 显示键盘
     */
    public void active() {
        // Focus comes first so key events reach this view's key listener; inputChanged is sent
        // here even though nothing was typed.
        requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (inputListener != null) {
            inputListener.inputChanged();
        }
    }

    /**
     * 清除输入
     */
    public void clearInputString() {
        // The new array takes the current inputCount, so this also resizes the cell store after
        // setInputCount.
        inputStrs = new String[inputCount];
        isInputComplete = false;
        cursorPosition = 0;

        if (inputListener != null) {
            inputListener.inputChanged();
        }

        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * 隐藏键盘
     */
    public void inactive() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏输入法
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer and its task take no further schedules, so each attach makes new ones.
        // This runs on the Timer's background thread, so it redraws with postInvalidate instead of
        // invalidate.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                isCursorShowing = !isCursorShowing;
                postInvalidate();
            }
        };
        timer = new Timer();
        // The first flip runs at once and then one runs every cursorTime ms; Timer throws
        // IllegalArgumentException for a period of zero or less, so cursorTime must be positive.
        timer.scheduleAtFixedRate(timerTask, 0, cursorTime);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric input type before the default connection is built.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next attach starts a new Timer.
        timer.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Border first, then cursor, then the digits or masks, so the text is drawn over the
        // cursor.
        if (mode == Mode.UNDERLINE) {
            drawUnderLine(canvas, paint);
        } else {
            drawRect(canvas, paint);
        }
        drawCursor(canvas, paint);
        drawCipherText(canvas, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = 0;
        switch (measureMode) {
            case MeasureSpec.EXACTLY:
                width = MeasureSpec.getSize(widthMeasureSpec);
                // Derives the box size from the given width less the view's padding. With a width
                // of 1080, no view padding, a gap of 45 and 4 boxes, it is (1080 - 135) / 4 = 236,
                // using integer division.
                inputTextSize = (width - getPaddingLeft() - getPaddingRight() - inputPadding * (inputCount - 1)) / inputCount;
                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Width wraps the cells at the current inputTextSize: with cells of 120, gaps of
                // 45 and four cells it is 480 + 135 = 615 plus the padding.
                width = getPaddingLeft() + inputTextSize * inputCount + inputPadding * (inputCount - 1) + getPaddingRight();
                break;
        }
        // The height is the box size within the padding, so each box is square.
        setMeasuredDimension(width, getPaddingTop() + inputTextSize + getPaddingBottom());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked; any other state goes to the superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            this.inputStrs = bundle.getStringArray("inputStrs");
            this.cursorPosition = bundle.getInt("cursorPosition");
            // The superclass gets back its own saved state, not the Bundle wrapping it.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putStringArray("inputStrs", this.inputStrs);
        bundle.putInt("cursorPosition", this.cursorPosition);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both follow the measured cell: with a cell of 236, the mask glyph and cursor are 118
        // each. They change only when the size changes, so setInputSize alone leaves them as they
        // were.
        this.cipherTextSize = inputTextSize / 2;
        cursorHeight = inputTextSize / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the down event focuses the view and shows the keyboard; other events of the
        // gesture go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            active();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Hides the keyboard whenever the window loses focus.
        if (!hasWindowFocus) {
            inactive();
        }
    }

    /**
     * 设置密文显示
     */
    public void setCipherEnable(boolean isCipherEnable) {
        this.isCipherEnable = isCipherEnable;
        // Redraws so the cells switch between masks and digits.
        postInvalidate();
    }

    public void setCursorColor(int cursorColor) {
        this.cursorColor = cursorColor;
        postInvalidate();
    }

    public void setCursorEnable(boolean cursorEnable) {
        isCursorEnable = cursorEnable;
        postInvalidate();
    }

    /**
     * 设置输入框的数量
     */
    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
        // A fresh array of the new count, and the boxes measured again for it.
        clearInputString();
        // The cell count changes the measured width or cell size, so a new layout pass is needed,
        // not just a redraw.
        requestLayout();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * 设置输入字符的大小
     */
    public void setInputSize(int size) {
        // Only redraws; an exact-width measure pass recomputes inputTextSize from the width and
        // replaces this value.
        this.inputTextSize = size;
        postInvalidate();
    }

    /**
     * 设置模式
     *
     * @param mode UNDERLINE 为无边框状态 RECT为矩形框状态 默认为UNDERLINE
     */
    public void setMode(Mode mode) {
        // Only redraws; inputPadding keeps the default chosen for the mode read at construction.
        this.mode = mode;
        postInvalidate();
    }

    /**
     * 输入返回
     */
    public interface InputListener {
        /**
         * 输入或删除后触发输入事件
         */
        void inputChanged();

        /**
         * 输入完毕
         */
        void inputComplete(String inputString);
    }

    /**
     * The numeric values match the integers of the borderMode attribute read in initView.
     */
    public enum Mode {
        /**
         * 无的框
         */
        UNDERLINE(0),
        /**
         * 矩形框
         */
        RECT(1);

        private int mode;

        Mode(int mode) {
            this.mode = mode;
        }

        /**
         * Linear search over the values; an unknown number throws IllegalArgumentException instead
         * of falling back to a mode.
         */
        static Mode formMode(int mode) {
            for (Mode value : Mode.values()) {
                if (mode == value.mode) {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }

        public int getMode() {
            return mode;
        }
    }

    class MyKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                        // Deletes only while the first cell holds a digit, and consumes the key
                        // even when nothing is removed.
                        if (!TextUtils.isEmpty(inputStrs[0])) {
                            String temp = delete();

                            if (inputListener != null) {
                                // inputChanged fires only when delete returned a digit.
                                if (!TextUtils.isEmpty(temp)) {
                                    inputListener.inputChanged();
                                }
                            }
                            postInvalidate();

                        }
                        return true;

                    case KeyEvent.KEYCODE_0:
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_9:
                        // Once input is complete, further digits are consumed but ignored until a
                        // delete or clearInputString.
                        if (!isInputComplete) {

                            // Digit key codes are consecutive, so subtracting KEYCODE_0 gives the
                            // digit: KEYCODE_7 yields "7".
                            String temp = add(keyCode - KeyEvent.KEYCODE_0 + "");

                            if (inputListener != null) {
                                if (!TextUtils.isEmpty(temp)) {
                                    inputListener.inputChanged();
                                }
                            }

                            postInvalidate();
                        }
                        return true;
                }
            }
            // Key-up events and other keys are not consumed and go to default handling.
            return false;
        }
    }
}
