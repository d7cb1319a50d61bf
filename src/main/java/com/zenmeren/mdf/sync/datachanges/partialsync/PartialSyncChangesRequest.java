package com.zenmeren.mdf.sync.datachanges.partialsync;

import java.util.ArrayList;
import java.util.List;

/** The modules (named sets of tables, e.g. "INITIAL_LOAD") that a partial synchronisation brings down. */
public class PartialSyncChangesRequest {

	private final List<String> moduleIds = new ArrayList<>();

	public void addFilterModuleWithId(String moduleId) {
		moduleIds.add(moduleId);
	}

	public List<String> getModuleIds() {
		return moduleIds;
	}
}
