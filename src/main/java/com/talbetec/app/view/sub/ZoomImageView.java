/*
 * Shows one image through a single Matrix. fit() scales the image to fit the view and centres it,
 * a pinch multiplies that matrix around the fingers' focus, and a one-finger drag translates it.
 * fit() runs on each new bitmap and on each size change, but acts only once the view has both a
 * size and a drawable. m_fScale tracks the matrix's current scale, so each pinch step applies only
 * the ratio to the new clamped scale.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for one picture: it starts fitted and centred, pinching zooms (up to 4 times the fit)
 * and dragging pans.
 */
public class ZoomImageView extends ImageView
{
	private Matrix m_matrix = new Matrix();
	private ScaleGestureDetector m_detector;
	private float m_fFitScale = 1;
	private float m_fScale = 1;
	private float m_fLastX, m_fLastY;

	public ZoomImageView(Context context)
	{
		super(context);
		// Without MATRIX the ImageView applies its own scaling and ignores setImageMatrix.
		setScaleType(ScaleType.MATRIX);
		m_detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector d)
			{
				// Clamps between the fit and four times it. For example, with fit 0.5, current
				// scale 1.8 and factor 1.25, the product is 2.25, which is cut to 2.0.
				float scale = Math.max(m_fFitScale, Math.min(m_fFitScale * 4, m_fScale * d.getScaleFactor()));
				// The matrix already holds m_fScale, so only the ratio is applied (2.0 / 1.8 in
				// that case). Scaling about the focus keeps the point under the fingers still.
				m_matrix.postScale(scale / m_fScale, scale / m_fScale, d.getFocusX(), d.getFocusY());
				m_fScale = scale;
				setImageMatrix(m_matrix);
				return true;
			}
		});
	}

	/**
	 * Each new bitmap starts fitted; null clears the picture.
	 */
	@Override
	public void setImageBitmap(Bitmap bm)
	{
		super.setImageBitmap(bm);
		fit();
	}

	private void fit()
	{
		if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) return;
		int dw = getDrawable().getIntrinsicWidth();
		int dh = getDrawable().getIntrinsicHeight();
		// Example: a 1000x500 view and a 2000x2000 image give min(0.5, 0.25) = 0.25, so the image
		// draws at 500x500.
		m_fFitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
		m_fScale = m_fFitScale;
		// setScale replaces the whole matrix, so earlier pinches and pans are dropped.
		m_matrix.setScale(m_fScale, m_fScale);
		// For the 500x500 case above, this centres the image with a translate of (250, 0).
		m_matrix.postTranslate((getWidth() - dw * m_fScale) / 2, (getHeight() - dh * m_fScale) / 2);
		setImageMatrix(m_matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The detector sees every event first, so isInProgress below already reflects this event.
		m_detector.onTouchEvent(event);
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			m_fLastX = event.getX();
			m_fLastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Panning goes on from the finger that stays down.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			m_fLastX = event.getX(index);
			m_fLastY = event.getY(index);
			break;
		case MotionEvent.ACTION_MOVE:
			// No panning happens during a pinch or while two fingers are down.
			if (!m_detector.isInProgress() && event.getPointerCount() == 1)
			{
				m_matrix.postTranslate(event.getX() - m_fLastX, event.getY() - m_fLastY);
				setImageMatrix(m_matrix);
			}
			// The position is updated even when not panning, so the first drag after a pinch
			// starts where the finger is instead of jumping.
			m_fLastX = event.getX();
			m_fLastY = event.getY();
			break;
		}
		// Returning true claims ACTION_DOWN; without that the view would get no later events of
		// the gesture.
		return true;
	}
}
