/*
 * Carries one FileInfo reference, fixed at construction and exposed only through a getter.
 */
package com.obdeno.qbaobei.download.info;

public class FileInfoHolder {
	
private FileInfo fileInfo;
	
	public FileInfoHolder(FileInfo fileInfo) {
		this.fileInfo=fileInfo;
		
	}
	
	public FileInfo getFileInfo(){
		return fileInfo;
	}

}
