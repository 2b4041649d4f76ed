/*
 * Drives AudioService around phone calls through one static flag shared across broadcasts. An
 * outgoing call or a ringing state records whether audio was playing, then passes the intent to
 * sendNext. The idle state calls sendPlay on the current item only when the flag is set, then
 * clears it.
 */
package com.obdeno.qbaobei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.obdeno.common.util.Logger;
import com.obdeno.media.AudioService;

/**
 * @title 广播 接收器 接收呼出电话的广播 即电话 拨打之前的广播 和 电话 挂断 打进的广播
 */
public class PhoneReceiver extends BroadcastReceiver {
	/**
	 * Static so it survives between separate onReceive calls; it is only ever set to true while
	 * audio is playing.
	 */
	private static boolean isLastPlaying = false;
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.logInfo("PhoneReceiver onReceive isLastPlaying = "+isLastPlaying);
		// 如果是去电
		if(intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){
			if (AudioService.getInstance() != null) {
				if(AudioService.getInstance().isPlaying()){
					Logger.logInfo("PhoneReceiver  set isLastPlaying true");
					isLastPlaying = true;
				}
				Logger.logInfo("PhoneReceiver  呼出电话 stop story");
				AudioService.getInstance().sendNext(intent);
			}
		}else{
			// 获取电话管理者
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// 根据电话状态切换对应事件
			switch (telephonyManager.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING:
				Logger.logInfo("PhoneReceiver  CALL_STATE_RINGING");
				if (AudioService.getInstance() != null) {
					if(AudioService.getInstance().isPlaying()){
						Logger.logInfo("PhoneReceiver  set isLastPlaying true");
						isLastPlaying = true;
					}
					Logger.logInfo("PhoneReceiver  来电 stop story");
					AudioService.getInstance().sendNext(intent);
				}
				break;
			// Off-hook only logs, and any recorded flag is kept until the call returns to idle.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Logger.logInfo("PhoneReceiver  CALL_STATE_OFFHOOK");
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				Logger.logInfo("PhoneReceiver  CALL_STATE_IDLE");
				if (AudioService.getInstance() != null) {
					Logger.logInfo("PhoneReceiver  isLastPlaying = "+isLastPlaying);
					if(isLastPlaying){
						Logger.logInfo("PhoneReceiver  挂机 play story");
						AudioService.getInstance().sendPlay(intent, AudioService.getInstance().getCurrentItem(),true);
						// Cleared only after resuming; if no service exists at idle, the flag
						// waits for a later idle.
						isLastPlaying = false;
					}
				}
				break;
			}
		}
	}
}
