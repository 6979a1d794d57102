/*
 * Holds two String values, departmentname_u and postname_u, with plain accessors; the fields are
 * package-private, so code in the same package can also read them directly.
 */
package in.up.cmis.cmis.model;

public class DPModel {
    String departmentname_u;
    String postname_u;

    public String getDepartmentname_u() {
        return departmentname_u;
    }

    public String getPostname_u() {
        return postname_u;
    }

    public void setDepartmentname_u(String departmentname_u) {
        this.departmentname_u = departmentname_u;
    }

    public void setPostname_u(String postname_u) {
        this.postname_u = postname_u;
    }
}
