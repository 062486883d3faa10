package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.jaldalor.thanksnote.R;

/**
 * Getters read App.gIndexLanguge on every call, unlike the ID_ fields.
 */
public class TNStr extends BRStr {//언어로 처리 해야 하는거
	// 반복 표시 문자열
	public static String ID_EVERY_DAY;
	public static String ID_EVERY_MONTH;
	public static String ID_EVERY_MONTH_2;
	public static String ID_EVERY_MONTH_3;
	public static String ID_EVERY_WEEK;
	public static String ID_EVERY_YEAR;
	public static String ID_EVERY_YEAR_L;
	public static String ID_FRI;
	public static String ID_MON;
	public static String ID_NOTHING_R;
	public static String ID_SAT;
	public static String ID_SUN;
	public static String ID_THU;
	public static String ID_TUE;
	public static String ID_WED;
	////////////////////////////////////////////////////////////////////////////////
	// 요일 배열
	public static String[] arrWeek;


	public static void initWeek(){
		// arrWeek stays null until this runs. Index 0 is Sunday, the same order as the day bits in
		// getReapeatString.
		arrWeek = new String[]{"일","월","화","수","목","금","토"};
	}
	public static String getMonth(int index){
		String strMonth = "";
		// Months are 1-based, and any other index returns "".
		switch (index) {
			case 1: strMonth = "Jan"; break;
			case 2: strMonth = "Feb"; break;
			case 3: strMonth = "March"; break;
			case 4: strMonth = "April"; break;
			case 5: strMonth = "May"; break;
			case 6: strMonth = "June"; break;
			case 7: strMonth = "July"; break;
			case 8: strMonth = "Aug"; break;
			case 9: strMonth = "Sep"; break;
			case 10: strMonth = "Oct"; break;
			case 11: strMonth = "Nov"; break;
			case 12: strMonth = "Dec"; break;
		}

		return strMonth;
	}
	////////////////////////////////////////////////////////////////////////////////
	// 출결 텍스트
	public static String[] getAttendText(int what)
	{
		String[] sign = null;
		// Outside 0 to 4 this returns null. For each value the length matches getAttendRes (3, 3,
		// 2, 2, 2), so one index serves both arrays.
		switch (what) {
			case 0:
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"X", "O", "△"} : new String[]{"X", "O", "△"};
				break;
			case 1:
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"결석", "출석",	"지각"} : new String[]{"Absent", "Attendance", "Being late"};
				break;
			case 2:
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"미참석", "참석",}: new String[]{"Not Attend", "Attend"};
				break;
			case 3:
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"미체크", "체크"} : new String[]{"Not Check", "Check"};
				break;
			case 4:
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"미완료", "완료"} : new String[]{"Not Complete", "Complete"};
				break;
		}
		return sign;
	}
	// 출결 리소스
	public static int[] getAttendRes(int what)
	{
		int[] sign = null;

		switch (what) {
			case 0:
				sign = new int[] {R.drawable.toggle_0,R.drawable.toggle_1,R.drawable.toggle_2};
				break;
			case 1:
				sign = new int[]{R.drawable.toggle_0,R.drawable.toggle_1,R.drawable.toggle_2};

				break;
			case 2:
				sign = new int[]{R.drawable.toggle_0,R.drawable.toggle_1
						};
				break;
			case 3:
				sign = new int[]{R.drawable.toggle_0,R.drawable.toggle_1
				};
				break;
			case 4:
				sign = new int[]{R.drawable.toggle_0,R.drawable.toggle_1
				};
				break;
		}
		return sign;
	}

	public static String getSign(int what)
	{
		String sign = "";
		// 0 and values above 12 return "".
		switch (what) {
			case 1:
				sign = "cm";
				break;
			case 2:
				sign = "kg";
				break;
			case 3:
				sign = "g";
				break;
			case 4:
				sign = "\u3396";
				break;
			case 5:
				sign = "cc";
				break;
			case 6:
				sign = App.gIndexLanguge == App.KOR ?"회":"times";
				break;
			case 7:
				sign = "";
				break;
			case 8:
				sign = App.gIndexLanguge == App.KOR ?"장":"pictures";
				break;
			case 9:
				sign = "";
				break;
			case 10:
				sign = "";
				break;
			case 11:
				sign = "";
				break;
			case 12:
				sign = "";
				break;
		}
		return sign;
	}
	public static String[] getTImeGubun(int what)
	{
		String[] gubun = null;
		// Outside 0 to 3 this returns null.
		switch (what) {
			case 0:
				gubun = App.gIndexLanguge == App.KOR ?new String[] { "시", "분", "초" }:new String[]{"hour","min","sec"};
				break;
			case 1:
				gubun = App.gIndexLanguge == App.KOR ?new String[] { "시", "분" }:new String[]{"hour","min"};
				break;
			case 2:
				gubun = App.gIndexLanguge == App.KOR ?new String[] { "분", "초" }:new String[]{"min","sec"};
				break;
			case 3:
				gubun =App.gIndexLanguge == App.KOR ? new String[] { "분" }:new String[]{"min"};
				break;
		}
		return gubun;
	}

	// 반복 값: 특정 주기 값이거나, 하위 7비트에 일~토 요일 플래그
	public static String getReapeatString(int nRepeat)
	{
		// The ID_ fields are never assigned in this class and must be set first; a null here is
		// returned as is, and a null day name is appended as "null".
		String sDateRepeat = ID_NOTHING_R;
		switch (nRepeat) {
		case 128:
			sDateRepeat = ID_EVERY_DAY;
			break;
		case 256:
			sDateRepeat = ID_EVERY_WEEK;
			break;
		case 512:
			sDateRepeat = ID_EVERY_MONTH;
			break;
		case 1024:
			sDateRepeat = ID_EVERY_YEAR;
			break;

		case 4096:
			sDateRepeat = ID_EVERY_MONTH_2;
			break;
		case 8192:
			sDateRepeat = ID_EVERY_MONTH_3;
			break;
		case 16384:
			sDateRepeat = ID_EVERY_YEAR_L;
			break;
		default:
			// Only a non-negative value clears ID_NOTHING_R, so a negative value keeps it and its
			// low bits still add day names after it.
			if (nRepeat >= 0)
				sDateRepeat = "";
			if ((nRepeat & 1) > 0)
				sDateRepeat += ID_SUN;
			if ((nRepeat & 2) > 0) {
				// The separator goes in only once something is present, so there is never a
				// leading space.
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_MON;
			}
			if ((nRepeat & 4) > 0) {
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_TUE;
			}
			if ((nRepeat & 8) > 0) {
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_WED;
			}
			if ((nRepeat & 0x10) > 0) {
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_THU;
			}
			if ((nRepeat & 0x20) > 0) {
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_FRI;
			}
			if ((nRepeat & 0x40) > 0) {
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_SAT;
			}
		}
		return sDateRepeat;
	}







}
