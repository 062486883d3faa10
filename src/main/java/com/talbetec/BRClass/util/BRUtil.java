package com.talbetec.BRClass.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRPopup;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class BRUtil {
	/**
	 * Copies the elements in order. Throws on a null array.
	 */
	public static STRArray getArrayListToString(String[] _arrStr){
		STRArray arr = new STRArray();
		
		for(int i=0; i<_arrStr.length; i++){
			arr.add(_arrStr[i]);
		}
		
		return arr;
	}
	
	public static String[] getStringListToArray(ArrayList<String> _arrList){
		String[] arrStr = new String[_arrList.size()];
		for(int i=0; i<arrStr.length; i++){
			arrStr[i] = _arrList.get(i);
		}
		
		return arrStr;
	}
	
	 public static String intToStr(int _nVal, int _nDecimal)
	 {
		 String strFor = "";
		 for( int i =0 ; i < _nDecimal ; i++) 
			 strFor = strFor + "0";
			
		 DecimalFormat decimalFormat = new DecimalFormat(strFor);
		 return decimalFormat.format(_nVal);
	 }
	 
	 /**
	  * Returns 0 for null, empty or unparsable text. Surrounding whitespace is trimmed first.
	  */
	 public static int parseInteger(CharSequence _strNum){
		 int nReturn = 0 ;
		 if( TextUtils.isEmpty(_strNum) ) nReturn = 0 ;
		 else{
			 String temp =_strNum.toString().trim();
			 try{
				 nReturn = Integer.parseInt(temp);
			 }catch(Exception e){}
		 } 
		 return nReturn ;	 
	 }
	 
	 /**
	  * Returns 0 on empty or unparsable input, and the result is never null.
	  */
	 public static Long parseLong(CharSequence _strNum){
		 Long nReturn = 0L ;
		 if( TextUtils.isEmpty(_strNum) ) nReturn = 0L ;
		 else{
			 String temp =_strNum.toString().trim();
			 try{
				 nReturn = Long.parseLong(temp);
			 }catch(Exception e){}
		 } 
		 return nReturn ;	 
	 }
	 
	 public static double parseDouble(CharSequence _strNum){
		 double  dReturn = 0 ;
		 if( TextUtils.isEmpty(_strNum) ) dReturn = 0 ;
		 else{
			 String temp =_strNum.toString().trim();
			 try{
				 dReturn = Double.parseDouble(temp) ;
			 }catch(Exception e){
			 }
		 } 
		 return dReturn ;	 
	 }
	 
	 //16진수 10진수로 변환
		public static int dec(String hex) {

			int res;

			// Reads up to 64-bit hex and folds values from 2^31 down to negative ints. For
			// example, "FFFFFFFF" gives (2147483648 - 2147483647) * -1 = -1, and "80000000" gives
			// -2147483648.
			long nHex = Long.parseLong(hex, 16);

			if (nHex >= 2147483648L) {

				long gap = nHex - 2147483648L;


				res = (int)((2147483648L - gap) * -1L);

			} else {

				res = (int) nHex;

			}

			return res;
		}	

		/**
		 * Inserts thousands separators into the integer part only, and leaves a leading sign
		 * alone. For example, "-1234567.89" becomes "-1,234,567.89". An empty string is returned
		 * unchanged.
		 */
		public static String setCommaFor3Jari(String _strNum) {

			int len = _strNum.length();

			int term = 0 ;

			if (len > 0) {

				if ( _strNum.substring(0,1).equals("+") || _strNum.substring(0,1).equals("-"))
					term = 1 ;

				if( _strNum.indexOf(".") >= 0 ) len = _strNum.indexOf(".");

				// term keeps a comma from going right after a sign: "-123" stays "-123".
				while (len - 3 > term) {

					len = len - 3 ;

					_strNum = _strNum.substring(0, len) + "," +_strNum.substring(len, _strNum.length());

				}

			}

			return _strNum;

		}
		
		 /**
		 * Bitmap 을 바이트 배열로 만드는 함수 
		 * @param _bitmap  ByteArray 변환 할 Bitmap
		 * @return  변환된 Bitmap관련 Byte Array 
		 */
		public static byte[] BitMapToByteArr(Bitmap _bitmap){
			byte[] bitmapByteArr = null ; 
			
			if( _bitmap != null ){
				ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
				// Quality 100 JPEG is lossy anyway, and any alpha channel is lost.
				_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); 
				bitmapByteArr = baos.toByteArray();
			}
			
			return bitmapByteArr ; 
		}

		/**
		 * Bitmap Byte Array 를 Bitmap 으로 만드는 함수 
		 * @param _bitmapByteArr ByteArray 변환 할 Bitmap
		 * @return 해당 이미지가 Bitmap 으로 변환된다. 
		 */
		public static Bitmap ByteArrToBitMap(byte[] _bitmapByteArr){
			
			Bitmap  bitmap = null ;
			try{
				
				// A null array throws inside the try and gives null.
				bitmap = BitmapFactory.decodeByteArray(_bitmapByteArr, 0, _bitmapByteArr.length);
				
			}catch(Exception e ){
				e.getMessage();
				bitmap = null ;
			}
			
			return bitmap ; 
		}
		/**
		 * Bitmap 을 Base64 스트링으로 변환하는 함수 
		 * @param _bitmap 변환 할 Bitmap
		 * @return  인코딩  스트링 
		 */
		public static String BitMapToString(Bitmap _bitmap){
			String strBitmap = "" ; 
			
			if( _bitmap != null ){
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
				_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();
				strBitmap = Base64.encodeToString(b, Base64.DEFAULT);
			}
			
			return strBitmap ; 
		}

		/**
		 * 스트링을 불러오는 비트맵 함수 
		 * @param _bitmapString 변환 데이터 
		 * @param nThum 썸네일 타입 (0 이면 원본 크기)
		 * @return 해당 이미지가 Bitmap 으로 변환된다. 
		 */
		public static Bitmap StringToBitMap(String _bitmapString, int nThum){
			
			Bitmap  bitmap = null ;
			try{
				
				byte[] encodeByte = Base64.decode(_bitmapString, Base64.DEFAULT);
				
				BitmapFactory.Options op  = new BitmapFactory.Options();
				if( nThum == 0 ){
					op.inSampleSize = 1;
					bitmap = BitmapFactory.decodeByteArray(encodeByte,0, encodeByte.length,op);
					return bitmap ; 
				}
				
				// The first pass reads only the dimensions, so the full image is not decoded to
				// choose the sample size.
				BitmapFactory.Options opT  = new BitmapFactory.Options();
				opT.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, opT);
				
				int nMax = opT.outHeight;
				if ( opT.outWidth > opT.outHeight ) nMax = opT.outWidth; 

				// The longer side picks the step, and nThum 1 samples a quarter as hard as other
				// non-zero values. For example, a 2000px side gives 8 for nThum 1 and 32
				// otherwise.
				if( nMax > 400){
					if( nMax > 3000){
						if( nThum == 1 ) op.inSampleSize = 16 ; 
						else op.inSampleSize = 64 ;						
					}else if( nMax > 1600){
						if( nThum == 1 ) op.inSampleSize = 8 ; 
						else op.inSampleSize = 32 ;						
					}else if( nMax > 800){
						if( nThum == 1 ) op.inSampleSize = 4 ; 
						else op.inSampleSize = 16 ;						
					}else{
						if( nThum == 1 ) op.inSampleSize = 2 ; 
						else op.inSampleSize = 8 ;						
					} 
				}else{																											// 사이즈가 작은 것은 추가적으로 크게 할 필요는 없다. 
					op.inSampleSize = 1;
				}
				
				bitmap = BitmapFactory.decodeByteArray(encodeByte,0, encodeByte.length,op);
				
			}catch(Exception e ){
				e.getMessage();
				bitmap = null ;
			}
			
			return bitmap ; 
		}

		/**
		 * 현재 날짜를 2014-10-10 형식으로 가져온다.
		 * @return
		 */
		public static String getTodayDate() {

			Calendar cal = Calendar.getInstance();
			
			// Calendar months are zero-based, hence the +1.
			return String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DATE));
		}
		
		/**
		 * 현재 시간을 HH:MM 형태의 문자열 반환한다.
		 * @return
		 */
		public static String getCurrentTime(Boolean[] isAM){
			
			return getCurrentTimeForPlus(0,isAM);
		}
		
		/**
		 * 
		 * @param mSec 현재에서 몇 밀리초를 더한 값을 가져 오겠는가.
		 * @param isAM array 가 필요한 이유는 data type 전달 메소드가 특이해서 그렇다. true 이면 오전, false 면 오후이다.
		 * @return
		 */
		public static String getCurrentTimeForPlus(int mSec, Boolean[] isAM){
			
			long now = System.currentTimeMillis();

			now = now + mSec;
			
			Date date = new Date(now);

			SimpleDateFormat CurHourFormat = new SimpleDateFormat("HH");

			SimpleDateFormat CurMinuteFormat = new SimpleDateFormat("mm");

			String strCurHour = CurHourFormat.format(date);

			String strCurMinute = CurMinuteFormat.format(date);

			// Only when isAM is given is the hour changed to 12-hour form. For example, 13:05
			// becomes "01:05" with isAM[0] false, and 12:30 becomes "12:30". Midnight stays "00".
			if( isAM != null ) {
				int nCurHour = BRUtil.parseInteger(strCurHour) ;
				isAM[0] = true ; 
				if( nCurHour > 11) {
					isAM[0] = false ; 
					nCurHour %= 12; 
					if ( !isAM[0] && nCurHour == 0) nCurHour =12;
					if ( nCurHour < 10 ) strCurHour = "0" + nCurHour;
					else	strCurHour =  ""  + nCurHour;
				}
			}

			return strCurHour+":"+strCurMinute;

		}
		
		/**
		 * @param _data 시간 데이터 milisecond 단위 
		 * @param _pattern ex) "yyyy/MM/dd HH:mm"
		 * @return _data 가 포멧형식에 맞게 변환
		 */
		public static String getSimpleTime(int _data, String _pattern){
			
			DateFormat formatter = new SimpleDateFormat(_pattern);

			// The int is widened and formatted as milliseconds since the epoch, so only small
			// offsets fit.
			return formatter.format(_data);
		}
	    
	   /**
	    * 마켓으로 이동하는 메소드 
	    * @param google : true : 구글문켓이동, false : tstore 이동.
	    * @param data : 이동할 패키지 명 
	    * @param ctx : Context 객체 
	    */
	    public static void goMarket(boolean google, String data, Context ctx)
	    {
	        try {
	            // 구글 마켓 플레이스
	            if(google)
	            {
	                String url = "market://details?id=" + data;
	                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                ctx.startActivity(intent);
	            }
	            else
	            {
	                // 티 스토어 상세페이지로 보내기
	                String url = "PRODUCT_VIEW/" + data + "/0";
	                
	                Intent intent = new Intent();
	                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
	                intent.setAction("COLLAB_ACTION");
	                intent.putExtra("com.skt.skaf.COL.URI", url.getBytes());
	                intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
	                ctx.startActivity(intent);
	            }
	        }
	        catch (ActivityNotFoundException anfe) {
	        	anfe.printStackTrace();
	    		BRPopup.showToast(ctx, BRStr.get(BRStr.ID_MSG999)) ;
	        }
	    }
	    
	    /**
	     * 스트링이 숫자 인지 검증하는 메소드 
	     * @param str 검증하고 싶은 스트링 
	     * @return str 이 숫자이면 true 아니면 false  
	     */
	    public static boolean isNum(String str)
		{
			char cherk;
			boolean result = false;
			if (str.equals("")){
					return false;
			}else{
				for (int i = 0; i < str.length(); i++)
				{
					cherk = str.charAt(i);
					// Only the digits 48 to 57 pass. Signs, decimal points and whitespace make the
					// result false. Throws on null.
					if (!(cherk >= 48 && cherk <= 57))
					{
						return result;
					}
				}
				result = true;
				return result;
			}
		}
	    
	    /**
	     * 문자가 숫자인지 콤마(,) 인지 검증하는 메소드 
	     * @param ch 검증하고 싶은 문자 
	     * @return ch 가 숫자이거나 콤마(,) 이면 true 아니면 false 
	     */
	    public static boolean isNumNComa(char ch)
		{
			// 48 to 57 are the digits. 44 is ','.
			if ((ch >=48 && ch<=57) || ch == 44)
				return true;
			else
				return false;
		}
	    
	    /**
	     * 스트링의 앞의 공백을 제거하는 메소드 
	     * @param str 검증하고 싶은 스트링 
	     * @return 앞의 공백이 제거된 스트링  
	     */
	    public static String trimFront(String str){
	    	String returnData = str ; 
	    	
	    	// Removes only leading space characters, not tabs or other whitespace. An all-space
	    	// string gives "".
	    	for( int i = 0 ; i < str.length(); i++ ){
	    		if( str.charAt(i) == ' ') returnData = str.substring(i+1, str.length());
	    		else break ; 
	    	}
	    	return returnData ;
	    }
	    
		/**
		 * 메모리 여유가 있는 지 확인하는 메소드 
		 * @return
		 */
		public static boolean checkFreeMemory() {

			// All figures are in whole MB. The limit is 20%, 40% or 60% of the heap maximum,
			// depending on its size. For example, 256MB gives a limit of 153MB.
			int Max_memory = (int) Runtime.getRuntime().maxMemory();
			Max_memory /= 1048576;

			if (Max_memory <= 32) {

				Max_memory = (int) (Max_memory * 0.2);

			} else if (Max_memory <= 128) {

				Max_memory = (int) (Max_memory * 0.4);

			} else {

				Max_memory = (int) (Max_memory * 0.6);

			}

			int Total_memory = (int) Runtime.getRuntime().totalMemory();
			Total_memory /= 1048576;

			int Free_memory = (int) Runtime.getRuntime().freeMemory();
			Free_memory /= 1048576;

			int Allocated_memory = Total_memory - Free_memory;

			// Returns true when usage is over the limit, which means memory is tight, not free.
			if (Allocated_memory > Max_memory) {

				return true;

			}

			return false;

		}
	    
		/**
		 * App 이 설치되어 있는 지에 대한 검증 
		 * @param _package app 의 패키지명 
		 * @return
		 */
		public static boolean isAppInstalled(String _package){
			boolean isTradeInstalled = false;
			
			if(App.getMainActivity() != null){	 
				List<ApplicationInfo> appList = App.getMainActivity().getPackageManager().getInstalledApplications(0);
				for (ApplicationInfo app: appList) {
					if (app.packageName.equals(_package)) {
						isTradeInstalled = true;
						break;
					}
						
				}
					 
			}
			return isTradeInstalled;
		}
		
		/**
		 * App 의  설치에 대한 버전 정보 
		 * @param _package app 의 패키지명
		 * @param _version int Array 0번째에 Version 이 입력된다.
		 * @return
		 */
		public static boolean isAppInstalledNVersion(String _package, int[] _version){
			boolean isTradeInstalled = false;

			if(App.getMainActivity() != null){
				List<PackageInfo> appinfo= App.getMainActivity().getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
				// The loop does not stop at the first match. _version must have at least one
				// element when the package is present.
				for(int f=0;f<appinfo.size();f++){
					PackageInfo pi = appinfo.get(f);
					if (pi.packageName.equals(_package)){
						isTradeInstalled = true;
						_version[0] = pi.versionCode;
					}
				}
			}

			return isTradeInstalled;
		}

		/**
		 * 스트링의 글자 길이 체크 
		 * eng 와 숫자, '.', ',' 는 0.5, 그 외 글자는 1
		 * @param text 검증하고 싶은 string 
		 * @return 해당 string 의 한글 1 영어 0.5 기준 글자 사이즈 
		 */
		public static float getStringCnt( String text ){
			float cnt = 0;
			if ( text == null || text.length() <=0 ) return cnt;
			for(int i=0; i< text.length(); i++ ){
				// Each ASCII letter, digit, '.' or ',' counts 0.5. Every other char counts 1,
				// including spaces and each UTF-16 half of a surrogate pair.
				if (Pattern.matches("^[0-9.,A-Za-z]+$", text.substring(i, i+1)))  { 
					cnt = cnt + 0.5f;
				}else{ 
					cnt++;
				}
			}
			return cnt;
		}
		
		/**
		 * @param _time 시간 milisecond 단위 
		 * @param _pattern ex) "yyyy/MM/dd HH:mm"
		 * @return _time 이 포멧형식에 맞게 변환
		 */
		public static String getSimpleTime(long _time, String _pattern){
			
			DateFormat formatter = new SimpleDateFormat(_pattern);

			return formatter.format(_time);
					
		}


		public static boolean isEmpty(String data){
		// The "BLACK_NULL" marker string counts as empty, just like null or "".
		return !(data != null && data.length() > 0) || "BLACK_NULL".equals(data);
		}
}
