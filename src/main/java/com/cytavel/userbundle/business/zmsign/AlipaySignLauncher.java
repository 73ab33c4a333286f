/*
 * Opens the Alipay sign flow for the given sign parameters, either in the installed Alipay app or,
 * when the app is absent, through a web page that wraps the same app link.
 */
package com.cytavel.userbundle.business.zmsign;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cytavel.corelib.utils.AppUtils;

public class AlipaySignLauncher {

    public static void launchAlipaySign(Context context, String signParams) {
        // signParams is appended without encoding, so it has to arrive already URL-safe.
        String alipayUrl = "alipays://platformapi/startapp?" +
                "appId=60000157" +
                "&" +
                "appClearTop=false" +
                "&" +
                "startMultApp=YES" +
                "&" +
                "sign_params=" +
                signParams;

        // The choice rests on the Alipay app's package being installed, so the app link is fired
        // only when that app is present.
        if (AppUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")) {
            Intent alipaySignIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
            context.startActivity(alipaySignIntent);
        } else {
            // Uri.encode percent-encodes the whole app link so its own query separators stay
            // inside the single iframeSrc parameter.
            String aliPayWebUrl = "http://d.alipay.com/i/index.htm?iframeSrc=" + Uri.encode(alipayUrl);
            Intent aliPayWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(aliPayWebUrl));
            context.startActivity(aliPayWebIntent);
        }
    }
}
