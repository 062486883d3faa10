/*
 * An input field that draws a grey horizontal rule under each text row, like notebook paper. There
 * are enough rules to fill the view's height, or more when the text has more lines than that.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.TNSize;

public class NoteEditText extends BRInput {

	private Paint mPaint = new Paint();

	public NoteEditText(Context context) {
		super(context);

		mPaint.setStrokeWidth(1.0f);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xff777777);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Example: height 300 and line height 40 give 7 rules; with 10 text lines, iCnt adds 3 for
		// 10 in total.
		int yLineCnt = getHeight() / getLineHeight();
		int gapTop = getLineHeight() / 4;
		int iCnt = 0;
		if( yLineCnt < getLineCount()){
			iCnt = getLineCount() - yLineCnt;
		}
		
		for(  int ii = 0; ii < yLineCnt+iCnt; ii++ ){
			// Each rule sits a quarter line height below its row's bottom edge: row 0 with line
			// height 40 is drawn at y = 50.
			int y = (ii+1)*(getLineHeight()) + gapTop;
			canvas.drawLine(TNSize.padding3, y, getWidth() - (TNSize.padding3*2), y, mPaint);
		}
	}
}
