/*
 * Carries a scheme's approval year, estimated cost, name and a value id and text pair, all as
 * plain strings with a getter and setter for each.
 */
package in.up.cmis.cmis.model;

public class YojanaModel {

    /**
     * These fields have no access modifier, so other classes in this package can read or write
     * them directly without the accessors.
     */
    String approvalYear;
    String totalEstimatedCost;
    String karyadayivibhag;
    String schemename;
    /**
     * value_text and value_id are exposed as ValueText and ValueId, so the accessor names differ
     * from the field names.
     */
    String value_text;
    String value_id;

    public String getValueId() {
        return value_id;
    }

    public void setValueId(String value_id) {
        this.value_id = value_id;
    }

    public String getValueText() {
        return value_text;
    }

    public void setValueText(String value_text) {
        this.value_text = value_text;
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

    public String getKaryadayivibhag() {
        return karyadayivibhag;
    }

    public void setKaryadayivibhag(String karyadayivibhag) {
        this.karyadayivibhag = karyadayivibhag;
    }

    public String getSchemename() {
        return schemename;
    }

    public void setSchemename(String schemename) {
        this.schemename = schemename;
    }

}
