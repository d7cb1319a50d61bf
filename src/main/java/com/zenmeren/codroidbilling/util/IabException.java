package com.zenmeren.codroidbilling.util;

/**
 * Exception thrown when something went wrong with in-app billing. An exception
 * occurs when an IAB call fails on a given step. This class inspects and keeps
 * the IabResult object that is returned in case of failure.
 */
public class IabException extends Exception {
	/** Returns the IAB result (error) that this exception signals. */
	public IabResult getResult() {
		return mResult;
	}

	IabResult mResult;

	public IabException(IabResult r) {
		this(r, null);
	}

	/**
	 * The code and message are wrapped in an IabResult, so getResult is never null for these
	 * constructors.
	 */
	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}

	public IabException(IabResult r, Exception cause) {
		// The exception message is the result's message.
		super(r.getMessage(), cause);
		mResult = r;
	}

	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}
}
