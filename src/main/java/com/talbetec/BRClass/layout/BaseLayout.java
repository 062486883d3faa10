package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * FrameLayout used for the popup's top bar and body, so the title and the close button can overlap.
 */
public class BaseLayout extends FrameLayout {

	/**
	 * Only the context constructor exists, so this layout cannot be inflated from XML.
	 */
	public BaseLayout(Context context) {
		super(context);
	}
}
