/*
 * Gson data holder for two counters: confirmCount is filled from the JSON key of the same name,
 * and unCompletedTask from the key "missionCount".
 */
package com.jalnomex.kfx.core.model.entity;

import com.google.gson.annotations.SerializedName;

public class RedPointMarkEntity {
	
	private int confirmCount;
	@SerializedName("missionCount")
	private int unCompletedTask;
	
	public int getConfirmCount() {
		return confirmCount;
	}
	
	public void setConfirmCount(int confirmCount) {
		this.confirmCount = confirmCount;
	}
	
	public int getUnCompletedTask() {
		return unCompletedTask;
	}
	
	public void setUnCompletedTask(int unCompletedTask) {
		this.unCompletedTask = unCompletedTask;
	}
}
