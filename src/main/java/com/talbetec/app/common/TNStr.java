package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

/**
 * Language-dependent UI text for this app, on top of the shared table in BRStr. Every field is a
 * mutable static String, so it reads null until init() has run, and afterwards holds the text for
 * whichever language was active at the last call.
 */
public class TNStr extends BRStr 
{   
    /**
     * All fields declared in this class get a value in init(). A new field added here needs a
     * matching assignment there, or it stays null.
     */
    public static String ID_APPNAME; // 꼼꼼 감사 일기 
    public static String ID_EMPTY_KEYWORD; // "검색결과가 없습니다."
    public static String ID_ALL_CATE; // "분류 전체"
    public static String ID_CATEGORY ; // 분류
    public static String ID_EVERY_DAY ; // 매일
    public static String ID_EVERY_YEAR ; // 매년
    
    public static String ID_ALL_SEARCH ; // 전체 검색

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
    
    public static String ID_COMMENT; // 리뷰적기

    public static String ID_HOUR ; 

    public static String ID_EVERY_MONTH ; // 매월 
    public static String ID_EVERY_MONTH_W ; 
    public static String ID_EVERY_MONTH_2 ; // 두달
    public static String ID_EVERY_MONTH_3 ; // 세달
    public static String ID_EVERY_WEEK ; // 매주

    /**
     * Widget help steps in display order, 0 being the heading. Step 5 is built from ID_APPNAME
     * rather than written out.
     */
    public static String ID_HELP_W_0 ;
    public static String ID_HELP_W_1 ;
    public static String ID_HELP_W_2 ;
    public static String ID_HELP_W_3 ;
    public static String ID_HELP_W_4 ;
    public static String ID_HELP_W_5 ;
    public static String ID_HELP_W_6 ;
    
    public static String ID_ADD_PIC; // "이미지를 추가해 주세요."
    public static String ID_EVERY_YEAR_L ; // 매년(음)
    public static String ID_MAIN_FEEL ; // 달력에 기분 표시
    
    public static String ID_IM_INPUT ; // 미입력

    public static String ID_MEMORY ; // 핸드폰에 저장
    
    public static String ID_DIRECT ; // 직접파일선택
    
    public static String ID_BACKUP ; // 백업

    public static String ID_LINK ;
    public static String ID_FREND_LINK ; 

    public static String ID_HOME_CHANGE_DATE ; 
    
    public static String ID_INPUT_MEMO; // 메모 입력

    public static String ID_COMINGSOON; // "준비 중 입니다."
    public static String ID_DELETE ;
    public static String ID_DELETE2 ;
    public static String ID_DETAIL_VIEW; // 상세보기
    public static String ID_INPUT ; // 입력
    public static String ID_INPUT_TYPE ; // 입력 타입    
    public static String ID_INPUT2 ; // 입 력
    public static String ID_DONT_SAVE ; // 저장안함
    public static String ID_ADD; // 추가
    public static String ID_COMPLETE ;
    public static String ID_CONTINUE ; // "계속입력"
    public static String ID_IMPERFECT ;
    
    public static String ID_HIDE ;
    public static String ID_EDIT ;
    
    public static String ID_ALL ;
    public static String ID_LEAP ;
    public static String ID_LUNAR ; // 음력
    public static String ID_AM ;
    
    public static String  ID_FRI ;
    
    public static String ID_7DAY;
    public static String ID_1MONTHD;
    public static String ID_1MONTHF;
    public static String ID_3MONTH;
    public static String ID_6MONTH;
    public static String ID_1YEAR;

    public static String ID_END;
    public static String ID_DAY;
    
    public static String ID_LIST;
    public static String ID_CHART;
    
    public static String ID_HOME;
    public static String ID_CALENDAR;
    
    public static String ID_DATE;
    public static String ID_KIND;
    public static String ID_CONTENT;
    
    public static String ID_EMAIL;
   
    public static String ID_INPUT_PASSWORD;
    public static String ID_KIND_SEL_TITLE;
    public static String ID_KIND_SEL_MODI_PROFILE;
    
    public static String ID_BACKUP_RESTORE;
    
	public static String ID_HINT_NAME; // 이름 입력
	public static String ID_HINT_BIRTH; // 태어난일 입력
	public static String ID_HINT_SEX; // 성별 입력
	public static String ID_HINT_BLOOD; // 혈액형 입력
	public static String ID_HINT_KEY; // 키 입력
	public static String ID_HINT_BODY; // 몸무게 입력
	public static String ID_HINT_TYPE1; // 첫번째 타입
	public static String ID_HINT_TYPE2; // 두번째 타입
	public static String ID_HINT_TYPE3; // 세번째 타입
	public static String ID_HINT_START_DATE; // 시작 날짜 입력
	public static String ID_JUST_GO_START; // 바로시작하기	

	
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
	
	public static String ID_ADD_GROUP; // 프로필 입력
	public static String ID_ADD_MEMBER; // 멤버 추가
	public static String ID_ADD_TYPE; // 입력 타입 설정
	
	public static String ID_HINT_INPUT; // 입력해 주세요
	public static String ID_HINT_TIME; // 시간을 입력해 주세요
	public static String ID_HINT_TIME_S; // 시작시간을 입력해 주세요
	public static String ID_HINT_TIME_E; // 끝난시간을 입력해 주세요
	public static String ID_HINT_MEMO; // 메모를 입력해 주세요
	
	public static String ID_INPUT_PROFILE; // "프로필 입력"
	
	/**
	 * Each of these three holds one %s placeholder for a number supplied where the text is shown.
	 */
	public  static String ID_HOME_LINKED;  // 연속 %s일째
	public  static String ID_HOME_AVRN;  // 하루평균 %s개 감사
	public  static String ID_HOME_COUNT;  // 총 %s개 감사
	
	/**
	 * Same day spans, in the same order, as the gArrTextDay entries set in init(): 3, 5, 7, 10, 15
	 * and 30 days.
	 */
	public static String ID_HOME_RECENT_3 ; // 최근 3일
	public static String ID_HOME_RECENT_5 ; // 최근 5일
	public static String ID_HOME_RECENT_7 ; // 최근 7일
	public static String ID_HOME_RECENT_10 ; // 최근 10일
	public static String ID_HOME_RECENT_15 ; // 최근 15일
	public static String ID_HOME_RECENT_30 ; // 최근 30일
	
	/**
	 * Unit word placed after a count. In English it is empty, so only the number shows.
	 */
	public static String ID_CNT_TEXT ; // 개

	/**
	 * Fills every text field and array for the current App.gIndexLanguge. The values are copied in
	 * when this runs, so after a language change this must be called again, or the old language
	 * stays in place. Run again, it reassigns everything it set before.
	 */
	public static void init() 
	{		
		// Runs the base table first, so any inherited field it also sets (ID_SELECT, ID_SAVE2,
		// ID_MODIFY and the like) ends up with the value assigned below, not the base one. Moving
		// this call later would reverse that.
		BRStr.init();

        // Only App.KOR selects Korean. Every other language index falls through to the English
        // text.
        gArrTextSizeT = App.gIndexLanguge == App.KOR ?
                new String[]{"아주작게","작게","보통","크게","아주크게"} :
                    new String[]{"Tiny","Small","Normal","large","Huge"};
        
        // Parallel to gArrTextSizeT, index for index, and both hold five entries. For example,
        // index 2 pairs "Normal" (보통) with size 32. Adding a label without a size, or the other
        // way round, breaks the pairing.
        gArrTextSizeI = new Integer[]{20,26,32,38,45};
        
        // Six span labels, in the same order as ID_HOME_RECENT_3 to ID_HOME_RECENT_30.
        gArrTextDay = App.gIndexLanguge == App.KOR ?
                new String[]{"3일","5일","7일","10일","15일","30일"} :
                    new String[]{"3days","5days","7days","10days","15days","30days"};

        // Must be set before ID_HELP_W_5, which concatenates this value when it is assigned near
        // the end of init().
        ID_APPNAME = App.gIndexLanguge == App.KOR ? "꼼꼼감사일기" : "Thanks Note";
        ID_COMINGSOON = App.gIndexLanguge == App.KOR ? "준비 중 입니다." : "Comming soon!";
        ID_DELETE = App.gIndexLanguge == App.KOR ? "삭제" : "Del";
        // The Korean text has a space between the syllables, while the English matches ID_DELETE.
        // The same holds for ID_INPUT2, ID_MODIFY2 and ID_SHARE against their unspaced forms.
        ID_DELETE2 = App.gIndexLanguge == App.KOR ? "삭 제" : "Del";
        ID_DETAIL_VIEW = App.gIndexLanguge == App.KOR ? "상세보기" : "View";        
        ID_SELECT = App.gIndexLanguge == App.KOR ? "선택" : "Select";

        
        ID_INPUT = App.gIndexLanguge == App.KOR ? "입력" : "Input";
        ID_INPUT2 = App.gIndexLanguge == App.KOR ? "입 력" : "Input";
        
        ID_DONT_SAVE = App.gIndexLanguge == App.KOR ? "저장안함" : "Don't save";        
        ID_SAVE2 = App.gIndexLanguge == App.KOR ? "변경사항저장" : "Save";        
        
        ID_ADD = App.gIndexLanguge == App.KOR ? "추가" : "Add";        
        
        ID_PIC_ADD = App.gIndexLanguge == App.KOR ? "사진추가" : "Add Picture";        
        
        // ID_COMPLETE and ID_END share the Korean text 완료 but differ in English ("Complte" and
        // "Complete"). Changing one does not change the other.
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
        
        ID_ALL = App.gIndexLanguge == App.KOR ? "전체" : "All";
        ID_YEAR = App.gIndexLanguge == App.KOR ? "년" : "Year";
        ID_MONTH = App.gIndexLanguge == App.KOR ? "월" : "Month";
        ID_DAY = App.gIndexLanguge == App.KOR ? "일" : "Day";
        ID_LEAP = App.gIndexLanguge == App.KOR ? "윤" : "leap";
        
        ID_AM = App.gIndexLanguge == App.KOR ? "오전" : "AM";
        ID_PM = App.gIndexLanguge == App.KOR ? "오후" : "PM";

        ID_TODAY = App.gIndexLanguge == App.KOR ? "오늘" : "Today";
        ID_YESTER = App.gIndexLanguge == App.KOR ? "어제" : "Yesterday";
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
        
        ID_EMAIL = App.gIndexLanguge == App.KOR ? "E-Mail로 보내기" : "Send E-Mail";
        ID_MEMORY = App.gIndexLanguge == App.KOR ? "핸드폰에 저장" : "Storage on Cell Phone";
        ID_MEMORY2 = App.gIndexLanguge == App.KOR ? "핸드폰에 저장(이미지와 함께)" : "Storage on Cell Phone with image";
                        
        ID_SEARCH_EX = App.gIndexLanguge == App.KOR ? "자동검색" : "Automatic search";
        
        ID_DIRECT = App.gIndexLanguge == App.KOR ? "직접파일선택" : "Select the file directly";
        
        ID_BACKUP = App.gIndexLanguge == App.KOR ? "백업" : "Backup";
        ID_RESTORE = App.gIndexLanguge == App.KOR ? "복원" : "Restore";
        
        ID_INPUT_PASSWORD = App.gIndexLanguge == App.KOR ? "비밀번호 입력" : "Input password"; 
        
        // Both option titles become "Select" in English, so they can be told apart only in Korean.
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
        
        // The same text in both languages. It is still assigned here so the field is never left
        // null.
        ID_PERCENT_0 = App.gIndexLanguge == App.KOR ? "0%" : "0%";
        ID_PERCENT_100 = App.gIndexLanguge == App.KOR ? "100%" : "100%";
        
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

        ID_TM_PINK = App.gIndexLanguge == App.KOR ? "Pink" : "Pink";
        ID_TM_GRAY = App.gIndexLanguge == App.KOR ? "Gray" : "Gray";
        
        ID_SET_WIDGET = App.gIndexLanguge == App.KOR ? "위젯설정" : "Settings Widget";
        ID_SEL_DATE = App.gIndexLanguge == App.KOR ? "날짜 선택" : "Select Date";

        ID_SEL_DATE_START = App.gIndexLanguge == App.KOR ? "시작일 선택" : "Select Start Date";
        ID_SEL_DATE_END = App.gIndexLanguge == App.KOR ? "종료일 선택" : "Select End Date";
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
        ID_NOTHING_R = App.gIndexLanguge == 0 ? "반복" : "Repeat";
        ID_EVERY_DAY = App.gIndexLanguge == 0 ? "매일" : "every day";
        ID_EVERY_YEAR = App.gIndexLanguge == 0 ? "매년" : "every year";
        ID_EVERY_YEAR_L = App.gIndexLanguge == 0 ? "매년(음)" : "every year(lunar)";
        ID_EVERY_MONTH = App.gIndexLanguge == 0 ? "매월" : "every month";        
        // Ends with an unclosed "(", so the text appended after it has to close it.
        ID_EVERY_MONTH_W = App.gIndexLanguge == 0 ? "매월(" : "every month(";        
        ID_EVERY_MONTH_2 = App.gIndexLanguge == 0 ? "두달" : "every two month";
        ID_EVERY_MONTH_3 = App.gIndexLanguge == 0 ? "세달" : "every three month";
        ID_EVERY_WEEK = App.gIndexLanguge == 0 ? "매주" : "every week";        
        ID_POS_ENDDATE = App.gIndexLanguge == 0 ? "끝나는 날짜 설정" : "Set end date";        
        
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
     
        ID_MORE_GGOM = App.gIndexLanguge == App.KOR ? "꼼꼼시리즈 더보기" : "Recommended Applications";
        // ID_MORE_GGOM and ID_TITLE_GGOM differ in Korean but share one English string.
        ID_TITLE_GGOM = App.gIndexLanguge == App.KOR ? "꼼꼼시리즈" : "Recommended Applications";
        ID_TITLE_HELP_WIGET = App.gIndexLanguge == App.KOR ? "위젯설정방법" : "How to add Widgets";
        ID_COMMENT = App.gIndexLanguge == App.KOR ? "리뷰적기" : "Going for a Review";
            
        ID_SOLAR = App.gIndexLanguge == App.KOR ? "양력" : "Solar";
        ID_LUNAR = App.gIndexLanguge == App.KOR ? "음력" : "Lunar";
        ID_TYPE_DUL = App.gIndexLanguge == App.KOR ? "중복 입력 가능" : "Duplicate input possible";
        // The \n splits each of these hints over two lines. The Korean ID_HINT_INPUT has no break,
        // while its English form does.
        ID_HINT_INPUT = App.gIndexLanguge == App.KOR ? "입력해 주세요" : "Please enter\na text";        
        ID_HINT_TIME = App.gIndexLanguge == App.KOR ? "시간을 입력\n해 주세요" : "Please enter\nyour time";        
       
        ID_HINT_TIME_S = App.gIndexLanguge == App.KOR ? "시작시간을\n입력해 주세요" : "Please enter\nyour start time";        
        ID_HINT_TIME_E = App.gIndexLanguge == App.KOR ? "끝난시간을\n입력해 주세요" : "Please enter\nyour end time";
        
        
        ID_HINT_MEMO = App.gIndexLanguge == App.KOR ? "메모를 입력해 주세요" : "Please enter a memo";     
                
        ID_SETTIME = App.gIndexLanguge == 0 ? "시간설정" : "Set time";
        ID_TITLE_PICPOP = App.gIndexLanguge == App.KOR ? "이미지 첨부" : "Receipt image attachments";
        
        ID_SEL_PIC = App.gIndexLanguge == App.KOR ? "사진가져오기" : "Select photo";
        
        ID_TAKE_PIC = App.gIndexLanguge == App.KOR ? "사진찍기" : "Take photo";
        
        ID_ADD_PIC = App.gIndexLanguge == App.KOR ? "이미지를 추가해 주세요." : "Please add an image.";
        
        ID_MODI_PROFILE = App.gIndexLanguge == App.KOR ? "프로필 변경" : "Modify Profile";
        ID_INPUT_PROFILE = App.gIndexLanguge == App.KOR ? "프로필 입력" : "Input Profile";
        		
        ID_HOME_CHANGE_DATE = App.gIndexLanguge == App.KOR ? "날짜변경" : "Change the date";
        
        ID_INPUT_MEMO = App.gIndexLanguge == App.KOR ? "메모입력" : "Input memo";

        ID_REMOVE_REPEAT_MENU1 = App.gIndexLanguge == App.KOR ? "반복전체삭제" : "Delete all";
        ID_REMOVE_REPEAT_MENU2 = App.gIndexLanguge == App.KOR ? "해당일만삭제" : "Delete this day";
        
        ID_MODIFY_REPEAT_MENU1 = App.gIndexLanguge == App.KOR ? "반복전체변경" : "Modify all";
        ID_MODIFY_REPEAT_MENU2 = App.gIndexLanguge == App.KOR ? "해당일만변경" : "Modify this day";
        ID_MAIN_FEEL = App.gIndexLanguge == App.KOR ? "달력에 기분 표시" : "Mark feel on calendar";
        
        ID_PIC_MAIN = App.gIndexLanguge == App.KOR ? "대표" : "Main";
        // With 5 in the placeholder, the English reads "5 consecutive days" and the Korean reads
        // 연속 5일째. A second %s would need a second argument where the text is formatted.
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
        // Korean appends 개 after a count, so 3 reads 3개. English appends nothing.
        ID_CNT_TEXT = App.gIndexLanguge == App.KOR ? "개" : "";
        ID_TERM_SERVICE = App.gIndexLanguge == App.KOR ? "이용약관" : "Terms of service";
        
        ID_SUN = App.gIndexLanguge == App.KOR ? "일" : "sun";
        ID_MON = App.gIndexLanguge == App.KOR ? "월" : "mon";
        ID_TUE = App.gIndexLanguge == App.KOR ? "화" : "tue";
        ID_WED = App.gIndexLanguge == App.KOR ? "수" : "wed";
        ID_THU = App.gIndexLanguge == App.KOR ? "목" : "thu";
        ID_FRI = App.gIndexLanguge == App.KOR ? "금" : "fri";
        ID_SAT = App.gIndexLanguge == App.KOR ? "토" : "sat";
        
        ID_HOUR = App.gIndexLanguge == App.KOR ? "시" : "Hour";
        ID_MIN = App.gIndexLanguge == App.KOR ? "분" : "Min";
        ID_SEC = App.gIndexLanguge == App.KOR ? "초" : "Sec";
        ID_TIME = App.gIndexLanguge == App.KOR ? "시간" : "Time";
        ID_TIME2 = App.gIndexLanguge == App.KOR ? "시간" : "Hour";
        
        // The steps are numbered inside the strings, so reordering the fields does not renumber
        // them.
        ID_HELP_W_0 = App.gIndexLanguge == App.KOR ? "※위젯 추가 방법" : "※How to add Widgets";
        ID_HELP_W_1 = App.gIndexLanguge == App.KOR ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen";
        ID_HELP_W_2 = App.gIndexLanguge == App.KOR ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen";
        ID_HELP_W_3 = App.gIndexLanguge == App.KOR ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space";
        ID_HELP_W_4 = App.gIndexLanguge == App.KOR ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'";
        // Uses ID_APPNAME as set earlier in this call. With English active, the step reads
        // "5.'Thanks Note' to find".
        ID_HELP_W_5 = App.gIndexLanguge == App.KOR ? "5.'" + ID_APPNAME + "'를 찾는다" : "5.'" + ID_APPNAME + "' to find";
        ID_HELP_W_6 = App.gIndexLanguge == App.KOR ? "6.화면에 맞는 사이즈를 선택" : "6. Select the appropriate size for the screen";
              	 
        // Built last, because it copies the day names assigned just above. Index 0 is Sunday and
        // index 6 is Saturday. The array keeps the strings current at this point, so it changes
        // only when init() runs again.
        arrWeek = new String[]{
                ID_SUN,
                ID_MON,
                ID_TUE,
                ID_WED,
                ID_THU,
                ID_FRI,
                ID_SAT};
    }
}
