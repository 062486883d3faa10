/*
 * A read-only label that draws grey horizontal rules like NoteEditText, padded by padding10 on the
 * left, top and right. Its rules fill the view height and extend further when the text has more
 * lines than fit.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.app.common.TNSize;

public class NoteTextView extends BRLabel {

	private Paint mPaint;

	public NoteTextView(Context context) {
		super(context);

		final int padding = TNSize.padding10;

		setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		// No bottom padding, so the last rules can run to the bottom edge.
		setPadding(padding, padding, padding, 0);

		mPaint = new Paint();
		
		mPaint.setStrokeWidth(1.0f);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xff777777);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Example: height 200 and line height 40 give 5 rules; with 8 text lines, iCnt adds 3 for
		// 8 in total.
		int yLineCnt = getHeight() / getLineHeight();
		int gapTop = getLineHeight() / 4;
		
		int iCnt = 0;
		if( yLineCnt < getLineCount()){
			iCnt = getLineCount() - yLineCnt;
		}
		
		for(  int ii = 0; ii < yLineCnt+iCnt; ii++ ){
			// Offset by a quarter line height: line height 40 puts the first rule at y = 50 and
			// the second at 90.
			int y = (ii+1)*(getLineHeight()) + gapTop;
			canvas.drawLine(TNSize.padding3, y, getWidth() - (TNSize.padding3*2), y, mPaint);
		}
	}
}
