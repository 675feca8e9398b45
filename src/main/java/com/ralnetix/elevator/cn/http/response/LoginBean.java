/*
 * Carries login response data: token fields, account details and a nested UserBean with the user's
 * profile, roles and permissions. Both classes keep their data in public fields with matching
 * getters and setters. Both are Serializable, so the objects held in user, roles and the user's
 * lists must also be serializable before an instance can be written out; the fields accept any
 * List.
 */
package com.ralnetix.elevator.cn.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：登录返回Bean
 */
public final class LoginBean implements Serializable {
    /**
     * accessToken, refreshToken and tokenType are separate Strings, and no method in this class
     * combines them.
     */
    public String accessToken;
    public String account;
    /**
     * expiresIn is a String, so a caller must parse it before any arithmetic; Integer.parseInt
     * throws NumberFormatException on a null or non-numeric value.
     */
    public String expiresIn;
    public String password;
    public String refreshToken;
    /**
     * roles is stored by reference: setRoles and getRoles hand over the same List, so a change
     * made through either side shows in this bean.
     */
    public List<String> roles;
    public String scope;
    public String telephone;
    public String tokenType;
    public UserBean user;
    /**
     * rememberCheckBox is a primitive boolean, so a bean on which it was never set reports false
     * rather than null.
     */
    public boolean rememberCheckBox;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getScope() {
        return scope;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Returns null until setUser is called or the field is assigned, so a caller reading user.name
     * needs a null check first.
     */
    public UserBean getUser() {
        return user;
    }

    public boolean isRememberCheckBox() {
        return rememberCheckBox;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRememberCheckBox(boolean rememberCheckBox) {
        this.rememberCheckBox = rememberCheckBox;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


    /**
     * As a static nested class, UserBean can be created and serialized without an enclosing
     * LoginBean instance.
     */
    public static class UserBean implements Serializable {


        public String account;
        /**
         * clientType, enabled, rank and sex are ints that default to 0 when unset, so a 0 cannot
         * be told apart from a missing value.
         */
        public int clientType;
        /**
         * createdTime and squadId are longs, while squadIdList holds Strings, so comparing squadId
         * with a list entry needs a conversion; for example, squadId 42 must be matched against
         * "42".
         */
        public long createdTime;
        public String creditNo;
        public int enabled;
        public String groupId;
        public String id;
        public String name;
        public String password;
        public int rank;
        public String groupName;
        public String roleName;
        public String salt;
        public int sex;
        public long squadId;
        public String telephone;
        /**
         * These four lists are stored by reference, like roles, and a null list prints as null in
         * toString.
         */
        public List<String> permissionList;
        public List<String> roleCodeList;
        public List<String> roleIdList;
        public List<String> squadIdList;


        public String getAccount() {
            return account;
        }

        public int getClientType() {
            return clientType;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getCreditNo() {
            return creditNo;
        }

        public int getEnabled() {
            return enabled;
        }

        /**
         * groupId and id have getters but no setters, so they change only through direct writes to
         * their public fields.
         */
        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public List<String> getPermissionList() {
            return permissionList;
        }

        public int getRank() {
            return rank;
        }

        public List<String> getRoleCodeList() {
            return roleCodeList;
        }

        public List<String> getRoleIdList() {
            return roleIdList;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSalt() {
            return salt;
        }

        public int getSex() {
            return sex;
        }

        public long getSquadId() {
            return squadId;
        }

        public List<String> getSquadIdList() {
            return squadIdList;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setCreditNo(String creditNo) {
            this.creditNo = creditNo;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPermissionList(List<String> permissionList) {
            this.permissionList = permissionList;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRoleCodeList(List<String> roleCodeList) {
            this.roleCodeList = roleCodeList;
        }

        public void setRoleIdList(List<String> roleIdList) {
            this.roleIdList = roleIdList;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSquadId(long squadId) {
            this.squadId = squadId;
        }

        public void setSquadIdList(List<String> squadIdList) {
            this.squadIdList = squadIdList;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Builds one line from every field except groupName. String fields other than groupId and
         * id are wrapped in single quotes, null values print as null, and lists use their own
         * toString; for example, account "a1" and clientType 2 start the result as
         * UserBean{account='a1', clientType=2,
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "account='" + account + '\'' +
                    ", clientType=" + clientType +
                    ", createdTime=" + createdTime +
                    ", creditNo='" + creditNo + '\'' +
                    ", enabled=" + enabled +
                    ", groupId=" + groupId +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    ", password='" + password + '\'' +
                    ", rank=" + rank +
                    ", roleName='" + roleName + '\'' +
                    ", salt='" + salt + '\'' +
                    ", sex=" + sex +
                    ", squadId=" + squadId +
                    ", telephone='" + telephone + '\'' +
                    ", permissionList=" + permissionList +
                    ", roleCodeList=" + roleCodeList +
                    ", roleIdList=" + roleIdList +
                    ", squadIdList=" + squadIdList +
                    '}';
        }
    }

}
