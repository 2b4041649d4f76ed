package com.obdeno.qbaobei.download.info;

import e.am;

import java.io.File;

public class FileInfo {
	
   public File file;
   public String fileName;
   public am body;
   private long size;

	/**
	 * file must be non-null because getName() and length() are called on it.
	 */
	public FileInfo(File file,am body){
		this.file=file;
		this.fileName=file.getName();
		this.body=body;
		this.size=file.length();
	}

	/**
	 * fileName is public, so the fallback covers it being set to null later.
	 */
	public String getFileName(){
		return fileName!=null?fileName:"nofilename";
	}
	
	public File getFile(){
		return file;
	}
	
	public am getBody(){
		return body;
	}
	

}
