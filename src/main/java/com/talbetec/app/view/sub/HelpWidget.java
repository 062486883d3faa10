/*
 * Builds a black, vertical help panel with a close button at the top right, then seven help text
 * lines between two spacer views. Tapping the close button calls the owner's listener, which
 * decides how to remove the panel; the panel never hides itself.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.jaldalor.thanksnote.R;

public class HelpWidget extends BRLinear {
	
	/**
	 * Implemented by the owner to dismiss the panel when the close button is tapped.
	 */
	public interface OnHelpWidgetListener{
		public void close();
	}

	public HelpWidget(Context context, final OnHelpWidgetListener listener) {
		super(context);
		// listener should be non-null, since the close button calls it directly.
		createControl(listener);
	}
	
	private void createControl(final OnHelpWidgetListener listener){
		final int _gap = TNSize.padding10;
		final int _gapLeft = TNSize.padding30;
		
		setOrientation(VERTICAL);
		// A clickable view consumes taps, so touches on the panel do not reach the views beneath
		// it.
		setClickable(true);
		
		setBackgroundColor(0xFF000000);
		
		
		Button btnClose = CreateUtil.createButton(getContext(), R.drawable.btn_close, new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.close();
			}
		});
		
		// The close button is a square whose side is scaled from 80 by SizeCtrl.
		final int iconSize = SizeCtrl.transHeightForCheck(80);
		
		addView(btnClose, new LinearParam(iconSize, iconSize, 0, Gravity.TOP | Gravity.RIGHT, 0, _gap, _gap, 0));
		
		String[] arrText = new String[]{
				TNStr.ID_HELP_W_0,
				TNStr.ID_HELP_W_1,
				TNStr.ID_HELP_W_2,
				TNStr.ID_HELP_W_3,
				TNStr.ID_HELP_W_4,
				TNStr.ID_HELP_W_5,
				TNStr.ID_HELP_W_6,
		};
		
		
		// One label per string, so adding a help line only needs a new entry in arrText.
		BRLabel[] arrLabel = new BRLabel[arrText.length];
		
		View viewSet = CreateUtil.createDummyView(getContext(), true, 2);
		addView(viewSet);		
		
		for( int ii=0; ii<arrLabel.length; ii++ ){
			
			arrLabel[ii] = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 22, Color.WHITE, 0);
			
			arrLabel[ii].setText(arrText[ii]);
			arrLabel[ii].setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);

         // Each line takes the full width and its own text height, indented by padding30 on the
         // left with padding10 above.
         addView(arrLabel[ii], new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT, _gapLeft,_gap,0,0));
		}
		
		viewSet = CreateUtil.createDummyView(getContext(), true, 10);
		addView(viewSet);		
	}

}
