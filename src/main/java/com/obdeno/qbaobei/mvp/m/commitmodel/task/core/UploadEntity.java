/*
 * Holds the upload state of one local file: its path, whether it has been uploaded, the server
 * result id and url, a count and a time value. The path constructors start an entity as not
 * uploaded, with result id -1, an empty url and count 0; the no-argument constructor leaves each
 * field at its Java default.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.core;

public class UploadEntity {
	
	private String localPath;
	
	private boolean uploaded;
	
	/**
	 * Boxed, so it is null after the no-argument constructor; the task classes check for null and
	 * zero before using it.
	 */
	private Integer resultId;
	
	private String url;
	
	private int count;
	
	private long time;
	
	public UploadEntity(){
		
	}
	
	public UploadEntity(String localPath){
		
		this.localPath = localPath;
		this.uploaded = false;
		this.resultId = -1;
		this.url = "";
		this.count = 0;
	}
	
	public UploadEntity(String localPath, long time){
		
		this.localPath = localPath;
		this.uploaded = false;
		this.resultId = -1;
		this.url = "";
		this.count = 0;
		this.time = time;
		
	}
	
	public int getCount() {
		return count;
	}

	public String getLocalPath() {
		return localPath;
	}

	public Integer getResultId() {
		return resultId;
	}

	public long getTime() {
		return time;
	}

	public String getUrl() {
		return url;
	}
	
	public boolean isUploaded() {
		return uploaded;
	}
	
	public void setCount(int count) {
		this.count = count;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setResultId(Integer resultId) {
		this.resultId = resultId;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
