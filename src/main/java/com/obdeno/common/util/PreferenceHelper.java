/*
 * Lazily created singleton that reads and writes int, string and boolean values in a private
 * SharedPreferences file named after the application's package. Each call fetches the preferences
 * anew from the application instance, so that instance must exist before the first getInstance
 * call.
 */
package com.obdeno.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.obdeno.qbaobei.QbaobeiApp;

public class PreferenceHelper {
	private static PreferenceHelper instance;
	private String prefsName;
	private  PreferenceHelper(){
		prefsName = QbaobeiApp.getInstance().getPackageName();
	}
	
	public static PreferenceHelper getInstance(){
		if(instance==null){
			instance = new PreferenceHelper();
		}
		return instance;
	}
	
	 /**
	  * Missing keys read as 0, just as getString2 gives "" and getBoolean2 false, so an absent key
	  * cannot be told apart from a stored default.
	  */
	 public  int getInt2(String key){
		return QbaobeiApp.getInstance().getSharedPreferences(prefsName,Context.MODE_PRIVATE).getInt(key, 0);
	 }
	 
	 public  void putInt(String key,int value){
		 SharedPreferences sharedPreferences = QbaobeiApp.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 Editor editor = sharedPreferences.edit();
		 editor.putInt(key, value);
		 // commit writes to storage synchronously on the calling thread before returning.
		 editor.commit();
	 }

	 public  void putString(String key,String value){
		 SharedPreferences sharedPreferences = QbaobeiApp.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 Editor editor = sharedPreferences.edit();
		 editor.putString(key, value);
		 editor.commit();
	 }
	 
	 public  void putBoolean(String key,boolean value){
		 SharedPreferences sharedPreferences = QbaobeiApp.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 Editor editor = sharedPreferences.edit();
		 editor.putBoolean(key, value);
		 editor.commit();
	 }
	 
	 public  String getString2(String key){
		 return QbaobeiApp.getInstance().getSharedPreferences(prefsName,Context.MODE_PRIVATE).getString(key, "");
	 }
	 
	 public  boolean getBoolean2(String key){
		 return QbaobeiApp.getInstance().getSharedPreferences(prefsName,Context.MODE_PRIVATE).getBoolean(key, false);
	 }
		
	 
}
