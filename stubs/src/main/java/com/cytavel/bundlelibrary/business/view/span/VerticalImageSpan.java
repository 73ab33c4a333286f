package com.cytavel.bundlelibrary.business.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Stand-in for the framework's image span: the drawable is centred on the text line.
 */
public class VerticalImageSpan extends ImageSpan {

  public VerticalImageSpan(Drawable drawable) {
    super(drawable);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    Drawable drawable = getDrawable();
    canvas.save();
    canvas.translate(x, top + ((bottom - top) - drawable.getBounds().height()) / 2f);
    drawable.draw(canvas);
    canvas.restore();
  }
}
