/*
 * Supplies the app's user-facing text in Korean or English, choosing by whether App.gIndexLanguge
 * equals App.KOR. init() fills the public static ID_ fields and the text arrays once per call,
 * after BRStr.init(), so they keep the language that was current at the last init() call and are
 * null before the first one. The helper methods (getMonth, getAttendText, getAttendRes, getSign,
 * getTImeGubun) build their results on each call instead. getReapeatString turns a repeat code
 * into a label made from fields set by init(). get() puts a table of message ids on top of
 * BRStr.get.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.jaldalor.thanksnote.R;

/**
 * Every member is static, so all state is shared across the process; any screen that reads an ID_
 * field sees whatever the most recent init() or initWeek() call stored.
 */
public class TNStr extends BRStr 
{   
    /**
     * init() sets this before anything that embeds it: ID_HELP_W_5 and get() ids 528 and 545
     * concatenate it. Read before init(), it joins those strings as the text "null", by Java
     * string concatenation.
     */
    public static String ID_APPNAME; // 꼼꼼 감사 일기 
    public static String ID_EMPTY_KEYWORD; // "검색결과가 없습니다."
    public static String ID_ALL_CATE; // "분류 전체"
    public static String ID_CATEGORY ; // 분류
    /**
     * getReapeatString returns ID_EVERY_DAY, ID_EVERY_WEEK, ID_EVERY_MONTH, ID_EVERY_YEAR,
     * ID_EVERY_MONTH_2, ID_EVERY_MONTH_3 and ID_EVERY_YEAR_L for the single-code repeat values
     * 128, 256, 512, 1024, 4096, 8192 and 16384.
     */
    public static String ID_EVERY_DAY ; // 매일
    public static String ID_EVERY_YEAR ; // 매년
    
    /**
     * In English this is plain "Search", while ID_ALL_CATE keeps the word "All"; the two labels
     * are not built from each other.
     */
    public static String ID_ALL_SEARCH ; // 전체 검색

    /**
     * One name per field, each given a Korean and an English value in init(). get() ids 566 to 580
     * return longer texts that quote these names in Korean, so a name change here does not reach
     * those texts.
     */
    public static String ID_APP_CS ; // 꼼꼼일정관리
    public static String ID_APP_CS2 ; // 꼼꼼달력메모
    public static String ID_APP_CH ; // 꼼꼼가계부
    public static String ID_APP_RM ; // 꼼꼼영수증
    public static String ID_APP_SC ; // 꼼꼼계산기
    public static String ID_APP_SR ; // 꼼꼼카드문자
    public static String ID_APP_CP ; // 꼼꼼갤러리
    public static String ID_APP_PM ; // 꼼꼼용돈관리
    public static String ID_APP_CD ; // 꼼꼼다이어리
    public static String ID_APP_AT ; // 꼼꼼출석부
    public static String ID_APP_CT ; // 꼼꼼투두
    public static String ID_APP_GD ; // 꼼꼼디데이
    public static String ID_APP_NP ; // 꼼꼼메모지
    public static String ID_APP_TI ; // 꼼꼼시간표    
    
    /**
     * init() sets this in the same block as the series titles ID_MORE_GGOM and ID_TITLE_GGOM.
     */
    public static String ID_COMMENT; // 리뷰적기

    /**
     * Korean "시" versus English "Hour". ID_TIME2 is also "Hour" in English but a different Korean
     * word, so the two are not interchangeable in Korean.
     */
    public static String ID_HOUR ; 

    public static String ID_EVERY_MONTH ; // 매월 
    /**
     * Its value ends with an opening parenthesis and no closing one. getReapeatString never uses
     * it, so any text after it has to be appended where it is read.
     */
    public static String ID_EVERY_MONTH_W ; 
    /**
     * In Korean these two hold only the period words, without "every". The English values include
     * "every", so the two languages differ in length and form for the same repeat code.
     */
    public static String ID_EVERY_MONTH_2 ; // 두달
    public static String ID_EVERY_MONTH_3 ; // 세달
    public static String ID_EVERY_WEEK ; // 매주

    /**
     * ID_HELP_W_0 is the heading and ID_HELP_W_1 to ID_HELP_W_6 carry their own step numbers in
     * the text. Reordering the fields therefore does not renumber the steps. ID_HELP_W_2 contains
     * a line break in Korean only.
     */
    public static String ID_HELP_W_0 ;
    public static String ID_HELP_W_1 ;
    public static String ID_HELP_W_2 ;
    public static String ID_HELP_W_3 ;
    public static String ID_HELP_W_4 ;
    public static String ID_HELP_W_5 ;
    public static String ID_HELP_W_6 ;
    
    public static String ID_ADD_PIC; // "이미지를 추가해 주세요."
    /**
     * Returned by getReapeatString for code 16384, the highest single repeat code it recognises.
     */
    public static String ID_EVERY_YEAR_L ; // 매년(음)
    public static String ID_MAIN_FEEL ; // 달력에 기분 표시
    
    /**
     * Korean "미입력" versus English "no input". The English form is lower-case, unlike most other
     * labels here.
     */
    public static String ID_IM_INPUT ; // 미입력

    public static String ID_MEMORY ; // 핸드폰에 저장
    
    public static String ID_DIRECT ; // 직접파일선택
    
    public static String ID_BACKUP ; // 백업

    /**
     * ID_LINK and ID_FREND_LINK are set next to each other in init(); the second is the longer
     * invitation text.
     */
    public static String ID_LINK ;
    public static String ID_FREND_LINK ; 

    public static String ID_HOME_CHANGE_DATE ; 
    
    public static String ID_INPUT_MEMO; // 메모 입력

    public static String ID_COMINGSOON; // "준비 중 입니다."
    /**
     * ID_DELETE2 and several other Korean labels (ID_INPUT2, ID_SHARE, ID_MODIFY2, ID_SETTINGS)
     * put a space between the two syllables. Their English values match the unspaced form, for
     * example ID_DELETE and ID_DELETE2 are both "Del".
     */
    public static String ID_DELETE ;
    public static String ID_DELETE2 ;
    public static String ID_DETAIL_VIEW; // 상세보기
    public static String ID_INPUT ; // 입력
    public static String ID_INPUT_TYPE ; // 입력 타입    
    /**
     * The Korean value has a space between the two syllables; the English value is the same
     * "Input" as ID_INPUT.
     */
    public static String ID_INPUT2 ; // 입 력
    public static String ID_DONT_SAVE ; // 저장안함
    public static String ID_ADD; // 추가
    /**
     * init() sets Korean "완료" here and also for ID_END, so the two show the same text in Korean
     * but different spellings in English.
     */
    public static String ID_COMPLETE ;
    public static String ID_CONTINUE ; // "계속입력"
    public static String ID_IMPERFECT ;
    
    public static String ID_HIDE ;
    public static String ID_EDIT ;
    
    public static String ID_ALL ;
    /**
     * Korean "윤" versus English "leap"; ID_LUNAR and ID_SOLAR are set separately in init().
     */
    public static String ID_LEAP ;
    public static String ID_LUNAR ; // 음력
    public static String ID_AM ;
    
    /**
     * This is the only day name declared up here; ID_SUN, ID_MON, ID_TUE, ID_WED, ID_THU and
     * ID_SAT are declared after init(). init() assigns all seven before it builds arrWeek from
     * them.
     */
    public static String  ID_FRI ;
    
    /**
     * Date-range labels: ID_1MONTHD is the current month and ID_1MONTHF the previous month, by
     * their values in init(). The others count back 7 days, 3 months, 6 months and 1 year.
     */
    public static String ID_7DAY;
    public static String ID_1MONTHD;
    public static String ID_1MONTHF;
    public static String ID_3MONTH;
    public static String ID_6MONTH;
    public static String ID_1YEAR;

    /**
     * Korean text is the same as ID_COMPLETE; only the English values differ.
     */
    public static String ID_END;
    public static String ID_DAY;
    
    /**
     * ID_LIST and ID_CHART are the two view-mode labels; ID_TYPE_MONTH and ID_TYPE_LIST below are
     * a separate pair with their own text.
     */
    public static String ID_LIST;
    public static String ID_CHART;
    
    public static String ID_HOME;
    public static String ID_CALENDAR;
    
    public static String ID_DATE;
    public static String ID_KIND;
    public static String ID_CONTENT;
    
    public static String ID_EMAIL;
   
    /**
     * Prompt label; the full password messages come from get() ids 511 to 516 and 539.
     */
    public static String ID_INPUT_PASSWORD;
    public static String ID_KIND_SEL_TITLE;
    /**
     * Both this and ID_KIND_SEL_TITLE are "Select" in English, so only the Korean values tell them
     * apart.
     */
    public static String ID_KIND_SEL_MODI_PROFILE;
    
    public static String ID_BACKUP_RESTORE;
    
	public static String ID_HINT_NAME; // 이름 입력
	public static String ID_HINT_BIRTH; // 태어난일 입력
	public static String ID_HINT_SEX; // 성별 입력
	public static String ID_HINT_BLOOD; // 혈액형 입력
	/**
	 * init() gives these two Korean texts about height and weight at birth, and plain height and
	 * weight prompts in English, so the languages ask slightly different things.
	 */
	public static String ID_HINT_KEY; // 키 입력
	public static String ID_HINT_BODY; // 몸무게 입력
	public static String ID_HINT_TYPE1; // 첫번째 타입
	public static String ID_HINT_TYPE2; // 두번째 타입
	public static String ID_HINT_TYPE3; // 세번째 타입
	public static String ID_HINT_START_DATE; // 시작 날짜 입력
	public static String ID_JUST_GO_START; // 바로시작하기	

	
	/**
	 * Nine category labels, each with one Korean word and an English phrase; no array in this
	 * class lists them, so a new category needs its own field and init() line.
	 */
	public static String ID_CATE_LIFE; // "일상"
	public static String ID_CATE_DATE; // "데이트"
	public static String ID_CATE_FREN; // "친구"
	public static String ID_CATE_TRAB; // "여행"
	public static String ID_CATE_FOOD; // "음식"
	public static String ID_CATE_BIRTH; // "생일"
	public static String ID_CATE_SHOP; // "쇼핑"
	public static String ID_CATE_HOBY; // "취미"
	public static String ID_CATE_ETC; // "기타"
	
	public static String ID_APPLY; // "적용"
	
	/**
	 * The Korean value is the same as ID_INPUT_PROFILE; the English values are both "Input
	 * Profile" too, so either field gives identical text.
	 */
	public static String ID_ADD_GROUP; // 프로필 입력
	public static String ID_ADD_MEMBER; // 멤버 추가
	public static String ID_ADD_TYPE; // 입력 타입 설정
	
	/**
	 * The English values of ID_HINT_INPUT, ID_HINT_TIME, ID_HINT_TIME_S and ID_HINT_TIME_E contain
	 * a line break, as do the Korean values of the three time hints, so they render on two lines;
	 * ID_HINT_MEMO has none.
	 */
	public static String ID_HINT_INPUT; // 입력해 주세요
	public static String ID_HINT_TIME; // 시간을 입력해 주세요
	public static String ID_HINT_TIME_S; // 시작시간을 입력해 주세요
	public static String ID_HINT_TIME_E; // 끝난시간을 입력해 주세요
	public static String ID_HINT_MEMO; // 메모를 입력해 주세요
	
	public static String ID_INPUT_PROFILE; // "프로필 입력"
	
	/**
	 * These three are format templates with one %s each. For example String.format(ID_HOME_COUNT,
	 * "12") gives "총 12개 감사" in Korean and "A total of 12 audits" in English.
	 */
	public  static String ID_HOME_LINKED;  // 연속 %s일째
	public  static String ID_HOME_AVRN;  // 하루평균 %s개 감사
	public  static String ID_HOME_COUNT;  // 총 %s개 감사
	
	/**
	 * Six labels for 3, 5, 7, 10, 15 and 30 days. gArrTextDay holds the short forms of the same
	 * six periods in the same order.
	 */
	public static String ID_HOME_RECENT_3 ; // 최근 3일
	public static String ID_HOME_RECENT_5 ; // 최근 5일
	public static String ID_HOME_RECENT_7 ; // 최근 7일
	public static String ID_HOME_RECENT_10 ; // 최근 10일
	public static String ID_HOME_RECENT_15 ; // 최근 15일
	public static String ID_HOME_RECENT_30 ; // 최근 30일
	
	/**
	 * Count suffix: Korean "개", English empty. So "3" + ID_CNT_TEXT gives "3개" in Korean and just
	 * "3" in English.
	 */
	public static String ID_CNT_TEXT ; // 개

	// Assigned in init() below.
	public static String[] gArrTextSizeT;
	/**
	 * Parallel to gArrTextSizeT: index 0 pairs the smallest name with 20 and index 4 pairs the
	 * largest with 45. Both arrays have five entries, and an index from one is used on the other.
	 */
	public static Integer[] gArrTextSizeI;
	/**
	 * Six entries in the order 3, 5, 7, 10, 15, 30 days, matching the ID_HOME_RECENT_ fields.
	 * Because the array is a shared static, changing an element changes it for every reader until
	 * init() runs again.
	 */
	public static String[] gArrTextDay;
	public static String ID_SELECT;
	public static String ID_SAVE2;
	public static String ID_PIC_ADD;
	public static String ID_MODIFY;
	public static String ID_MODIFY2;
	public static String ID_SHARE;
	public static String ID_SHARE2;
	/**
	 * ID_TYPE_MONTH and ID_TYPE_LIST are a view-mode pair; English "List" here equals ID_LIST.
	 */
	public static String ID_TYPE_MONTH;
	public static String ID_TYPE_LIST;
	public static String ID_YEAR;
	public static String ID_MONTH;
	public static String ID_PM;
	public static String ID_TODAY;
	public static String ID_YESTER;
	public static String ID_START;
	public static String ID_TITLE;
	public static String ID_NOTITLE;
	public static String ID_SETTINGS;
	public static String ID_NAME;
	public static String ID_STATE;
	public static String ID_MEMORY2;
	public static String ID_SEARCH_EX;
	public static String ID_RESTORE;
	public static String ID_PW_SET;
	public static String ID_PW_MODI;
	public static String ID_PROVERSION_LINK;
	public static String ID_REPLAY_LINK;
	public static String ID_SEARCHRESULT;
	public static String ID_PLASES_TITLE;
	public static String ID_PLASES_TYPE;
	/**
	 * ID_WORNG_ fields are the validation messages for a missing start date, input type, repeat or
	 * data; each ends with a full stop in both languages.
	 */
	public static String ID_WORNG_START_DATE;
	public static String ID_WORNG_TYPE;
	public static String ID_WORNG_REPEAT;
	public static String ID_WORNG_DATA;
	public static String ID_TEXT_SIZE;
	public static String ID_TRANSPARENCY;
	/**
	 * Identical in both languages; they are still set in init() like the rest.
	 */
	public static String ID_PERCENT_0;
	public static String ID_PERCENT_100;
	public static String ID_REG_SELECT_TITLE;
	public static String ID_REGIST;
	public static String ID_REG_TITLE;
	public static String ID_REG_COLOR;
	public static String ID_REG_COLOR2;
	public static String ID_REG_WEATHER;
	public static String ID_REG_FEEL;
	public static String ID_SEL_COLOR;
	public static String ID_SEL_FEEL;
	public static String ID_SEL_WEATHER;
	public static String ID_SEL_THEME;
	/**
	 * Theme names are the same English words in both languages.
	 */
	public static String ID_TM_PINK;
	public static String ID_TM_GRAY;
	public static String ID_SET_WIDGET;
	public static String ID_SEL_DATE;
	public static String ID_SEL_DATE_START;
	public static String ID_SEL_DATE_END;
	public static String ID_MODI_GROUP;
	public static String ID_MODI_MEMBER;
	public static String ID_SEARCH_HINT;
	public static String ID_REPEAT_TITLE;
	public static String ID_POS_ENDDATE;
	public static String ID_MORE_GGOM;
	public static String ID_TITLE_GGOM;
	public static String ID_TITLE_HELP_WIGET;
	public static String ID_SOLAR;
	public static String ID_TYPE_DUL;
	public static String ID_SETTIME;
	public static String ID_TITLE_PICPOP;
	public static String ID_SEL_PIC;
	public static String ID_TAKE_PIC;
	public static String ID_MODI_PROFILE;
	/**
	 * The two repeat menus offer "all occurrences" and "this day only", once for delete (MENU1 and
	 * MENU2 here) and once for modify.
	 */
	public static String ID_REMOVE_REPEAT_MENU1;
	public static String ID_REMOVE_REPEAT_MENU2;
	public static String ID_MODIFY_REPEAT_MENU1;
	public static String ID_MODIFY_REPEAT_MENU2;
	public static String ID_PIC_MAIN;
	public static String ID_WIDTET_LIST_COUNT;
	public static String ID_WIDTET_MORE;
	public static String ID_WRITE;
	public static String ID_WRITE_NEXT;
	public static String ID_SEL_TERM;
	public static String ID_TERM_SERVICE;
	/**
	 * getTImeGubun builds its own unit arrays and does not read ID_HOUR, ID_MIN or ID_SEC, so
	 * changing these fields does not change its output.
	 */
	public static String ID_MIN;
	public static String ID_SEC;
	/**
	 * Same Korean text "시간" for both; English "Time" versus "Hour".
	 */
	public static String ID_TIME;
	public static String ID_TIME2;

	/**
	 * Run before any ID_ field, gArrTextSizeT, gArrTextSizeI, gArrTextDay or arrWeek is read. Each
	 * ternary reads App.gIndexLanguge once, so after that value changes, call init() again for
	 * these fields to follow. Repeat calls rebuild the arrays as new objects.
	 */
	public static void init() 
	{		
		// The base class sets up its own text first. Everything after this line assigns only names
		// used in this class.
		BRStr.init();

        // Five names from smallest to largest; the position is the key shared with gArrTextSizeI.
        gArrTextSizeT = App.gIndexLanguge == App.KOR ?
                new String[]{"아주작게","작게","보통","크게","아주크게"} :
                    new String[]{"Tiny","Small","Normal","large","Huge"};
        
        // Sizes do not depend on language, so gArrTextSizeT and gArrTextSizeI stay paired the same
        // way in both languages.
        gArrTextSizeI = new Integer[]{20,26,32,38,45};
        
        // English entries have no space, for example "3days", unlike ID_HOME_RECENT_3 in English
        // ("Last 3days").
        gArrTextDay = App.gIndexLanguge == App.KOR ?
                new String[]{"3일","5일","7일","10일","15일","30일"} :
                    new String[]{"3days","5days","7days","10days","15days","30days"};

        // Must stay above the ID_HELP_W_5 assignment, which concatenates the value at assignment
        // time; moved below it, that line would embed the previous value, or "null" on the first
        // call.
        ID_APPNAME = App.gIndexLanguge == App.KOR ? "꼼꼼감사일기" : "Thanks Note";
        ID_COMINGSOON = App.gIndexLanguge == App.KOR ? "준비 중 입니다." : "Comming soon!";
        // Both English values are "Del"; only the Korean forms differ by the space.
        ID_DELETE = App.gIndexLanguge == App.KOR ? "삭제" : "Del";
        ID_DELETE2 = App.gIndexLanguge == App.KOR ? "삭 제" : "Del";
        ID_DETAIL_VIEW = App.gIndexLanguge == App.KOR ? "상세보기" : "View";        
        ID_SELECT = App.gIndexLanguge == App.KOR ? "선택" : "Select";

        
        ID_INPUT = App.gIndexLanguge == App.KOR ? "입력" : "Input";
        ID_INPUT2 = App.gIndexLanguge == App.KOR ? "입 력" : "Input";
        
        ID_DONT_SAVE = App.gIndexLanguge == App.KOR ? "저장안함" : "Don't save";        
        ID_SAVE2 = App.gIndexLanguge == App.KOR ? "변경사항저장" : "Save";        
        
        ID_ADD = App.gIndexLanguge == App.KOR ? "추가" : "Add";        
        
        ID_PIC_ADD = App.gIndexLanguge == App.KOR ? "사진추가" : "Add Picture";        
        
        // Korean "완료" is shared with ID_END; the English values differ between the two.
        ID_COMPLETE = App.gIndexLanguge == App.KOR ? "완료" : "Complte";        
        ID_CONTINUE = App.gIndexLanguge == App.KOR ? "계속입력" : "Continue";
        
        ID_IMPERFECT = App.gIndexLanguge == App.KOR ? "미완료" : "Imperfect";        
        ID_IM_INPUT = App.gIndexLanguge == App.KOR ? "미입력" : "no input";        
        
        ID_MODIFY = App.gIndexLanguge == App.KOR ? "변경" : "Modify";        
        ID_MODIFY2 = App.gIndexLanguge == App.KOR ? "편 집" : "Edit";        
        ID_EDIT = App.gIndexLanguge == App.KOR ? "편집" : "Edit";

        ID_SHARE = App.gIndexLanguge == App.KOR ? "공 유" : "Share";
        ID_SHARE2 = App.gIndexLanguge == App.KOR ? "공유" : "Share";
        ID_TYPE_MONTH = App.gIndexLanguge == App.KOR ? "월별" : "Month";
        ID_TYPE_LIST = App.gIndexLanguge == App.KOR ? "항목별" : "List";
        
        // ID_YEAR, ID_MONTH and ID_DAY are single Korean characters; in English they are whole
        // words, so text joined from them changes width between languages.
        ID_ALL = App.gIndexLanguge == App.KOR ? "전체" : "All";
        ID_YEAR = App.gIndexLanguge == App.KOR ? "년" : "Year";
        ID_MONTH = App.gIndexLanguge == App.KOR ? "월" : "Month";
        ID_DAY = App.gIndexLanguge == App.KOR ? "일" : "Day";
        ID_LEAP = App.gIndexLanguge == App.KOR ? "윤" : "leap";
        
        // ID_AM and ID_PM are set together so a time label always uses the same language for both.
        ID_AM = App.gIndexLanguge == App.KOR ? "오전" : "AM";
        ID_PM = App.gIndexLanguge == App.KOR ? "오후" : "PM";

        ID_TODAY = App.gIndexLanguge == App.KOR ? "오늘" : "Today";
        ID_YESTER = App.gIndexLanguge == App.KOR ? "어제" : "Yesterday";
        // Set in the same order as the fields are declared; the last of them, ID_1YEAR, reads
        // "Last 1 Year" in English.
        ID_7DAY = App.gIndexLanguge == App.KOR ? "최근7일" : "Last 7 days";
        ID_1MONTHD = App.gIndexLanguge == App.KOR ? "이번달" : "This month";
        ID_1MONTHF = App.gIndexLanguge == App.KOR ? "지난달" : "Last month";
        ID_3MONTH = App.gIndexLanguge == App.KOR ? "최근3개월" : "Last 3 months";
        ID_6MONTH = App.gIndexLanguge == App.KOR ? "최근6개월" : "Last 6 months";
        ID_1YEAR = App.gIndexLanguge == App.KOR ? "최근1년" : "Last 1 Year";
        
        ID_START = App.gIndexLanguge == App.KOR ? "시작" : "Start";
        ID_END = App.gIndexLanguge == App.KOR ? "완료" : "Complete";
        ID_HIDE = App.gIndexLanguge == App.KOR ? "숨기기" : "Hide";
        ID_LIST = App.gIndexLanguge == App.KOR ? "리스트" : "List";
        ID_CHART = App.gIndexLanguge == App.KOR ? "차트" : "Chart";
        
        ID_TITLE = App.gIndexLanguge == App.KOR ? "제목" : "Title";
        ID_NOTITLE = App.gIndexLanguge == App.KOR ? "제목없음" : "No Title";
        
        ID_HOME = App.gIndexLanguge == App.KOR ? "홈" : "Home";
        ID_CALENDAR = App.gIndexLanguge == App.KOR ? "달력" : "Calendar";
        ID_SETTINGS = App.gIndexLanguge == App.KOR ? "설 정" : "Settings";
        
        ID_DATE = App.gIndexLanguge == App.KOR ? "날짜" : "Date";
        ID_KIND = App.gIndexLanguge == App.KOR ? "종류" : "Kind";
        
        ID_INPUT_TYPE = App.gIndexLanguge == App.KOR ? "입력 타입" : "Input type";
        
        ID_NAME = App.gIndexLanguge == App.KOR ? "이름" : "Name";
        ID_CONTENT = App.gIndexLanguge == App.KOR ? "내용" : "Content";
        ID_STATE = App.gIndexLanguge == App.KOR ? "상태" : "State";
        
        // ID_MEMORY2 extends ID_MEMORY with a note about images; both are plain labels, not format
        // templates.
        ID_EMAIL = App.gIndexLanguge == App.KOR ? "E-Mail로 보내기" : "Send E-Mail";
        ID_MEMORY = App.gIndexLanguge == App.KOR ? "핸드폰에 저장" : "Storage on Cell Phone";
        ID_MEMORY2 = App.gIndexLanguge == App.KOR ? "핸드폰에 저장(이미지와 함께)" : "Storage on Cell Phone with image";
                        
        ID_SEARCH_EX = App.gIndexLanguge == App.KOR ? "자동검색" : "Automatic search";
        
        ID_DIRECT = App.gIndexLanguge == App.KOR ? "직접파일선택" : "Select the file directly";
        
        ID_BACKUP = App.gIndexLanguge == App.KOR ? "백업" : "Backup";
        ID_RESTORE = App.gIndexLanguge == App.KOR ? "복원" : "Restore";
        
        ID_INPUT_PASSWORD = App.gIndexLanguge == App.KOR ? "비밀번호 입력" : "Input password"; 
        
        // Different Korean titles, same English "Select" for both.
        ID_KIND_SEL_TITLE = App.gIndexLanguge == App.KOR ? "선택 옵션" : "Select"; 
        ID_KIND_SEL_MODI_PROFILE = App.gIndexLanguge == App.KOR ? "프로필 옵션" : "Select"; 
        ID_PW_SET = App.gIndexLanguge == App.KOR ? "비밀번호 설정" : "Set password";
        ID_PW_MODI = App.gIndexLanguge == App.KOR ? "비밀번호 변경" : "Modify password";
        ID_BACKUP_RESTORE = App.gIndexLanguge == App.KOR ? "백업과 복원" : "Backup & Resotre";
        ID_PROVERSION_LINK = App.gIndexLanguge == App.KOR ? "Pro버전 다운로드" : "Download Pro Version";
        ID_REPLAY_LINK = App.gIndexLanguge == App.KOR ? "어플 평점주기" : "Give grade";

                        
        ID_LINK = App.gIndexLanguge == App.KOR ? "연결" : "Link";
        ID_FREND_LINK = App.gIndexLanguge == App.KOR ? "친구에게 추천하기" : "Conmmend to friends";
        ID_SEARCHRESULT = App.gIndexLanguge == App.KOR ? "검색결과" : "Search result";
        ID_PLASES_TITLE = App.gIndexLanguge == App.KOR ? "제목을 입력해 주세요" : "Enter title";
        ID_PLASES_TYPE = App.gIndexLanguge == App.KOR ? "타입을 입력해 주세요" : "Select type";
        
        ID_WORNG_START_DATE = App.gIndexLanguge == App.KOR ? "시작날짜를 입력해 주세요." : "Please enter start date.";
        ID_WORNG_TYPE = App.gIndexLanguge == App.KOR ? "입력 타입을 입력해 주세요." : "Please enter type.";
        ID_WORNG_REPEAT = App.gIndexLanguge == App.KOR ? "반복 타입을 입력해 주세요." : "Please enter repeat.";
        ID_WORNG_DATA = App.gIndexLanguge == App.KOR ? "데이터를 입력해 주세요." : "Please enter data.";

        ID_HINT_NAME = App.gIndexLanguge == App.KOR ? "이름 입력" : "Enter Name";
        ID_HINT_BIRTH = App.gIndexLanguge == App.KOR ? "태어난일 입력" : "Enter birth";
        ID_HINT_SEX = App.gIndexLanguge == App.KOR ? "성별 입력" : "Enter sex";
        ID_HINT_BLOOD = App.gIndexLanguge == App.KOR ? "혈액형 입력" : "Enter Blood type";
        ID_HINT_KEY = App.gIndexLanguge == App.KOR ? "태어난 키" : "Enter height";
        ID_HINT_BODY = App.gIndexLanguge == App.KOR ? "태어난 몸무게" : "Enter weith.";
        ID_HINT_TYPE1 = App.gIndexLanguge == App.KOR ? "첫번째 타입" : "First Type";
        ID_HINT_TYPE2 = App.gIndexLanguge == App.KOR ? "두번째 타입" : "Second Type";
        ID_HINT_TYPE3 = App.gIndexLanguge == App.KOR ? "세번째 타입" : "Third Type";
        
        ID_HINT_START_DATE = App.gIndexLanguge == App.KOR ? "시작 날짜 입력" : "Enter start date";
        ID_JUST_GO_START = App.gIndexLanguge == App.KOR ? "바로시작하기" : "Start immediately";
        
        ID_TEXT_SIZE = App.gIndexLanguge == App.KOR ? "글자크기" : "Text Size";
        ID_TRANSPARENCY = App.gIndexLanguge == App.KOR ? "투명도" : "Transparency";
        
        // Both branches give the same text; only the choice of branch reads the language.
        ID_PERCENT_0 = App.gIndexLanguge == App.KOR ? "0%" : "0%";
        ID_PERCENT_100 = App.gIndexLanguge == App.KOR ? "100%" : "100%";
        
        // Category labels in the order they are declared; the English words are longer than the
        // Korean, which matters where width is fixed.
        ID_CATE_LIFE = App.gIndexLanguge == App.KOR ? "일상" : "Daily life";
        ID_CATE_DATE = App.gIndexLanguge == App.KOR ? "데이트" : "Have a date";
        ID_CATE_FREN = App.gIndexLanguge == App.KOR ? "친구" : "Friend";
        ID_CATE_TRAB = App.gIndexLanguge == App.KOR ? "여행" : "Travel";
        ID_CATE_FOOD = App.gIndexLanguge == App.KOR ? "음식" : "Food";
        ID_CATE_BIRTH = App.gIndexLanguge == App.KOR ? "생일" : "Birth";
        ID_CATE_SHOP = App.gIndexLanguge == App.KOR ? "쇼핑" : "Shopping";
        ID_CATE_HOBY = App.gIndexLanguge == App.KOR ? "취미" : "Hobby";
        ID_CATE_ETC = App.gIndexLanguge == App.KOR ? "기타" : "Etc";
        
        ID_REG_SELECT_TITLE = App.gIndexLanguge == App.KOR ? "입력 타입 선택" : "Select Input Type";
        ID_REGIST = App.gIndexLanguge == App.KOR ? "등록" : "Regist";
        // Korean "감사쓰기" versus English "Thanks input"; unrelated to ID_WRITE set further down.
        ID_REG_TITLE = App.gIndexLanguge == App.KOR ? "감사쓰기" : "Thanks input";
        ID_REG_COLOR = App.gIndexLanguge == App.KOR ? "색상" : "Color";
        ID_REG_COLOR2 = App.gIndexLanguge == App.KOR ? "색" : "C";
        ID_REG_WEATHER = App.gIndexLanguge == App.KOR ? "날씨" : "Weather";
        ID_REG_FEEL = App.gIndexLanguge == App.KOR ? "기분" : "Feel";
        ID_SEL_COLOR = App.gIndexLanguge == App.KOR ? "색상선택" : "Select Color";
        ID_SEL_FEEL = App.gIndexLanguge == App.KOR ? "기분선택" : "Select Feel";
        ID_SEL_WEATHER = App.gIndexLanguge == App.KOR ? "날씨선택" : "Select Weather";
                
        ID_SEL_THEME = App.gIndexLanguge == App.KOR ? "테마선택" : "Select theme";
        ID_APPLY = App.gIndexLanguge == App.KOR ? "적용" : "Apply";

        // Same literal in both branches.
        ID_TM_PINK = App.gIndexLanguge == App.KOR ? "Pink" : "Pink";
        ID_TM_GRAY = App.gIndexLanguge == App.KOR ? "Gray" : "Gray";
        
        ID_SET_WIDGET = App.gIndexLanguge == App.KOR ? "위젯설정" : "Settings Widget";
        ID_SEL_DATE = App.gIndexLanguge == App.KOR ? "날짜 선택" : "Select Date";

        ID_SEL_DATE_START = App.gIndexLanguge == App.KOR ? "시작일 선택" : "Select Start Date";
        ID_SEL_DATE_END = App.gIndexLanguge == App.KOR ? "종료일 선택" : "Select End Date";
        // Korean is the same as ID_INPUT_PROFILE set later.
        ID_ADD_GROUP = App.gIndexLanguge == App.KOR ? "프로필 입력" : "Input Profile";
        ID_ADD_MEMBER = App.gIndexLanguge == App.KOR ? "멤버 추가" : "Add Member";
        ID_ADD_TYPE = App.gIndexLanguge == App.KOR ? "입력 타입 설정" : "Set Input Type";
        ID_MODI_GROUP = App.gIndexLanguge == App.KOR ? "프로필 편집" : "Mpdify Profile";
        ID_MODI_MEMBER = App.gIndexLanguge == App.KOR ? "멤버 편집" : "Mpdify Member";
    
        ID_ALL_SEARCH = App.gIndexLanguge == App.KOR ? "전체 검색" : "Search";
        ID_EMPTY_KEYWORD = App.gIndexLanguge == App.KOR ? "검색결과가 없습니다." : "There is no search result.";
        ID_ALL_CATE = App.gIndexLanguge == App.KOR ? "분류 전체" : "All Category";
        ID_CATEGORY = App.gIndexLanguge == App.KOR ? "분류" : "Category";
             
        ID_SEARCH_HINT = App.gIndexLanguge == App.KOR ? "검색 할 단어를 입력해 주세요." : "Please enter text.";
        ID_REPEAT_TITLE = App.gIndexLanguge == App.KOR ? "반복 설정" : "Repeat setting";
        // ID_NOTHING_R is declared below init() but set here; getReapeatString uses it as its
        // starting text before it looks at the code.
        ID_NOTHING_R = App.gIndexLanguge == App.KOR ? "반복" : "Repeat";
        ID_EVERY_DAY = App.gIndexLanguge == App.KOR ? "매일" : "every day";
        ID_EVERY_YEAR = App.gIndexLanguge == App.KOR ? "매년" : "every year";
        ID_EVERY_YEAR_L = App.gIndexLanguge == App.KOR ? "매년(음)" : "every year(lunar)";
        ID_EVERY_MONTH = App.gIndexLanguge == App.KOR ? "매월" : "every month";        
        // The opening parenthesis is part of the value in both languages.
        ID_EVERY_MONTH_W = App.gIndexLanguge == App.KOR ? "매월(" : "every month(";        
        // English values keep "every"; the Korean values do not.
        ID_EVERY_MONTH_2 = App.gIndexLanguge == App.KOR ? "두달" : "every two month";
        ID_EVERY_MONTH_3 = App.gIndexLanguge == App.KOR ? "세달" : "every three month";
        ID_EVERY_WEEK = App.gIndexLanguge == App.KOR ? "매주" : "every week";        
        ID_POS_ENDDATE = App.gIndexLanguge == App.KOR ? "끝나는 날짜 설정" : "Set end date";        
        
        // Each app name in the series gets a Korean and an English value; several English values
        // share one brand prefix, the rest do not.
        ID_APP_CS = App.gIndexLanguge == App.KOR ? "꼼꼼일정관리" : "GGOM Planner";
        ID_APP_CS2 = App.gIndexLanguge == App.KOR ? "꼼꼼달력메모" : "GGOM Calendar";
        ID_APP_CH = App.gIndexLanguge == App.KOR ? "꼼꼼가계부" : "Days Money Book";
        ID_APP_RM = App.gIndexLanguge == App.KOR ? "꼼꼼영수증" : "Receipt Manager";
        ID_APP_SC = App.gIndexLanguge == App.KOR ? "꼼꼼계산기" : "Money Calculator";
        ID_APP_SR = App.gIndexLanguge == App.KOR ? "꼼꼼카드문자" : "Card SMS Manager";
        ID_APP_CP = App.gIndexLanguge == App.KOR ? "꼼꼼갤러리" : "GGOM Gallery";
        ID_APP_PM = App.gIndexLanguge == App.KOR ? "꼼꼼용돈관리" : "Days Pocket Money";
        ID_APP_CD = App.gIndexLanguge == App.KOR ? "꼼꼼다이어리" : "GGOM Diary";
        ID_APP_AT = App.gIndexLanguge == App.KOR ? "꼼꼼출석부" : "GGOM Roll Manager";
        ID_APP_CT = App.gIndexLanguge == App.KOR ? "꼼꼼투두" : "GGOM Todo";
        ID_APP_GD = App.gIndexLanguge == App.KOR ? "꼼꼼디데이" : "GGOM DDay";
        ID_APP_NP = App.gIndexLanguge == App.KOR ? "꼼꼼메모지" : "GGOM Notepad";
        ID_APP_TI = App.gIndexLanguge == App.KOR ? "꼼꼼시간표" : "GGOM Time table";
     
        // Both English values are "Recommended Applications", so the "more" and "title" labels
        // look the same in English.
        ID_MORE_GGOM = App.gIndexLanguge == App.KOR ? "꼼꼼시리즈 더보기" : "Recommended Applications";
        ID_TITLE_GGOM = App.gIndexLanguge == App.KOR ? "꼼꼼시리즈" : "Recommended Applications";
        ID_TITLE_HELP_WIGET = App.gIndexLanguge == App.KOR ? "위젯설정방법" : "How to add Widgets";
        ID_COMMENT = App.gIndexLanguge == App.KOR ? "리뷰적기" : "Going for a Review";
            
        ID_SOLAR = App.gIndexLanguge == App.KOR ? "양력" : "Solar";
        ID_LUNAR = App.gIndexLanguge == App.KOR ? "음력" : "Lunar";
        ID_TYPE_DUL = App.gIndexLanguge == App.KOR ? "중복 입력 가능" : "Duplicate input possible";
        // The English hint includes a line break; the Korean one does not.
        ID_HINT_INPUT = App.gIndexLanguge == App.KOR ? "입력해 주세요" : "Please enter\na text";        
        // Both languages break the hint with "\n", at different points in the sentence.
        ID_HINT_TIME = App.gIndexLanguge == App.KOR ? "시간을 입력\n해 주세요" : "Please enter\nyour time";        
       
        ID_HINT_TIME_S = App.gIndexLanguge == App.KOR ? "시작시간을\n입력해 주세요" : "Please enter\nyour start time";        
        ID_HINT_TIME_E = App.gIndexLanguge == App.KOR ? "끝난시간을\n입력해 주세요" : "Please enter\nyour end time";
        
        
        ID_HINT_MEMO = App.gIndexLanguge == App.KOR ? "메모를 입력해 주세요" : "Please enter a memo";     
                
        ID_SETTIME = App.gIndexLanguge == App.KOR ? "시간설정" : "Set time";
        // The English value mentions receipts while the Korean is a general image-attachment
        // title.
        ID_TITLE_PICPOP = App.gIndexLanguge == App.KOR ? "이미지 첨부" : "Receipt image attachments";
        
        ID_SEL_PIC = App.gIndexLanguge == App.KOR ? "사진가져오기" : "Select photo";
        
        ID_TAKE_PIC = App.gIndexLanguge == App.KOR ? "사진찍기" : "Take photo";
        
        ID_ADD_PIC = App.gIndexLanguge == App.KOR ? "이미지를 추가해 주세요." : "Please add an image.";
        
        ID_MODI_PROFILE = App.gIndexLanguge == App.KOR ? "프로필 변경" : "Modify Profile";
        ID_INPUT_PROFILE = App.gIndexLanguge == App.KOR ? "프로필 입력" : "Input Profile";
        		
        ID_HOME_CHANGE_DATE = App.gIndexLanguge == App.KOR ? "날짜변경" : "Change the date";
        
        ID_INPUT_MEMO = App.gIndexLanguge == App.KOR ? "메모입력" : "Input memo";

        // MENU1 applies to the whole repeat series, MENU2 to the selected day only; the modify
        // pair below follows the same split.
        ID_REMOVE_REPEAT_MENU1 = App.gIndexLanguge == App.KOR ? "반복전체삭제" : "Delete all";
        ID_REMOVE_REPEAT_MENU2 = App.gIndexLanguge == App.KOR ? "해당일만삭제" : "Delete this day";
        
        ID_MODIFY_REPEAT_MENU1 = App.gIndexLanguge == App.KOR ? "반복전체변경" : "Modify all";
        ID_MODIFY_REPEAT_MENU2 = App.gIndexLanguge == App.KOR ? "해당일만변경" : "Modify this day";
        ID_MAIN_FEEL = App.gIndexLanguge == App.KOR ? "달력에 기분 표시" : "Mark feel on calendar";
        
        ID_PIC_MAIN = App.gIndexLanguge == App.KOR ? "대표" : "Main";
        // Templates for String.format: with "4", ID_HOME_LINKED gives "연속 4일째" or "4 consecutive
        // days". Each template takes exactly one argument.
        ID_HOME_LINKED = App.gIndexLanguge == App.KOR ? "연속 %s일째" : "%s consecutive days"; 
        ID_HOME_AVRN = App.gIndexLanguge == App.KOR ? "하루평균 %s개 감사" : "Average %s audits per day"; 
        ID_HOME_COUNT = App.gIndexLanguge == App.KOR ? "총 %s개 감사" : "A total of %s audits"; 
        
        ID_WIDTET_LIST_COUNT = App.gIndexLanguge == App.KOR ? "표시할 리스트 개수" : "Number to display"; 
        ID_WIDTET_MORE = App.gIndexLanguge == App.KOR ? "더보기" : "more"; 
        ID_WRITE = App.gIndexLanguge == App.KOR ? "작성하기" : "Write"; 
        ID_WRITE_NEXT = App.gIndexLanguge == App.KOR ? "이어쓰기" : "Subsequent Write";
        

        ID_HOME_RECENT_3 = App.gIndexLanguge == App.KOR ? "최근 3일" : "Last 3days";
        ID_HOME_RECENT_5 = App.gIndexLanguge == App.KOR ? "최근 5일" : "Last 5days";
        ID_HOME_RECENT_7 = App.gIndexLanguge == App.KOR ? "최근 7일" : "Last 7days";
        ID_HOME_RECENT_10 = App.gIndexLanguge == App.KOR ? "최근 10일" : "Last 10days";
        ID_HOME_RECENT_15 = App.gIndexLanguge == App.KOR ? "최근 15일" : "Last 15days";
        ID_HOME_RECENT_30 = App.gIndexLanguge == App.KOR ? "최근 30일" : "Last 30days";
        ID_SEL_TERM = App.gIndexLanguge == App.KOR ? "기간 선택" : "Select a date range";
        // Empty in English, so a count followed by this suffix shows the bare number.
        ID_CNT_TEXT = App.gIndexLanguge == App.KOR ? "개" : "";
        ID_TERM_SERVICE = App.gIndexLanguge == App.KOR ? "이용약관" : "Terms of service";
        
        // The seven day names must be set before arrWeek is built below, and before any call to
        // getReapeatString, which appends them by bit.
        ID_SUN = App.gIndexLanguge == App.KOR ? "일" : "sun";
        ID_MON = App.gIndexLanguge == App.KOR ? "월" : "mon";
        ID_TUE = App.gIndexLanguge == App.KOR ? "화" : "tue";
        ID_WED = App.gIndexLanguge == App.KOR ? "수" : "wed";
        ID_THU = App.gIndexLanguge == App.KOR ? "목" : "thu";
        ID_FRI = App.gIndexLanguge == App.KOR ? "금" : "fri";
        ID_SAT = App.gIndexLanguge == App.KOR ? "토" : "sat";
        
        // ID_HOUR is "Hour" in English, as is ID_TIME2 set further down.
        ID_HOUR = App.gIndexLanguge == App.KOR ? "시" : "Hour";
        ID_MIN = App.gIndexLanguge == App.KOR ? "분" : "Min";
        ID_SEC = App.gIndexLanguge == App.KOR ? "초" : "Sec";
        ID_TIME = App.gIndexLanguge == App.KOR ? "시간" : "Time";
        ID_TIME2 = App.gIndexLanguge == App.KOR ? "시간" : "Hour";
        
        // Steps 1 to 6 carry their numbers in the text itself.
        ID_HELP_W_0 = App.gIndexLanguge == App.KOR ? "※위젯 추가 방법" : "※How to add Widgets";
        ID_HELP_W_1 = App.gIndexLanguge == App.KOR ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen";
        ID_HELP_W_2 = App.gIndexLanguge == App.KOR ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen";
        ID_HELP_W_3 = App.gIndexLanguge == App.KOR ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space";
        ID_HELP_W_4 = App.gIndexLanguge == App.KOR ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'";
        // The app name is concatenated here, once, using the ID_APPNAME value assigned above in
        // this call.
        ID_HELP_W_5 = App.gIndexLanguge == App.KOR ? "5.'" + ID_APPNAME + "'를 찾는다" : "5.'" + ID_APPNAME + "' to find";
        ID_HELP_W_6 = App.gIndexLanguge == App.KOR ? "6.화면에 맞는 사이즈를 선택" : "6. Select the appropriate size for the screen";
              	 
        // Index 0 is Sunday and index 6 is Saturday, so arrWeek[i] is the name for repeat bit 1 <<
        // i in getReapeatString: index 5 gives ID_FRI, which matches bit 0x20.
        arrWeek = new String[]{
                ID_SUN,
                ID_MON,
                ID_TUE,
                ID_WED,
                ID_THU,
                ID_FRI,
                ID_SAT};
    }
	/*
	 * Getters read App.gIndexLanguge on every call, unlike the ID_ fields.
	 */
//언어로 처리 해야 하는거
	// 반복 표시 문자열
	public static String ID_MON;
	/**
	 * Starting text of getReapeatString; it is returned unchanged only for a negative code with
	 * none of the seven low bits set.
	 */
	public static String ID_NOTHING_R;
	public static String ID_SAT;
	public static String ID_SUN;
	public static String ID_THU;
	public static String ID_TUE;
	public static String ID_WED;
	////////////////////////////////////////////////////////////////////////////////
	// 요일 배열
	public static String[] arrWeek;


	/**
	 * Replaces arrWeek with fixed Korean names whatever App.gIndexLanguge holds. Whichever of
	 * init() and initWeek() runs last decides the array's contents.
	 */
	public static void initWeek(){
		// A new array on each call, with the same Sunday-first order as the one init() builds.
		arrWeek = new String[]{"일","월","화","수","목","금","토"};
	}
	/**
	 * Month is 1-based and the text is always English. getMonth(1) gives "Jan" and getMonth(12)
	 * gives "Dec"; 0, 13 or a negative value fall through every case.
	 */
	public static String getMonth(int index){
		// Returned unchanged for any index outside 1 to 12.
		String strMonth = "";
		switch (index) {
			case 1: strMonth = "Jan"; break;
			case 2: strMonth = "Feb"; break;
			// Some months use the full name and others three letters, so the returned width varies
			// with the month.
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

		// Never null, because the default is an empty string.
		return strMonth;
	}
	////////////////////////////////////////////////////////////////////////////////
	// 출결 텍스트
	public static String[] getAttendText(int what)
	{
		// Stays null for any value outside 0 to 4, so callers get null rather than an empty array.
		String[] sign = null;
		// Position in each array is the state index: 0 is absent or not done, 1 is present or
		// done, and 2 (only in cases 0 and 1) is late. A new array is built on each call, so
		// callers may change it without affecting later calls.
		switch (what) {
			case 0:
				// Case 0 is the same symbols in both languages; the ternary still runs.
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"X", "O", "△"} : new String[]{"X", "O", "△"};
				break;
			case 1:
				// Three states here, which lines up with the three drawables getAttendRes returns
				// for case 1.
				sign = App.gIndexLanguge == App.KOR ?
					      new String[] {"결석", "출석",	"지각"} : new String[]{"Absent", "Attendance", "Being late"};
				break;
			case 2:
				// Cases 2, 3 and 4 have two states each, matching the two-entry arrays from
				// getAttendRes for the same value.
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
		// Null for any value outside 0 to 4, the same range getAttendText accepts.
		int[] sign = null;

		// Lengths match getAttendText case by case: three drawables for 0 and 1, two for 2, 3 and
		// 4, so text[i] and res[i] describe the same state.
		switch (what) {
			case 0:
				// Cases 0 and 1 return the same three drawables, and cases 2 to 4 the first two of
				// them; only the text differs between cases.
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
		// A new array on each call, like getAttendText.
		return sign;
	}

	/**
	 * Maps a unit code to the suffix shown after a value. Codes 1 to 5 are fixed symbols, 6 and 8
	 * depend on language, and 7, 9 to 12 and any other value give an empty string, so the result
	 * is never null.
	 */
	public static String getSign(int what)
	{
		// Returned for any code without a case.
		String sign = "";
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
				// A single Unicode escape, the same in both languages.
				sign = "\u3396";
				break;
			case 5:
				sign = "cc";
				break;
			case 6:
				// getSign(6) gives "회" in Korean and "times" in English.
				sign = App.gIndexLanguge == App.KOR ?"회":"times";
				break;
			case 7:
				// Cases 7 and 9 to 12 give the same empty string as an unknown code.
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
	/**
	 * Returns unit labels for a time layout: 0 gives hour, minute and second; 1 hour and minute; 2
	 * minute and second; 3 minute only. The array length equals the number of parts, and any other
	 * value gives null.
	 */
	public static String[] getTImeGubun(int what)
	{
		String[] gubun = null;
		switch (what) {
			case 0:
				// Built on each call from literals, so it does not depend on init() having run.
				gubun = App.gIndexLanguge == App.KOR ?new String[] { "시", "분", "초" }:new String[]{"hour","min","sec"};
				break;
			case 1:
				gubun = App.gIndexLanguge == App.KOR ?new String[] { "시", "분" }:new String[]{"hour","min"};
				break;
			case 2:
				gubun = App.gIndexLanguge == App.KOR ?new String[] { "분", "초" }:new String[]{"min","sec"};
				break;
			case 3:
				// One-element array: the minute-only layout.
				gubun =App.gIndexLanguge == App.KOR ? new String[] { "분" }:new String[]{"min"};
				break;
		}
		// Null for an unknown layout code; callers using the length must check for it.
		return gubun;
	}

	// 반복 값: 특정 주기 값이거나, 하위 7비트에 일~토 요일 플래그
	public static String getReapeatString(int nRepeat)
	{
		// The ID_ fields are set by init(), which must run first; a null here is
		// returned as is, and a null day name is appended as "null".
		String sDateRepeat = ID_NOTHING_R;
		// Each case matches one exact value. A combination such as 128 | 1 = 129 matches none of
		// them and goes to the day-bit branch, which ignores bit 128 and returns only the Sunday
		// name.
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

		// 2048 has no case; it reaches the default branch and, having none of the seven low bits,
		// yields an empty string.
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
			// For zero or a positive code the result is rebuilt from an empty string, so 0 gives
			// "". A negative code keeps ID_NOTHING_R as the start and the day names are appended
			// after it.
			if (nRepeat >= 0)
				sDateRepeat = "";
			// Sunday is tested first, so for a non-negative code it never needs a separator before
			// it.
			if ((nRepeat & 1) > 0)
				sDateRepeat += ID_SUN;
			// Each later day adds a single space only when text is already present, so names are
			// separated by one space with none at the start. For 0x22 (34), Monday and Friday give
			// "월 금" or "mon fri".
			if ((nRepeat & 2) > 0) {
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
			// 0x10 is 16, the Thursday bit; the hex steps continue to 0x40 = 64 for Saturday, so
			// all seven days fit in the values 1 to 127.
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
			// 0x40 is the last day bit; 127 sets all seven and returns every day name in
			// Sunday-to-Saturday order.
			if ((nRepeat & 0x40) > 0) {
				if (sDateRepeat.length() > 0)
					sDateRepeat += " ";
				sDateRepeat += ID_SAT;
			}
		}
		// Never null when init() has run, because every branch starts from a set field or from "".
		return sDateRepeat;
	}

	/**
	 * App-specific message table layered on BRStr. Because get is static, it hides BRStr.get rather
	 * than overriding it. A call written as BRStr.get(...) never reaches this table; only calls
	 * through TNStr do.
	 *
	 * Returns the message for aId in the language held in App.gIndexLanguge at call time. It reads
	 * only static state, so switching the language index changes the result of later calls with
	 * the same id. Ids 500 to 599 listed below replace the BRStr string only when the length check
	 * passes.
	 */
	public static String get( int aId ) {		
		
		// The base text is fetched first, and is what the method returns whenever the table below
		// does not replace it.
		String sTemp = BRStr.get(aId);
		
		// The table is consulted only when the base string's length equals App.KOR; for any other
		// length the base string is returned as it is.
		if( sTemp.length() == App.KOR ) {
			
			// Each case tests App.gIndexLanguge on its own, so the language is read at call time,
			// not at init(). Ids without a case, such as 510, 561 to 565, 581 and 591 to 598,
			// leave sTemp as BRStr returned it.
			switch ( aId ) {

			// Ids 500 to 509 are short confirmations and notices; each has one Korean and one
			// English text.
			case 500:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "변경사항이 저장 되었습니다.";
				else sTemp = "Your changes have been saved.";			
				break;

			case 501:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "Back key를 한번 더 누르면 어플이 종료 합니다.";
				else sTemp = "Back key Press once more to exit.";			
				break;
				
			case 502:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "종료 하시겠습니까?";
				else sTemp = "Would you like to exit?";			
				break;
				
			case 503:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "설정에서 다시 변경 하실 수 있습니다.";
				else sTemp = "You can change from settings again.";			
				break;
				
			case 504:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "삭제 하시겠습니까?";
				else sTemp = "Would you like to delete?";			
				break;
				
			case 505:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "변경사항이 적용 되었습니다.";
				else sTemp = "Changes have been made.";			
				break;
				
			case 506:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "더 이상 삭제 할 수 없습니다.";
				else sTemp = "You can not delete anymore.";			
				break;
				
			case 507:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "글자를 입력 하세요.";
				else sTemp = "Please enter the text.";			
				break;
				
			case 508:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미 같은 문자가 있습니다.";
				else sTemp = "There are already the same character.";			
				break;
				
			case 509:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "완료버튼을 누르면 저장 됩니다.";
				else sTemp = "Press the Done button to be saved.";			
				break;
				
			// Ids 511 to 516 cover password entry, mismatch, new password, confirmation and save.
			case 511:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "비밀번호를 모두 입력하세요.";
				else sTemp = "Please enter all password.";			
				break;
				
			case 512:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "비밀번호가 틀렸습니다.";
				else sTemp = "Password is incorrect.";			
				break;
				
			case 513:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "비밀번호를 입력하세요";
				else sTemp = "Please enter your password.";			
				break;
				
			case 514:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "새로운 비밀번호를 입력하세요";
				else sTemp = "Please enter new password";			
				break;
				
			case 515:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "새로운 비밀번호를 확인합니다.";
				else sTemp = "Confirm the new password.";			
				break;
				
			case 516:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "새 비밀번호가 저장 되었습니다.";
				else sTemp = "A new password has been saved.";			
				break;
				
			case 517:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "내용을 입력해주세요";
				else sTemp = "Please enter the content";			
				break;
				
			case 518:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "입력창에 글자를 저장 하겠습니까?";
				else sTemp = "Would you like to save the text of input box?";			
				break;
				
			case 519:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "삭제 되었습니다.";
				else sTemp = "It has been deleted.";			
				break;
				
			case 520:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지 가져오기 실패하였습니다.";
				else sTemp = "Failed to import the image.";			
				break;
				
			case 521:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "해당 경로에 이미지 가져오기 실패하였습니다.";
				else sTemp = "Failed to import the image in the following path.";			
				break;
				
			case 522:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지가 존재합니다. 바꾸시겠습니까?";
				else sTemp = "The image is there. Would you like to change?";			
				break;
				
			case 523:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "입력된 텍스트가 없습니다.";
				else sTemp = "There is no text.";			
				break;
				
			case 524:
				// The English text differs from the Korean in wording; both state that there are
				// no search results.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "검색결과가 없습니다.";
				else sTemp = "No results found.";			
				break;
				
			case 525:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지가 없습니다.";
				else sTemp = "There is no image.";			
				break;
				
			case 526:
				// The Korean text ends with a line break and the English text does not, so
				// anything appended after it lands on a new line only in Korean.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "아래 경로에 저장 되었습니다. \n";
				else sTemp = "Has been saved to the path below.";			
				break;
				
			case 527:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "알수 없는 오류로 작업 실패 하였습니다.";
				else sTemp = "Working with an unknown error failed.";			
				break;
				
			case 528:
				// The Korean text embeds ID_APPNAME at call time, so init() must have run first;
				// the English text is a fixed literal.
				if ( App.gIndexLanguge == App.KOR ) sTemp = TNStr.ID_APPNAME + "를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n리뷰 한마디는 큰 힘이 됩니다^^";
				else sTemp = "Thank you for using meticulous household. \nWould you write a review? \nReview is a large force review.";			
				break;
				
			case 529:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "선택된 파일이 없습니다.";
				else sTemp = "The selected file does not exist.";			
				break;
			
			case 530:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "복원이 완료 되었습니다. 재시작합니다.";
				else sTemp = "The restoration was completed. Restart now.";			
				break;
				
			case 531:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "선택한 파일로 복원 할까요? 복원 하면 이전 데이터는 지워집니다.";
				else sTemp = "Should restore the selected files? Previous data will be deleted.";			
				break;

			case 532:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "지원하는 파일 형식이 아닙니다.";
				else sTemp = "The file format is not supported.";			
				break;
				
			case 533:
				// Ids 533 and 536 return identical text in both languages.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "테마를 적용하려면 재시작합니다.";
				else sTemp = "Restart to apply the theme.";			
				break;
				
			case 534:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "선택되었습니다.";
				else sTemp = "It has been selected.";			
				break;
				
			case 535:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "저장 하시겠습니까?";
				else sTemp = "Do you want to save?";			
				break;

			case 536:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "테마를 적용하려면 재시작합니다.";
				else sTemp = "Restart to apply the theme.";			
				break;
				
			case 537:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "작업한 내용이 있습니다.\n저장하지 않고 종료 하시겠습니까?";
				else sTemp = "Are you sure you want to cancel without saving?";			
				break;
				
			case 538:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "위젯에서 실행하시면 해당기능을 사용할 수 없습니다.";
				else sTemp = "It will not be able to use this feature in the widget.";			
				break;

			case 539:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "비밀번호가 설정되어 있지 않습니다.";
				else sTemp = "No password has been set.";			
				break;
				
			case 540:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "끝나는 날짜가 현재 날짜와 같으면 반복 기능을 사용 할 수 없습니다. 날짜를 다시 선택 해 주세요";
				else sTemp = "End date will not be able to use the repeat function as long as the same as the current date.";			
				break;
				
			case 541:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "반복하는 끝나는 날짜를 현재 날짜보다 늦은 날짜로 설정 해 주세요.";
				else sTemp = "Please be the end date is set slower than the current.";			
				break;
				
			case 542:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "현재 날짜를 반복이 끝나는 날짜보다 빠른 날짜로 설정 해 주세요.";
				else sTemp = "Please set earlier than the end date of the current date.";			
				break;
				
			case 543:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "해당일에는 감사일기가 없습니다.";
				else sTemp = "There is no thanks diary on that day.";			
				break;
				
			case 544:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "반복할 메뉴를 선택 해 주세요.";
				else sTemp = "Please select a menu that you want to repeat.";			
				break;
				
			case 545:
				// Both languages embed ID_APPNAME here, read when get() is called.
				if ( App.gIndexLanguge == App.KOR ) sTemp = TNStr.ID_APPNAME + "를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n특히 별5점을 주시면  큰 힘이 됩니다^^\n더욱 발전 되는 앱을 만들겠습니다."; 
				else sTemp = "Thank you for using " + TNStr.ID_APPNAME + ". \nWould you write a review? \nReview is a large force review.";			
				break;
				
			case 546:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이름을 입력 해 주세요.";
				else sTemp = "Please enter name.";			
				break;
				
			case 547:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "프로필 변경 사항이 저장 되었습니다.";
				else sTemp = "Changes to the profile have been saved.";			
				break;
				
			case 548:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "데이터에 문제가 발생하였습니다.";
				else sTemp = "There was a problem with the data.";			
				break;
				
			case 549:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "새로 추가된 그룹으로 선택 하시겠습니까?";
				else sTemp = "Are you sure you want to select the newly added Group?";			
				break;

			case 550:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "최근 작성한 감사일기가 없으시군요.\n감사일기를 작성 하시겠습니까?";
				else sTemp = "You don't have a recent thanks diary.\nWould you like to write a thanks diary?";			
				break;				
				
			case 551:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "중복된 이름이 있습니다. 이름을 변경 해 주세요.";
				else sTemp = "Duplicate name found. Please change your name.";			
				break;
				
			case 552:
				// Ids 552 and 553 differ in Korean (month versus period); in English both speak of
				// a period.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "해당월에 감사일기가 없습니다.\n감사일기를 작성 하시겠습니까?";
				else sTemp = "There are no thanks diary during the period.\nWould you like to write a thanks diary?";			
				break;	
				
			case 553:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "해당 기간에 감사일기가 없습니다.\n감사일기를 작성 하시겠습니까?";
				else sTemp = "There are no diaries during the period.\nWould you like to write a diary?";			
				break;	
				
			case 554:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "추가 할 이미지가 없습니다. 하단 버튼을 눌러 이미지를 추가해 주세요.";
				else sTemp = "There is no image. Add button to the bottom of the image, please.";			
				break;	
				
			case 555:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지를 모두 삭제 하셨습니다. 저장 하시겠습니까?";
				else sTemp = "Delete all your image. Would you like to save?";			
				break;
				
			case 556:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "첨부되는 이미지는 어플 내에 저장됩니다. \n 어플을 지우시면 사진은 삭제 됩니다.";
				else sTemp = "The images attached are stored within the application.\nIf you delete the app, the picture will be deleted.";			
				break;
				
			case 557:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지는 3장 까지만 이상 추가 할 수 있습니다.";
				else sTemp = "You can't add for picture";			
				break;
				
			case 558:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지가 없습니다.\n아래 버튼을 눌러 추가 해 보세요.";
				else sTemp = "There's no image. Try to add by pressing the button below.";			
				break;
				
			case 559:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "감사일기는 한번에 한가지씩 입력을 해주세요. 리스트에서 보일 때 한개씩 자동으로 넘버링 됩니다.";
				else sTemp = "Please enter one thanks diary at a time. One by one is automatically numbered when shown in the list.";			
				break;	
				
			case 560:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "";
				else sTemp = "";			
				break;
				
			case 566:
				// Ids 566 to 573 and 574 to 580 are promotional texts. Korean ones quote app names
				// in single quotes; the English ones do so only for 566 to 573.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이젠 가계부도 스마트하게 관리해보세요^^\n 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있고 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼가계부'를 다운로드 받으시겠습니까? ";
				else sTemp = "Manage the housekeeping book now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Money Book'?";			
				break;
				
			case 567:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "신용,체크카드의 사용 내역 문자를 읽어와 카드의 수입/지출 현황을 한눈에 쉽게 정리하여 보여드립니다.이젠 카드 사용 문자를 꼼꼼카드문자로 관리해 보세요 \n'꼼꼼카드문자'를 다운로드 받으시겠습니까? ";
				else sTemp = "The breakdown of use letters of the credit card and check card has been being read. And the income of the card and present condition of disbursement is easily arranged. Manage the card usage letters with the Kkom twist quad letters now. \nWould you want to install the 'Card SMS Manager'?";			
				break;
				
			case 568:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "간단 명료하게 누구나 쉽게 위젯 달력에 메모하여 한 눈에 일정 등을 확인할 수 있어요 ^^ \n'꼼꼼달력메모'를 다운로드 받으시겠습니까? ";
				else sTemp = "You can input simply, and you make a memo on a calendar and you check the days program easily. \nWould you want to install the 'GGom Calendar'?";			
				break;
				
			case 569:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "영수증도 스마트하게 관리 해보세요. 영수증을 사진 찍고 바로 저장하여 달력 형태로 보여 줌으로서 영수증을 쉽게 확인할 수 있어요. 저장 시 꼼꼼가계부 데이터와도 연동도 할 수 있어요. \n'꼼꼼영수증'을 다운로드 받으시겠습니까? ";
				else sTemp = "Manage the receipt to be smart. The receipt is a picture taken and it stores directly and shows through the calendar form. The receipt can be easily checked. When storing, it can be interlocked with the Kkokkom housekeeping book data.\nWould you want to install the 'Receipt Manager'?";			
				break;
				
			case 570:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "간단한 계산을 쉽게 꼼꼼계산기로 해보세요. 꼼꼼가계부와 연동되어 가계부에서 활용하여 쉽게 계산할 수 있어요^^  \n'꼼꼼계산기를'을 다운로드 받으시겠습니까? ";
				else sTemp = "Please try easily the simple calculation with a calculator. It is interlocked with the Kkomkkom housekeeping book and you utilize in the housekeeping book and you can pay easily. \n Would you want to install the 'Money Calculator'?";			
				break;
				
			case 571:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "간단한 꼼꼼달력메모에 디테일한 기능을 추가하여 반복,알람,시간 설정 등 꼼꼼하게 일정을 관리 할 수 있어요. 위젯으로 스마트하게 달력을 활용해 보세요^^ \n'꼼꼼일정관리'를 다운로드 받으시겠습니까?  ";
				else sTemp = "The function which it details in the simple 'GGom calendar' was added. The days program can be carefully managed, the repeat, alarm, time, and etc. use the calendar for Widget to be smart. \nWould you want to install the 'GGom Planner'?";			
				break;
				
			case 572:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이젠 용돈관리도 스마트하게 관리해보세요^^\n 용돈(현금) 관리에 최적화 되었고 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있으며 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼용돈관리'를 다운로드 받으시겠습니까? ";
				else sTemp = "Manage the pocket money now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Pocket Money'?";			
				break;
				
			case 573:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이제는 사진도 스마트 하게 관리 해 보세요. 사진을 언제 찍었는지 달력형태로 앱 또는 위젯에서 볼 수 있어요. 사진 뿐 아니라 메모와 달력으로도 활용 할 수 있어요^^ \n'꼼꼼갤러리'를 다운로드 받으시겠습니까?  ";
				else sTemp = "Now try to manage your photos smart.You can view them in the app or widget in the form of a calendar or a widget.Not only pictures but also memos and calendars.\nWould you want to install the 'GGom Gallery'?";			
				break;

			case 574:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이젠 꼼꼼하게 달력도 보고 메모도 하고 휴일도 체크하고 위젯으로 스마트하게 달력을 활용해 보아요^^ '꼼꼼달력메모'를 다운 받아보세요 ";
				else sTemp = "Let's take a look at the other carefully calendar, a holiday even though it is possible to check, let's take advantage of the calendar to a smart widget.";			
				break;				
				
			case 575:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "꼼꼼하게 할일,습관들을 관리해 보세요. 매일매일 꼭 필요한 일을 바로바로 알려주고 행동으로 옮길 수 있어요. 할일,습관관리 필수 어플!! '꼼꼼투두'를 다운 받아보세요. ";
				else sTemp = "Manage things that are meticulous and routine. Every day you can tell exactly what you need to do and move it into action.You need to download what you need to do.";			
				break;
				
			case 576:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "꼼꼼하게 회원 및 학생들의 출석 관리를 해보세요. 출석 공유도 쉽고 회원 정보도 쉽게 볼 수 있어요. 출석체크 필수 어플!! '꼼꼼출석부'를 다운 받아보세요 ";
				else sTemp = "Be sure to check out the attendance of members and students. It's easy to share your attendance, and you can easily view your membership information.";			
				break;
				
			case 577:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "오늘의 기분, 오늘의 일상, 오늘의 날씨 쉽고 간편하게 그리고 꼼꼼하게 일기를 적어 보세요. 일기장의 필수!! '꼼꼼다이어리'를 다운 받아보세요 ";
				else sTemp = "Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";			
				break;	
				
			case 578:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "꼼꼼하게 디데이를 관리해 보세요. 쉽게 등록하고 상단바에서 매일매일 확인할 수 있어요. 디데이의 필수 어플!! '꼼꼼디데이'를 다운 받아보세요.";
				else sTemp = "Carefully manage D-Day. It's easy to register and you can check it on the top right every day. You need this app. Download it.";			
				break;
				
			case 579:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이젠 꼼꼼하게 메모를 기록하고 위젯으로 스마트하게 메모지를 활용해 보아요^^ '꼼꼼메모지'를 다운 받아보세요 ";
				else sTemp = "Now take a careful note and use the smart notes in the widget. let's take advantage of the notepad to a smart widget.";			
				break;	
				
			case 580:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "보기만 하는 시간표가 아니라 숙제,시험기간,진도 등 학교생활을 꼼꼼하게 메모하고 관리해 보세요. '꼼꼼시간표'를 다운 받아보세요";
				else sTemp = "Please memo and manage your school life carefully, such as homework, test period, and progress. Download it.";			
				break;										
				
			case 582:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "";
				else sTemp = "";			
				break;
				
			case 583:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "변경사항이 있습니다. 저장하지 않고 뒤로 가시겠습니까?";
				else sTemp = "There are changes. Do you want to save it?";			
				break;	
				
			case 584:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "";
				else sTemp = "";			
				break;	
				
			case 585:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "";
				else sTemp = "";			
				break;
				
			case 586:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "";
				else sTemp = "";			
				break;	
				
			case 587:
				// Ids 588 and 589 share one English text; only the Korean names the feature that
				// needs the storage permission.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "이미지와 같이 백업 하려면 이미지 용량이 많아 시간이 오래 걸릴 수 있습니다. 작업하는 동안에는 앱을 끄지 마시고 천천히 기다려 주세요. 진행 하시겠습니까?";
				else sTemp = "Backing up as an image can take a long time due to the large amount of images. Do not close the app while you're working on it. Do you want to proceed?";			
				break;		
				
			case 588:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "백업과 복원기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.";
				else sTemp = "To use this menu, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings.";			
				break;		
				
			case 589:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "사진가져오기 기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.";
				else sTemp = "To use this menu, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings.";			
				break;	
				
			case 590:
				if ( App.gIndexLanguge == App.KOR ) sTemp = "알수없는 오류가 발생하였습니다. 잠시 후에 다시 실행 해보세요.";
				else sTemp = "An unknown error has occurred. Please try again later.";			
				break;						
				
			case 599:
				// Korean gives a long multi-line text joined with "+" and separated by "\n"; the
				// English branch below gives an empty string.
				if ( App.gIndexLanguge == App.KOR ) sTemp = "" +
						"\n" +
						"   제1장 총칙\n" +
						" \n" +
						"\n" +
						"제1조 (목적) 이 약관은 SampleSoft(이하 “회사”라 합니다)가 모바일 기기를 통해 제공하는 애플리케이션 서비스 및 이에 부수하는 웹사이트, 기타 서비스(이하 “서비스”라 합니다)의 이용에 대한 회사와 서비스 이용자의 권리ㆍ의무 및 책임사항, 기타 필요한 사항을 규정함을 목적으로 합니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제2조 (용어의 정의) ① 이 약관에서 사용하는 용어의 정의는 다음과 같습니다.\n" +
						"\n" +
						" 1. “회사”라 함은 모바일 기기를 통하여 서비스를 제공하는 사업자를 의미합니다.\n" +
						"\n" +
						" 2. “사용자”이란 이 약관에 따라 이용계약을 체결하고, 회사가 제공하는 서비스를 이용하는 자를 의미합니다.\n" +
						"\n" +
						" 3. “모바일 기기”란 콘텐츠를 다운로드 받거나 설치하여 사용할 수 있는 기기로서, 휴대폰, 스마트폰, 휴대정보단말기(PDA), 태블릿 등을 의미합니다. \n" +
						"\n" +
						" 4. “콘텐츠”란 모바일 기기로 이용할 수 있도록 회사가 서비스 제공과 관련하여 디지털 방식으로 제작한 유료 또는 무료의 내용물 일체(애플리케이션 등)를 의미합니다. \n" +
						"\n" +
						" 5. “애플리케이션”이란 회사가 제공하는 서비스를 이용하기 위하여 모바일 기기를 통해 다운로드 받거나 설치하여 사용하는 프로그램 일체를 의미합니다.\n" +
						"\n" +
						"② 이 약관에서 사용하는 용어의 정의는 본 조 제1항에서 정하는 것을 제외하고는 관계 법령 및 서비스별 정책에서 정하는 바에 의하며, 이에 정하지 아니한 것은 일반적인 상 관례에 따릅니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제3조 (약관의 효력 및 변경) ① 회사는 이 약관의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. 이 경우 이 약관의 내용 중 서비스 중단, 청약철회, 환급, 계약 해제?해지, 회사의 면책사항 등과 같은 중요한 내용은 굵은 글씨, 색채, 부호 등으로 명확하게 표시하거나 별도의 연결화면 등을 통하여 사용자가 알아보기 쉽게 처리합니다.\n" +
						"\n" +
						"② 회사가 약관을 개정할 경우에는 적용일자 및 개정내용, 개정사유 등을 명시하여 최소한 그 적용일자 7일 이전부터 애플리케이션 내 또는 그 연결화면에 게시하여 사용자에게 공지합니다. 다만, 변경된 내용이 사용자에게 불리하거나 중대한 사항의 변경인 경우에는 그 적용일자 30일 이전까지 본문과 같은 방법으로 공지하고 제15조의 방법으로 사용자에게 통지합니다. \n" +
						"\n" +
						"③ 회사는 「전자상거래 등에서의 소비자보호에 관한 법률」, 「약관의 규제에 관한 법률」, 「게임산업진흥에 관한 법률」, 「정보통신망이용촉진 및 정보보호 등에 관한 법률」, 「콘텐츠산업진흥법」 등 관련 법령에 위배하지 않는 범위에서 이 약관을 개정할 수 있습니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제4조 (약관 외 준칙) 이 약관에서 정하지 아니한 사항과 이 약관의 해석에 관하여는 「전자상거래 등에서의 소비자보호에 관한 법률」,「약관의 규제에 관한 법률」,「게임산업진흥에 관한 법률」,「정보통신망이용촉진 및 정보보호 등에 관한 법률」,「콘텐츠산업진흥법」 등 관련 법령 또는 상 관례에 따릅니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제5조 (운영정책) ① 약관을 적용하기 위하여 필요한 사항과 약관에서 구체적 범위를 정하여 위임한 사항을 애플리케이션 운영정책(이하 “운영정책”이라 합니다)으로 정할 수 있습니다. \n" +
						"\n" +
						"② 회사는 운영정책의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. \n" +
						"\n" +
						"③ 운영정책을 개정하는 경우에는 제3조 제2항의 절차에 따릅니다. 다만, 운영정책 개정내용이 다음 각 호의 어느 하나에 해당하는 경우에는 제2항의 방법으로 사전에 공지합니다. \n" +
						"\n" +
						" 1. 약관에서 구체적으로 범위를 정하여 위임한 사항을 개정하는 경우 \n" +
						"\n" +
						" 2. 사용자의 권리·의무와 관련 없는 사항을 개정하는 경우 \n" +
						"\n" +
						" 3. 운영정책의 내용이 약관에서 정한 내용과 근본적으로 다르지 않고 사용자가 예측할 수 있는 범위 내에서 운영정책을 개정하는 경우\n" +
						"\n" +
						" \n" +
						"\n" +
						"   제2장 개인정보 관리\n" +
						"\n" +
						" \n" +
						"\n" +
						"제6조 (개인정보의 보호 및 사용) ① 회사는 관련 법령이 정하는 바에 따라 사용자의 개인정보를 보호하기 위해 노력하며, 개인정보의 보호 및 사용에 대해서는 관련 법령 및 회사의 개인정보처리방침에 따릅니다. 다만, 회사가 제공하는 서비스 이외의 링크된 서비스에서는 회사의 개인정보처리방침이 적용되지 않습니다.\n" +
						"\n" +
						"② 회사는 관련 법령에 의해 관련 국가기관 등의 요청이 있는 경우를 제외하고는 사용자의 개인정보를 본인의 동의 없이 타인에게 제공하지 않습니다.\n" +
						"\n" +
						"③ 회사는 사용자의 귀책사유로 개인정보가 유출되어 발생한 피해에 대하여 책임을 지지 않습니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"   제3장 이용계약 당사자의 의무\n" +
						"\n" +
						" \n" +
						"\n" +
						"제7조 (회사의 의무) ① 회사는 관련 법령, 이 약관에서 정하는 권리의 행사 및 의무의 이행을 신의에 따라 성실하게 준수합니다.\n" +
						"\n" +
						"② 회사는 사용자가 안전하게 서비스를 이용할 수 있도록 개인정보보호를 위해 보안시스템을 갖추어야 하며 개인정보처리방침을 공시하고 준수합니다. 회사는 이 약관 및 개인정보처리방침에서 정한 경우를 제외하고는 사용자의 개인정보가 제3자에게 공개 또는 제공되지 않도록 합니다. \n" +
						"\n" +
						"③ 회사는 계속적이고 안정적인 서비스의 제공을 위하여 서비스 개선을 하던 중 설비에 장애가 생기거나 데이터 등이 멸실?훼손된 때에는 천재지변, 비상사태, 현재의 기술로는 해결이 불가능한 장애나 결함 등 부득이한 사유가 없는 한 지체 없이 이를 수리 또는 복구하도록 최선의 노력을 다합니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제8조 (사용자의 의무) ① 사용자는 회사에서 제공하는 서비스의 이용과 관련하여 다음 각 호에 해당하는 행위를 해서는 안 됩니다.\n" +
						"\n" +
						" 1. 회사가 제공하지 않는 서비스나 비정상적인 방법을 통해 사이버 자산(아이템 등)을 취득하여 이용하는 행위\n" +
						"\n" +
						" 2. 회사의 직원이나 운영자를 가장하거나 타인의 명의를 도용하여 글을 게시하거나 메일을 발송하는 행위, 타인으로 가장하거나 타인과의 관계를 허위로 명시하는 행위\n" +
						"\n" +
						" 3. 다른 사용자의 개인정보를 무단으로 수집?저장?게시 또는 유포하는 행위\n" +
						"\n" +
						" 4. 도박 등 사행 행위를 하거나 유도하는 행위, 음란?저속한 정보를 교류?게재하거나 음란 사이트를 연결(링크)하는 행위, 수치심?혐오감 또는 공포심을 일으키는 말?소리?글?그림?사진 또는 영상을 타인에게 전송 또는 유포하는 행위 등 서비스를 불건전하게 이용하는 행위\n" +
						"\n" +
						" 5. 서비스를 무단으로 영리, 영업, 광고, 홍보, 정치 활동, 선거운동 등 본래의 용도 이외의 용도로 이용하는 행위\n" +
						"\n" +
						" 6. 회사의 서비스를 이용하여 얻은 정보를 무단으로 복제?유통?조장하거나 상업적으로 이용하는 행위, 알려지거나 알려지지 않은 버그를 악용하여 서비스를 이용하는 행위\n" +
						"\n" +
						" 7. 타인을 기망하여 이득을 취하는 행위, 회사의 서비스의 이용과 관련하여 타인에게 피해를 입히는 행위\n" +
						"\n" +
						" 8. 회사나 타인의 지적재산권 또는 초상권을 침해하는 행위, 타인의 명예를 훼손하거나 손해를 가하는 행위\n" +
						"\n" +
						" 9. 법령에 의하여 전송 또는 게시가 금지된 정보(컴퓨터 프로그램)나 컴퓨터 소프트웨어?하드웨어 또는 전기통신장비의 정상적인 작동을 방해?파괴할 목적으로 고안된 바이러스?컴퓨터 코드?파일?프로그램 등을 고의로 전송?게시?유포 또는 사용하는 행위\n" +
						"\n" +
						" 10. 회사로부터 특별한 권리를 부여받지 않고 애플리케이션을 변경하거나, 애플리케이션에 다른 프로그램을 추가?삽입하거나, 서버를 해킹?역설계하거나, 소스 코드나 애플리케이션 데이터를 유출?변경하거나, 별도의 서버를 구축하거나, 웹사이트의 일부분을 임의로 변경?도용하여 회사를 사칭하는 행위\n" +
						"\n" +
						" 11. 그 밖에 관련 법령에 위반되거나 선량한 풍속 기타 사회통념에 반하는 행위 \n" +
						"\n" +
						"② 모바일 기기에 관한 관리 책임은 사용자에게 있으며, 이를 타인이 이용하도록 하게 하여서는 안 됩니다. 모바일 기기의 관리 부실이나 타인에게 이용을 승낙함으로 인해 발생하는 손해에 대해서 회사는 책임을 지지 않습니다. \n" +
						"\n" +
						"③ 사용자의 부주의로 인하여 발생하는 손해에 대해 회사는 책임지지 않습니다\n" +
						"\n" +
						"  \n" +
						"\n" +
						"   제4장 서비스 이용 및 이용제한\n" +
						"\n" +
						" \n" +
						"\n" +
						"제9조 (서비스의 제공) ① 회사는 사용자에게 즉시 서비스를 이용할 수 있도록 합니다. 다만, 일부 서비스의 경우 회사의 필요에 따라 지정된 일자부터 서비스를 개시할 수 있습니다.\n" +
						"\n" +
						"② 회사가 제공하는 모든 어플리케이션은 사용자가 회원가입이나 개인정보 등록 없이 바로 서비스를 이용할 수 있습니다.\n" +
						"\n" +
						"③ 회사는 사용자에게 애플리케이션을 제공할 때 이 약관에 정하고 있는 서비스를 포함하여 기타 부가적인 서비스를 함께 제공할 수 있습니다.\n" +
						"\n" +
						"④ 회사는 서비스를 제공하지 못할 사유가 발생 시 서비스 제공을 제한 할 수 있습니다.\n" +
						"\n" +
						"  \n" +
						"\n" +
						"제10조 (서비스의 이용) ① 회사는 모바일 기기를 위한 전용 애플리케이션 또는 네트워크를 이용하여 서비스를 제공합니다. 사용자는 애플리케이션을 다운로드하여 설치하거나 네트워크를 이용하여 무료 또는 유료로 서비스를 이용할 수 있습니다.\n" +
						"\n" +
						"② 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 모바일 기기 또는 이동통신사의 특성에 맞도록 제공됩니다. 모바일 기기의 변경?번호 변경 또는 해외 로밍의 경우에는 콘텐츠의 전부 또는 일부의 이용이 불가능할 수 있으며, 이 경우 회사는 책임을 지지 않습니다.\n" +
						"\n" +
						"③ 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 백그라운드 작업이 진행될 수 있습니다. 이 경우 모바일 기기 또는 이동통신사의 특성에 맞도록 추가요금이 발생할 수 있으며 이와 관련하여 회사는 책임을 지지 않습니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제11조 (광고의 제공) ① 회사는 서비스의 운영과 관련하여 애플리케이션 내에 광고를 게재할 수 있습니다.\n" +
						"\n" +
						"② 회사가 제공하는 서비스 중의 배너 또는 링크 등을 통해 타인이 제공하는 광고나 서비스에 연결될 수 있습니다. \n" +
						"\n" +
						"③ 제2항에 따라 타인이 제공하는 광고나 서비스에 연결될 경우 해당 영역에서 제공하는 서비스는 회사의 서비스 영역이 아니므로 회사가 신뢰성, 안정성 등을 보장하지 않으며, 그로 인한 사용자의 손해에 대하여도 회사는 책임을 지지 않습니다. 다만, 회사가 고의 또는 중과실로 손해의 발생을 용이하게 하거나 손해 방지를 위한 조치를 취하지 아니한 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제12조 (저작권 등의 귀속) ① 회사가 제작한 애플리케이션 내의 콘텐츠에 대한 저작권과 기타 지적재산권은 회사에 귀속합니다.\n" +
						"\n" +
						"② 사용자는 회사가 제공하는 애플리케이션을 이용하여 얻은 정보 중에서 회사 또는 제공업체에 지적재산권이 귀속된 정보를 회사 또는 제공업체의 사전 동의 없이 복제?전송 등의 방법(편집, 공표, 공연, 배포, 방송, 2차적 저작물 작성 등을 포함합니다. 이하 같습니다)에 의하여 영리 목적으로 이용하거나 타인에게 이용하게 하여서는 안 됩니다.\n" +
						"\n" +
						"③ 애플리케이션 내에서 보여지지 않고 애플리케이션과 일체화되지 않은 사용자의 이용자 콘텐츠(예컨대, 일반게시판 등에서의 게시물)에 대하여 회사는 사용자의 명시적인 동의가 없이 이용하지 않으며, 사용자는 언제든지 이러한 이용자 콘텐츠를 삭제할 수 있습니다.\n" +
						"\n" +
						"④ 회사는 사용자가 게시하거나 등록하는 서비스 내의 게시물에 대해 제8조 제1항에 따른 금지행위에 해당된다고 판단되는 경우에는 사전 통지 없이 이를 삭제 또는 이동하거나 그 등록을 거절할 수 있습니다. \n" +
						"\n" +
						"⑤ 회사가 운영하는 게시판 등에 게시된 정보로 인하여 법률상 이익이 침해된 사용자는 회사에 해당 정보의 삭제 또는 반박 내용의 게재를 요청할 수 있습니다. 이 경우 회사는 신속하게 필요한 조치를 취하고 이를 신청인에게 통지합니다.\n" +
						"\n" +
						"⑥ 이 조는 회사가 애플리케이션을 운영하는 동안 유효하며, 사용자 탈퇴 후에도 지속적으로 적용됩니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"   제5장 손해배상 및 면책조항 등\n" +
						"\n" +
						" \n" +
						"\n" +
						"제13조 (손해배상) ① 회사 또는 사용자는 본 약관을 위반하여 상대방에게 손해를 입힌 경우에는 그 손해를 배상할 책임이 있습니다. 다만, 고의 또는 과실이 없는 경우에는 그렇지 아니 합니다\n" +
						"\n" +
						"② 회사가 개별서비스 제공자와 제휴 계약을 맺고 사용자에게 개별서비스를 제공하는 경우에 사용자가 이 개별서비스 이용약관에 동의를 한 뒤 개별서비스 제공자의 고의 또는 과실로 인해 사용자에게 손해가 발생한 경우에 그 손해에 대해서는 개별서비스 제공자가 책임을 집니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제14조 (회사의 면책) ① 회사는 천재지변 또는 이에 준하는 불가항력으로 인하여 서비스를 제공할 수 없는 경우에는 서비스 제공에 관하여 책임을 지지 않습니다.\n" +
						"\n" +
						"② 회사는 서비스용 설비의 보수, 교체, 정기점검, 공사 등 기타 이에 준하는 사유로 발생한 손해에 대하여 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						"③ 회사는 사용자의 고의 또는 과실로 인한 서비스 이용의 장애에 대하여는 책임을 지지 않습니다. 다만, 사용자에게 부득이하거나 정당한 사유가 있는 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						"④ 사용자가 서비스와 관련하여 게재한 정보나 자료 등의 신뢰성, 정확성 등에 대하여 회사는 고의 또는 중대한 과실이 없는 한 책임을 지지 않습니다.\n" +
						"\n" +
						"⑤ 회사는 사용자가 다른 사용자 또는 타인과 서비스를 매개로 발생한 거래나 분쟁에 대해 개입할 의무가 없으며, 이로 인한 손해에 대해 책임을 지지 않습니다.\n" +
						"\n" +
						"⑥ 회사는 무료로 제공되는 서비스 이용과 관련하여 사용자에게 발생한 손해에 대해서는 책임을 지지 않습니다. 그러나 회사의 고의 또는 중과실에 의한 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						"⑦ 회사는 사용자가 서비스를 이용하여 기대하는 이익을 얻지 못하거나 상실한 것에 대하여 책임을 지지 않습니다.\n" +
						"\n" +
						"⑧ 회사는 사용자가 모바일 기기 비밀번호, 오픈마켓 사업자가 제공하는 비밀번호 등을 관리하지 않아 발생하는 제3자 결제에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						"⑨ 사용자가 모바일 기기의 변경, 모바일 기기의 번호 변경, 운영체제(OS) 버전의 변경 및 수정, 해외 로밍, 통신사 변경, 운영체제(OS)와 시스템 충돌로 인한 오류 등으로 인해 콘텐츠 전부나 일부의 기능을 이용할 수 없는 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						"⑩ 사용자가 회사가 제공하는 콘텐츠를 삭제한 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제15조 (사용자에 대한 통지) 회사는 사용자에게 통지를 하는 경우 7일 이상 애플리케이션 내에 게시하거나 팝업화면 등을 제시할 수 있습니다.\n" +
						"\n" +
						" \n" +
						"\n" +
						"제16조 (재판권 및 준거법) 이 약관은 대한민국 법률에 따라 규율 되고 해석됩니다. 회사와 사용자 간에 발생한 분쟁으로 소송이 제기되는 경우에는 법령에 정한 절차에 따른 법원을 관할 법원으로 합니다.\n" +
						"\n";
				else sTemp = "";			
				break;		
				
			}	
		}
		
		// Returns either the table text or the unchanged BRStr text, depending on the length check
		// and whether aId has a case.
		return sTemp; 
		
	}
	
	
}
