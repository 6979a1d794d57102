/*
 * Holds one user's profile as String fields covering identifiers, names, contact details, location
 * ids, department and post data, and values such as attempts, passDays, lock and token. A
 * 38-argument constructor fills most fields in one call, while the no-argument constructor leaves
 * every field null for setters to fill one by one. Every value is text, and nothing here parses,
 * validates or links fields to each other.
 */
package in.up.cmis.cmis.model;

public class User_Details_Model {
    /**
     * All fields are package-private, so code in the same package can read or change them without
     * the accessors.
     */
    String userId,userName, currentPassword,name,mobileNo,emailId,phoneNo,nameHindi,
    palikaId,userType,userLevel, stateId, divisionId,divisionId1, distictId,
    tehshilId, blockId, thanaID, departmentId,
    postId, officeId,createDate, createdBy, oldPassWord,  postname_u,
    lastloginDate, attempts, passDays, sec_Code,
    lock, nodalPost,departmentname_u, officerId, joiningdate,
     isdsc, desigid,secuserid;

    /**
     * inputPassword, office_add and officerid are not constructor parameters; they stay null until
     * their setters run.
     */
    String inputPassword,office_add,officerid;

    /**
     * token is set as the last constructor argument or through setToken.
     */
    String token;

    /**
     * Leaves all forty-one fields null.
     */
    public User_Details_Model(){}

    /**
     * Arguments bind by position and all of them are Strings, so a swapped pair compiles without
     * error. The parameter order differs from the field declarations: officeId, declared right
     * after postId, is the 37th parameter, after secuserid, and token is the 38th. Passing values
     * in declaration order would put the officeId value into createDate and shift each value from
     * createDate through secuserid one place.
     */
    public User_Details_Model(String userId, String userName, String currentPassword, String name, String mobileNo, String emailId, String phoneNo, String nameHindi, String palikaId, String userType, String userLevel, String stateId, String divisionId, String divisionId1, String distictId, String tehshilId, String blockId, String thanaID, String departmentId, String postId, String createDate, String createdBy, String oldPassWord, String postname_u, String lastloginDate, String attempts, String passDays, String sec_Code, String lock, String nodalPost, String departmentname_u, String officerId, String joiningdate, String isdsc, String desigid, String secuserid, String officeId, String token) {
        this.userId = userId;
        this.userName = userName;
        // currentPassword and oldPassWord are separate fields; the constructor stores each as
        // given, with no comparison.
        this.currentPassword=currentPassword;
        this.name = name;
        this.mobileNo = mobileNo;
        this.emailId = emailId;
        this.phoneNo = phoneNo;
        this.nameHindi=nameHindi;
        this.palikaId=palikaId;

        this.userType = userType;
        this.userLevel = userLevel;
        // Location ids from stateId down to thanaID are independent strings; nothing checks that
        // they belong together.
        this.stateId = stateId;
        this.divisionId = divisionId;
        this.divisionId1=divisionId1;
        this.distictId=distictId;
        this.tehshilId = tehshilId;
        this.blockId = blockId;
        this.thanaID=thanaID;
        this.departmentId = departmentId;
        this.postId = postId;
        // officeId is assigned here in field order even though its argument comes near the end of
        // the list.
        this.officeId=officeId;
        this.createDate = createDate;
        this.createdBy = createdBy;
        this.oldPassWord = oldPassWord;

        this.postname_u = postname_u;
        this.lastloginDate = lastloginDate;
        this.attempts = attempts;
        this.passDays = passDays;
        this.sec_Code = sec_Code;

        this.lock = lock;
        this.nodalPost = nodalPost;
        this.departmentname_u= departmentname_u;
        // officerId here is the camel-case field; officerid, with a lower-case i, is a separate
        // field this constructor never sets.
        this.officerId = officerId;
        this.joiningdate = joiningdate;


        this.isdsc=isdsc;
        this.desigid=desigid;
        this.secuserid=secuserid;

        this.token = token;

    }

    /**
     * Returns attempts as stored text; any count arithmetic needs parsing, and null means it was
     * never set.
     */
    public String getAttempts() {
        return attempts;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    /**
     * Returns departmentname_u, and setDepName writes the same field, so the accessor names differ
     * from the field name.
     */
    public String getDepName() {
        return departmentname_u;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDistictId() {
        return distictId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    /**
     * divisionId1 is separate from divisionId; each has its own constructor parameter and
     * accessors.
     */
    public String getDivisionId1() {
        return divisionId1;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getInputPassword() {
        return inputPassword;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public String getLastloginDate() {
        return lastloginDate;
    }

    public String getLock() {
        return lock;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getNodalPost() {
        return nodalPost;
    }

    public String getOfficeId() {
        return officeId;
    }

    /**
     * Returns the camel-case officerId field, which the constructor sets; getofficerid reads the
     * other, lower-case field.
     */
    public String getOfficerId() {
        return officerId;
    }

    public String getOldPassWord() {
        return oldPassWord;
    }

    public String getPalikaId() {
        return palikaId;
    }

    public String getPassDays() {
        return passDays;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPostId() {
        return postId;
    }

    /**
     * Returns postname_u, which setPostName writes.
     */
    public String getPostName() {
        return postname_u;
    }

    public String getSec_Code() {
        return sec_Code;
    }

    public String getStateId() {
        return stateId;
    }

    public String getTehshilId() {
        return tehshilId;
    }

    public String getThanaID() {
        return thanaID;
    }

    /**
     * Returns the token exactly as stored; nothing here checks it.
     */
    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getdesigid() {
        return desigid;
    }

    public String getisdsc() {
        return isdsc;
    }

    public String getnameHindi() {
        return nameHindi;
    }
    public String getoffice_add() {
        return office_add;
    }
    /**
     * Reads officerid, which only setofficerid writes; it is unrelated to getOfficerId.
     */
    public String getofficerid() {
        return officerid;
    }
    public String getsecuserid() {
        return secuserid;
    }
    /**
     * Replaces attempts outright; there is no increment helper, so a caller must parse the text,
     * add to it and format the new text itself.
     */
    public void setAttempts(String attempts) {
        this.attempts = attempts;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    /**
     * The parameter is named departmentName but its value is stored in departmentname_u.
     */
    public void setDepName(String departmentName) {
        this.departmentname_u = departmentName;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDistictId(String distictId) {
        this.distictId = distictId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionId1(String divisionId1) {
        this.divisionId1 = divisionId1;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * inputPassword is held apart from currentPassword and oldPassWord, and setting it changes
     * neither.
     */
    public void setInputPassword(String inputPassword) {
        this.inputPassword = inputPassword;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    public void setLastloginDate(String lastloginDate) {
        this.lastloginDate = lastloginDate;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodalPost(String nodalPost) {
        this.nodalPost = nodalPost;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public void setPalikaId(String palikaId) {
        this.palikaId = palikaId;
    }

    public void setPassDays(String passDays) {
        this.passDays = passDays;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostName(String postname_u) {
        this.postname_u = postname_u;
    }

    public void setSec_Code(String sec_Code) {
        this.sec_Code = sec_Code;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setTehshilId(String tehshilId) {
        this.tehshilId = tehshilId;
    }

    public void setThanaID(String thanaID) {
        this.thanaID = thanaID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Assigns userType as given; nothing ties it to userLevel.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }


    public void setdesigid(String desigid) {
        this.desigid = desigid;
    }

    public void setisdsc(String isdsc) {
        this.isdsc = isdsc;
    }

    public void setnameHindi(String nameHindi) {
        this.nameHindi = nameHindi;
    }

    public void setoffice_add(String office_add) {
        this.office_add = office_add;
    }

    /**
     * Writes the lower-case officerid only; setOfficerId writes the other field.
     */
    public void setofficerid(String officerid) {
        this.officerid = officerid;
    }

    public void setsecuserid(String secuserid) {
        this.secuserid = secuserid;
    }

}
