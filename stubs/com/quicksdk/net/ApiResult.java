// Stand-in for the host game SDK's server answer.
package com.quicksdk.net;

/**
 * Immutable; only the constructor sets its fields.
 */
public class ApiResult<T> {
	private final boolean result;
	private final T data;
	private final String error;

	public ApiResult(boolean result, T data, String error) {
		this.result = result;
		this.data = data;
		this.error = error;
	}

	public boolean getResult() {
		return result;
	}

	public T getData() {
		return data;
	}

	public String getError() {
		return error;
	}
}
