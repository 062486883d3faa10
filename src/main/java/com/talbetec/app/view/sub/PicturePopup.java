/*
 * A modal popup that lets the user view, add and remove up to MAX_PIC_SIZE pictures for one
 * record. show() copies the given PathItem list into m_arrURL, and setImagetArray shows one item
 * at a time: it builds the pager pages on first use, decodes and caches the item's bitmap, and
 * updates the dot indicators and the remove and expand buttons. The select and take buttons launch
 * the gallery or camera through the host Activity, and onActivityResult appends the returned
 * picture and shows it. Save hands a copy of the list to the listener, while cancel or back closes
 * the popup and clear() drops the cached bitmaps.
 */
package com.talbetec.app.view.sub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.PicCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.common.TNTheme.ColorID;
import com.talbetec.app.common.TNTheme.DrawID;
import com.talbetec.app.common.TNTheme.ImageID;
import com.talbetec.app.format.PathItem;
import com.talbetec.app.format.RegistData;
import com.jaldalor.thanksnote.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PicturePopup extends BRPopup
implements BRImgBtn.OnBtnClickListener, View.OnClickListener, Pager.OnPagerListener {

	static public final int	ID_CANCEL = 100;

	/**
	 * Request codes passed to startActivityForResult; onActivityResult tells the gallery and
	 * camera results apart only by these values, so they must stay distinct.
	 */
	static final public int 	REQ_CODE_SELECT = 453565;
	static final public int 	REQ_CODE_TAKE = 653423;
	
	/**
	 * The type only chooses the base panel's background in createControl: the themed popup
	 * drawable for TYPE_NORMAL, plain white for anything else.
	 */
	static final public int 	TYPE_NORMAL = 0;
	static final public int 	TYPE_INPUT1 = 1;

	/**
	 * onClick stops launching pickers once the list reaches this count. It also sets the length of
	 * m_arrIndicator and m_arrImage, which setBlock and setImagetArray index by list position.
	 */
	static final public int 	MAX_PIC_SIZE = 3;
	
	/**
	 * The camera writes to a temp file with the ".jpg" suffix. New PathItems get a generated name
	 * ending in ".gyf", and setImagetArray decodes paths containing ".gyf" with PicCtrl.loadImage
	 * and all others with PicCtrl.getBitmap.
	 */
	static final public String 	JPEG_FILE_SUFFIX = ".jpg";
	static final public String 	JPEG_FILE_SUFFIX_NEW = ".gyf";
	
	static final public int 	WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	static final public int 	FILL_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	
	private Activity 			m_activity;

	private BRFrame 				m_layoutMain, m_layoutZoom;
	private BRLinear 				m_layoutBase, m_layoutTop, m_layoutBottom, m_layoutIndicator;
	private BRLabel m_labelTitle, m_labelEmpty;
	private BRButton m_btnInfo, m_btnSelect, m_btnTake;

	private BRImgBtn 				m_btnSave, m_btnCancel;
	private BRImgBtn 				m_btnRemove, m_btnExpand;

	private Pager 			m_pager;
	private View[] 			m_arrIndicator;
	private PicLayout[] 		m_arrImage;
	private BRPopup 				m_popupMSG;
	private OnPicturePopupListener 	m_listener;
	private ZoomImageView 		m_vZoomImageView;
	
	/**
	 * savePath of the first picture passed to show(), or null. When saving an empty list, a
	 * non-empty value other than "BLACK_NULL" makes onBtnClick ask for confirmation before
	 * reporting the removal.
	 */
	private String 				m_originImg;

	/**
	 * Working list of pictures; each PathItem caches its decoded bitmap in its bitmap field, and
	 * setErrorLabel or clear resets it to null.
	 */
	private ArrayList<PathItem> 	m_arrURL = new ArrayList<PathItem>();
	
	private int 						m_nRDataindex = -1;
	/**
	 * Absolute path of the camera temp file. It is set before the camera is launched and read when
	 * REQ_CODE_TAKE comes back.
	 */
	private String 	m_TakePath;
	/**
	 * Position in m_arrURL of the page being shown, or -1 while the list is empty.
	 */
	private int 	m_curIndex = 0;
	private boolean m_isNew;
	private int 	m_nType;
	

	public interface OnPicturePopupListener {
		public void onClosePicturePopup(int index, ArrayList<PathItem> paths, boolean isChanged, boolean isNew);
		public void onShowImageView(String Url);
	}

	/**
	 * m_nType must be assigned before createControl, because createControl reads it to pick the
	 * background.
	 */
	public PicturePopup(Context context, int type, OnPicturePopupListener listener) {
		super(context);
		
		m_listener = listener;
		m_nType = type;
		createControl();
	}

	private void createControl() {

		// A translucent black layer dims whatever is behind the popup, and setClickable makes the
		// popup consume touches so they don't reach the views underneath.
		setBackgroundColor(0x44000000);
		setClickable(true);

		m_layoutMain = new BRFrame(getContext());

		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		if(m_nType == TYPE_NORMAL) m_layoutBase.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG));
		else m_layoutBase.setBackgroundColor(0xffffffff);
		// The base panel has a fixed PicPopupWidth by PicPopupHeight size and is centred in the
		// main frame; the zoom layer added later covers it.
		m_layoutMain.addView(m_layoutBase, new FrameParam(0, 0, 0, 0, TNSize.PicPopupWidth, TNSize.PicPopupHeight, Gravity.CENTER));

		{
			// top
			LinearParam paramC = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
			// Weight 1 with width 0 lets the title take all the width left between the cancel and
			// save buttons.
			LinearParam paramT = new LinearParam(0, FILL_PARENT, 1);			
			LinearParam paramInfo = new LinearParam(TNSize.RegistInfoSize, TNSize.RegistInfoSize, 0, Gravity.CENTER_VERTICAL, 0, 0, TNSize.padding10, 0);
			LinearParam paramS = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

			m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			m_layoutTop.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_BG));
			m_btnCancel = new BRImgBtn(getContext(), TNTheme.getImg(ImageID.ID_IMG_CIRCLE),
					TNTheme.getImg(ImageID.ID_IMG_BACK), this);
			
			m_labelTitle = CreateUtil.createLabel(getContext(), TNStr.ID_TITLE_PICPOP, 
					Gravity.CENTER, 18, TNTheme.getColor(ColorID.ID_COLOR_TITLE));
			// created but not added to the top bar
			m_btnInfo = CreateUtil.createButton(getContext(), TNTheme.getImg(ImageID.ID_BTN_INFO), this);
			m_btnSave = new BRImgBtn(getContext(), TNTheme.getImg(ImageID.ID_IMG_CIRCLE),
					TNTheme.getImg(ImageID.ID_IMG_DONE), this);
			

			m_layoutTop.addView(m_btnCancel, paramC);
			m_layoutTop.addView(m_labelTitle, paramT);
			m_layoutTop.addView(m_btnSave, paramS);

			m_layoutBase.addView(m_layoutTop, new LinearParam(FILL_PARENT, TNSize.PicPopupTopHeight));
			
			m_btnCancel.setId(ID_CANCEL);
			
			m_layoutBase.addView(CreateUtil.createLineView(getContext(), true,
					TNSize.HeaderLineSize, TNTheme.getColor(ColorID.ID_COLOR_LINE)));			
		}

		{
			// center
			int margin = TNSize.padding15;

			BRFrame layoutPager = new BRFrame(getContext());

			m_layoutIndicator = new BRLinear(getContext(), BRLinear.HORIZONTAL);

			// One dot view is made per possible picture and reused; setBlock attaches only as many
			// as there are pictures.
			m_arrIndicator = new View[MAX_PIC_SIZE];
			for(int i=0; i<MAX_PIC_SIZE; i++)
				m_arrIndicator[i] = new View(getContext());

			m_pager = new Pager(getContext());
			m_pager.setPageGap( 20 ); 
			m_pager.setOnChangePageListener(this);

			m_btnRemove = new BRImgBtn(getContext(), 0, R.drawable.img_remove, this);
			m_btnExpand = new BRImgBtn(getContext(), 0, R.drawable.img_expand, this);

			m_labelEmpty = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, TNHeader.CTextDLGray);
			m_labelEmpty.setVisibility(View.GONE);
			m_labelEmpty.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
			m_labelEmpty.setText(TNStr.get(558));

			// Height 0 with weight 1 makes the pager area fill the space between the top bar and
			// the bottom bar.
			m_layoutBase.addView(layoutPager, new LinearParam(FILL_PARENT, 0, 1,
					margin, margin, margin, margin ));

			// The order of addView sets the drawing order: the empty label sits over the pager,
			// and the remove button, expand button and dot row sit on top of both.
			layoutPager.addView(m_pager, FILL_PARENT, FILL_PARENT);
			layoutPager.addView(m_labelEmpty, FILL_PARENT, FILL_PARENT);
			layoutPager.addView(m_btnRemove, new FrameParam(0, 0, 0, 0, TNSize.RegistExpandSize, TNSize.RegistExpandSize,
					Gravity.TOP | Gravity.RIGHT));
			layoutPager.addView(m_btnExpand, new FrameParam(0, 0, 0, 0, TNSize.RegistExpandSize, TNSize.RegistExpandSize, 
					Gravity.BOTTOM | Gravity.RIGHT));
			
			layoutPager.addView(m_layoutIndicator, new FrameParam(0, 0, margin, 0, WRAP_CONTENT, TNSize.PicPopupIndi,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		}

		{
			m_layoutBottom = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			m_layoutBottom.setBackground(DrawUtil.getRectBorder(0, 0xFFAAAAAA, 1, 2));
			// bottom Btn

			m_layoutBase.addView(m_layoutBottom, new LinearParam(FILL_PARENT, TNSize.PicPopupBotHeight));
			m_btnSelect = CreateUtil.createButton(getContext(), R.drawable.img_trans, TNStr.ID_SEL_PIC, this);
			m_btnTake = CreateUtil.createButton(getContext(), R.drawable.img_trans, TNStr.ID_TAKE_PIC, this);
			m_btnSelect.setTextSize(16);
			m_btnTake.setTextSize(16);

			// The three weighted dummy views around the two buttons share the leftover width
			// equally, spreading the buttons evenly.
			m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
			m_layoutBottom.addView(m_btnSelect, new LinearParam(TNSize.PicPopupBtnWidth,
					TNSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL));
			m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
			m_layoutBottom.addView(m_btnTake, new LinearParam(TNSize.PicPopupBtnWidth,
					TNSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL ));
			m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
		}

		{
			// The zoom frame is added after the base panel so it covers it when visible; initData
			// hides it until expand is pressed.
			m_layoutZoom = new BRFrame(getContext());
			m_layoutMain.addView(m_layoutZoom, FILL_PARENT, FILL_PARENT);
			m_layoutZoom.setBackgroundColor(0xff222222);
			m_vZoomImageView = new ZoomImageView(getContext()); 
			m_layoutZoom.addView(m_vZoomImageView, FILL_PARENT, FILL_PARENT);
		}

		setCustomView(m_layoutMain);
	}

	@Override
	public void eventBackkey() {
		// While the zoom layer is open, back only closes it and releases the bitmap from the zoom
		// view; a second back closes the popup.
		if( m_layoutZoom.getVisibility() == View.VISIBLE ) {
			m_layoutZoom.setVisibility(View.GONE); 
			m_vZoomImageView.setImageBitmap(null);
		} else 
			close();
	}
	
	private void showChangePopup( final boolean isTake ) {
		// The notice popup is created on first use and reused. Its listener returns true for any
		// button, so the only outcome is dismissal.
		if( m_popupMSG == null ) { 
			m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
			m_popupMSG.setText( TNStr.get(557) );
		}
		
		m_popupMSG.setOnPopupBtnListener( new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				return true;
			}
		});
		
		m_popupMSG.show();
	}

	private void showInfoPopup() {

		BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
		popup.setText(TNStr.get(556));
		popup.show();
	}
	/**
	 * Opens the popup with no pictures, in the empty state.
	 */
	public void show(RegistData rData, Activity activity, boolean isNew) {
		show( rData, activity, null, isNew );
	}
	
	public void show(RegistData rData, Activity activity, ArrayList<PathItem> arrPath, boolean isNew) {
		// Resets per-show state. initData nulls m_arrImage, so the next setImagetArray rebuilds
		// the pages instead of moving the pager.
		m_arrURL.clear();		
		m_nRDataindex = rData.index;
		m_activity = activity;
		m_isNew = isNew;
		m_originImg = null;

		initData();
		
		// The list is used only when its first item has a non-empty savePath. For example, a list
		// whose first savePath is "" opens in the empty state even if later items have paths.
		if (arrPath != null && arrPath.size() > 0 && arrPath.get(0).savePath != null && arrPath.get(0).savePath.length() > 0 ) {
			m_originImg = arrPath.get(0).savePath;
			m_labelEmpty.setVisibility(View.GONE);
			m_pager.setVisibility(View.VISIBLE); 
			for(int i=0; i<arrPath.size(); i++) 
				m_arrURL.add( arrPath.get(i) );
				
			setImagetArray(0);
		} else {
			m_curIndex = -1;
			m_labelEmpty.setVisibility(View.VISIBLE);
			m_pager.setVisibility(View.GONE); 
		}
		super.show();
	}

	/**
	 * The first call after initData builds MAX_PIC_SIZE pages and attaches them to the pager.
	 * Later calls only move the pager to index. In both cases the item's bitmap is decoded only
	 * when not already cached, and setImageFile then shows it or an error text.
	 */
	private void setImagetArray( int index ) {
		m_curIndex = index;
		if( m_arrURL.size() == 0 ) {
			 
			m_curIndex = -1;
			m_labelEmpty.setVisibility(View.VISIBLE);
			m_pager.setVisibility(View.GONE);
			m_pager.clear();
			m_arrImage = null;
		} else {

			if( m_arrImage == null ) { 
				m_labelEmpty.setVisibility(View.GONE);
				m_pager.setVisibility(View.VISIBLE);

				m_arrImage = new PicLayout[MAX_PIC_SIZE];
				for(int i=0; i<m_arrImage.length; i++)
					m_arrImage[i] = new PicLayout(getContext());

				// All MAX_PIC_SIZE pages are attached whatever the list size; setBlock and the
				// dots limit what the user can reach.
				m_pager.setSubView(m_arrImage, 0, TNSize.PicPopupWidth-23, 0 );
			} else 
				m_pager.movePageWithIndex(m_curIndex, true);	// activate current page
			
			String path = "";
			// path stays "" when the bitmap is already cached. That is harmless because
			// setImageFile uses the path only when the bitmap is null.
			if( m_arrURL.get(m_curIndex).bitmap == null ) {

				String pathNew = m_arrURL.get(m_curIndex).getPath;
				if( pathNew != null ) 	// 신체계 데이터 
					path = pathNew;
				else 					// 구체계 데이터  
					path = m_arrURL.get(m_curIndex).savePath;
				
				if( path.contains(JPEG_FILE_SUFFIX_NEW) ) {
					m_arrURL.get(m_curIndex).bitmap = PicCtrl.loadImage(path, 0, getContext());
				} else { 
					m_arrURL.get(m_curIndex).bitmap = PicCtrl.getBitmap(path, false);
				} 
			}

			// setBlock runs first so the dots and pager blocking match m_curIndex before the image
			// is placed.
			setBlock();
			setImageFile(m_arrURL.get(m_curIndex).bitmap, path);
		}
	}

	/**
	 * Nothing is removed until the user confirms. index is captured when the popup opens, and the
	 * callback removes that position.
	 */
	private void removeImage(final int index) {

		if( m_arrURL.size() == 0 )
			return; 

		new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener() {

			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				// Button index 0 of this two-button popup confirms the removal; any other choice
				// just dismisses it.
				if( _idReturn == 0 ) { 
					
					m_arrURL.remove(index);
					
					// Removing the last picture resets the pages through initData and shows the
					// empty label; otherwise the current index is clamped and the page redrawn.
					if( m_arrURL.size() <= 0 ) {
						initData();
						m_curIndex = -1;
						m_labelEmpty.setVisibility(View.VISIBLE);
						m_pager.setVisibility(View.GONE);
					} else {
						
						// Clamps past the end. For example, with three pictures and the third
						// shown (index 2), removing it leaves size 2, so m_curIndex becomes 1.
						if( m_arrURL.size() <= m_curIndex ) 
							m_curIndex = m_arrURL.size()-1;
						
						// m_arrImage still exists here, so setImagetArray moves the pager rather
						// than rebuilding it.
						setImagetArray( m_curIndex );
					}
				}
				return true;
			}
		}).show();
	}

	/**
	 * Rebuilds the dot row and sets the pager's block mode from the list size and current index.
	 * With two pictures, index 0 gives setBlockLR(2) and index 1 (the last) gives setBlockLR(3).
	 * With three pictures it is always setBlockLR(0), and with one it is setBlockLR(4) and a
	 * single selected dot with no margin.
	 */
	private void setBlock() { 

		m_layoutIndicator.removeAllViews();
		int m = CreateUtil.padding5; 

		if(m_arrURL.size() == 1) {
			m_pager.setBlockLR(4);
			m_layoutIndicator.addView(m_arrIndicator[0], new LinearParam(TNSize.PicPopupIndi, TNSize.PicPopupIndi));
			m_arrIndicator[0].setBackgroundResource(R.drawable.indicator_s);
		} else if( m_arrURL.size() == 3 ) {
			m_pager.setBlockLR(0);
			for(int i=0; i<3; i++) {
				m_layoutIndicator.addView(m_arrIndicator[i], new LinearParam(TNSize.PicPopupIndi, TNSize.PicPopupIndi, m, 0, 0, 0));
				if( m_curIndex == i ) 
					m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_s);
				else 
					m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_n);
			}

		} else if( m_arrURL.size() > 1 ) {

			// A list of exactly two is the only size reaching this branch, so one of these two
			// cases always applies.
			if( m_curIndex == 0 ) {
				m_pager.setBlockLR(2);
			} else if( m_curIndex == m_arrURL.size()-1 ) {
				m_pager.setBlockLR(3);
			}

			for(int i=0; i<m_arrURL.size(); i++) { 
				m_layoutIndicator.addView(m_arrIndicator[i], new LinearParam(TNSize.PicPopupIndi, TNSize.PicPopupIndi, m, 0, 0, 0));
				if( m_curIndex == i ) {
					m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_s);
				} else {
					m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_n);
				}
			}
		}
	}
	
	/**
	 * Hides the remove, expand and zoom views and drops the page references and pager children.
	 * m_curIndex and the empty-label state are left to the caller.
	 */
	private void initData() {

		m_btnRemove.setVisibility(View.GONE); 
		m_btnExpand.setVisibility(View.GONE); 
		m_layoutZoom.setVisibility(View.GONE);
		m_vZoomImageView.setImageBitmap(null);
		
		m_arrImage = null;
		m_pager.removeAllViews();
		m_layoutIndicator.removeAllViews(); 
	}

	/**
	 * The name has second resolution, so two calls within the same second give the same name; "tm"
	 * is appended for temp files. SimpleDateFormat uses the default locale and time zone.
	 */
	public static String getImageName( boolean isTemp ) {

		DateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String date = df.format(System.currentTimeMillis());
		String name = "moneypocket_";
		name = name + date;
		if( isTemp )
			name += "tm";

		return name;
	} 
	
	
	/**
	 * A null bitmap means the decode failed, and the page shows an error text that includes the
	 * path.
	 */
	private void setImageFile(Bitmap bitmap, String path) {
		
		if( bitmap == null ) {
			setErrorLabel(null, path);
		} else {
			m_btnRemove.setVisibility(View.VISIBLE); 
			m_btnExpand.setVisibility(View.VISIBLE); 
			m_arrImage[m_curIndex].empty.setVisibility(View.GONE);
			m_arrImage[m_curIndex].empty.setText("");
			m_arrImage[m_curIndex].img.setImageBitmap(bitmap);
			m_arrURL.get(m_curIndex).bitmap = bitmap;
		}
	} 


	/**
	 * One pager page: the picture with a centred label stacked over it, which stays hidden unless
	 * setErrorLabel shows text.
	 */
	class PicLayout extends BRFrame {
		
		ImageView img = new ImageView(getContext());
		BRLabel empty = CreateUtil.createLabel(getContext(),
				Gravity.CENTER, 18, TNHeader.CTextDLGray);

		public PicLayout(Context context) {
			super(context);
			empty.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);

			addView(img, FILL_PARENT, FILL_PARENT);
			addView(empty, FILL_PARENT, FILL_PARENT);
		}
	}

	/**
	 * Creates DEF_PATH/diarypic/ if it is missing. On the KitKat flag it tries the TNDataCtrl
	 * helper first and falls back to a single-level mkdir if that returns false. Failures are only
	 * printed.
	 */
	private void checkFolder( ) {

		final File dir = new File( TNHeader.DEF_PATH + "/diarypic/");
		if( !dir.exists() ) {
			if( App.gIsKitkat ) {
				try {
					boolean ret = TNDataCtrl.getInstance().mkdirForKikat(dir);
					if( !ret ) dir.mkdir();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else
				dir.mkdirs();
		}
	} 
	/**
	 * Deletes the file at m_TakePath, using the KitKat-specific TNDataCtrl call when App.gIsKitkat
	 * is set.
	 */
	private void removeTempFolder() {
		if( App.gIsKitkat ) {
			try {
				TNDataCtrl.getInstance().removeFileForKikat( m_TakePath );
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else 
			TNDataCtrl.getInstance().removeFile( m_TakePath );
	} 
	
	/**
	 * Puts the current page into an error state. Remove stays visible so the broken entry can
	 * still be deleted, while expand is hidden. Resetting the cached bitmap to null makes the next
	 * visit try to decode again.
	 */
	private void setErrorLabel( String msg, String path ) {
		m_arrImage[m_curIndex].empty.setVisibility(View.VISIBLE);
		m_arrImage[m_curIndex].img.setImageBitmap(null);
		m_btnRemove.setVisibility(View.VISIBLE); 
		m_btnExpand.setVisibility(View.GONE); 
		m_arrURL.get(m_curIndex).bitmap = null;
		
		if( msg == null ) {
			
			String text = TNStr.get(520);
			// With a known path, the generic message 520 is replaced by 521 plus a path line whose
			// label is Korean or English according to App.gIndexLanguge.
			if( path != null && path.length() > 0 ) {
				text = TNStr.get(521);
				if( App.gIndexLanguge == App.KOR )
					text += "\n 경로 : " + path;
				else 
					text += "\n Path : " + path;
			}
			
			m_arrImage[m_curIndex].empty.setText(text);	
		} else 
			m_arrImage[m_curIndex].empty.setText(msg);
	}
	
	@Override
	public void close() {
		// The popup closes first, then clear() releases the bitmaps and empties the list.
		super.close();
		clear();
	}
	
	/**
	 * After clear, the page objects have null img and empty fields. They are usable again only
	 * because show() calls initData, which nulls m_arrImage so the pages are rebuilt.
	 */
	public void clear() {
		m_pager.clear();
		
		if( m_arrImage != null ) {
			for(int i=0; i<m_arrImage.length; i++) {
				if( m_arrImage[i] != null ) { 
					if( m_arrImage[i].img != null ) 
						m_arrImage[i].img.setBackground(null);
					m_arrImage[i].img = null;
					m_arrImage[i].empty = null; 
				}
				
				// Only items at positions below MAX_PIC_SIZE have their cached bitmap reset here,
				// before the whole list is cleared.
				if( m_arrURL.size() > i )
					m_arrURL.get(i).bitmap = null;
			}
		}	
		m_arrURL.clear();
	}
	
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		if( resultCode == Activity.RESULT_OK ) {
			
			if( requestCode == REQ_CODE_TAKE ) {
				// The new PathItem gets a fresh ".gyf" name, and the camera file in m_TakePath is
				// its source. The third argument is true for the camera and false for the gallery.
				String name = "/diarypic/" + getImageName(false) + JPEG_FILE_SUFFIX_NEW;
				m_arrURL.add(new PathItem( name, m_TakePath, true) );
				setImagetArray( m_arrURL.size() - 1 );
			} else if( requestCode == REQ_CODE_SELECT ) { 
				if(data != null) {
					Uri imgURI = data.getData(); 
					// The MediaStore DATA column holds the file-system path of the picked image,
					// which PicCtrl decodes.
					String[] column = {MediaStore.Images.Media.DATA};
					// A provider may give no cursor, no row or no DATA column: then no picture is
					// added and the failure is shown.
					Cursor imgCursor = m_activity.getContentResolver().query(imgURI, column, null, null, null);
					String imgPath = null;
					if( imgCursor != null ) {
						int colIndex = imgCursor.getColumnIndex(column[0]);
						if( imgCursor.moveToFirst() && colIndex >= 0 )
							imgPath = imgCursor.getString(colIndex);
						imgCursor.close(  ); 
					}
					if( imgPath == null ) {
						BRPopup.showToast(getContext(), TNStr.get(520));
						return;
					}
					
					String name = "/diarypic/" + getImageName(false) + JPEG_FILE_SUFFIX_NEW;
					m_arrURL.add(new PathItem(name, imgPath, false) );
					setImagetArray( m_arrURL.size() - 1 );
				}
			}
		}
	}
	
	/**
	 * Returns true when at least one activity can handle the action. If no camera app exists, the
	 * take button does nothing.
	 */
	public boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
	
	/* camera */
	private File createImageTempFile() throws IOException {
		// The folder must exist before createTempFile, which throws IOException otherwise.
		checkFolder();
		
		// createTempFile adds random characters between the prefix and the suffix, so temp names
		// stay unique even within the same second.
		File image = File.createTempFile(getImageName(true), JPEG_FILE_SUFFIX, 
				new File(TNHeader.DEF_PATH + "/diarypic/"));

		m_TakePath = image.getAbsolutePath();
		return image;
	} 
	
	/* camera or gallery */
	private void startActivity( boolean isTake ) {
		
		if( isTake ) { 
			Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			if( isIntentAvailable( getContext(), MediaStore.ACTION_IMAGE_CAPTURE )) { 
				File f;
				try {
					f = createImageTempFile(); 
					m_TakePath = f.getAbsolutePath();					
					// From Android 7 a file: URI given to the camera throws; a content: URI is given.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "com.jaldalor.thanksnote.fileprovider", f));
					else
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
					
					m_activity.startActivityForResult( takePictureIntent, REQ_CODE_TAKE );
				} catch( IOException e) {
					e.printStackTrace();
					BRPopup.showToast(getContext(), TNStr.get(520));
				}
			}
		} else {   
			// Lets the user pick one image from the shared external image collection.
			Intent in = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
			m_activity.startActivityForResult(in, REQ_CODE_SELECT);
		}
	} 
	
	@Override
	public void onClick(View v) {
		// Both launch buttons show the limit notice instead of launching once MAX_PIC_SIZE
		// pictures are held.
		if( v.equals(m_btnSelect) ) {
			
			if( m_arrURL.size() >= MAX_PIC_SIZE ) {
				showChangePopup(false);
			} else 
				startActivity(false);
			
		} else if( v.equals(m_btnTake) ) {
			
			if( m_arrURL.size() >= MAX_PIC_SIZE ) {
				showChangePopup(true);
			} else 
				startActivity(true);
				
		} else if( v.equals(m_btnInfo) ) {
			showInfoPopup();
		}
	}

	@Override
	public void onBtnClick(View v) {
		
		if( v.equals(m_btnSave) ) {

			// The listener gets a new list holding the same PathItem objects, with isChanged true.
			// The popup itself is not closed here.
			if( m_arrURL != null && m_arrURL.size() > 0 ) {
				
				ArrayList<PathItem> arrPath = new ArrayList<PathItem>();
				for(int i=0; i<m_arrURL.size(); i++) 
					arrPath.add(m_arrURL.get(i));
						
				m_listener.onClosePicturePopup(m_nRDataindex, arrPath, true, m_isNew);
				
			} else {
				
				// With no pictures left: if the popup was opened with pictures, the user confirms,
				// and button 0 reports an empty list. Otherwise message 554 is shown and nothing
				// is reported.
				if( m_originImg != null && m_originImg.length() > 0 
						&& !"BLACK_NULL".equals(m_originImg) ) {
					new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(555), new BRPopup.OnPopupBtnListener() {
						
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
							
							if( _idReturn == 0 ) {
								m_listener.onClosePicturePopup(m_nRDataindex, new ArrayList<PathItem>(), true, m_isNew);
							}
							return true;
						}
					}).show();
				}		
				else {
					new BRPopup(getContext(), TNStr.get(554)).show();
				}
			}
		} else if( v.equals(m_btnCancel) ) {
			close();
		} else if( v.equals(m_btnExpand) ) {
			// The bounds check keeps a stale m_curIndex from indexing past the list. Zoom opens
			// only for a successfully decoded picture.
			if( m_arrURL.size() > 0 && m_curIndex < m_arrURL.size() )
				if( m_arrURL.get(m_curIndex).bitmap != null ) {
					m_layoutZoom.setVisibility(View.VISIBLE); 
					m_vZoomImageView.setImageBitmap(m_arrURL.get(m_curIndex).bitmap);
				} 
		} else if( v.equals(m_btnRemove) ) {
			if( m_arrURL.size() > 0 && m_curIndex < m_arrURL.size() )
				removeImage(m_curIndex);
		}
	}

	/** OnPagerListener  **/
	@Override
	public void onPreChangePage(int _currentIndex, View _view, int _status) { }

	@Override
	public void onChangedPage(int _currentIndex, View _view, int _status) {
		// The pager reports the index it settled on, and that index becomes the current picture
		// and is loaded if needed.
		setImagetArray(_currentIndex);
		setBlock();
	}

	@Override
	public void onTouchPager(View _view, MotionEvent _motion) { }
	
}
