/*
 * Lays out and draws a BRLabel in two length modes with native graphics, so text is measured with
 * real fonts. In autofit-fix mode, a string too long for 120 pixels must get a horizontal text
 * scale below 1. In line mode, a 1-pixel width must leave the text whole.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BRLabelTest
{
	/** A label of the given width in mode type, with text, laid out and drawn once. */
	private static BRLabel draw(int type, int width, String text)
	{
		BRLabel label = new BRLabel(RuntimeEnvironment.getApplication());
		// The layout width matches the exact measure spec below, so both report the same width.
		label.setLayoutParams(new ViewGroup.LayoutParams(width, 60));
		label.setTypeLabelLen(type);
		label.setText(text);
		label.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		label.layout(0, 0, width, 60);
		// createBitmap needs a positive width, so a zero width would be raised to 1.
		label.draw(new Canvas(Bitmap.createBitmap(Math.max(width, 1), 60, Bitmap.Config.ARGB_8888)));
		return label;
	}

	@Test
	public void autofitFixShrinksLongText()
	{
		BRLabel label = draw(BRLabel.TYPE_LABEL_LEN_AUTOFIT_FIX, 120, "오늘도 감사한 하루를 보냈습니다");
		// A scale under 1 means the label squeezed the text sideways to fit.
		assertTrue(label.getTextScaleX() < 1.0f);
	}

	@Test
	public void lineLabelTooNarrowForOneCharacterKeepsItsText()
	{
		BRLabel label = draw(BRLabel.TYPE_LABEL_LEN_LINE, 1, "감사합니다");
		assertEquals("감사합니다", label.getText().toString());
	}
}
