/*
 * Supplies UI strings in Korean or English, chosen by App.gIndexLanguge. The static button and
 * title fields are filled only by init(). get(int) reads the language on every call, so it does
 * not depend on init().
 */
package com.talbetec.BRClass.common;

public class BRStr {
/**
 * The only message id that get() recognizes.
 */
public static final int ID_MSG999 = 999;

	
	/**
	 * These stay null until init() runs, so read them only after it has been called.
	 */
	public static String ID_OK;
	public static String ID_NO;
	public static String ID_CONFIRN;
	public static String ID_CANCEL;
	public static String ID_CLOSE;
	public static String ID_NOTICE;
	public static String ID_SAVE;
	public static String ID_NONE;
	
	/**
	 * Any index other than App.KOR yields English; rerun after changing the language.
	 */
	public static void init(){
		ID_OK = App.gIndexLanguge == App.KOR ? "예" : "OK";
		ID_NO = App.gIndexLanguge == App.KOR ? "아니오" : "NO";
		ID_CONFIRN = App.gIndexLanguge == App.KOR ? "확인" : "Confirm";
		ID_CANCEL = App.gIndexLanguge == App.KOR ? "취소" : "Cancel";
		ID_CLOSE = App.gIndexLanguge == App.KOR ? "닫기" : "Close";
		ID_NOTICE = App.gIndexLanguge == App.KOR ? "알림" : "Notice";
		ID_SAVE = App.gIndexLanguge == App.KOR ? "저장" : "Save";
		ID_NONE = App.gIndexLanguge == App.KOR ? "없음" : "None";
	}
	
	/**
	 * Unknown ids fall to the default branch and return an empty string rather than null.
	 */
	public static String get(int _nId){
		String strMsg = "";
		switch (_nId) {
		case ID_MSG999:
			strMsg = App.gIndexLanguge == App.KOR ? "마켓을 찾을 수가 없습니다." : "Not found market.";
			break;

		default:
			break;
		}
		return strMsg;
	}
}
