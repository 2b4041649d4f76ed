package com.obdeno.qbaobei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Invites by text message. SHARE_TEXTS[0] is the invitation without a baby's name; in
 * SHARE_TEXTS[1] the caller puts the name of the baby at "?". They say the same as the WeChat
 * invitation titles.
 */
public class ShareHelper {

    public static final String[] SHARE_TEXTS = {
            "我在亲信关注了亲友小孩的动态，你也来试一下吧!",
            "来亲信和我一起记录?的成长吧!"
    };

    private final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Opens the messaging app with a new message to phone holding text, for the user to send; its
     * return reaches the activity's onActivityResult under request code 99.
     */
    public void sendSms(Context context, String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", text);
        ((Activity) context).startActivityForResult(intent, 99);
    }
}
