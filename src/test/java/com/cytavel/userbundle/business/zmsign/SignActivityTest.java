/*
 * Checks the agreement signing screen along three paths. Signing fetches a parameter string from
 * the server, then opens it in the Alipay app when that package is installed and in a web page
 * otherwise. Unsigning calls the server and returns OK. The return link is resolved to this screen
 * and relayed as a local broadcast to a registered receiver.
 */
package com.cytavel.userbundle.business.zmsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.zmsign.receiver.SignReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

  /**
   * true starts a signing run and false an unsigning run, each launched from a blank caller with
   * the looper idled so the server call completes.
   */
  private static ActivityController<SignActivity> sign(boolean isSign) {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    SignActivity.launch(caller, isSign);
    ActivityController<SignActivity> controller =
        Robolectric.buildActivity(SignActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller;
  }

  @Test
  public void signingOpensAlipayWithTheServersParameters() throws Exception {
    // The answer's data is a JSON string, so the parameter reaches the screen as sign=abc.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.account.aliPayAgreementSign", "\"sign=abc\"");
    PackageInfo alipay = new PackageInfo();
    alipay.packageName = "com.eg.android.AlipayGphone";
    // Registering a package with this name makes the screen see the app as installed.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    SignActivity activity = sign(true).get();
    // The request carries the return link that the last test resolves back to this screen.
    assertTrue(server.sentAll("user.account.aliPayAgreementSign").get(0)
        .contains("\"aliPayReturnUrl\":\"sampleapp://app.example/sign\""));
    Uri opened = shadowOf(activity).getNextStartedActivity().getData();
    assertEquals("alipays", opened.getScheme());
    // The server's string is appended as the sign_params value.
    assertTrue(opened.toString().endsWith("sign_params=sign=abc"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void withoutAlipayTheWebPageOpens() throws Exception {
    new JobTestSupport().loggedIn().data("user.account.aliPayAgreementSign", "\"sign=abc\"");
    // No package is installed in this test, so the screen takes the web page path.
    Uri opened = shadowOf(sign(true).get()).getNextStartedActivity().getData();
    assertEquals("http", opened.getScheme());
    // The web page wraps the same kind of app link in its iframeSrc parameter.
    assertTrue(opened.getQueryParameter("iframeSrc").startsWith("alipays://platformapi/startapp?"));
  }

  @Test
  public void unsigningReportsOk() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.account.aliPayAgreementUnSign", "null");
    SignActivity activity = sign(false).get();
    assertEquals(1, server.sentAll("user.account.aliPayAgreementUnSign").size());
    // A successful unsign finishes the screen with RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void returnLinkReachesTheSignReceiver() {
    // result[0] marks that the listener ran at all, and result[1] holds the success flag it
    // received.
    final boolean[] result = new boolean[2];
    SignReceiver receiver = new SignReceiver();
    receiver.setListener(new SignReceiver.SignResultListener() {
      @Override
      public void onSignResult(boolean isSuccess) {
        result[0] = true;
        result[1] = isSuccess;
      }
    });
    LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        .registerReceiver(receiver, new IntentFilter("com.cytavel.sign.result"));
    // status NORMAL with code 10000 is expected to count as success.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app.example/sign?status=NORMAL&code=10000"))
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // resolveActivity shows that the manifest routes this link to the sign screen.
    Intent resolved = link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
    assertEquals(SignActivity.class.getName(), resolved.getComponent().getClassName());
    SignActivity activity = Robolectric.buildActivity(SignActivity.class, resolved).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(result[0]);
    assertTrue(result[1]);
    assertTrue(activity.isFinishing());
  }
}
