/*
 * Scales layout pixel values and font sizes from a 720 by 1230 reference layout to the current
 * screen, and sets the App phone and screen-size flags. All state is static: the constructor, run
 * with an Activity, records window size, density, raw size and diagonal inches, then calls
 * initPhonePlag. initData later trims the height by the visible frame's top inset once the window
 * has been laid out. The trans* methods multiply by the stored width or height ratio and round,
 * the ForCheck variants also shrink the result off phones, and conversionFont combines density,
 * screen size and the user's text scale.
 */
package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.TNHeader;

/** Size Control */
public class SizeCtrl {
	/**
	 * Reference size: every width or height ratio is the current size divided by
	 * DISPLAY_STANDARD_WIDTH or DISPLAY_STANDARD_HEIGHT.
	 */
	public static int DISPLAY_STANDARD_WIDTH = 720;   
	public static int DISPLAY_STANDARD_HEIGHT = 1230;
	public static int DISPLAY_RAW_WIDTH = 720;   
	public static int DISPLAY_RAW_HEIGHT = 1280;
	/**
	 * Current-to-reference ratios; a 1080 by 1920 portrait window gives 1.5 and about 1.561.
	 */
	private static float m_fRateDisplayWidth;
	private static float m_fRateDisplayHeight;
	private static int m_nCurDisplayWidth;
	private static int m_nCurDisplayHeight;
	private static int m_nRawDisplayWidth;
	private static int m_nRawDisplayHeight;
	/**
	 * Density factor from DisplayMetrics (1.0 at 160 dpi); conversionFont and initPhonePlag branch
	 * on it.
	 */
	private static float m_fDestiny;
	private static double m_dScreenInch; 
	/**
	 * Nothing in this class assigns this besides the initializer, so conversionFont starts from
	 * the unscaled pixel value.
	 */
	private static float m_fFontRate = 1.0f;
	private static boolean m_isLongDis;
	/**
	 * Inset that initData removed from the current height; stays 0 until that trim happens.
	 */
	private static int m_nSoftKeySize;
	private static float densityDpi;
	
	public static boolean IsInit = false;

	/** Constructor. Calculate display ratio. */
	@SuppressWarnings("deprecation")
	public SizeCtrl(Activity context)
	{
        Display display = context.getWindowManager().getDefaultDisplay();
        int nWitdh = display.getWidth();
        int nHeight = display.getHeight();
        
        // setDisplay runs first, so the current size and both ratios are portrait-oriented unless
        // multi-window mode is on.
        setDisplay(nWitdh , nHeight);

		DisplayMetrics matrics = new DisplayMetrics();
		display.getMetrics(matrics);
		this.m_fDestiny = matrics.density;
    	
    	// The raw fields must be set before checkDeviceInch, which reads them, and before the swap
    	// below, which puts the longer side in the height outside multi-window mode.
    	this.m_nRawDisplayWidth = display.getWidth();
    	this.m_nRawDisplayHeight = display.getHeight();
    	this.m_dScreenInch = checkDeviceInch(context.getWindowManager());
		
		if(!App.gIsMulti && m_nRawDisplayHeight < m_nRawDisplayWidth) {
			int tmp = m_nRawDisplayHeight;
			m_nRawDisplayHeight = m_nRawDisplayWidth;
			m_nRawDisplayWidth = tmp; 
		}
		
		m_nSoftKeySize = 0;

		// densityDpi is taken from the resources' metrics rather than the display's and feeds only
		// the dp/px conversions.
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		densityDpi = displayMetrics.densityDpi;
		
		// Aspect of the portrait raw size: 1080 by 2160 gives 2.0 and counts as long, 1080 by 1920
		// gives about 1.78 and does not.
		float rate = (float)m_nRawDisplayHeight / m_nRawDisplayWidth ;
		if (rate >= 1.9){
			m_isLongDis = true;
		} else {
			m_isLongDis = false;
		}
		
		// Must run last, because it reads the raw width, raw height and density stored above.
		initPhonePlag(context);
	}
	
	/**
	 * Widths under 480 px mean phone; otherwise a density under 1.5 means not a phone, and any
	 * other case keeps the earlier App.IsPhone value until the density check below. The size flags
	 * are only ever set to true here, never cleared.
	 */
	public static void initPhonePlag(Context context){
		if( SizeCtrl.getRawDeviceWidth() < 480 ) {
			App.IsPhone = true;
		} else if( SizeCtrl.getDestiny() < 1.5f ) {
			App.IsPhone = false;
		}
		
		if (SizeCtrl.getDestiny() >= 2.0f) {
			
			// At density 2 or more the portrait width in inches overrides the result above; the
			// division is between ints, so 1440 px at 560 dpi gives 2 and counts as a phone, while
			// 1600 px at 320 dpi gives 5 and does not.
			int portrait_width_pixel = Math.min(context.getResources().getDisplayMetrics().widthPixels,
					context.getResources().getDisplayMetrics().heightPixels);
			int dots_per_virtual_inch = context.getResources().getDisplayMetrics().densityDpi;
			float virutal_width_inch = portrait_width_pixel / dots_per_virtual_inch;
			if(virutal_width_inch <=2) {
				App.IsPhone = true;
			} else {
				App.IsPhone = false;
			}
		}
		// The size flags apply only to phones: a raw height of 800 or less is small, 1920 or more
		// is FHD, and 2560 or more is also QHD.
		if( App.IsPhone && SizeCtrl.getRawDeviceHeight() <= 800 ) {
			App.IsSmall = true;
        }
		
		if( App.IsPhone && SizeCtrl.getRawDeviceHeight() >= 1920 ) {
			App.IsFHD = true;
        }
		
		if( App.IsPhone && SizeCtrl.getRawDeviceHeight() >= 2560 ) {
			App.IsQHD = true;
        }
	}
    
    /**
     * Diagonal in inches from the raw size and per-axis dpi; 720 by 1280 at 320 dpi gives the
     * square root of 2.25² + 4², about 4.59.
     */
    @SuppressWarnings("deprecation")
	private double checkDeviceInch(WindowManager wm) {
    	DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        
        double x = Math.pow(m_nRawDisplayWidth/dm.xdpi, 2);
        double y = Math.pow(m_nRawDisplayHeight/dm.ydpi, 2);
        double screenInches = Math.sqrt(x+y);
        
		return screenInches;
    }
	
    /**
     * Reads the decor view's visible frame, so it needs a laid-out window; sets IsInit and returns
     * false in every case.
     */
    public static boolean initData(Window window) {
		
		IsInit = true;
		
		boolean ret = false;
		Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        
        // In multi-window mode a window flatter than 1.4 gets a virtual height of 1.4 times its
        // width, so 800 wide becomes 1120 high; a window whose width differs from the frame's
        // right edge switches multi-window mode off instead.
        float rate = (float)m_nCurDisplayHeight / m_nCurDisplayWidth;
        if(App.gIsMulti && rate < 1.4) {
        	setDisplay(m_nCurDisplayWidth, (int)(m_nCurDisplayWidth*1.4));        	
        }else if(App.gIsMulti && m_nCurDisplayWidth != rect.right){
        	App.gIsMulti = false;
        }
        
        // If the frame starts within the top 10% and ends at the window bottom, that top inset is
        // removed from the height and the height ratio recomputed; 1920 high with a top of 72
        // leaves 1848. The width ratio is left unchanged.
        int max = (int)(m_nCurDisplayHeight*0.10f);
        if(rect.top >=0 && rect.top < max && rect.bottom == m_nCurDisplayHeight) {
        	m_nCurDisplayHeight -= rect.top;
        	m_nSoftKeySize = rect.top;
        	m_fRateDisplayHeight = (float) m_nCurDisplayHeight / SizeCtrl.DISPLAY_STANDARD_HEIGHT;
        } 
            
    	return ret;
	}
    
    /**
     * In multi-window mode the sizes are taken as given; otherwise the smaller side becomes the
     * width, so 1920 by 1080 is stored as 1080 wide and 1920 high.
     */
    private static void setDisplay(int _nWitdh, int _nHeight)  {
    	if(App.gIsMulti) {
    		m_nCurDisplayWidth = _nWitdh;
    		m_fRateDisplayWidth = (float) m_nCurDisplayWidth / SizeCtrl.DISPLAY_STANDARD_WIDTH;
    		m_nCurDisplayHeight = _nHeight;
	    	m_fRateDisplayHeight = (float) m_nCurDisplayHeight / SizeCtrl.DISPLAY_STANDARD_HEIGHT;
    	} else if(_nHeight < _nWitdh){
    		m_nCurDisplayWidth = _nHeight;
	    	m_fRateDisplayWidth = (float)m_nCurDisplayWidth / SizeCtrl.DISPLAY_STANDARD_WIDTH;

	    	m_nCurDisplayHeight = _nWitdh;
	    	m_fRateDisplayHeight = (float)m_nCurDisplayHeight / SizeCtrl.DISPLAY_STANDARD_HEIGHT;
    	} else {
    		m_nCurDisplayWidth = _nWitdh;
	    	m_fRateDisplayWidth = (float) m_nCurDisplayWidth / SizeCtrl.DISPLAY_STANDARD_WIDTH;
    		m_nCurDisplayHeight = _nHeight;
	    	m_fRateDisplayHeight = (float) m_nCurDisplayHeight / SizeCtrl.DISPLAY_STANDARD_HEIGHT;
    	}
    }
    
    /** Get Current Display Window Width. */
    public static int getCurDeviceWidthPixel() {
    	return m_nCurDisplayWidth;
    }
    
    /** Get Current Display Window Height*/
    public static int getCurDeviceHeightPixel() {	   	 
    	return m_nCurDisplayHeight;
    }
    
    /** Get Display Window Width*/
    public static int getRawDeviceWidth() {
    	return m_nRawDisplayWidth;
    }
    
    /** Get Display Window Height*/
    public static int getRawDeviceHeight() {
    	return m_nRawDisplayHeight;
    }
    
    /** Get Display Window Destiny*/
    public static float getDestiny() {
    	return m_fDestiny;
    }
    
    /** Transform pixel unit from considering current display ratio.
	 * @param _nPixel Pixel value.	 	  	  
	 * @return Calculated transform pixel value.
	 */
    public static int transWidth(int _nPixel) {
    	int width;
    	// At the reference width the ratio is 1, so the value is returned unscaled.
    	if(SizeCtrl.DISPLAY_STANDARD_WIDTH ==  m_nCurDisplayWidth) {
    		width = _nPixel;
    	} else {
    		float src = _nPixel*m_fRateDisplayWidth;
    		// Positive results below one pixel are raised to 1, so a nonzero input never rounds
    		// down to 0.
    		if(src<1 && src>0) {
    			src = 1;
    		}
    		// Rounds half up for positive values: 7 × 1.5 = 10.5 becomes 11.
    		width = (int)getRouding(src);
    	}
    	return width;
    }
    
    /** Transform pixel unit from considering current display ratio.
	 * @param _nPixel Pixel value.	 	  	  
	 * @return Calculated transform pixel value.
	 */
    public static int transWidthForCheck(int _nPixel) {
    	int width;
    	if(SizeCtrl.DISPLAY_STANDARD_WIDTH ==  m_nCurDisplayWidth) {
    		width = _nPixel;
    	} else {
    		float src = _nPixel*m_fRateDisplayWidth;
    		if(src<1 && src>0) {
    			src = 1;
    		}
    		width = (int)getRouding(src);
    	}
    	// On non-phones the scaled result is then cut by getSize.
    	width = getSize(width);
    	return width;
    }
    
    /** Transform pixel unit from considering current display ratio.
	 * @param _nPixel Pixel value.	 	  	  
	 * @return Calculated transform pixel value.
	 */
    public static int transHeight(int _nPixel) {
    	int height;
    	// Same scheme as transWidth, using the ratio against the reference height of 1230.
    	if(SizeCtrl.DISPLAY_STANDARD_HEIGHT ==  m_nCurDisplayHeight) {
    		height = _nPixel;
    	} else {
    		float src = _nPixel*m_fRateDisplayHeight;
    		if(src<1 && src>0) {
    			src = 1;
    		}
    		height = (int)getRouding(src);
    	}
    	return height;
    }
    
	/** Transform pixel unit from considering current display ratio.
	 * @param _nPixel Pixel value.
	 * @return Calculated transform pixel value.
	 */
    public static int transHeightForCheck(int _nPixel) {
    	int height;
    	if(SizeCtrl.DISPLAY_STANDARD_HEIGHT ==  m_nCurDisplayHeight) {
    		height = _nPixel;
    	} else {
    		float src = _nPixel*m_fRateDisplayHeight;
    		if(src<1 && src>0) {
    			src = 1;
    		}
    		height = (int)getRouding(src);
    	}
		height = getSize(height);
    	
    	return height;
    }
    
    
    /** Convert dp to px using the display density.
	 * @param dp Value in dp.
	 * @return px Pixel value.
	 */
    public static int transDpToPx(float dp){
        // densityDpi / 160 is the dp scale, so 16 dp at 480 dpi gives 48 px; the cast truncates
        // any fraction.
        int px = (int) (dp * (densityDpi / 160f));
        
        return px;
    }
    
    /** Convert px to dp using the display density.
	 * @param px Pixel value.
	 * @return dp Value in dp.
	 */
    public static int transPxToDp(float px){
        // Inverse of transDpToPx, also truncating: 50 px at 480 dpi gives 16.
        int dp = (int) (px / (densityDpi / 160f));
        
        return dp;
    }
    
    
    
    /** Shrink the value on non-phone devices. **/
    private static int getSize(int _size) {
    	// 0.7f widened to double is slightly below 0.7, so 100 becomes 69 rather than 70.
    	if (!App.IsPhone) {
    		double tmp = _size*(double)0.7f;
    		_size = (int)tmp;
    	}
    	return _size;
    }
    
	/** Scale font size by screen size, density and the selected text size. */
    public static float conversionFont(float _nPixel) {  	
    	// Screens with density below 1.5 get larger factors as the diagonal grows; others are
    	// scaled by width in dp, with pixel width choosing the step below 380 dp. The result is
    	// finally multiplied by TNHeader.gTextSize.
    	float f = _nPixel*m_fFontRate;
    	float rate = 1;
    	
    	if(m_fDestiny<1.5f) {
    		if(m_dScreenInch<=7) {
    			rate = 1.05f;
    		}else if(m_dScreenInch<=8) {
    			rate = 1.15f;
    		}else if(m_dScreenInch<=9) {
    			rate = 1.25f;
    		}else {
    			rate = 1.35f;
    		}
    	} else {
    		// 1080 px wide at density 3 is 360 dp, so the rate is 0.81 and 20 px at the default
    		// text scale becomes 16.2.
    		float dip = (float)m_nRawDisplayWidth/m_fDestiny;
			if(dip < 380) {
				if(m_nRawDisplayWidth<=720) {
					rate = 0.74f;
				}else if(m_nRawDisplayWidth<=1080) {
	    			rate = 0.81f;
	    		}else if(m_nRawDisplayWidth<=1440) {
	    			rate = 0.86f;
	    		}else {
	    			rate = 0.88f;
	    		}			
			}else if(dip < 400){
				rate = 0.915f;
			}else if(dip < 420){
				rate = 0.9225f;
			}else if(dip < 440){
				rate = 0.935f;
			}else {
				rate = 0.95f;
			}
    	}
    	
    	f *= rate;
    	
    	f = f*TNHeader.gTextSize;
		
    	return f;
    }
    
    /** Round off the handed value. */
    private static float getRouding(float src) {
		// Doubling, adding one and halving equals src + 0.5; the caller's int cast then truncates,
		// rounding positives to nearest, while -1.2 gives -0.7 and then 0.
		src *= 2;
		src = (src+1)/2;
    	return src ;
    }
    
    /**
     * The top of the main activity's visible frame is the space above the app content; 0 when App
     * or its main activity is not available.
     */
    public static int getStatusBarHeight(){
    	Rect rect = new Rect();
    	int statusBarHeight = 0;
 
    	if(App.getInstance() != null && App.getMainActivity() != null) {
	    	Window win = App.getMainActivity().getWindow();
	    	win.getDecorView().getWindowVisibleDisplayFrame(rect);
	    	statusBarHeight = rect.top;
    	}

    	return statusBarHeight;
    }
    
    public static int getSoftkeySize(){
    	return m_nSoftKeySize;
    }
    
    public static boolean getLongDisplay(){
    	return m_isLongDis;
    }
    
 
}
