/*
 * Builds and drives a slide-in side menu: a translucent frame holds a white scrolling column with
 * a profile header and four icon rows. show() cancels any pending hide, refills the header from
 * the stored profile through refreshProfile and slides the column in from the left. hide() slides
 * it out and sets the frame GONE 180 ms later through m_runHide. One onClick turns every tap into
 * a listener call. refreshProfile also swaps the first row's text and view id, so that row's id
 * reflects the profile only after refreshProfile has run.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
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
import com.talbetec.app.format.GroupData;
import com.talbetec.app.view.sub.CellImageView;
import com.jaldalor.thanksnote.R;

public class LeftMenuView extends BRFrame implements View.OnClickListener{
	

	/**
	 * Receives one of the ID_MENU_* values through selectLeftMenu, or clickBackMenu when the
	 * translucent frame itself is clicked.
	 */
	public interface LeftMenuListener {
		public void selectLeftMenu(int _menuID);
		public void clickBackMenu();
	}
	
	private LeftMenuListener m_listener;
	private ScrollView		m_vScroll;
	private BRLinear		m_layoutList;
	private BRFrame			m_layoutProfile;
	private BRFrame			m_layoutMenu;
	private BRButton		m_btnProMenu;
	private CellImageView	m_vProPic;
	private BRLabel			m_labelName;
	private BRLabel			m_labelInputProfile;
	private BRLabel			m_labelProMenu;
	private BRLabel			m_labelMenu;
	private Runnable		m_runHide;
	
	
	/**
	 * Row ids double as the view ids of the row labels, so onClick passes them on straight from
	 * getId; 20 to 22 are sent for the profile controls instead.
	 */
	public static final int ID_MENU_SEARCH = 0;
	public static final int ID_MENU_JOINMONEY = 1;
	public static final int ID_MENU_SETTING = 2;
	public static final int ID_MENU_ADDGROUP = 3;
	public static final int ID_MENU_ADD_TYPE = 4;
	public static final int ID_MENU_MODIGROUP = 5;
	public static final int ID_MENU_GGOM = 7;
	public static final int ID_MENU_WIDGET = 8;
	public static final int ID_MENU_PROFILE = 20;
	public static final int ID_MENU_CHANGED_PROFILE = 21;
	public static final int ID_MENU_REGIST_PROFILE = 22;
	
	
	public LeftMenuView(Context context, LeftMenuListener _listener) {
		super(context);
		m_listener =_listener;
		createCotrol();
	}
	
	private void createCotrol() {
		int i;
		
		// Translucent black fills the whole frame behind the column, and registering this as its
		// click listener lets a tap on the frame reach clickBackMenu.
		setBackgroundColor(0x66000000);
		setOnClickListener(this);
		
		m_layoutProfile = new BRFrame(getContext());
		m_layoutProfile.setBackground(
				DrawUtil.getRectBorder(
						TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TOP_BG),
						TNHeader.ColorLeft,
						1,
						8));
		
		m_btnProMenu = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_DOT_MENU), this);
		m_vProPic= new CellImageView(getContext());
		m_vProPic.setViewSize(TNSize.LeftProfilePic, TNSize.LeftProfilePic);
		m_labelInputProfile = CreateUtil.createLabel(this.getContext(), TNStr.ID_INPUT_PROFILE, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, 0xff6959ff);
		m_labelInputProfile.setPaintFlags(m_labelInputProfile.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		m_labelInputProfile.setOnClickListener(this);
		
		m_labelName = CreateUtil.createLabel(getContext(), "", Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE));
		m_labelName.setBold();
		
		
		// M pins the dot button to the top-right corner and P places the picture 30 in and 40
		// down. N and D put the link label and the name label at the same bottom-left spot just
		// right of the picture, which works because refreshProfile shows only one of them at a
		// time.
		FrameParam paM = new FrameParam(TNSize.LeftProfileMenu, TNSize.LeftProfileMenu);
		FrameParam paP = new FrameParam(TNSize.LeftProfilePic, TNSize.LeftProfilePic);
		FrameParam paN = new FrameParam(FrameParam.WRAP_CONTENT, TNSize.LeftProfileNameH);
		FrameParam paD = new FrameParam(TNSize.LeftProfileNameW, TNSize.LeftProfileNameH);
		
		paM.gravity = Gravity.RIGHT|Gravity.TOP;
		paM.topMargin = TNSize.padding15;
		paM.rightMargin = TNSize.padding10;
		
		paP.topMargin = TNSize.padding40;
		paP.leftMargin = TNSize.padding30;
		
		paN.gravity = Gravity.LEFT|Gravity.BOTTOM;
		paN.leftMargin = TNSize.LeftProfilePic+TNSize.padding35;
		paN.bottomMargin = TNSize.padding20;
		
		paD.gravity = Gravity.LEFT|Gravity.BOTTOM;
		paD.leftMargin = TNSize.LeftProfilePic+TNSize.padding35;
		paD.bottomMargin = TNSize.padding20;
		
		m_layoutProfile.addView(m_btnProMenu,paM);
		m_layoutProfile.addView(m_vProPic, paP);
		m_layoutProfile.addView(m_labelInputProfile,paN);
		m_layoutProfile.addView(m_labelName,paD);
		
		m_labelName.setVisibility(View.INVISIBLE);
		m_vProPic.setBackgroundColor(Color.LTGRAY);
		// LeftMenuWidth here is also the distance the show animation slides the column.
		FrameParam paramL = new FrameParam(
				0, 0,TNSize.LeftMenuWidth, FrameParam.MATCH_PARENT);
		
		m_vScroll = new ScrollView(getContext());
		m_vScroll.setBackgroundColor(Color.WHITE);
		
		addView(m_vScroll,paramL);
		
		m_layoutList = new BRLinear(getContext(),BRLinear.VERTICAL);
		m_vScroll.addView(m_layoutList);
		
		m_layoutList.addView(m_layoutProfile,FrameParam.MATCH_PARENT,TNSize.LeftProfileH);
		
		// title, id and the icon switch below are matched by index, so a row is added or reordered
		// in all three together.
		String[] title ={
				TNStr.ID_ADD_GROUP,
				TNStr.ID_ALL_SEARCH,
				TNStr.ID_TITLE_GGOM,
				TNStr.ID_SETTINGS
		};
		final int[] id = {
				ID_MENU_ADDGROUP,
				ID_MENU_SEARCH,
				ID_MENU_GGOM,
				ID_MENU_SETTING
		};
		
		for(i = 0; i < title.length;i++){
			Drawable back = DrawUtil.getRectBorder(0,TNHeader.ColorLeft,1,8);
			LinearParam params = new LinearParam(LinearParam.MATCH_PARENT,TNSize.CommonCellHeight);
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			rowLayout.setBackground(back);
			m_layoutList.addView(rowLayout,params);

			// Each row is a fixed square icon with 12 padding on both sides, plus a label with
			// weight 1 that takes the rest of the width.
			LinearParam paramI = new LinearParam(TNSize.LeftImgWidth,TNSize.LeftImgWidth,
					TNSize.padding12,0,TNSize.padding12,0);
			paramI.gravity = Gravity.CENTER;
			LinearParam paramL2 = new LinearParam(0,FrameParam.MATCH_PARENT,1);

			View img = new View(getContext());
			BRLabel label = CreateUtil.createLabel(getContext(), title[i], Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, TNHeader.ColorLeft);
			// Only the label listens and carries the menu id, so onClick reads the choice from its
			// getId.
			label.setOnClickListener(this);
			label.setId(id[i]);
			
			rowLayout.addView(img,paramI);
			rowLayout.addView(label,paramL2);
			
			switch(i){
			case 0:
				img.setBackgroundResource(R.drawable.img_group_add_g);
				// Kept so refreshProfile can rewrite this first row's text and id between
				// add-group and modify-group.
				m_labelProMenu = label;
				break;
			case 1:
				img.setBackgroundResource(R.drawable.img_search_g);
				break;
			case 2:
				img.setBackgroundResource(R.drawable.app_gogo_m);
				break;
			case 3:
				img.setBackgroundResource(R.drawable.menu_set);
				break;
			}
		}
	}
	public void show() {
		// A hide still waiting to set GONE would close the menu just opened.
		removeCallbacks(m_runHide);
		// The frame turns visible and the header is refilled before the column slides from
		// -LeftMenuWidth to 0 over 180 ms.
		setVisibility(View.VISIBLE);
		refreshProfile();
		TranslateAnimation ani = new TranslateAnimation(-TNSize.LeftMenuWidth, 0,0,0);
		ani.setDuration(180);
		m_vScroll.startAnimation(ani);
	}
	/**
	 * With no profile, the link label shows, the name and dot button hide, and the placeholder
	 * picture is set. Otherwise the name, the dot button and the picture loaded from picURL show,
	 * with the placeholder when the URL is empty or loading returns null. show calls this on every
	 * opening.
	 */
	public void refreshProfile(){
		GroupData gd = TNDataCtrl.getInstance().getProfile();
		if(gd == null){
			m_labelInputProfile.setVisibility(View.VISIBLE);
			m_labelName.setVisibility(View.INVISIBLE);
			m_btnProMenu.setVisibility(View.INVISIBLE);
			m_vProPic.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.profile_empty));
			m_labelProMenu.setText(TNStr.ID_ADD_GROUP);
			// Changing the view id changes what onClick sends for this row: ID_MENU_ADDGROUP
			// without a profile, ID_MENU_MODIGROUP with one.
			m_labelProMenu.setId(ID_MENU_ADDGROUP);
		}
		else{
			m_labelInputProfile.setVisibility(View.INVISIBLE);
			m_labelName.setVisibility(View.VISIBLE);
			m_btnProMenu.setVisibility(View.VISIBLE);
			m_labelName.setText(TNHeader.checkText(gd.name));
			m_labelProMenu.setText(TNStr.ID_MODI_GROUP);
			if(TNHeader.isEmpty(gd.picURL)){
				m_vProPic.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.profile_empty));
			}
			else{
				Bitmap bitmap = PicCtrl.loadImage(gd.picURL, 1, getContext());
				if(bitmap != null){
					m_vProPic.setImageBitmap(bitmap);
				}
				else{
					m_vProPic.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.profile_empty));
				}
			}
			m_labelProMenu.setText(TNStr.ID_MODI_GROUP);
			m_labelProMenu.setId(ID_MENU_MODIGROUP);
		}
	}
	/**
	 * During the 180 ms of hide's slide the frame is still VISIBLE, so this returns true until the
	 * posted Runnable sets it GONE.
	 */
	public boolean isShow() {
		if(getVisibility() == View.VISIBLE) return true;
		return false;
	}
	public void hide() {
		// The column slides left by 1.2 times its width, e.g. a width of 300 gives -360, so it
		// ends fully out of view. GONE is posted for the same 180 ms so the slide is seen before
		// the frame vanishes, and the Runnable is kept so show can cancel it.
		TranslateAnimation ani = new TranslateAnimation(0,(float)-(TNSize.LeftMenuWidth*1.2),0,0);
		ani.setDuration(180);
		m_vScroll.startAnimation(ani);
		postDelayed(m_runHide = new Runnable(){
			public void run(){
				setVisibility(View.GONE);
			}
		},180);
		
	}
	@Override
	public void onClick(View v) {
		// Checks run from the frame itself to the link label to the dot button; any other view
		// with this listener, here a row label, sends its own view id.
		if(v.equals(LeftMenuView.this)){
			m_listener.clickBackMenu();
		}
		else 
		if(v.equals(m_labelInputProfile)){
			m_listener.selectLeftMenu(LeftMenuView.ID_MENU_REGIST_PROFILE);
		}
		else
		if(v.equals(m_btnProMenu)){
			m_listener.selectLeftMenu(LeftMenuView.ID_MENU_PROFILE);
		}
		else{
			m_listener.selectLeftMenu(v.getId());
		}
	}
}
