/*
 * A button that works as a drop-down picker. Clicking it opens a popup list of label rows, and
 * tapping a row selects that index, updates the button text and notifies a listener. The strings,
 * the optional IDs, the images and the text sizes are parallel arrays that share one position, and
 * mIndex points into all of them. showList places the popup's frame just below the button using
 * its window coordinates. getView stores each row's position as the view id, so onClick can
 * recover the selection. setList must run before setSelectString, getSelectedString or any list
 * rendering, because these read mArrData directly.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

public class BRCombo extends BRButton implements View.OnClickListener, BRListView.onListGetViewListener {
	public interface OnComboListener {
		public void onSelected(BRCombo combo, int index);
	}

	public interface OnComboShowListener {
		public void onShowList(BRCombo combo);
	}

	protected OnComboListener mListener;
	protected OnComboShowListener mListenerShow;
	protected int mIndex;
	protected ArrayList<String> mArrData;
	protected ArrayList<Integer> mArrimg;
	/**
	 * Kept in step with setClickable; when false, a click on the button does not open the list.
	 */
	protected boolean mIsClick = true;
	protected String[] mArrID;
	/**
	 * The width and height go to the popup's parent-aware show; mParentTop is subtracted from the
	 * popup's top margin only when the status bar height reports zero.
	 */
	protected int mParentWidth, mParentHeight, mParentTop = 0;
	protected Integer[] mArrTSize;
	protected Activity mParent;
	/**
	 * mShowIndex caps the number of visible rows, and 0 or less means wrap content; mListWidth of
	 * 0 means the list matches the button width.
	 */
	protected int mShowIndex, mListWidth;

	protected BRPopup mPopup;
	protected BRListView mList;
	protected FrameLayout mlayoutList;

	public BRCombo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControl();
	}

	public BRCombo(Context context, OnComboListener _listener) {
		super(context);
		mListener = _listener;
		initControl();
	}

	public void setOnComboListener(OnComboListener _listener) {
		mListener = _listener;
	}

	public void setOnComboShowListener(OnComboShowListener _listener) {
		mListenerShow = _listener;
	}

	/**
	 * Builds the popup once, with a frame holding a full-size BRListView, and sets the popup to
	 * close automatically. This object is also its own click listener, so onClick receives both
	 * button clicks and row clicks.
	 */
	private void initControl() {
		mShowIndex = 0;
		mListWidth = 0;
		setOnClickListener(this);
		mPopup = new BRPopup(getContext());
		mPopup.setAutoClose(true);

		mlayoutList = new FrameLayout(getContext());
		mlayoutList.setLayoutParams(new FrameParam(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		mList = new BRListView(getContext(), this);
		mList.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		mlayoutList.addView(mList);
		mPopup.setCustomView(mlayoutList);
	}

	public void setParent(Activity parent, int width, int height, int top) {
		mParent = parent;
		mParentWidth = width;
		mParentHeight = height;
		mParentTop = top;
	}

	public void setBackImageList(int _res) {
		mlayoutList.setBackgroundResource(_res);
	}

	public void setList(String[] _arrData) {
		setList(BRUtil.getArrayListToString(_arrData), true);
	}

	public void setList(String[] _arrData, boolean isSelect) {
		setList(BRUtil.getArrayListToString(_arrData), isSelect);
	}

	public void setList(ArrayList<String> _arrData) {
		setList(_arrData, true);
	}

	/**
	 * If the popup is already open, showList runs again so the height is recomputed for the new
	 * item count.
	 */
	public void setList(ArrayList<String> _arrData, boolean isSelect) {
		mArrData = _arrData;
		mList.setSize(mArrData.size());
		mList.notifyDataSetChanged();
		if (isSelect) {
			if (mArrData.size() > 0) {
				setSelectIndex(0);
			}
		}

		if (mPopup.isShow()) {
			showList();
		}
	}

	/**
	 * Linear search for the first equal string, so _text must be non-null. When nothing matches it
	 * still selects index 0 and returns false; for example, "x" against ["a","b"] shows "a".
	 */
	public boolean setSelectString(String _text) {
		boolean is = false;
		int index = 0;
		for (int i = 0; i < mArrData.size(); i++) {
			if (_text.equals(mArrData.get(i))) {
				index = i;
				is = true;
				break;
			}
		}

		setSelectIndex(index);
		return is;
	}

	/**
	 * Needs setArrID first. Unlike setSelectString, it leaves the selection unchanged when no ID
	 * matches.
	 */
	public boolean setSelectID(String _id) {
		int index = -1;
		boolean res = false;
		for (int i = 0; i < mArrID.length; i++) {
			if (_id.equals(mArrID[i])) {
				index = i;
				res = true;
				break;
			}
		}

		if (index >= 0) {
			setSelectIndex(index);
		}

		return res;
	}

	/**
	 * Null data, a negative index or one at or past the size is ignored, and mIndex and the text
	 * keep their old values. Any text-size array is read at the same index.
	 */
	public void setSelectIndex(int _index) {
		if (mArrData != null && mArrData.size() > _index) {
			if (_index >= 0) {
				mIndex = _index;
				setText(mArrData.get(mIndex));

				if (mArrTSize != null) {
					super.setTextSize(mArrTSize[_index]);
				}
			}
		}
	}

	public int getSelectedIndex() {
		return mIndex;
	}

	/**
	 * Reads at mIndex, which starts at 0 until a selection is made.
	 */
	public String getSelectedString() {
		return mArrData.get(mIndex);
	}

	public String getSelectedID() {
		return mArrID[mIndex];
	}

	public void setShowIndex(int index) {
		mShowIndex = index;
	}

	public void setListWidth(int width) {
		mListWidth = width;
	}

	public void setListImage(ArrayList<Integer> arrImg) {
		mArrimg = arrImg;
	}

	/**
	 * Reapplies the current selection so the button takes the size for mIndex at once.
	 */
	public void setArrTextSize(Integer[] arrTSize) {
		mArrTSize = arrTSize;
		setSelectIndex(mIndex);
	}

	public void setArrID(String[] arrID) {
		mArrID = arrID;
	}

	@Override
	public void onClick(View v) {
		// Row labels route here too, because getView gives them this listener.
		if (v.equals(this)) {
			if (mIsClick) {
				if (mListenerShow != null) {
					mListenerShow.onShowList(this);
				}
				showList();
			}
		} else if (v instanceof BRLabel) {
			BRLabel label = (BRLabel) v;
			// getView stores the row position as the label id.
			final int index = label.getId();
			if (index >= 0) {
				setSelectIndex(index);
				label.setTextColor(Color.WHITE);
				label.setBackgroundColor(0xfff79b4f);
				// briefly highlight the chosen row before closing the popup
				postDelayed(new Runnable() {
					public void run() {
						// After 50 ms the row gets back the same bottom-border background that
						// getView uses. Then the listener is told and the popup closes; mListener
						// is called without a null check, so it must be set.
						Drawable back = DrawUtil.getRectBorder(0,
								new int[] { Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
										0xffcccccc, 0xff999999 }, 1, 8);
						label.setBackground(back);
						label.setTextColor(BRColor.Black);
						mListener.onSelected(BRCombo.this, index);

						mPopup.close();
					}
				}, 50);
			}
		}
	}

	protected void showList() {
		int[] location = new int[2];
		getLocationInWindow(location);

		FrameParam params = (FrameParam) mlayoutList.getLayoutParams();
		// Top edge = the button's window y + its height − the status bar height; for example, y
		// 300, height 60 and status bar 50 give 310.
		params.topMargin = location[1] + getHeight()- SizeCtrl.getStatusBarHeight();
		
		if (SizeCtrl.getStatusBarHeight()==0){
			params.topMargin -= mParentTop;
		}

		if (mListWidth == 0) {
			params.leftMargin = location[0];
			params.width = getWidth() + CreateUtil.padding5;
		} else {
			// Centres a list wider than the button: with a button width of 200 and mListWidth of
			// 300, the left edge moves 50 to the left. Both branches add padding5 to the width.
			params.leftMargin = location[0] - (mListWidth - getWidth()) / 2;
			params.width = mListWidth + CreateUtil.padding5;
		}

		// With mShowIndex at 5, 3 items give a height of 3 cells and 8 items give 5 cells; null
		// data gives 0.
		if (mShowIndex <= 0) {
			params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			if (mArrData != null) {
				if (mArrData.size() < mShowIndex) {
					params.height = BRSizeDefine.ComboCellHeight * mArrData.size();
				} else {
					params.height = BRSizeDefine.ComboCellHeight * mShowIndex;
				}
			} else {
				params.height = 0;
			}
		}

		mlayoutList.setLayoutParams(params);

		// Without setParent the popup uses its default show; otherwise it shows against the stored
		// parent size.
		if (mParent == null)
			mPopup.show();

		if (mParent != null) {
			mPopup.show(mParent, mParentWidth, mParentHeight);
		}
		mList.notifyDataSetChanged();
	}

	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		BRLabel label;
		if (convertView == null) {
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, Color.DKGRAY);
			label.setHeight(BRSizeDefine.ComboCellHeight);
		} else {
			label = (BRLabel) convertView;
		}

		// Every row but the last gets a bottom divider border. The background is set on each call
		// because convertView may carry an earlier row's look.
		if (position != mArrData.size() - 1) {
			Drawable back = DrawUtil.getRectBorder(0, new int[] { Color.TRANSPARENT, Color.TRANSPARENT,
					Color.TRANSPARENT, 0xffcccccc, 0xff999999 }, 1, 8);
			label.setBackground(back);
		} else {
			label.setBackground(null);
		}

		// -1 means no icon; only a non-negative resource id sets a left drawable.
		int img = -1;
		if (mArrimg != null) {
			img = mArrimg.get(position);
		}

		label.setTextColor(BRColor.Black);
		label.setText(mArrData.get(position));
		// The position becomes the id, which onClick reads back as the selected index.
		label.setId(position);
		label.setOnClickListener(this);
		if (mArrTSize != null) {
			label.setTextSize(mArrTSize[position]);
		}

		if (img >= 0) {
			label.setCompoundDrawablesWithIntrinsicBounds(img, 0, 0, 0);
		}

		return label;
	}

	/**
	 * Stores the flag so onClick can block the list while the button is disabled.
	 */
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		mIsClick = clickable;
	}

	public void closeList() {
		if (mPopup != null) {
			mPopup.close();
		}
	}
}
