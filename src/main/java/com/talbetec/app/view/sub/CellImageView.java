/*
 * Displays a bitmap through an image matrix so that it covers the size given to setViewSize,
 * cropping the overflow evenly on both sides. A bitmap is shown only while m_nCurID equals
 * m_nStartID; otherwise the view is cleared. Both ids start at -1, so they match until a caller
 * changes one of them.
 */
package com.talbetec.app.view.sub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

@SuppressLint("ViewConstructor")
public class CellImageView extends ImageView
{
	private Matrix matrix;

	private int viewWidth;
	private int viewheight;
	
	public int	m_nCurID;
	public int	m_nStartID;
	
	public CellImageView(Context context)
	{
		super(context);	
		
		setScaleType(ScaleType.MATRIX);
		matrix = new Matrix();	
		
		m_nCurID	= -1;
		m_nStartID	= -1;
	}
	
	/**
	 * Sets the size that setImagePit fits to. It has to be called before a bitmap arrives, because
	 * with the default zero sizes the computed scale is 0.
	 */
	public	void	setViewSize(int width, int height)
	{
		viewWidth	= width;
		viewheight	= height;
	}
	
	public int getViewWidth()
	{
		return viewWidth;
	}
	
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * A null bitmap or an id mismatch clears the image and resets the matrix; only a matching id
     * shows the bitmap and refits it.
     */
    @Override
    public void setImageBitmap(Bitmap bm)
    {
		if	(bm == null)
		{
			super.setImageBitmap(null);			
			matrix.reset();
		}
		else
		{
			if	(m_nCurID == m_nStartID)
			{
				super.setImageBitmap(bm);			
				// Resetting first means setImagePit reads an identity matrix, so the scale and the
				// one translation it writes are absolute. The other translation stays 0 instead of
				// keeping the previous fit.
				matrix.reset();
				
				setImagePit();
			}
			else
			{
				super.setImageBitmap(null);			
				matrix.reset();
			}
		}
    }
	
 	private void setImagePit()
 	{
 		float[] value = new float[9];
 		matrix.getValues(value);
 		Drawable drawable = this.getDrawable(); 		

 		if (drawable != null) 
 		{
 			int imageWidth	= drawable.getIntrinsicWidth();
 			int imageHeight	= drawable.getIntrinsicHeight();
 			
 			int scaleWidth	= (int) (imageWidth * value[Matrix.MSCALE_X]);
 			int scaleHeight	= (int) (imageHeight * value[Matrix.MSCALE_Y]);

 			float scalefactorWidth;
 			float scalefactorHeight;
 			float distanceBetweenImageBounds;
 			
	 		// Wide image: fit the height and centre the width, e.g. 400x200 into 100x100 scales by
	 		// 0.5 to 200 wide and moves by -50; into 300x100 it moves by +50.
	 		if(imageWidth > imageHeight)
 			{
 				scalefactorHeight		= (float)viewheight/ (float)imageHeight;
 				scalefactorWidth		= scalefactorHeight;
 				value[Matrix.MSCALE_X]	= scalefactorWidth;
 				value[Matrix.MSCALE_Y]	= scalefactorHeight;
 				// The distance is negative when the scaled image is narrower than the view, so the
 				// image then moves right, to the centre.
 				distanceBetweenImageBounds = ((scalefactorWidth*(float)imageWidth)-(float)viewWidth)/2; 				
 				value[Matrix.MTRANS_X] = -distanceBetweenImageBounds; 				
 			} 			
 			else 
 			{
 				// Tall or square image: fit the width and centre the height. For example, 200x400
 				// into 100x100 scales by 0.5 to 200 high and moves up by 50.
 				scalefactorWidth	= (float)viewWidth/ (float)imageWidth; 				
 				scalefactorHeight	= scalefactorWidth;
 				
 				value[Matrix.MSCALE_X]	= scalefactorWidth;
 				value[Matrix.MSCALE_Y]	= scalefactorHeight;
 				distanceBetweenImageBounds = ((scalefactorHeight*(float)imageHeight)-(float)viewheight)/2;
 				value[Matrix.MTRANS_Y] = -distanceBetweenImageBounds; 				
 			}
 			matrix.setValues(value);
 			setImageMatrix(matrix);
 		} 
 	}
}
