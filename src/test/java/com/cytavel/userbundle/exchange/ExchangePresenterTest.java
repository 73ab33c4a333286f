/*
 * Tests the redeem-code dialog that ExchangePresenter shows, on a bare BaseActivity subclass that
 * also acts as its exchange view. setUp points JobTestSupport at a temporary folder, logs in and
 * opens the dialog, so every test starts with it showing. submit types a code into the dialog's
 * field and taps 立即兑换. A redeemed code must reach user.account.exchange and come back as a success
 * text, and an empty code must stop at a toast.
 */
package com.cytavel.userbundle.exchange;

import static com.cytavel.userbundle.JobTestSupport.clickInDialog;
import static com.cytavel.userbundle.JobTestSupport.dialogTexts;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.exchange.presenter.ExchangeContract;
import com.cytavel.userbundle.business.exchange.presenter.ExchangePresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangePresenterTest {

  /** The wallet screen that hosts the dialog (brought in by its own step): a plain host here. */
  public static class Host extends BaseActivity implements ExchangeContract.ExchangeView {
    @Override
    protected int getContentView() {
      // Returning 0 leaves the host without a layout of its own; the dialog supplies every view
      // the tests touch.
      return 0;
    }
  }

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;
  private ExchangePresenter presenter;

  @Before
  public void setUp() {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    // The host is passed as both first and second argument; the third is null.
    presenter = new ExchangePresenter(host, host, null);
    presenter.showExchangeDialog();
  }

  private void submit(String code) {
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_exchange_code_edt)).setText(code);
    clickInDialog("立即兑换");
  }

  @Test
  public void redeemedCodeShowsWhatItGave() throws Exception {
    // exchangeResultText is what the success dialog must show after 兑换成功.
    server.data("user.account.exchange", "{\"exchangeResult\":1,\"exchangeType\":1,\"exchangeResultText\":\"7天骑行卡\"}");

    submit("ABC123");

    // The typed code is sent under the key code.
    assertTrue(sent("user.account.exchange").contains("\"code\":\"ABC123\""));
    assertTrue(dialogTexts().contains("兑换成功，7天骑行卡"));
  }

  @Test
  public void emptyCodeIsNotSent() {
    submit("");

    assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
    // The request is checked by action name, and null means it was never sent.
    assertNull(sent("user.account.exchange"));
  }
}
