/*
 * Shows a popup grid of 13 icon cells, built on the first show and kept afterwards, inside the
 * body layout inherited from CommonTopLayout. Each cell's view id is set to its array index, and
 * onClick reads that id back to choose a package name and a display name. If that package is
 * installed, its launch intent is started; otherwise a two-button popup offers to open its market
 * listing. show only creates the cells while the body is empty, so later shows reuse the same
 * grid, and close or the back key only hide the view.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.jaldalor.thanksnote.R;

/**
 * Popup holding a grid of 13 icon cells in four rows. Tapping a cell launches the matching app if
 * it is installed, or otherwise offers to open its store listing.
 */
public class GoGGomView extends CommonTopLayout 
									implements BRImgBtn.OnBtnClickListener, View.OnClickListener{


	/**
	 * One vertical cell: a square icon view of GGOMImgSize on top, whose background createControl
	 * sets later, and a label below it that takes the remaining height through its weight of 1.
	 */
	class IconView extends BRLinear{
		View icon;
		BRLabel label;
		
		public IconView(Context context) {
			super(context);
			
			int _gap = TNSize.padding10;
				
			setOrientation(VERTICAL);
			
			icon = new View(getContext());
			
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, 0xFFFC7EB7);
			
			addView(icon, new LinearParam(TNSize.GGOMImgSize, TNSize.GGOMImgSize, 0, Gravity.CENTER_HORIZONTAL, 0, _gap, 0, _gap));
			
			addView(label, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 0, 0, 0, 0, 0));
		}
	}
	
	
	/**
	 * Stays null until createControl runs; each element's index is also its view id, which onClick
	 * depends on.
	 */
	private IconView[] m_arrIcon;
	
    public GoGGomView(Context context) {
        // Only sizes the popup; the grid is built later by show.
        super(context, TNSize.GGOMPopupWidth, TNSize.GGOMPopupHeight);
    }
	
    /**
     * Must run once only: it appends four new rows to m_layoutBody, so a second call would add a
     * duplicate grid below the first.
     */
    private void createControl(){
   	 
	  	 final int _gap = TNSize.padding15;
   	 
   	 	 // Semi-transparent black behind the popup content.
   	 	 setBackgroundColor(0x66000000);
	  	 setTitle(TNStr.ID_TITLE_GGOM);
	  	 
	  	 m_layoutBody.setOrientation(LinearLayout.VERTICAL);
	  	
	  	 
	  	 BRLinear row1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
	  	 BRLinear row2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
	  	 BRLinear row3 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
	  	 BRLinear row4 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);

	  	 
	  	 // Each row is one icon cell high plus padding15, which leaves room for the gap placed on
	  	 // each cell.
	  	 m_layoutBody.addView(row1, LayoutParams.MATCH_PARENT, TNSize.GGOMIconSizeH + TNSize.padding15);
	  	 m_layoutBody.addView(row2, LayoutParams.MATCH_PARENT, TNSize.GGOMIconSizeH + TNSize.padding15);
	  	 m_layoutBody.addView(row3, LayoutParams.MATCH_PARENT, TNSize.GGOMIconSizeH + TNSize.padding15);
	  	 m_layoutBody.addView(row4, LayoutParams.MATCH_PARENT, TNSize.GGOMIconSizeH + TNSize.padding15);
	  	 
	  	 // Rows hold indices 0-3, 4-7, 8-11 and 12, so the fourth row has one cell.
	  	 m_arrIcon = new IconView[13];
	  	 
	  	 for(int i=0; i<m_arrIcon.length; i++){
	  		 
	  		 m_arrIcon[i] = new IconView(getContext());
	  		 m_arrIcon[i].setOnClickListener(this);
	  		 // The index doubles as the id that onClick uses to pick the package, so reordering
	  		 // cells here means reordering the branches in onClick too.
	  		 m_arrIcon[i].setId(i);
	  	 
	  		 
	  		 // Picks the row from the index, checking from the highest bound down: i = 9 fails i >
	  		 // 11 but passes i > 7, so it goes to row3; i = 2 fails every test and stays in row1.
	  		 BRLinear layout = row1;
	  		 
	  		 if(i>11){
		   		layout = row4;
	  		 }else if(i>7){
		   		layout = row3;
	  		 }else if(i>3){
		   		layout = row2;
	  		 }
	  		 
	  		 layout.addView(m_arrIcon[i], new LinearParam(TNSize.GGOMIconSizeW, TNSize.GGOMIconSizeH, 0, _gap, _gap, 0, 0));
	  		 
	  		 // The icon and label chosen for each index must describe the same app that onClick
	  		 // launches for that id.
	  		 if(i == 0){
	  			 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs);
	  			 m_arrIcon[i].label.setText(TNStr.ID_APP_CS);
		  	 }else if(i == 1){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_pm);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_PM);
			 }else if(i == 2){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ch);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_CH);
			 }else if(i == 3){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sr);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_SR);
			 }else if(i == 4){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cd);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_CD);
			 }else if(i == 5){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cp);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_CP);
			 }else if(i == 6){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_rm);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_RM);
			 }else if(i == 7){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sc);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_SC);
			 }else if(i == 8){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs2);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_CS2);
			 }else if(i == 9){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ct);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_CT);
			 }else if(i == 10){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_at);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_AT);
			 }else if(i == 11){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_np);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_NP);
			 }else if(i == 12){
		  		 m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ti);
		  		 m_arrIcon[i].label.setText(TNStr.ID_APP_TI);
			 }
	  	 }
    }

    @Override
    public void show(){
    	// An empty body means the grid has not been built yet; once createControl has added the
    	// four rows, later calls only make the view visible.
    	if(m_layoutBody.getChildCount() == 0){
    		createControl();
    	}
    	
    	setVisibility(VISIBLE);
    	
    }

    public void close(){
    	// GONE hides the popup and removes it from layout, but the cells are kept for the next
    	// show.
    	setVisibility(GONE);
    }
    
    
    //... Back 버튼 클릭 이벤트 처리
    @Override
    public void preesBackKey(){
    	
    	close();
    }
    
	
	@Override
	public void onBtnClick(View _view) {

		// Only the inherited back button is handled; a tap on any other button does nothing.
		if(_view.equals(m_btnBack)){
			preesBackKey();
		}
	}

	
	@Override
	public void onClick(View view) {
		
		// The index given to the cell by setId in createControl.
		int id = view.getId();
		
		String pkg = "";
		String appName = "";
		
		
		if(id == 0){
			appName = TNStr.get(571);
			pkg = "com.jaldalor.cplan";
		}else if(id == 1){
			appName = TNStr.get(572);
			pkg = "com.jaldalor.pocketm";
		}else if(id == 2){
			appName = TNStr.get(566);
			pkg = "com.jaldalor.chouse";
		}else if(id == 3){
			appName = TNStr.get(567);
			pkg = "com.jaldalor.receivercard";
		}else if(id == 4){
			appName = TNStr.get(577);
			pkg = "com.jaldalor.ggdiary";
		}else if(id == 5){
			appName = TNStr.get(573);
			pkg = "com.jaldalor.cpicmng";
		}else if(id == 6){
			appName = TNStr.get(569);
			pkg = "com.jaldalor.receipt";
		}else if(id == 7){
			appName = TNStr.get(570);
			pkg = "com.jaldalor.scalcu";
		}else if(id == 8){
			appName = TNStr.get(574);
			pkg = "com.jaldalor.cstandard";
		}else if(id == 9){
			appName = TNStr.get(575);
			pkg = "com.jaldalor.ggtodo";
		}else if(id == 10){
			appName = TNStr.get(576);
			pkg = "com.jaldalor.cdiary";
		}else if(id == 11){
			appName = TNStr.get(579);
			pkg = "com.jaldalor.ggnotepad";
		}else if(id == 12){
			appName = TNStr.get(580);
			pkg = "com.jaldalor.ggtimetalbe";
		}
		
		
		// An installed package is launched directly; otherwise the user is asked whether to open
		// its store listing.
		boolean bInstalled = BRUtil.isAppInstalled(pkg);
		
		if(bInstalled){
			
			Intent intent = App.getMainActivity().getPackageManager().getLaunchIntentForPackage(pkg);
			// Both flags are added to the launch intent before it is started from the main
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    				
			App.getMainActivity().startActivity(intent);
			
		}else{

			// A new popup is created on every tap of an uninstalled app's cell.
			BRPopup m_popAppInstall = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);				

			// pkg is reassigned in the branches above, so the anonymous listener needs this final
			// copy to capture it.
			final String pkgname = pkg;
			
			m_popAppInstall.show(appName);
			
			m_popAppInstall.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
				
				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {

					// Button index 0 opens the market listing for the package; any other index
					// does nothing, and true is returned for every button.
					if(_idReturn == 0){
						BRUtil.goMarket(true, pkgname, getContext());
					}
					return true;
				}
			});
			
			m_popAppInstall.show();
		}
	}

}
