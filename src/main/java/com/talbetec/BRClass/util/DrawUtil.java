/*
 * Builds background drawables. Square bordered rectangles come from a private Drawable that paints
 * a fill and per-side strips. Rounded, gradient and circular shapes are configured
 * GradientDrawables. A stroke is added only for a positive width, so width 0 gives a plain fill.
 */
package com.talbetec.BRClass.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Background drawables. Side masks: 1 = LEFT, 2 = TOP, 4 = RIGHT, 8 = BOTTOM.
 */
public class DrawUtil {

	public static Drawable getRectBorder(int _nBackColor, int _nLineColor, int _nWidth) {
		// 15 is 1|2|4|8, a border on all four sides.
		return getRectBorder(_nBackColor, _nLineColor, _nWidth, 15);
	}

	public static Drawable getRectBorder(int _nBackColor, int _nLineColor, int _nWidth, int _nSide) {
		// The one colour fills all four slots, so draw() can index the array by side.
		return new BorderDrawable(_nBackColor, new int[] { _nLineColor, _nLineColor, _nLineColor, _nLineColor }, _nWidth, _nSide);
	}

	/**
	 * _arrLineColor holds the line colours in left, top, right, bottom order.
	 */
	public static Drawable getRectBorder(int _nBackColor, int[] _arrLineColor, int _nWidth, int _nSide) {
		// draw() reads index 0 to 3 only for the sides set in the mask, so the array needs an
		// entry at each of those indexes.
		return new BorderDrawable(_nBackColor, _arrLineColor, _nWidth, _nSide);
	}

	public static Drawable getRoundRectBorder(int _nRadius, int _nBackColor, int _nLineColor, int _nWidth) {
		GradientDrawable dr = new GradientDrawable();
		dr.setCornerRadius(_nRadius);
		dr.setColor(_nBackColor);
		if (_nWidth > 0)
			dr.setStroke(_nWidth, _nLineColor);
		return dr;
	}

	public static Drawable getRoundRectFill(int _nRadius, int _nBackColor) {
		// Line colour 0 and width 0 skip the stroke step and leave only the rounded fill.
		return getRoundRectBorder(_nRadius, _nBackColor, 0, 0);
	}

	/**
	 * _arrRadius holds 8 values in setCornerRadii order; _arrColor are the top-to-bottom gradient
	 * stops.
	 */
	public static Drawable getGradientRoundRectBorder(float[] _arrRadius, int[] _arrColor, int _nLineColor, int _nWidth) {
		GradientDrawable dr = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, _arrColor);
		dr.setCornerRadii(_arrRadius);
		if (_nWidth > 0)
			dr.setStroke(_nWidth, _nLineColor);
		return dr;
	}

	public static Drawable getCircleBorder(int _nBackColor, int _nLineColor, int _nWidth) {
		GradientDrawable dr = new GradientDrawable();
		dr.setShape(GradientDrawable.OVAL);
		dr.setColor(_nBackColor);
		if (_nWidth > 0)
			dr.setStroke(_nWidth, _nLineColor);
		return dr;
	}

	/**
	 * Fills its bounds with the back colour and draws line strips on the sides in the mask.
	 */
	private static class BorderDrawable extends Drawable {
		private int m_nBackColor;
		private int[] m_arrLineColor;
		private int m_nWidth;
		private int m_nSide;
		private int m_nAlpha = 255;
		private Paint m_paint = new Paint();

		BorderDrawable(int _nBackColor, int[] _arrLineColor, int _nWidth, int _nSide) {
			m_nBackColor = _nBackColor;
			m_arrLineColor = _arrLineColor;
			m_nWidth = _nWidth;
			m_nSide = _nSide;
		}

		@Override
		public void draw(Canvas canvas) {
			// Strips are painted inside the bounds over the fill, so a border takes space from the
			// content rather than adding to the size.
			Rect r = getBounds();
			fill(canvas, m_nBackColor, r.left, r.top, r.right, r.bottom);
			// A width of 0 or less draws only the background.
			if (m_nWidth <= 0)
				return;
			// Corners where two sides meet are painted twice, and the later side wins. Example:
			// bounds 0,0 to 100,50, width 2, mask 9 (left and bottom) gives strips 0..2 by 0..50
			// and 0..100 by 48..50.
			if ((m_nSide & 1) != 0)
				fill(canvas, m_arrLineColor[0], r.left, r.top, r.left + m_nWidth, r.bottom);
			if ((m_nSide & 2) != 0)
				fill(canvas, m_arrLineColor[1], r.left, r.top, r.right, r.top + m_nWidth);
			if ((m_nSide & 4) != 0)
				fill(canvas, m_arrLineColor[2], r.right - m_nWidth, r.top, r.right, r.bottom);
			if ((m_nSide & 8) != 0)
				fill(canvas, m_arrLineColor[3], r.left, r.bottom - m_nWidth, r.right, r.bottom);
		}

		private void fill(Canvas canvas, int _nColor, int l, int t, int r, int b) {
			// A colour whose top alpha byte is 0 paints nothing, so it is skipped. A back colour
			// of 0 therefore leaves the area untouched.
			if ((_nColor >>> 24) == 0)
				return;
			m_paint.setColor(_nColor);
			// The colour's own alpha is scaled by the drawable alpha. Example: colour alpha 128 at
			// drawable alpha 128 gives 128*128/255 = 64.
			m_paint.setAlpha((_nColor >>> 24) * m_nAlpha / 255);
			canvas.drawRect(l, t, r, b, m_paint);
		}

		@Override
		public void setAlpha(int alpha) {
			// Stored only. fill() combines it with each colour's alpha at the next draw.
			m_nAlpha = alpha;
			invalidateSelf();
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
			// The one shared paint carries the filter, so it applies to the fill and every strip.
			m_paint.setColorFilter(cf);
		}

		@Override
		public int getOpacity() {
			// Reported as translucent whatever colours are used.
			return PixelFormat.TRANSLUCENT;
		}
	}
}
