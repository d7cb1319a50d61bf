package com.zenmeren.mdf.sync.synchronizationmanager;

import java.io.Serializable;

/** Sent in the sync broadcast under the extra SynchronizationManager.SYNC_BROADCAST_EXTRA. */
public class SynchronizationNotification implements Serializable {

	/** A synchronisation finished and brought down changes (or always, with setPostAlwaysNotification(true)). */
	public static final String NOTIFICATION_UPDATE_DID_FINISH = "NOTIFICATION_UPDATE_DID_FINISH";

	private final String type;

	public SynchronizationNotification(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
