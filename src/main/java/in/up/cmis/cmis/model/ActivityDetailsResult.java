/*
 * Carries one activity's details as sixteen String properties, each with a plain getter and setter
 * and no logic between them. Nothing is parsed or checked: dates, costs, years and percentages
 * stay as whatever text was stored, and any field never set reads back as null. Instances are
 * mutable, so code that shares one object sees every later setter call.
 */
package in.up.cmis.cmis.model;

/**
 * Only the implicit no-argument constructor exists, so an instance is filled one field at a time
 * through the setters.
 */
public class ActivityDetailsResult {
    private String activityHeading;
    private String activityRemark;
    private String activityTarget;
    /**
     * Start and end dates are separate strings, and nothing here compares them, so an end date
     * before a start date is stored as given.
     */
    private String activityWorkEndDate;
    private String activityWorkStartDate;
    private String approvalYear;
    private String cumulativeprogress;
    private String karyadayivibhag;
    private String kramikProgress;
    private String lastprogres;
    private String progresspercent;
    private String schemeName;
    /**
     * Costs are text, so summing or comparing them needs parsing by the caller; as strings, "900"
     * compares greater than "1000" because '9' is greater than '1'.
     */
    private String totalEstimatedCost;
    private String totalExpendedCost;
    /**
     * totalExpendedCost1 is its own field with its own accessors: setting totalExpendedCost leaves
     * it untouched, and the reverse is also true.
     */
    private String totalExpendedCost1;
    private String totalReleasedCost;

    public String getActivityHeading() {
        return activityHeading;
    }

    public String getActivityRemark() {
        return activityRemark;
    }

    public String getActivityTarget() {
        return activityTarget;
    }

    public String getActivityWorkEndDate() {
        return activityWorkEndDate;
    }

    public String getActivityWorkStartDate() {
        return activityWorkStartDate;
    }

    public String getApprovalYear() {
        return approvalYear;
    }

    public String getCumulativeprogress() {
        return cumulativeprogress;
    }

    public String getKaryadayivibhag() {
        return karyadayivibhag;
    }

    public String getKramikProgress() {
        return kramikProgress;
    }

    public String getLastprogres() {
        return lastprogres;
    }

    /**
     * Returns the text as stored; no percent sign is added or removed and no range is enforced.
     */
    public String getProgresspercent() {
        return progresspercent;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getTotalEstimatedCost() {
        return totalEstimatedCost;
    }

    public String getTotalExpendedCost() {
        return totalExpendedCost;
    }

    public String getTotalExpendedCost1() {
        return totalExpendedCost1;
    }

    public String getTotalReleasedCost() {
        return totalReleasedCost;
    }

    /**
     * Each setter replaces its field outright, including with null.
     */
    public void setActivityHeading(String activityHeading) {
        this.activityHeading = activityHeading;
    }

    public void setActivityRemark(String activityRemark) {
        this.activityRemark = activityRemark;
    }

    public void setActivityTarget(String activityTarget) {
        this.activityTarget = activityTarget;
    }

    public void setActivityWorkEndDate(String activityWorkEndDate) {
        this.activityWorkEndDate = activityWorkEndDate;
    }

    public void setActivityWorkStartDate(String activityWorkStartDate) {
        this.activityWorkStartDate = activityWorkStartDate;
    }

    public void setApprovalYear(String approvalYear) {
        this.approvalYear = approvalYear;
    }

    public void setCumulativeprogress(String cumulativeprogress) {
        this.cumulativeprogress = cumulativeprogress;
    }

    public void setKaryadayivibhag(String karyadayivibhag) {
        this.karyadayivibhag = karyadayivibhag;
    }

    public void setKramikProgress(String kramikProgress) {
        this.kramikProgress = kramikProgress;
    }

    public void setLastprogres(String lastprogres) {
        this.lastprogres = lastprogres;
    }

    public void setProgresspercent(String progresspercent) {
        this.progresspercent = progresspercent;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setTotalEstimatedCost(String totalEstimatedCost) {
        this.totalEstimatedCost = totalEstimatedCost;
    }

    public void setTotalExpendedCost(String totalExpendedCost) {
        this.totalExpendedCost = totalExpendedCost;
    }

    public void setTotalExpendedCost1(String totalExpendedCost1) {
        this.totalExpendedCost1 = totalExpendedCost1;
    }

    public void setTotalReleasedCost(String totalReleasedCost) {
        this.totalReleasedCost = totalReleasedCost;
    }
}
