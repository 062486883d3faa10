package com.talbetec.BRClass.calutil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 음력 날짜와 관련된 정보를 포함하고 있는 클래스입니다.
 */
public class LunaDate implements LunaDateConstants {
    /**
     * Anchor pair: solar 1801-01-01 corresponds to lunar 1800-11-17 (not leap); used when no CACHE
     * row applies.
     */
    private static final Date SOLRA_FIXED_DATE = DateUtils.toDate(1801, 1, 1);
    private static final LunaDate LUNA_FIXED_DATE = new LunaDate(1800, 11, 17, false);
    /**
     * Each row is {solar year threshold, solar anchor date, lunar year threshold, lunar date on
     * that anchor}; rows must stay in ascending year order because lookups scan from the last row
     * backwards.
     */
    private static final Object[][] CACHE = new Object[][] {
            { 1851, DateUtils.toDate(1851, 1, 1), Integer.valueOf(1850), new LunaDate(1850, 11, 29, false) },
            { 1901, DateUtils.toDate(1901, 1, 1), Integer.valueOf(1900), new LunaDate(1900, 11, 11, false) },
            { 1951, DateUtils.toDate(1951, 1, 1), Integer.valueOf(1950), new LunaDate(1950, 11, 24, false) },
            { 2001, DateUtils.toDate(2001, 1, 1), Integer.valueOf(2000), new LunaDate(2000, 12, 7, false) }, };

    /**
     * 해당 표현 날짜 정보를 나타냅니다. 1800년부터 네자리 수로 설정이 가능합니다.
     */
    public int year;

    /**
     * 해당 월 정보를 나타냅니다. 1-12월로 설정이 가능하며 실재 존재하는 윤달 이외의 달을 설정하는 경우 실패합니다.
     */
    public int month;

    /**
     * 해당 일 정보를 나타냅니다, 1일부터 시작하며 해당 월이 가지고 있는 양의 값 이상을 설정할 수 없습니다.
     */
    public int day;

    /**
     * 윤달 여부입니다. 실재 존재하는 윤달에 해당하지 않는 달에 true로 설정하면 실패합니다.
     */
    public boolean isLeaf;

    /**
     * 십간을 나타냅니다.
     */
    public int gan;

    /**
     * 십이지를 나타냅니다.
     */
    public int jee;

    /**
     * 십이띠입니다.
     */
    public int ddi;

    /**
     * 생성자로 <i>날짜 파라미터</i> 와 <i>윤달 여부</i> 파라미터를 이용하여 음력 날짜를 설정한다.
     * 
     * @param sDate
     *            날짜 정보
     * @param pattern
     *            날짜 정보 패턴
     * @param isLeaf
     *            윤달 여부
     * @throws ParseException
     *             양력 날짜 문자열이 패턴에 맞지 않거나 날짜 문자열에 유효한 날짜 정보가 없는 경우 발생
     */
    public LunaDate(String sDate, String pattern, boolean isLeaf) throws ParseException {
        // The parsed solar-style Date is read only for its year, month and day numbers; they are
        // taken as lunar fields, with no calendar conversion.
        Date d = DateUtils.toDate(sDate, pattern);
        setYear(DateUtils.getYear(d));
        setMonth(DateUtils.getMonth(d), isLeaf);
        setDay(DateUtils.getDay(d));
    }

    /**
     * 생성자로 <i>날짜 파라미터</i> 와 <i>윤달 여부</i> 파라미터를 이용하여 음력 날짜를 설정한다.
     * 
     * @param sDate
     *            날짜 정보
     * @param isLeaf
     *            윤달 여부
     * @throws ParseException
     *             날짜 문자열에 유효한 날짜 정보가 없는 경우 발생
     */
    public LunaDate(String sDate, boolean isLeaf) throws ParseException {
        if (sDate == null) {
            throw new IllegalArgumentException("Illegal Argument Date String {} : " + sDate);
        }
        Date d = DateUtils.toDate(sDate);
        setYear(DateUtils.getYear(d));
        setMonth(DateUtils.getMonth(d), isLeaf);
        setDay(DateUtils.getDay(d));
    }

    /**
     * 생성자로 연, 월, 일을 검증 없이 그대로 설정합니다. 윤달 여부와 간지 정보는 설정되지 않습니다.
     * 
     * @param year
     *            해당 연도
     * @param month
     *            해당 월
     * @param day
     *            해당 일
     */
    public LunaDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * 생성자로 음력 날짜 정보를 설정합니다.
     * 
     * @param year
     *            표현 날짜로 년 정보
     * @param month
     *            표현 날짜로 월 정보(1~12)
     * @param day
     *            표현 날짜로 일 정보(해당 월이 가지고 있는 양의 값 이상을 설정할 수 없습니다.)
     * @param isLeaf
     *            윤달 여부
     */
    public LunaDate(int year, int month, int day, boolean isLeaf) {
        // Order matters: setMonth checks the leap flag against this.year, and setDay reads
        // this.year, this.month and this.isLeaf, so year, then month, then day.
        setYear(year);
        setMonth(month, isLeaf);
        setDay(day);
    }

    /**
     * 양력 날짜 정보를 받아 'LunaDate' 객체로 변환합니다.
     */
    public static LunaDate toLunaDate(Date date) {
        int year = DateUtils.getYear(date);
        Date baseDate = null;
        LunaDate lDate = null;
        // Picks the latest anchor whose solar year is strictly below the target, e.g. 1951-06-01
        // uses the 1951 row? No: 1951 < 1951 is false, so it uses the 1901 row; 1952 uses the 1951
        // row.
        for (int i = CACHE.length - 1; i >= 0; i--) {
            if (((Integer) CACHE[i][0]).intValue() < year) {
                baseDate = (Date) CACHE[i][1];
                lDate = (LunaDate) CACHE[i][3];
                break;
            }
        }
        // Dates in 1851 or earlier fall back to the fixed 1801 anchor; dates before 1801-01-01
        // give a negative day count and go through beforeDays.
        if ((baseDate == null) || (lDate == null)) {
            baseDate = SOLRA_FIXED_DATE;
            lDate = LUNA_FIXED_DATE;
        }
        // The cached anchor is copied first because addDays mutates its receiver; adding to the
        // shared instance would shift every later conversion.
        lDate = (LunaDate) lDate.clone();
        lDate.addDays(DateUtils.getDaysBetween(baseDate, date));
        return lDate;
    }

    /**
     * 해당 날짜를 'LunaDate' 객체로 변환하여 리턴합니다.
     */
    public static LunaDate toLunaDate(int year, int month, int day) {
        return toLunaDate(DateUtils.toDate(year, month, day));
    }

    /**
     * 현재 날짜를 'LunaDate' 객체로 변환하여 리턴합니다.
     */
    public static LunaDate toLunaDate() {
        return toLunaDate(new Date());
    }

    /**
     * 해당 음력 날짜를 양력 날짜로 변환하여 리턴합니다.
     */
    public Date toSolarDate() {
        Date baseDate = null;
        LunaDate lDate = null;
        for (int i = CACHE.length - 1; i >= 0; i--) {
            // Compares against the lunar year column, so lunar 1951 uses the 1950-11-24 anchor;
            // the anchor lies before every date in 1951, keeping the day offset non-negative.
            if (((Integer) CACHE[i][2]).intValue() < this.year) {
                baseDate = (Date) CACHE[i][1];
                lDate = (LunaDate) CACHE[i][3];
                break;
            }
        }
        if ((baseDate == null) || (lDate == null)) {
            baseDate = SOLRA_FIXED_DATE;
            lDate = LUNA_FIXED_DATE;
        }
        // Day offset from the anchor to this date, positive when this date is later, added to the
        // solar anchor.
        int days = lDate.getPeriodDays(this);
        Calendar cal = DateUtils.toCalendar(baseDate);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return cal.getTime();
    }

    /**
     * 음력으로 해당 연을 설정합니다.
     * 
     * @param year
     *            연
     */
    protected void setYear(int year) {
        if ((year < 1800) || (year > LUNA_END_YEAR - 1)) {
            throw new IllegalArgumentException("가능한 연도 범위는 1800 ~ " + (LUNA_END_YEAR - 1) + " 까지입니다.");
        }
        this.year = year;
        // Cyclic indexes: 1984 gives gan (1984+6)%10 = 0 and jee (1984+8)%12 = 0.
        this.gan = ((year + 6) % 10);
        this.jee = ((year + 8) % 12);
        this.ddi = (this.jee % 12);
    }

    /**
     * 음력으로 해당 월을 설정합니다.
     * 
     * @param month
     *            월
     * @param isLeaf
     *            윤달 여부
     */
    protected void setMonth(int month, boolean isLeaf) {
        if ((month < 1) || (month > 12)) {
            throw new IllegalArgumentException("가능한 월 범위는 1 ~ 12 까지입니다.");
        }
        // A month has a leap month only when its table entry has two day counts; the year must
        // already be set.
        if ((isLeaf) && (getDaysOfMonthByIndex(this.year - 1799, month - 1).length != 2)) {
            throw new IllegalArgumentException("{0}년 {1}월은 윤달이 존재하지 않습니다. : " + this.year + " : " + month);
        }
        this.month = month;
        this.isLeaf = isLeaf;
    }

    /**
     * 음력으로 해당 일을 설정합니다.
     * 
     * @param day
     *            일
     */
    protected void setDay(int day) {
        // Relies on year and month being set first; index 0 holds the regular month length, index
        // 1 the leap month length.
        int[] daysOfMonth = getDaysOfMonthByIndex(this.year - 1799, this.month - 1);
        int maxDay;
        if (this.isLeaf) {
            maxDay = daysOfMonth[1];
        } else {
            maxDay = daysOfMonth[0];
        }
        if ((day > maxDay) || (day < 1)) {
            throw new IllegalArgumentException(
                    "{0}년 {1}월({2}달)은 1일부터 {3}일까지만 존재합니다.({4}) : " + this.year + " : " + this.month + " : " + (this.isLeaf ? "윤" : "평")
                            + " : " + (maxDay) + " : " + day);
        }
        this.day = day;
    }

    /**
     * 입력한 연, 월 인덱스를 계산하여 해당 월의 일수 정보를 리턴합니다.
     * 
     * @param yearIndex
     *            연도 - 1799
     * @param monthIndex
     *            월 - 1
     * @return 해당 월의 일수가 담긴 배열(0번째 인덱스가 평달의 일수, 윤달이 있으면 배열의 크기는 2이고 1번째 인덱스가 윤달의 일수)
     */
    public static int[] getDaysOfMonthByIndex(int yearIndex, int monthIndex) {
        // LUNA_MONTH_TABLE values are 1-based codes into DAYS_OF_MONTH; yearIndex 1 means 1800.
        return DAYS_OF_MONTH[(LUNA_MONTH_TABLE[yearIndex][monthIndex] - 1)];
    }

    /**
     * 입력한 연, 월을 계산하여 해당 월의 일수 정보를 리턴합니다.
     * 
     * @param year
     *            연도
     * @param month
     *            월
     * @return 해당 월의 일수가 담긴 배열(0번째 인덱스가 평달의 일수, 윤달이 있으면 배열의 크기는 2이고 1번째 인덱스가 윤달의 일수)
     */
    public static int[] getDaysOfMonth(int year, int month) {
        return getDaysOfMonthByIndex(year - 1799, month - 1);
    }

    /**
     * 입력한 idx(1800년일 경우 1800 - 1799 = 1)를 계산하여 해당 연도의 일수 정보를 리턴합니다.
     * 
     * @param idx
     *            연도 - 1799
     * @return 해당 연도의 일수
     */
    public static int getDaysOfYearByIndex(int idx) {
        int cnt = 0;
        // Sums the 12 regular months plus the leap month when present.
        for (int i = 0; i < 12; i++) {
            int[] day = getDaysOfMonthByIndex(idx, i);
            cnt += day[0];
            if (day.length > 1) {
                cnt += day[1];
            }
        }
        return cnt;
    }

    /**
     * 입력한 연도의 일수 정보를 리턴합니다.
     * 
     * @param year
     *            연도
     * @return 해당 연도의 일수
     */
    public static int getDaysOfYear(int year) {
        return getDaysOfYearByIndex(year - 1799);
    }

    /**
     * 해당 'LunaDate' 객체에서 days 만큼의 날짜를 더합니다.
     * <p>
     * <i>※ 해당 객체 자체의 변경이며, 새로운 객체를 생성하여 리턴하지는 않습니다.</i>
     * 
     * @param days
     *            일수
     * @return 변경된 'LunaDate' 객체
     */
    public LunaDate addDays(int days) {
        // Zero days returns this unchanged; negative values are handed to beforeDays as a positive
        // count.
        LunaDate lDate = this;
        if (days > 0) {
            lDate = afterDays(days);
        } else if (days < 0) {
            lDate = beforeDays(0 - days);
        }
        return lDate;
    }

    /**
     * 해당 'LunaDate' 객체에서 days 만큼의 날짜를 더합니다.
     * <p>
     * <i>※ 해당 객체 자체의 변경이며, 새로운 객체를 생성하여 리턴하지는 않습니다.</i>
     * 
     * @param days
     *            일수(음수이면 'beforeDays(int)' 메서드와 동일한 작업을 수행합니다.)
     * @return 변경된 'LunaDate' 객체
     */
    public LunaDate afterDays(int days) {
        LunaDate lDate = this;
        if (days < 0) {
            lDate = beforeDays(0 - days);
        } else {
            // tmpDays counts days from the start of the current regular month; a leap date first
            // adds the regular month's length so both cases share the same loop.
            int tmpDays = this.day + days;
            boolean tmpIsLeaf = this.isLeaf;
            boolean notFinished = true;
            int i = this.year - 1799;
            int j = this.month - 1;
            if (tmpIsLeaf) {
                int[] day = getDaysOfMonthByIndex(i, j);
                tmpDays += day[0];
            }
            // Walks months forward, subtracting regular and then leap lengths until the remainder
            // fits; i and j continue from the current month.
            yearLoop: for (; i < LUNA_MONTH_TABLE.length; i++) {
                for (; j < 12; j++) {
                    if (!notFinished) {
                        break yearLoop;
                    }
                    tmpIsLeaf = false;
                    int[] day = getDaysOfMonthByIndex(i, j);
                    if (tmpDays > day[0]) {
                        tmpDays -= day[0];
                        if (day.length > 1) {
                            if (tmpDays > day[1]) {
                                tmpDays -= day[1];
                            } else {
                                tmpIsLeaf = true;
                                setYear(i + 1799);
                                setMonth(j + 1, tmpIsLeaf);
                                setDay(tmpDays);
                                notFinished = false;
                            }
                        }
                    } else {
                        setYear(i + 1799);
                        setMonth(j + 1, tmpIsLeaf);
                        setDay(tmpDays);
                        notFinished = false;
                    }
                }

                // Later years start from their first month.
                j = 0;
            }

            // Running past the last table year leaves the fields unchanged and throws.
            if (notFinished) {
                throw new IllegalArgumentException("계산 가능한 날짜 범위를 벗어났습니다. (1800 ~ " + (LUNA_END_YEAR - 1) + ")");
            }
        }
        return lDate;
    }

    /**
     * 해당 'LunaDate' 객체에서 days 만큼의 날짜를 뺍니다.
     * <p>
     * <i>※ 해당 객체 자체의 변경이며, 새로운 객체를 생성하여 리턴하지는 않습니다.</i>
     * 
     * @param days
     *            일수(음수이면 'afterDays(int)' 메서드와 동일한 작업을 수행합니다.)
     * @return 변경된 'LunaDate' 객체
     */
    public LunaDate beforeDays(int days) {
        LunaDate lDate = this;
        if (days < 0) {
            lDate = afterDays(0 - days);
        } else {
            // A zero or negative result means moving back into earlier months.
            int tmpDays = this.day - days;
            boolean tmpIsLeaf = this.isLeaf;
            int i = this.year - 1799;
            // j starts one month back; a leap date that moves out of its month first steps back
            // into the regular month of the same number, which comes right before it.
            int j = this.month - 1 - 1;
            int[] day;
            if ((tmpIsLeaf) && (tmpDays < 1)) {
                day = getDaysOfMonthByIndex(i, j + 1);
                tmpDays += day[0];
                tmpIsLeaf = false;
            }
            int tmpYear = this.year;
            int tmpMonth = this.month;
            int tmpDay = tmpDays;
            yearLoop: for (; i >= 0; i--) {
                for (; j >= 0; j--) {
                    // Stops once the remainder is a valid day; for months still being stepped
                    // back, the leap part is tried before the regular part because it is later.
                    if (tmpDays >= 1) {
                        break yearLoop;
                    }
                    tmpIsLeaf = false;
                    day = getDaysOfMonthByIndex(i, j);
                    if (day.length > 1) {
                        tmpDays += day[1];
                        if (tmpDays > 0) {
                            tmpIsLeaf = true;
                            tmpYear = i + 1799;
                            tmpMonth = j + 1;
                            tmpDay = tmpDays;
                        } else {
                            tmpDays += day[0];
                            if (tmpDays > 0) {
                                tmpYear = i + 1799;
                                tmpMonth = j + 1;
                                tmpDay = tmpDays;
                            }
                        }
                    } else {
                        tmpDays += day[0];
                        if (tmpDays > 0) {
                            tmpYear = i + 1799;
                            tmpMonth = j + 1;
                            tmpDay = tmpDays;
                        }
                    }
                }

                j = 11;
            }
            // A remaining value below 1 means the date went before the table start.
            if (tmpDay < 1) {
                throw new IllegalArgumentException(
                        "계산 가능한 날짜 범위를 벗어났습니다. (18000101~" + (LUNA_END_YEAR - 1) + "12DD)");
            }
            setYear(tmpYear);
            setMonth(tmpMonth, tmpIsLeaf);
            setDay(tmpDay);
        }

        return lDate;
    }

    /**
     * 해당 'LunaDate' 객체와 파라미터의 'LunaDate' 객체를 서로 비교하여 리턴합니다.
     * 
     * @param lunaDate
     *            비교할 'LunaDate' 객체
     * @return 파라미터보다 앞일 경우 -1, 같은 일자일 경우 0, 뒤일 경우 1을 리턴합니다.
     */
    public int compare(LunaDate lunaDate) {
        int result = 0;
        // Packed key: 1900-05-12 leap gives 190000000+5000+120+500 = 190005620; the leap 500 lies
        // above every regular day (at most 300) and below the next month, so a leap month sorts
        // after its regular month.
        int l = this.year * 100000 + this.month * 1000 + this.day * 10 + (!this.isLeaf ? 0 : 500);
        int k = lunaDate.year * 100000 + lunaDate.month * 1000 + lunaDate.day * 10 + (!lunaDate.isLeaf ? 0 : 500);
        if (l < k)
            result = -1;
        else if (l != k) {
            result = 1;
        }
        return result;
    }

    /**
     * 해당 'LunaDate' 객체와 파라미터의 'LunaDate' 객체와의 날짜 차이를 비교한 날짜수를 리턴합니다.
     * 
     * @param lunaDate
     *            비교할 'LunaDate' 객체(null일 경우 0 리턴)
     * @return 날짜차이(파라메터의 날짜가 과거일 경우 -값 리턴, 미래일 경우 +값 리턴)
     */
    public int getPeriodDays(LunaDate lunaDate) {
        int diffDays = 0;
        if ((lunaDate != null) && (!equals(lunaDate))) {
            boolean needRevert = false;
            int fromYear;
            int fromMonth;
            int fromDay;
            boolean fromIsLeaf;
            int toYear;
            int toMonth;
            int toDay;
            boolean toIsLeaf;
            // Always counts forward from the earlier date to the later one, then restores the sign
            // through needRevert.
            if (compare(lunaDate) < 0) {
                fromYear = this.year;
                fromMonth = this.month;
                fromDay = this.day;
                fromIsLeaf = this.isLeaf;
                toYear = lunaDate.year;
                toMonth = lunaDate.month;
                toDay = lunaDate.day;
                toIsLeaf = lunaDate.isLeaf;
            } else {
                needRevert = true;
                fromYear = lunaDate.year;
                fromMonth = lunaDate.month;
                fromDay = lunaDate.day;
                fromIsLeaf = lunaDate.isLeaf;
                toYear = this.year;
                toMonth = this.month;
                toDay = this.day;
                toIsLeaf = this.isLeaf;
            }

            int diff = 0;
            // Across years: add whole middle years and the days of the target year up to toDay,
            // then go back to the end of fromYear's month 12 and continue there.
            if (toYear > fromYear) {
                for (int i = fromYear + 1; i < toYear; i++) {
                    diff += getDaysOfYear(i);
                }
                for (int i = 1; i < toMonth; i++) {
                    int[] day = getDaysOfMonth(toYear, i);
                    diff += day[0];
                    if (day.length > 1) {
                        diff += day[1];
                    }
                }
                int[] dayOfTo = getDaysOfMonth(toYear, toMonth);
                if (toIsLeaf) {
                    diff += dayOfTo[0];
                }
                diff += toDay;
                toYear = fromYear;
                toMonth = 12;
                dayOfTo = getDaysOfMonth(toYear, toMonth);
                toIsLeaf = (dayOfTo.length > 1 ? true : false);
                if (toIsLeaf)
                    toDay = dayOfTo[1];
                else {
                    toDay = dayOfTo[0];
                }
            }
            // The same reduction within one year: move the end point to the last day of fromMonth.
            if (toMonth > fromMonth) {
                for (int i = fromMonth + 1; i < toMonth; i++) {
                    int[] day = getDaysOfMonth(toYear, i);
                    diff += day[0];
                    if (day.length > 1) {
                        diff += day[1];
                    }
                }
                int[] dayOfTo = getDaysOfMonth(toYear, toMonth);
                if (toIsLeaf) {
                    diff += dayOfTo[0];
                }
                diff += toDay;
                toMonth = fromMonth;
                dayOfTo = getDaysOfMonth(toYear, toMonth);
                toIsLeaf = (dayOfTo.length > 1 ? true : false);
                if (toIsLeaf)
                    toDay = dayOfTo[1];
                else {
                    toDay = dayOfTo[0];
                }
            }

            int[] dayOfTo = getDaysOfMonth(toYear, toMonth);
            // Leap to regular in the same month cannot happen because the earlier date comes
            // first.
            if (fromIsLeaf == toIsLeaf) {
                diff += toDay - fromDay;
            } else if ((!fromIsLeaf) && (toIsLeaf)) {
                diff += dayOfTo[0] - fromDay;
                diff += toDay;
            } else {
                throw new RuntimeException("이 에러는 발생할 수 없습니다.");
            }

            if (needRevert) {
                diff = 0 - diff;
            }
            diffDays = diff;
        }

        return diffDays;
    }

    /**
     * 해당 연(year) 정보를 반환합니다.
     * 
     * @return 표현 날짜로 년 정보
     */
    public int getYear() {
        return this.year;
    }

    /**
     * 해당 월(month) 정보를 반환합니다.
     * 
     * @return 표현 날짜로 월 정보(1-12)
     */
    public int getMonth() {
        return this.month;
    }

    /**
     * 해당 일(day) 정보를 반환합니다.
     * 
     * @return 표현 날짜로 일 정보
     */
    public int getDay() {
        return this.day;
    }

    /**
     * 해당 날짜가 윤달인지 여부에 대해 반환합니다.
     * 
     * @return 윤달 여부(TRUE:윤달, FALSE:평달)
     */
    public boolean isLeaf() {
        return this.isLeaf;
    }

    /**
     * 해당 날짜의 십이띠 정보를 반환합니다. (0:자(쥐), 1:축(소), 2:인(호랑이), 3:묘(토끼), 4:진(용), 5:사(뱀) ...)
     * 
     * @return 십이띠
     */
    public int getDdi() {
        return this.ddi;
    }

    /**
     * 해당 날짜의 십이띠에 해당하는 문자 정보를 반환합니다.
     * 
     * @return 십이띠 문자
     */
    public String getDdiAsString() {
        return HANGUL_DDI[getDdi()];
    }

    /**
     * 해당 날짜의 십간 정보를 반환합니다. (0:갑, 1:을, 2:병, 3:정, ...)
     * 
     * @return 십간
     */
    public int getGan() {
        return this.gan;
    }

    /**
     * 해당 날짜의 십간에 해당하는 문자 정보를 반환합니다.
     * 
     * @return 십간 문자
     */
    public String getGanAsString() {
        return HANJA_GAN[getGan()];
    }

    /**
     * 해당 날짜의 십이지 정보를 반환합니다. (0:자(쥐), 1:축(소), 2:인(호랑이), 3:묘(토끼), 4:진(용), 5:사(뱀) ...)
     * 
     * @return 십이지
     */
    public int getJee() {
        return this.jee;
    }

    /**
     * 해당 날짜의 십이지에 해당하는 문자 정보를 반환합니다.
     * 
     * @return 십이지 문자
     */
    public String getJeeAsString() {
        return HANJA_JEE[getJee()];
    }

    @Override
    public Object clone() {
        return new LunaDate(this.year, this.month, this.day, this.isLeaf);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // Exact class match, so subclasses never equal a LunaDate.
        if ((obj != null) && (obj.getClass() == getClass())) {
            LunaDate ref = (LunaDate) obj;
            if ((this.year == ref.year) && (this.month == ref.month) && (this.day == ref.day)
                    && (this.isLeaf == ref.isLeaf)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Same packed key as compare, which keeps it consistent with equals.
        return this.year * 100000 + this.month * 1000 + this.day * 10 + (!this.isLeaf ? 0 : 500);
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("LunaDateUtils[");
        buffer.append("year = ").append(this.year);
        buffer.append(", month = ").append(this.month);
        buffer.append(", day = ").append(this.day);
        buffer.append(", isLeaf = ").append(this.isLeaf);
        buffer.append(", gan = ").append(getGanAsString());
        buffer.append(", jee = ").append(getJeeAsString());
        buffer.append(", ddi = ").append(getDdiAsString());
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * 월과 일과 윤달여부가 서로간에 같은지 확인합니다.
     * 
     * @param lunaDate
     *            비교할 'LunaDate' 객체(null일 경우 false 리턴)
     * @return 같으면 true
     */
    public boolean equalsMonth(LunaDate lunaDate) {
        boolean result = false;
        if (lunaDate != null) {
            result = (this.month == lunaDate.month) && (this.day == lunaDate.day)
                    && (this.isLeaf == lunaDate.isLeaf);
        }
        return result;
    }

}
