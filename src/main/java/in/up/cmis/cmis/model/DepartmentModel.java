/*
 * Holds an id and text pair; getValueId and setValueId map to value_id, and getValueText and
 * setValueText map to value_text.
 */
package in.up.cmis.cmis.model;

public class DepartmentModel {
    String value_id;
    String value_text;
    String value_text_u;

    public String getValueId() {
        return value_id;
    }

    public String getValueText() {
        return value_text;
    }

    public void setValueId(String value_id) {
        this.value_id = value_id;
    }

    public void setValueText(String value_text) {
        this.value_text = value_text;
    }
}
