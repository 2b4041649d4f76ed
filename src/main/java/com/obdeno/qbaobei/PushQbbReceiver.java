/*
 * Receives push SDK broadcasts, choosing the case by the integer "action" extra. For a
 * pass-through message it sends a feedback receipt, parses the payload as JSON and turns Type, Msg
 * and Data into a local notification routed through BlankActivity. When a client id arrives, a
 * non-empty one is uploaded to the server as the device token.
 */
package com.obdeno.qbaobei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.obdeno.common.util.JsonUtils;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddDeviceTokenParam;

public class PushQbbReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Bundle bundle = intent.getExtras();
		Logger.logDebug("onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {

		case 10001:// 收到透传消息时

			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			Logger.logDebug("第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {
				String data = new String(payload);
				Logger.logInfo("push --- " + data);
				JsonObject jsonObj = JsonUtils.parseJsonObject(data);
				if (jsonObj != null) {

					// The type defaults to 1 when the Type key is absent or JSON null.
					int type = 1;
					if (jsonObj.has("Type") && !jsonObj.get("Type").isJsonNull()) {
						if (!jsonObj.get("Type").equals(1)) {
							type = jsonObj.get("Type").getAsInt();
						}
					}
					// Absent or null Msg and Data become empty strings, so the bundle never holds
					// null for them.
					String msg = (jsonObj.has("Msg") && !jsonObj.get("Msg").isJsonNull())
							? StringUtils.nullToEmpty(jsonObj.get("Msg").getAsString()) : "";
					String pushData = (jsonObj.has("Data") && !jsonObj.get("Data").isJsonNull())
							? StringUtils.nullToEmpty(jsonObj.get("Data").getAsString()) : "";

					Bundle extra = new Bundle();
					extra.putInt("type", type);
					extra.putString("msg", msg);
					extra.putString("DATA", pushData);
					NotificationManager.notifyAllData(QbaobeiApp.getInstance(), extra, msg);
				}

			}

			break;

		case 10002:// 获取ClientID(CID)
			// 将CID上传到服务器
			String cid = bundle.getString("clientid");
			Logger.logInfo("cid = " + cid);
			// Null and empty client ids are skipped, so no token request is sent for them.
			if (StringUtils.nullToEmpty(cid).length() > 0) {
				AddDeviceTokenParam addDeviceTokenParam = new AddDeviceTokenParam();
				addDeviceTokenParam.setToken(new NameHolder(cid));
				ApiReqModel.common_init_addDeviceToken(new PushTaskKeyProvider(this), addDeviceTokenParam,
						new PushCidUpdateCallback(this));
			}

			break;

		default:
			break;
		}
	}

}
