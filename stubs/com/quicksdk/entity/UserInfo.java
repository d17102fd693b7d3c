// Stand-in for the host game SDK's logged-in user.
package com.quicksdk.entity;

public class UserInfo {
	private String uid;
	private String userName;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
