/*
 * Holds one unlocked task entry with its location, contract number and unlock time, plus the
 * checked flag that BaseEntity declares. It is a plain holder: values are set through setters and
 * read back unchanged.
 */
package com.jalnomex.kfx.core.model.entity;

public class UnLockedTaskEntity extends BaseEntity {

    /**
     * id : 0
     * contractNo : string
     * specificPosition : string
     * missionLocation : string
     */

    private boolean dataChecked;

    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    private String missionLocation;
    private String contractNo;
    private String unlockTime;
    /**
     * The id is an int in this class, so values above Integer.MAX_VALUE do not fit.
     */
    private int id;
    private String specificPosition;

    public String getMissionLocation() {
        return missionLocation;
    }

    public void setMissionLocation(String missionLocation) {
        this.missionLocation = missionLocation;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecificPosition() {
        return specificPosition;
    }

    public void setSpecificPosition(String specificPosition) {
        this.specificPosition = specificPosition;
    }
}
