/*
 * Holds one activity record as twenty-four String fields, twenty-three prefixed r_ and one
 * prefixed p_, each reached through a getter and a setter that only read or assign. No value is
 * parsed, validated or derived from another: dates, month, year, percentages, costs and r_islock
 * are all kept as text, and unset fields stay null. Only the implicit no-argument constructor
 * exists, so a record is built by a run of setter calls in any order.
 */
package in.up.cmis.cmis.model;

/**
 * Accessors capitalize only the first letter of the field name after get or set and keep the
 * underscore, as getR_id does for r_id.
 */
public class ActivityResult2 {

    private String p_yojanastatus;
    private String r_activityheading;
    private String r_activityweitage;
    private String r_approvalyr;
    private String r_departmentid;
    private String r_departmentname;
    private String r_descof15dayscummprogress;
    private String r_id;
    /**
     * r_islock is a String, not a boolean, so any check on it compares text, and null means it was
     * never set.
     */
    private String r_islock;
    private String r_karmikprogress;
    private String r_phycialarget;
    /**
     * r_progresssstatus and r_progresstatus differ by one letter but are two separate fields with
     * separate accessors; writing one leaves the other unchanged, so callers must use the exact
     * name they mean.
     */
    private String r_progresssstatus;
    private String r_progresstatus;
    /**
     * r_progresstatusper is independent of both status fields, and nothing keeps it consistent
     * with them.
     */
    private String r_progresstatusper;
    private String r_remark;
    /**
     * r_rmonth and r_ryear are separate strings; nothing here combines them or checks their range,
     * so a month of "13" is stored as given.
     */
    private String r_rmonth;
    private String r_ryear;
    private String r_schemeid;
    private String r_schemename;
    /**
     * The estimated cost is text, so arithmetic or ordering needs parsing first; as strings, "900"
     * compares greater than "1000".
     */
    private String r_totalestimatedcost;
    private String r_updateid;
    private String r_weekname;
    /**
     * The work end date is not checked against r_workstartdate.
     */
    private String r_workenddate;
    private String r_workstartdate;

    public String getP_yojanastatus() {
        return p_yojanastatus;
    }

    public String getR_activityheading() {
        return r_activityheading;
    }

    public String getR_activityweitage() {
        return r_activityweitage;
    }

    public String getR_approvalyr() {
        return r_approvalyr;
    }

    public String getR_departmentid() {
        return r_departmentid;
    }

    public String getR_departmentname() {
        return r_departmentname;
    }

    public String getR_descof15dayscummprogress() {
        return r_descof15dayscummprogress;
    }

    public String getR_id() {
        return r_id;
    }

    public String getR_islock() {
        return r_islock;
    }

    public String getR_karmikprogress() {
        return r_karmikprogress;
    }

    public String getR_phycialarget() {
        return r_phycialarget;
    }

    /**
     * Returns the field with three s letters, not r_progresstatus.
     */
    public String getR_progresssstatus() {
        return r_progresssstatus;
    }

    /**
     * Returns the field with two s letters, not r_progresssstatus.
     */
    public String getR_progresstatus() {
        return r_progresstatus;
    }

    public String getR_progresstatusper() {
        return r_progresstatusper;
    }

    public String getR_remark() {
        return r_remark;
    }

    public String getR_rmonth() {
        return r_rmonth;
    }

    public String getR_ryear() {
        return r_ryear;
    }

    public String getR_schemeid() {
        return r_schemeid;
    }

    public String getR_schemename() {
        return r_schemename;
    }

    public String getR_totalestimatedcost() {
        return r_totalestimatedcost;
    }

    public String getR_updateid() {
        return r_updateid;
    }

    public String getR_weekname() {
        return r_weekname;
    }

    public String getR_workenddate() {
        return r_workenddate;
    }

    public String getR_workstartdate() {
        return r_workstartdate;
    }

    public void setP_yojanastatus(String p_yojanastatus) {
        this.p_yojanastatus = p_yojanastatus;
    }

    public void setR_activityheading(String r_activityheading) {
        this.r_activityheading = r_activityheading;
    }

    public void setR_activityweitage(String r_activityweitage) {
        this.r_activityweitage = r_activityweitage;
    }

    public void setR_approvalyr(String r_approvalyr) {
        this.r_approvalyr = r_approvalyr;
    }

    public void setR_departmentid(String r_departmentid) {
        this.r_departmentid = r_departmentid;
    }

    public void setR_departmentname(String r_departmentname) {
        this.r_departmentname = r_departmentname;
    }

    /**
     * Stores the text as given; no length limit or trimming applies.
     */
    public void setR_descof15dayscummprogress(String r_descof15dayscummprogress) {
        this.r_descof15dayscummprogress = r_descof15dayscummprogress;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public void setR_islock(String r_islock) {
        this.r_islock = r_islock;
    }

    public void setR_karmikprogress(String r_karmikprogress) {
        this.r_karmikprogress = r_karmikprogress;
    }

    public void setR_phycialarget(String r_phycialarget) {
        this.r_phycialarget = r_phycialarget;
    }

    public void setR_progresssstatus(String r_progresssstatus) {
        this.r_progresssstatus = r_progresssstatus;
    }

    public void setR_progresstatus(String r_progresstatus) {
        this.r_progresstatus = r_progresstatus;
    }

    public void setR_progresstatusper(String r_progresstatusper) {
        this.r_progresstatusper = r_progresstatusper;
    }

    public void setR_remark(String r_remark) {
        this.r_remark = r_remark;
    }

    public void setR_rmonth(String r_rmonth) {
        this.r_rmonth = r_rmonth;
    }

    public void setR_ryear(String r_ryear) {
        this.r_ryear = r_ryear;
    }

    public void setR_schemeid(String r_schemeid) {
        this.r_schemeid = r_schemeid;
    }

    public void setR_schemename(String r_schemename) {
        this.r_schemename = r_schemename;
    }

    public void setR_totalestimatedcost(String r_totalestimatedcost) {
        this.r_totalestimatedcost = r_totalestimatedcost;
    }

    public void setR_updateid(String r_updateid) {
        this.r_updateid = r_updateid;
    }

    public void setR_weekname(String r_weekname) {
        this.r_weekname = r_weekname;
    }

    public void setR_workenddate(String r_workenddate) {
        this.r_workenddate = r_workenddate;
    }

    public void setR_workstartdate(String r_workstartdate) {
        this.r_workstartdate = r_workstartdate;
    }
}
