/*
 * Holds one scheme's detail record as a flat set of values, each written and read only through its
 * own setter and getter with no logic between them. Every value except the completion flag is a
 * String, so costs, years and dates go in and come out as text. Any arithmetic, date handling or
 * validation is left to the code that fills or reads the object. String fields stay null and the
 * int flag stays 0 until a setter runs.
 */
package in.up.cmis.cmis.model;

public class YojanaDetailResult {

    /**
     * Kept as text like every identifier here, so a caller that needs a numeric scheme id must
     * convert it before comparing numbers.
     */
    private String schemeId;
    private String schemeName;
    /**
     * The field and its accessors share this spelling, so renaming any one of them changes the
     * property name that other code relies on.
     */
    private String distictId;
    private String approvalYear;
    /**
     * The cost fields are plain strings. Nothing here checks that they hold numbers or keeps them
     * consistent with each other, so a total expended cost larger than the estimate is stored
     * without complaint.
     */
    private String totalEstimatedCost;
    private String monthExpendedCost;
    private String totalExpendedCost;
    private String totalReleasedCost;
    /**
     * Kept apart from totalReleasedCost, and setting one never updates the other.
     */
    private String totalReleasedCost1920;
    private String totalleftCost1920;
    /**
     * Stored alongside totalEstimatedCost, and the class never picks one of the two over the
     * other.
     */
    private String revisedCost;
    /**
     * revisedlambitlevel and revisedlambitlevel_name are stored side by side with no link, so a
     * caller that changes one must set the other itself.
     */
    private String revisedlambitlevel;
    private String revisedlambitlevel_name;
    private String revisedlambitdate;
    private String revisedlambitanumodit;
    /**
     * Dates are strings in whatever format the source sent. Comparing them as strings, such as
     * startDate against deadLineDate, orders them correctly only if that format sorts lexically.
     */
    private String startDate;
    private String deadLineDate;
    /**
     * The accessors keep the lower-case c, as getcMDeclarationDate and setcMDeclarationDate, so
     * JavaBeans-style lookups derive the property name cMDeclarationDate from them.
     */
    private String cMDeclarationDate;
    private String cMDeadlineDate;
    private String gonumber;
    private String godate;
    /**
     * woissued and dprapproved hold text rather than booleans, so callers must agree on the exact
     * values they compare against.
     */
    private String woissued;
    private String dprapproved;
    private String departmentName;
    private String schemedescription;
    private String schemeremaks;
    /**
     * Stored as text, and this class defines no allowed set of values for it.
     */
    private String yojanakriyastatus;
    /**
     * A String that is separate from the int r_iscompleted flag, so setting one leaves the other
     * unchanged.
     */
    private String manualiscompleted;
    private String manualiscompleteddate;
    /**
     * A flag held as a string, so any check on it compares text rather than testing a boolean.
     */
    private String isrevisedlambit;
    /**
     * lambitReason, lambit_reason_name and lambitReasonAny are three independent strings, and none
     * is filled in from another.
     */
    private String lambitReason;
    private String lambit_reason_name;
    private String lambitReasonAny;
    private String releasedate;
    private String reviseddate;
    private String ucdate;
    private String uc;
    /**
     * sLevel and sLeveltext are stored independently. Their accessors keep the lower-case s, as in
     * getsLevel and setsLevel.
     */
    private String sLevel;
    private String sLeveltext;
    /**
     * The only primitive field, so it starts at 0 rather than null and is never absent.
     */
    private int r_iscompleted;

    /**
     * Exposes r_iscompleted under the name CheckboxIsCompleted, so code that goes through the
     * accessors sees a property name different from the field.
     */
    public int getCheckboxIsCompleted() {
        return r_iscompleted;
    }

    /**
     * Stores any int exactly as given, with no range check limiting it to 0 or 1.
     */
    public void setCheckboxIsCompleted(int r_iscompleted) {
        this.r_iscompleted = r_iscompleted;
    }


    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getDistictId() {
        return distictId;
    }

    public void setDistictId(String distictId) {
        this.distictId = distictId;
    }

    public String getApprovalYear() {
        return approvalYear;
    }

    public void setApprovalYear(String approvalYear) {
        this.approvalYear = approvalYear;
    }

    public String getTotalEstimatedCost() {
        return totalEstimatedCost;
    }

    public void setTotalEstimatedCost(String totalEstimatedCost) {
        this.totalEstimatedCost = totalEstimatedCost;
    }



    public String getMonthExpendedCost() {
        return monthExpendedCost;
    }

    public void setMonthExpendedCost(String monthExpendedCost) {
        this.monthExpendedCost = monthExpendedCost;
    }

    public String getTotalExpendedCost() {
        return totalExpendedCost;
    }

    public void setTotalExpendedCost(String totalExpendedCost) {
        this.totalExpendedCost = totalExpendedCost;
    }

    public String getTotalReleasedCost() {
        return totalReleasedCost;
    }

    public void setTotalReleasedCost(String totalReleasedCost) {
        this.totalReleasedCost = totalReleasedCost;
    }

    public String getTotalReleasedCost1920() {
        return totalReleasedCost1920;
    }

    public void setTotalReleasedCost1920(String totalReleasedCost1920) {
        this.totalReleasedCost1920 = totalReleasedCost1920;
    }

    public String getTotalleftCost1920() {
        return totalleftCost1920;
    }

    public void setTotalleftCost1920(String totalleftCost1920) {
        this.totalleftCost1920 = totalleftCost1920;
    }

    public String getRevisedCost() {
        return revisedCost;
    }

    public void setRevisedCost(String revisedCost) {
        this.revisedCost = revisedCost;
    }

    public String getRevisedlambitlevel() {
        return revisedlambitlevel;
    }

    public void setRevisedlambitlevel(String revisedlambitlevel) {
        this.revisedlambitlevel = revisedlambitlevel;
    }

    public String getRevisedlambitlevel_name() {
        return revisedlambitlevel_name;
    }

    public void setRevisedlambitlevel_name(String revisedlambitlevel_name) {
        this.revisedlambitlevel_name = revisedlambitlevel_name;
    }

    public String getRevisedlambitdate() {
        return revisedlambitdate;
    }

    public void setRevisedlambitdate(String revisedlambitdate) {
        this.revisedlambitdate = revisedlambitdate;
    }

    public String getRevisedlambitanumodit() {
        return revisedlambitanumodit;
    }

    public void setRevisedlambitanumodit(String revisedlambitanumodit) {
        this.revisedlambitanumodit = revisedlambitanumodit;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(String deadLineDate) {
        this.deadLineDate = deadLineDate;
    }

    public String getcMDeclarationDate() {
        return cMDeclarationDate;
    }

    public void setcMDeclarationDate(String cMDeclarationDate) {
        this.cMDeclarationDate = cMDeclarationDate;
    }

    public String getcMDeadlineDate() {
        return cMDeadlineDate;
    }

    public void setcMDeadlineDate(String cMDeadlineDate) {
        this.cMDeadlineDate = cMDeadlineDate;
    }

    public String getGonumber() {
        return gonumber;
    }

    public void setGonumber(String gonumber) {
        this.gonumber = gonumber;
    }

    public String getGodate() {
        return godate;
    }

    public void setGodate(String godate) {
        this.godate = godate;
    }

    public String getWoissued() {
        return woissued;
    }

    public void setWoissued(String woissued) {
        this.woissued = woissued;
    }

    public String getDprapproved() {
        return dprapproved;
    }

    public void setDprapproved(String dprapproved) {
        this.dprapproved = dprapproved;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSchemedescription() {
        return schemedescription;
    }

    public void setSchemedescription(String schemedescription) {
        this.schemedescription = schemedescription;
    }

    public String getSchemeremaks() {
        return schemeremaks;
    }

    public void setSchemeremaks(String schemeremaks) {
        this.schemeremaks = schemeremaks;
    }

    public String getYojanakriyastatus() {
        return yojanakriyastatus;
    }

    public void setYojanakriyastatus(String yojanakriyastatus) {
        this.yojanakriyastatus = yojanakriyastatus;
    }

    public String getManualiscompleted() {
        return manualiscompleted;
    }

    public void setManualiscompleted(String manualiscompleted) {
        this.manualiscompleted = manualiscompleted;
    }

    public String getManualiscompleteddate() {
        return manualiscompleteddate;
    }

    public void setManualiscompleteddate(String manualiscompleteddate) {
        this.manualiscompleteddate = manualiscompleteddate;
    }

    public String getIsrevisedlambit() {
        return isrevisedlambit;
    }

    public void setIsrevisedlambit(String isrevisedlambit) {
        this.isrevisedlambit = isrevisedlambit;
    }

    public String getLambitReason() {
        return lambitReason;
    }

    public void setLambitReason(String lambitReason) {
        this.lambitReason = lambitReason;
    }

    public String getLambit_reason_name() {
        return lambit_reason_name;
    }

    public void setLambit_reason_name(String lambit_reason_name) {
        this.lambit_reason_name = lambit_reason_name;
    }

    public String getLambitReasonAny() {
        return lambitReasonAny;
    }

    public void setLambitReasonAny(String lambitReasonAny) {
        this.lambitReasonAny = lambitReasonAny;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getReviseddate() {
        return reviseddate;
    }

    public void setReviseddate(String reviseddate) {
        this.reviseddate = reviseddate;
    }

    public String getUcdate() {
        return ucdate;
    }

    public void setUcdate(String ucdate) {
        this.ucdate = ucdate;
    }

    public String getUc() {
        return uc;
    }

    public void setUc(String uc) {
        this.uc = uc;
    }

    public String getsLevel() {
        return sLevel;
    }

    public void setsLevel(String sLevel) {
        this.sLevel = sLevel;
    }

    public String getsLeveltext() {
        return sLeveltext;
    }

    public void setsLeveltext(String sLeveltext) {
        this.sLeveltext = sLeveltext;
    }

}
