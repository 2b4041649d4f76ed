/*
 * Declares one method returning the key string for an HTTP task.
 */
package com.obdeno.qbaobei.callback.http;

public interface TaskKeyProvider {
	public String getHttpTaskKey();
}
