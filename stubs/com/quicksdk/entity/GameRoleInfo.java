// Stand-in for the host game SDK's game role.
package com.quicksdk.entity;

/**
 * Mutable holder of four string fields, each null until its setter runs.
 */
public class GameRoleInfo {
	private String gameRoleID;
	private String gameRoleLevel;
	private String serverID;
	private String serverName;

	public String getGameRoleID() {
		return gameRoleID;
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public String getGameRoleLevel() {
		return gameRoleLevel;
	}

	public void setGameRoleLevel(String gameRoleLevel) {
		this.gameRoleLevel = gameRoleLevel;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
