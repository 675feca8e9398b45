/*
 * Holds a response for a list of orders as plain serializable data with no logic of its own. The
 * outer object carries a count, two String fields, a last flag and a list of RecordsBean entries.
 * Each entry may point to an OrderMaintenanceOffline, which groups one AttachmentConfig, one
 * ElevatorInfo, a list of OrderUser and a list of StandardManageDescription. Every field is public
 * and also has a plain getter and setter, so state can change through either path, and no method
 * validates or converts anything. The nested types are static, so each can be built and filled on
 * its own, in any order, without an outer instance.
 */
package com.ralnetix.elevator.cn.http.response;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 描述 订单列表响应实体类
 */
public class OrderListAppBean implements Serializable{

    /**
     * Primitive, so an unset count reads as 0 and cannot be null. By contrast, size and current
     * are Strings that stay null until set, and no code here converts between the int and String
     * forms.
     */
    public int total;
    public String size;
    /**
     * Under JavaBeans naming, the accessor pair isLast() and setLast describes a property called
     * last, while the field itself is named isLast. Tools that read fields and tools that read
     * accessors therefore see different names for the same value, which defaults to false.
     */
    public boolean isLast;
    public String current;
    /**
     * Null until setRecords is called. The list reference is stored as given, so later changes the
     * caller makes to that list show through getRecords, and the reverse.
     */
    public List<RecordsBean> records;
    /**
     * Fixes the serialization version of the outer class instead of letting the JVM compute one
     * from the class shape, so adding or removing fields does not by itself make earlier
     * serialized instances unreadable.
     */
    public static final long serialVersionUID = -5129287917187252008L;

    public String getCurrent() {
        return current;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * The parameter is named last, matching the bean property this setter implies rather than the
     * field name isLast.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One list entry whose fields are mostly Strings stored without parsing. A few fields start
     * with non-null defaults, so a freshly built or partially filled entry still returns a value
     * for them. It declares its own serialVersionUID because each class in Java serialization
     * carries its own version, separate from the outer class.
     */
    public static class RecordsBean implements Serializable{
        public static final long serialVersionUID = 3301756241481823716L;
        public String actions;
        public String assignUserName;
        public String code;
        public String createdTime;
        public String elevatorAddress;
        public String elevatorId;
        public String elevatorName;
        public String errorMsg;
        public String iconCode;
        public String maintenanceType;
        /**
         * Starts as an empty string rather than null, so reading the name of an entry whose type
         * name was never set yields "" unless setMaintenanceTypeName(null) is called.
         */
        public String maintenanceTypeName = "";
        public String orderId;
        /**
         * The only link from an entry to its OrderMaintenanceOffline group. It is null by default,
         * so code walking into elevator info, users or attachments must check it first.
         */
        public OrderMaintenanceOffline orderMaintenanceOffline;
        public String orderName;
        public String orderNo;
        /**
         * Held as a primitive int, so a missing status reads as 0 and cannot be told apart from an
         * explicit 0. orderStatusName is a separate String that nothing here keeps in step with
         * it.
         */
        public int orderStatus;
        public String orderStatusName;
        public String overdueDateStr;
        public String overdueName;
        public String projectName;
        /**
         * Defaults to the string "0" rather than null. Like isError below, it is a String flag, so
         * comparisons must use equals rather than numeric tests.
         */
        public String receive = "0";
        public String receiveTime;
        /**
         * Starts empty rather than null, like maintenanceTypeName.
         */
        public String record = "";
        /**
         * Typed as Object, so it accepts any value. Serializing a RecordsBean succeeds only if the
         * object stored here at that moment is itself Serializable (or null); otherwise Java
         * serialization throws NotSerializableException.
         */
        public Object tags;
        public int useWorkHours;
        public String workHours;
        /**
         * These boxed Boolean fields start at false but can be set to null through their setters.
         * Code that unboxes them in a condition or with ! then throws NullPointerException.
         */
        public Boolean isFinish = false;
        public Boolean isStart = false;
        /**
         * A String defaulting to "0", unlike isFinish and isStart beside it, which are Boolean.
         */
        public String isError = "0";

        public String getActions() {
            return actions;
        }

        public String getAssignUserName() {
            return assignUserName;
        }

        public String getCode() {
            return code;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getElevatorAddress() {
            return elevatorAddress;
        }

        public String getElevatorId() {
            return elevatorId;
        }

        public String getElevatorName() {
            return elevatorName;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getIconCode() {
            return iconCode;
        }

        public String getIsError() {
            return isError;
        }

        public Boolean getIsFinish() {
            return isFinish;
        }

        public String getMaintenanceType() {
            return maintenanceType;
        }

        public String getMaintenanceTypeName() {
            return maintenanceTypeName;
        }

        public String getOrderId() {
            return orderId;
        }

        public OrderMaintenanceOffline getOrderMaintenanceOffline() {
            return orderMaintenanceOffline;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOverdueDateStr() {
            return overdueDateStr;
        }

        public String getOverdueName() {
            return overdueName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getReceive() {
            return receive;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getRecord() {
            return record;
        }

        /**
         * This accessor drops the is prefix: under JavaBeans naming, getStart and setStart
         * describe a property called start, whereas getIsFinish and setIsFinish keep isFinish. The
         * two flags therefore appear under differently shaped names to accessor-based tools.
         */
        public Boolean getStart() {
            return isStart;
        }

        public Object getTags() {
            return tags;
        }

        public int getUseWorkHours() {
            return useWorkHours;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public void setAssignUserName(String assignUserName) {
            this.assignUserName = assignUserName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setElevatorAddress(String elevatorAddress) {
            this.elevatorAddress = elevatorAddress;
        }

        public void setElevatorId(String elevatorId) {
            this.elevatorId = elevatorId;
        }

        public void setElevatorName(String elevatorName) {
            this.elevatorName = elevatorName;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setIconCode(String iconCode) {
            this.iconCode = iconCode;
        }

        public void setIsError(String isError) {
            this.isError = isError;
        }

        public void setIsFinish(Boolean finish) {
            isFinish = finish;
        }

        public void setMaintenanceType(String maintenanceType) {
            this.maintenanceType = maintenanceType;
        }

        public void setMaintenanceTypeName(String maintenanceTypeName) {
            this.maintenanceTypeName = maintenanceTypeName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderMaintenanceOffline(OrderMaintenanceOffline orderMaintenanceOffline) {
            this.orderMaintenanceOffline = orderMaintenanceOffline;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOverdueDateStr(String overdueDateStr) {
            this.overdueDateStr = overdueDateStr;
        }

        public void setOverdueName(String overdueName) {
            this.overdueName = overdueName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public void setStart(Boolean start) {
            isStart = start;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setUseWorkHours(int useWorkHours) {
            this.useWorkHours = useWorkHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }
    }

    /**
     * Groups the nested detail of one entry. None of its four fields has an initializer, so both
     * lists and both objects are null until set, unlike the lists in AttachmentConfig and
     * StandardManageDescription, which start empty. It declares no serialVersionUID, so the JVM
     * computes its version from the class shape, and that version changes whenever its fields or
     * members change.
     */
    public static class OrderMaintenanceOffline implements Serializable{
        public AttachmentConfig attachmentConfig;
        public ElevatorInfo elevatorInfo;
        /**
         * Both lists are stored by reference through their setters, so each may stay shared with
         * whoever supplied it.
         */
        public List<OrderUser> orderUser;
        public List<StandardManageDescription> standardManageDescription;

        public AttachmentConfig getAttachmentConfig() {
            return attachmentConfig;
        }

        public ElevatorInfo getElevatorInfo() {
            return elevatorInfo;
        }

        public List<OrderUser> getOrderUser() {
            return orderUser;
        }

        public List<StandardManageDescription> getStandardManageDescription() {
            return standardManageDescription;
        }

        public void setAttachmentConfig(AttachmentConfig attachmentConfig) {
            this.attachmentConfig = attachmentConfig;
        }

        public void setElevatorInfo(ElevatorInfo elevatorInfo) {
            this.elevatorInfo = elevatorInfo;
        }

        public void setOrderUser(List<OrderUser> orderUser) {
            this.orderUser = orderUser;
        }

        public void setStandardManageDescription(List<StandardManageDescription> standardManageDescription) {
            this.standardManageDescription = standardManageDescription;
        }
    }

    /**
     * A flat set of String fields for one elevator, with no defaults. Every field is null until
     * set, and identifiers such as id, orgId and projectId are kept as Strings with no format
     * checks.
     */
    public static class ElevatorInfo implements Serializable{
        public String drCode;
        public String elevatorName;
        public String engineerId;
        public String engineerName;
        public String engineerPhone;
        public String extraAddress;
        public String id;
        public String maintenanceId;
        public String maintenanceName;
        public String maintenancePhone;
        public String maintenancePlanId;
        public String orgId;
        public String orgName;
        public String position;
        public String positionName;
        public String projectId;
        public String projectName;
        public String squadId;
        public String squadName;

        public String getDrCode() {
            return drCode;
        }

        public String getElevatorName() {
            return elevatorName;
        }

        public String getEngineerId() {
            return engineerId;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public String getExtraAddress() {
            return extraAddress;
        }

        public String getId() {
            return id;
        }

        public String getMaintenanceId() {
            return maintenanceId;
        }

        public String getMaintenanceName() {
            return maintenanceName;
        }

        public String getMaintenancePhone() {
            return maintenancePhone;
        }

        public String getMaintenancePlanId() {
            return maintenancePlanId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSquadId() {
            return squadId;
        }

        public String getSquadName() {
            return squadName;
        }

        public void setDrCode(String drCode) {
            this.drCode = drCode;
        }

        public void setElevatorName(String elevatorName) {
            this.elevatorName = elevatorName;
        }

        public void setEngineerId(String engineerId) {
            this.engineerId = engineerId;
        }

        public void setEngineerName(String engineerName) {
            this.engineerName = engineerName;
        }

        public void setEngineerPhone(String engineerPhone) {
            this.engineerPhone = engineerPhone;
        }

        public void setExtraAddress(String extraAddress) {
            this.extraAddress = extraAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaintenanceId(String maintenanceId) {
            this.maintenanceId = maintenanceId;
        }

        public void setMaintenanceName(String maintenanceName) {
            this.maintenanceName = maintenanceName;
        }

        public void setMaintenancePhone(String maintenancePhone) {
            this.maintenancePhone = maintenancePhone;
        }

        public void setMaintenancePlanId(String maintenancePlanId) {
            this.maintenancePlanId = maintenancePlanId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSquadId(String squadId) {
            this.squadId = squadId;
        }

        public void setSquadName(String squadName) {
            this.squadName = squadName;
        }
    }

    /**
     * Holds attachment settings for one entry. The two lists are created empty, so their getters
     * return a non-null list on a new instance, though either setter can replace it with null or a
     * shared list.
     */
    public static class AttachmentConfig implements Serializable {
        /**
         * A raw List with no element type, so any object can be added without a compile-time check
         * and each element must be cast when read. For the instance to serialize, every element
         * must be Serializable.
         */
        public List attachmentList = new ArrayList();
        /**
         * A primitive count kept apart from the lists. Nothing here updates it when attachmentList
         * or tempAttachmentList changes size, so it can differ from their sizes.
         */
        public int attributeCount;
        public String attributeName;
        public String attributeValue;
        public String elevatorId;
        public String elevatorTypeId;
        public String id;
        public String orderId;
        /**
         * A second raw list alongside attachmentList, also starting empty. The two are never
         * merged or compared here.
         */
        public List tempAttachmentList = new ArrayList();

        public List getAttachmentList() {
            return attachmentList;
        }

        public int getAttributeCount() {
            return attributeCount;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getElevatorId() {
            return elevatorId;
        }

        public String getElevatorTypeId() {
            return elevatorTypeId;
        }

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public List getTempAttachmentList() {
            return tempAttachmentList;
        }

        public void setAttachmentList(List attachmentList) {
            this.attachmentList = attachmentList;
        }

        public void setAttributeCount(int attributeCount) {
            this.attributeCount = attributeCount;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setElevatorId(String elevatorId) {
            this.elevatorId = elevatorId;
        }

        public void setElevatorTypeId(String elevatorTypeId) {
            this.elevatorTypeId = elevatorTypeId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTempAttachmentList(List tempAttachmentList) {
            this.tempAttachmentList = tempAttachmentList;
        }
    }

    /**
     * Holds one description row with its attachments. isAccord and supplementDes start with
     * non-null defaults and the attachment list starts empty, so a new instance already returns
     * values for those three fields.
     */
    public static class StandardManageDescription implements Serializable{
        public String description;
        public String descriptionClaim;
        /**
         * Defaults to the string "1", so an instance built here without a setter call reports that
         * value rather than null.
         */
        public String isAccord = "1";
        /**
         * Primitive int, so it reads 0 when never set.
         */
        public int optional;
        /**
         * Typed List<File> and created empty. java.io.File is Serializable, so the list serializes
         * with its elements, but a File records only a path, not the content at that path.
         */
        public List<File> standardAttachmentList = new ArrayList<>();
        public String standardManageDescriptionId;
        /**
         * Starts as an empty string rather than null.
         */
        public String supplementDes = "";
        public String typeId;

        /**
         * An explicit public no-arg constructor, equivalent to the implicit one. Keeping it means
         * a no-arg instance can still be created even if other constructors are added.
         */
        public StandardManageDescription() {
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionClaim() {
            return descriptionClaim;
        }

        public String getIsAccord() {
            return isAccord;
        }

        public int getOptional() {
            return optional;
        }

        public List<File> getStandardAttachmentList() {
            return standardAttachmentList;
        }

        public String getStandardManageDescriptionId() {
            return standardManageDescriptionId;
        }

        public String getSupplementDes() {
            return supplementDes;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionClaim(String descriptionClaim) {
            this.descriptionClaim = descriptionClaim;
        }

        public void setIsAccord(String isAccord) {
            this.isAccord = isAccord;
        }

        public void setOptional(int optional) {
            this.optional = optional;
        }

        /**
         * Replaces the list by reference, dropping the default empty list; a null argument leaves
         * getStandardAttachmentList returning null.
         */
        public void setStandardAttachmentList(List<File> standardAttachmentList) {
            this.standardAttachmentList = standardAttachmentList;
        }

        public void setStandardManageDescriptionId(String standardManageDescriptionId) {
            this.standardManageDescriptionId = standardManageDescriptionId;
        }

        public void setSupplementDes(String supplementDes) {
            this.supplementDes = supplementDes;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * One user attached to an entry. All fields start null or 0, and nothing here validates them.
     */
    public static class OrderUser implements Serializable{
        public String account;
        public String groupId;
        public String groupName;
        /**
         * A String rather than a boolean, with no default, so a never-set value is null.
         */
        public String isSelect;
        /**
         * Both processOrderCount and status are primitive ints, so absent values read as 0 rather
         * than null.
         */
        public int processOrderCount;
        public String roleName;
        public String squadId;
        public String squadName;
        public int status;
        public String userId;
        public String userName;
        public String userPhone;

        public String getAccount() {
            return account;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public int getProcessOrderCount() {
            return processOrderCount;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSquadId() {
            return squadId;
        }

        public String getSquadName() {
            return squadName;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setProcessOrderCount(int processOrderCount) {
            this.processOrderCount = processOrderCount;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSquadId(String squadId) {
            this.squadId = squadId;
        }

        public void setSquadName(String squadName) {
            this.squadName = squadName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
