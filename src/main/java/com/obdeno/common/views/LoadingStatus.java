/*
 * States a LoadingLayout reports through getStatus.
 */
package com.obdeno.common.views;

public enum LoadingStatus {
	NOT_LOADED,
	LOADING,
	FAILED;
}
