/*
 * Pairs a valueId with a valueText string; both start null and change through the setters or
 * through direct access from the same package.
 */
package in.up.cmis.cmis.model;

public class DropDownModel {
    String valueId;
    String valueText;

    public String getValueId() {
        return valueId;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
