/*
 * Wraps a single result string behind getresult and setresult accessors.
 */
package in.up.cmis.cmis.model;

public class ResultModel {

    String result;

    public String getresult() {
        return result;
    }

    public void setresult(String result) {
        this.result = result;
    }
}
