/*
 * Holds one activity row as sixteen String fields, whose names mostly keep an
 * underscore-and-suffix form, exposed through getters and setters that only read or assign. Dates,
 * weightage and percentages are kept as text without parsing, and unset fields read as null.
 * progresspercent is stored on its own and is not derived from either progress field or from any
 * other value.
 */
package in.up.cmis.cmis.model;

/**
 * Only the implicit no-argument constructor exists, so rows are built by calling setters one at a
 * time.
 */
public class ActivityResult {
    private String activity_id;
    private String activityheading_v;
    private String activityweitage_v;
    /**
     * The physical progress, kept apart from progress_status. Only getBhautikProgress and
     * setBhautikProgress read or write it.
     */
    private String bhautik_progress;
    private String createddate_v;
    private String departmentid_v;
    private String kramik_progress;
    /**
     * modify_date and createddate_v are plain text that nothing here updates automatically; a
     * setter call is the only way either one changes.
     */
    private String modify_date;
    private String physicaltarget_v;
    private String progress_status;
    private String progresspercent;

    private String remark_v;
    private String schemeid_v;
    private String workenddate_v;
    private String workstartdate_v;
    private String yojnaname;

    /**
     * This returns bhautik_progress, whatever getprogress_status() returns.
     */
    public String getBhautikProgress() {
        return bhautik_progress;
    }

    /**
     * The accessors for kramik_progress, bhautik_progress and progresspercent use capitalized
     * names, while the rest repeat their field name verbatim after get or set; renaming a field
     * means renaming its accessors by hand.
     */
    public String getKramikProgress() {
        return kramik_progress;
    }

    public String getProgresspercent() {
        return progresspercent;
    }

    /**
     * Returns the id as text, so comparing ids by number needs parsing first; as strings, "10"
     * sorts before "9".
     */
    public String getactivity_id() {
        return activity_id;
    }

    public String getactivityheading_v() {
        return activityheading_v;
    }

    public String getactivityweitage_v() {
        return activityweitage_v;
    }

    public String getcreateddate_v() {
        return createddate_v;
    }

    public String getdepartmentid_v() {
        return departmentid_v;
    }

    public String getmodify_date() {
        return modify_date;
    }

    public String getphysicaltarget_v() {
        return physicaltarget_v;
    }

    /**
     * Returns progress_status unchanged; it is not computed from progresspercent or from any other
     * field.
     */
    public String getprogress_status() {
        return progress_status;
    }

    public String getremark_v() {
        return remark_v;
    }

    public String getschemeid_v() {
        return schemeid_v;
    }

    public String getworkenddate_v() {
        return workenddate_v;
    }

    public String getworkstartdate_v() {
        return workstartdate_v;
    }

    public String getyojnaname() {
        return yojnaname;
    }

    /**
     * This writes bhautik_progress only, so it and setprogress_status never overwrite each
     * other.
     */
    public void setBhautikProgress(String bhautik_progress) {
        this.bhautik_progress = bhautik_progress;
    }

    public void setKramikProgress(String kramik_progress) {
        this.kramik_progress = kramik_progress;
    }

    public void setProgresspercent(String progresspercent) {
        this.progresspercent = progresspercent;
    }

    public void setactivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setactivityheading_v(String activityheading_v) {
        this.activityheading_v = activityheading_v;
    }

    public void setactivityweitage_v(String activityweitage_v) {
        this.activityweitage_v = activityweitage_v;
    }

    public void setcreateddate_v(String createddate_v) {
        this.createddate_v = createddate_v;
    }

    public void setdepartmentid_v(String departmentid_v) {
        this.departmentid_v = departmentid_v;
    }

    public void setmodify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public void setphysicaltarget_v(String physicaltarget_v) {
        this.physicaltarget_v = physicaltarget_v;
    }

    /**
     * Assigns progress_status alone; progresspercent and kramik_progress keep their values.
     */
    public void setprogress_status(String progress_status) {
        this.progress_status = progress_status;
    }

    public void setremark_v(String remark_v) {
        this.remark_v = remark_v;
    }

    public void setschemeid_v(String schemeid_v) {
        this.schemeid_v = schemeid_v;
    }

    public void setworkenddate_v(String workenddate_v) {
        this.workenddate_v = workenddate_v;
    }

    public void setworkstartdate_v(String workstartdate_v) {
        this.workstartdate_v = workstartdate_v;
    }

    public void setyojnaname(String yojnaname) {
        this.yojnaname = yojnaname;
    }
}
