/*
 * Wraps a File together with an OkHttp MediaType, reading the file's name and length once at
 * construction. getFileName falls back to a fixed placeholder when the name is null.
 */
package com.obdeno.qbaobei.download.info;

import okhttp3.MediaType;

import java.io.File;

public class FileInfo {
	
   public File file;
   public String fileName;
   public MediaType body;
   private long size;

	public FileInfo(File file,MediaType body){
		this.file=file;
		this.fileName=file.getName();
		this.body=body;
		this.size=file.length();
	}

	public String getFileName(){
		return fileName!=null?fileName:"nofilename";
	}
	
	public File getFile(){
		return file;
	}
	
	public MediaType getBody(){
		return body;
	}
	

}
