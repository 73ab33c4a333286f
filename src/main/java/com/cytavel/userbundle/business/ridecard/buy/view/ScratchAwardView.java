/*
 * Implements a scratch-off card. After the first layout it snapshots its single child into a cover
 * bitmap, replaces the child with a blank view of the same size and draws the cover on top. Each
 * draw erases the finger path from the cover. When the finger lifts, a worker thread with its own
 * Looper counts transparent pixels in the middle of the cover. Past a threshold it notifies the
 * listener on the UI thread and stops drawing the cover. The worker stops on detach and restarts
 * on reattach.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cytavel.common.utils.DisplayHelper;

public class ScratchAwardView extends FrameLayout {

    private Bitmap mBitmap;
    private Bitmap mCoverBitmap;
    private Canvas mCanvas;
    private Path mFingerPath;
    private Paint mFingerPaint;
    private int mLastX;
    private int mLastY;
    /**
     * Minimum movement in pixels on either axis before a move event extends the path.
     */
    private int mTouchSlop = 4;
    /**
     * Volatile because the worker thread sets it while the UI thread reads it in onDraw and
     * onTouchEvent.
     */
    private volatile boolean mIsComplete;
    private ScratchListener mScratchListener;
    private final static int MSG_CALCULATE = 1;
    /**
     * Percentage of the sampled area that must be erased before the scratch counts as complete;
     * the check is strictly greater than.
     */
    private int scratchThresholdPercent=20;
    private CalculateScratchPercentHandler mHandler;
    private boolean mWorkerQuit;

    private class CalculateScratchPercentHandler extends Handler {
        public CalculateScratchPercentHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CALCULATE:
                    // The runnable is posted to this same handler, so the pixel count runs on the
                    // worker thread, not the UI thread.
                    post(mRunnable);
                    break;
            }
        }
    }

    public ScratchAwardView(@NonNull Context context) {
        this(context, null);
    }

    public ScratchAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchAwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; this turns drawing on so the cover bitmap appears.
        setWillNotDraw(false);
        init();
        // The cover can be captured only after the children have been measured and laid out, hence
        // the global layout listener.
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                View childView = getChildAt(0);
                mCoverBitmap = loadBitmapFromView(childView);
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mBitmap);
                mCanvas.drawBitmap(mCoverBitmap,
                        null,
                        new Rect(0, 0, width, height),
                        null);
                // Removing the listener makes the capture run once, even though removing and
                // adding children below lays the view out again.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The real child is swapped for an empty view of the same size, so its content
                // shows only through the cover bitmap while the layout keeps its dimensions.
                removeAllViews();
                View child = new View(getContext());
                LayoutParams params = new LayoutParams(width, height);
                child.setLayoutParams(params);
                ScratchAwardView.this.addView(child);
            }
        }));
    }

    private void drawFingerPath() {
        if (mCanvas != null) {
            mFingerPaint.setStyle(Paint.Style.STROKE);
            // DST_OUT with opaque paint clears the bitmap pixels under the stroke to fully
            // transparent, which the percent count reads as 0.
            mFingerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mCanvas.drawPath(mFingerPath, mFingerPaint);
        }
    }

    private void init() {
        mFingerPath = new Path();
        mFingerPaint = new Paint();
        mFingerPaint.setColor(Color.parseColor("#000000"));
        mFingerPaint.setAntiAlias(true);
        mFingerPaint.setDither(true);
        mFingerPaint.setStrokeJoin(Paint.Join.ROUND);
        mFingerPaint.setStrokeCap(Paint.Cap.ROUND);
        mFingerPaint.setStyle(Paint.Style.FILL);
        mFingerPaint.setStrokeWidth(DisplayHelper.dp2px(getContext(),20f));
        startCalculateThread();
    }

    private void startCalculateThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread needs its own Looper so the handler can queue calculation
                // requests; loop blocks until it is quit on detach.
                Looper.prepare();
                Looper looper = Looper.myLooper();
                mHandler = new CalculateScratchPercentHandler(looper);
                Looper.loop();
            }
        }).start();
    }

    private Bitmap loadBitmapFromView(View childView) {
        int width = childView.getWidth();
        int height = childView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first gives the cover an opaque base, so only scratched pixels become
        // transparent.
        canvas.drawColor(Color.WHITE);
        childView.layout(0, 0, width, height);
        childView.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.getLooper().quit();
            mWorkerQuit = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWorkerQuit) {
            mWorkerQuit = false;
            startCalculateThread();
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                int width = getWidth();
                int height = getHeight();
                Bitmap bitmapTemp = mBitmap;
                int[] pixels = new int[width * height];
                bitmapTemp.getPixels(pixels, 0, width, 0, 0, width, height);
                // Only the middle 80 percent on each axis is sampled, and the total is scaled by
                // 0.8 × 0.8 to match. Example: a 200 × 100 view samples x 20–179 and y 10–89,
                // which is 12800 pixels; allPxTotalCount is 20000 × 0.64 = 12800, and 3000 cleared
                // pixels give 3000 × 100 / 12800 = 23 percent, above the default 20.
                int startX = (int) (width * 0.1);
                int endX = (int) (width * 0.9);
                int x = startX;
                int startY = (int) (height * 0.1);
                int endY = (int) (height * 0.9);
                int y = startY;
                float erasePxCount = 0;
                float allPxTotalCount = width * height;
                allPxTotalCount *= 0.8 * 0.8;
                for (; x < endX; x++) {
                    for (y = startY; y < endY; y++) {
                        if (pixels[y * width + x] == 0) {
                            erasePxCount++;
                        }
                    }
                }
                if (erasePxCount > 0 && allPxTotalCount > 0) {
                    int percent = (int) (erasePxCount * 100 / allPxTotalCount);
                    if (percent > scratchThresholdPercent) {
                        // The mIsComplete check keeps the listener from firing a second time, and
                        // post moves the call onto the UI thread.
                        if (mScratchListener != null && !mIsComplete) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mScratchListener.onScratchReachedThreshold();
                                }
                            });
                        }
                        mIsComplete = true;
                        // postInvalidate requests a redraw from the worker thread; the next onDraw
                        // sees mIsComplete and stops drawing the cover.
                        postInvalidate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCoverBitmap != null) {
            // Erasing happens here, just before the bitmap is drawn, so every invalidate from a
            // touch event applies the whole path so far.
            if (!mIsComplete) {
                drawFingerPath();
                canvas.drawBitmap(mBitmap, 0, 0, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsComplete) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mFingerPath.moveTo(mLastX, mLastY);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(x - mLastX);
                int dy = Math.abs(y - mLastY);
                if (dx > mTouchSlop || dy > mTouchSlop) {
                    mFingerPath.lineTo(x, y);
                    // The last point moves only when the path is extended, so small steps add up.
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                mFingerPath.lineTo(x, y);
                // The erased share is measured only when the finger lifts, not during moves.
                mHandler.sendEmptyMessage(MSG_CALCULATE);
                break;
        }
        invalidate();
        return true;
    }

    public void setScratchListener(ScratchListener l) {
        mScratchListener = l;
    }

    public interface ScratchListener {
        void onScratchReachedThreshold();
    }
}
