package com.zenmeren.mdf;

/** Outcome of a write (save, delete, schema change): success, or the error that stopped it. */
public class MDFResult {

	private final boolean success;
	private final Exception error;

	private MDFResult(boolean success, Exception error) {
		this.success = success;
		this.error = error;
	}

	public static MDFResult ok() {
		return new MDFResult(true, null);
	}

	public static MDFResult failed(Exception error) {
		return new MDFResult(false, error);
	}

	public boolean isSuccess() {
		return success;
	}

	public Exception getError() {
		return error;
	}
}
