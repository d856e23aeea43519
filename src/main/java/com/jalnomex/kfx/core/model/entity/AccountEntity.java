package com.jalnomex.kfx.core.model.entity;

/**
 * An account that signed in on this device, kept so the login page can offer it again. id is the
 * user id; password is only kept when isRemenberPassword is set (an empty string otherwise).
 */
public class AccountEntity extends BaseEntity {

    private String id;
    private String account;
    private String password;
    private boolean isRemenberPassword;
    /**
     * Last sign-in time in ms; the account list is ordered by it, newest first.
     */
    private long modifyTime;

    public AccountEntity() {
    }

    public AccountEntity(String id, String account, String password, boolean isRemenberPassword, long modifyTime) {
        this.id = id;
        this.account = account;
        this.password = password;
        this.isRemenberPassword = isRemenberPassword;
        this.modifyTime = modifyTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getIsRemenberPassword() {
        return isRemenberPassword;
    }

    public void setIsRemenberPassword(boolean isRemenberPassword) {
        this.isRemenberPassword = isRemenberPassword;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
