/*
 * Walks through the ride card screens, with answers set through JobTestSupport after a login and a
 * pay configuration. The buy path goes through RideCardBuyJumpActivity, which reads funds and
 * packages and starts RideCardBuyActivity. The tests take that started intent and open the buy
 * screen with it, then pick a package and a payment row and confirm in the dialog. Other tests
 * cover the award list, a frozen card and the free-deposit renewal, which follows the same
 * jump-then-screen order. Requests are checked through sent, and screens through texts and the
 * next started activity.
 */
package com.cytavel.userbundle.ridecard;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.clickInDialog;
import static com.cytavel.userbundle.JobTestSupport.dialogTexts;
import static com.cytavel.userbundle.JobTestSupport.idle;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.pay.DepositPayNewActivity;
import com.cytavel.userbundle.business.ridecard.award.MyRideCardsAwardsActivity;
import com.cytavel.userbundle.business.ridecard.buy.RideCardBuyActivity;
import com.cytavel.userbundle.business.ridecard.buyjump.RideCardBuyJumpActivity;
import com.cytavel.userbundle.business.ridecard.myridecard.MyRideCardActivity;
import com.cytavel.userbundle.business.ridecard.renewals.RenewalsActivity;
import com.cytavel.userbundle.business.ridecard.renewalsjump.FreeDepositCardRenewalsJumpActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RideCardJobsTest {

  /**
   * Holds one basic package group payable three ways: a 30-day package g30 at 15 with 2 award
   * days, listed before a 7-day package g7 at 6. Tests rewrite parts of this string with
   * String.replace, so those exact substrings must stay.
   */
  private static final String PACKAGES = "{\"balance\":\"50\",\"cardDesc\":\"购买后立即生效\",\"cardPackages\":[{"
      + "\"packageName\":\"基础骑行卡\",\"basic\":true,\"payType\":[1,2,3],\"packages\":["
      + "{\"guid\":\"g30\",\"cardInfoGuid\":\"c1\",\"days\":30,\"orgPrice\":\"25\",\"price\":\"15\",\"awardDays\":2},"
      + "{\"guid\":\"g7\",\"cardInfoGuid\":\"c1\",\"days\":7,\"orgPrice\":\"8\",\"price\":\"6\"}]}]}";

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;

  @Before
  public void setUp() throws Exception {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    // Sets the answers the payment steps need before any screen is opened.
    server.payConfig();
  }


  private static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    // Lets the screen's first requests finish before the caller inspects it.
    idle();
    return activity;
  }

  private static Intent next(Activity activity) {
    // Takes the next started intent off the queue; a second call returns the intent after it.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void claimingAnAwardMarksTheRowAndAddsItsDays() throws Exception {
    server.data("cytavel.vip.RideCardsAwards", "{\"totalAwardDay\":12,\"expireDay\":30,\"expireMonth\":3,\"ruleUrl\":\"http://h5/rule\","
        + "\"awardList\":[{\"guid\":\"a1\",\"awardDay\":7,\"awardDesc\":\"升级奖励\",\"awardStatus\":0,"
        + "\"awardTime\":\"2026-12-01\"}]}");
    // An empty success answer for the claim request.
    server.data("cytavel.vip.receiveRideCardAward", "null");
    Activity activity = open(MyRideCardsAwardsActivity.class, null);
    assertTrue(texts(activity).contains("累计获得12天骑行卡") && texts(activity).contains("奖励有效期三十天"));
    click(activity.getWindow().getDecorView(), "奖励规则");
    // The rule link opens as a URL intent, so it is checked by its data string.
    assertEquals("http://h5/rule", next(activity).getDataString());

    // The only award is a1, with 7 days and status 0, and that row shows the claim button.
    click(activity.getWindow().getDecorView(), "领取");

    assertTrue(sent("cytavel.vip.receiveRideCardAward").contains("\"guid\":\"a1\""));
    assertTrue(texts(activity).contains("已领取"));
    // The total moves from 12 to 19, because the 7 days of the claimed award are added on screen.
    assertTrue(texts(activity).contains("累计获得19天骑行卡"));
  }

  @Test
  public void noAwardsOfferTheRideCardPurchase() throws Exception {
    server.data("cytavel.vip.RideCardsAwards", "{\"totalAwardDay\":0,\"awardList\":[]}");
    Activity activity = open(MyRideCardsAwardsActivity.class, null);

    activity.findViewById(R.id.buy_ride_card_tv).performClick();

    assertEquals(RideCardBuyJumpActivity.class.getName(), next(activity).getComponent().getClassName());
  }

  /** The router waits for funds and packages, then hands the packages to the buy screen. */
  private RideCardBuyActivity buyScreen() throws Exception {
    return buyScreen(PACKAGES);
  }

  private RideCardBuyActivity buyScreen(String packages) throws Exception {
    // A card on platform 0 with status 1 lets the router go on to the buy screen.
    server.data("user.account.getFundsInfo", "{\"rideCardList\":[{\"platform\":0,\"cardStatus\":1}]}");
    server.data("user.monthcard.package", packages);
    Activity jump = open(RideCardBuyJumpActivity.class, null);
    Intent intent = next(jump);
    // The router finishes after starting the buy screen.
    assertTrue(jump.isFinishing());
    RideCardBuyActivity buy = open(RideCardBuyActivity.class, intent);
    assertTrue(texts(buy).contains("基础骑行卡"));
    return buy;
  }

  @Test
  public void balanceBuysTheFirstPackageAndOpensTheSuccessPage() throws Exception {
    server.data("user.monthcard.purchaseCard", "null");
    RideCardBuyActivity buy = buyScreen();

    buy.findViewById(R.id.tv_buy).performClick();
    // Picks the balance row in the payment dialog; with it, confirming buys through purchaseCard.
    clickInDialogRow(R.id.paytype_balance_rlt);
    clickInDialog("确认支付");

    // g30 is the first package and is bought without being tapped.
    assertTrue(sent("user.monthcard.purchaseCard").contains("\"packageId\":\"g30\""));
    assertEquals(SuccessActivity.class.getName(), next(buy).getComponent().getClassName());
  }

  @Test
  public void yearCardEarnsTheHelloBiAtTheYearlyRateThatTheHostStored() throws Exception {
    RuntimeEnvironment.getApplication().getSharedPreferences("sp_park_award_active", 0).edit()
        .putString("bonus_reward_factor", "{\"halfYearRideCard\":2,\"yearRideCard\":3}").commit();
    server.data("user.monthcard.purchaseCard", "null");
    // Turns the package priced 15 into a 360-day card, so the yearly factor applies.
    RideCardBuyActivity buy = buyScreen(PACKAGES.replace("\"days\":30", "\"days\":360"));
    buy.findViewById(R.id.tv_buy).performClick();
    clickInDialogRow(R.id.paytype_balance_rlt);
    clickInDialog("确认支付");
    // 45 equals the price of 15 times the yearly factor of 3 stored above, not the half-year
    // factor of 2.
    assertTrue(next(buy).getStringExtra("successInfo").contains("恭喜获得45个哈罗币"));
  }

  @Test
  public void unpaidAlipayPurchaseShowsTheFailure() throws Exception {
    RideCardBuyActivity buy = buyScreen();
    click(buy.getWindow().getDecorView(), "购买须知");
    assertTrue(dialogTexts().contains("购买后立即生效"));
    // Selects the 7-day package g7.
    tapRow(buy, "7天");
    buy.findViewById(R.id.tv_buy).performClick();
    // No payment row is picked here, and confirming goes to the Alipay order.
    clickInDialog("确认支付");

    String order = sent("user.deposit.aliPreOrder");
    assertTrue(order.contains("\"packageId\":\"g7\"") && order.contains("\"type\":20"));
    // No payment completes in the test, so the failure dialog shows and no purchase request is
    // sent.
    assertTrue(dialogTexts().contains("骑行卡购买失败"));
    assertNull(sent("user.monthcard.purchaseCard"));
  }

  /** Taps the row (the clickable view) that shows {@code text}. */
  private static void tapRow(Activity activity, String text) {
    // find locates the view that shows the text; that label may sit in a child of the clickable
    // row.
    View view = JobTestSupport.find(activity.getWindow().getDecorView(), text);
    // Climbs to the first clickable ancestor. The text must sit inside one, because the loop has
    // no other stop.
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    view.performClick();
    idle();
  }

  private static void clickInDialogRow(int id) {
    // Looks the id up in the latest dialog, not in the activity.
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
    idle();
  }

  @Test
  public void scratchingThePromotionRewritesTheMatchingPackagePrice() throws Exception {
    server.data("user.scratch.invent.operate", "null");
    server.data("user.account.getFundsInfo", "{\"rideCardList\":[{\"platform\":0,\"cardStatus\":1}]}");
    // Adds an active promotion for 30-day packages at 9.9, which the scratch should write into the
    // g30 price.
    server.data("user.monthcard.package", PACKAGES.replace("\"cardPackages\"",
        "\"activeStatus\":1,\"activeInfos\":{\"price\":\"9.9\",\"orgPrice\":\"25\",\"packageDays\":30},\"cardPackages\""));
    Activity jump = open(RideCardBuyJumpActivity.class, null);
    RideCardBuyActivity buy = open(RideCardBuyActivity.class, next(jump));

    tapRow(buy, "刮一刮，领取骑行卡折扣");
    View scratch = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ride_card_scratch_view);
    // Reads the listener from the private field mScratchListener and fires it directly instead of
    // drawing on the view, so renaming that field breaks this test.
    java.lang.reflect.Field listener = scratch.getClass().getDeclaredField("mScratchListener");
    listener.setAccessible(true);
    ((com.cytavel.userbundle.business.ridecard.buy.view.ScratchAwardView.ScratchListener) listener.get(scratch))
        .onScratchReachedThreshold();
    idle();

    // Platform 0 matches the card in the funds answer.
    assertTrue(sent("user.scratch.invent.operate").contains("\"platform\":0"));
    assertTrue(texts(buy).contains("9.9"));
  }

  @Test
  public void frozenCardGoesToTheDepositPayment() throws Exception {
    // Card status 2 with canBuy true, plus one right with remaining days whose title the screen
    // lists.
    server.data("user.monthcard.getMyCard", "{\"cardStatus\":2,\"cardRemainDays\":20,\"canBuy\":true,"
        + "\"joinNameRights\":[{\"rights\":[{\"rightTitle\":\"视频会员\",\"rightRemainDays\":10}]}]}");
    // The funds answer requires a 299 deposit, and the card action leads to paying it.
    server.data("user.account.getFundsInfo", "{\"accountStatus\":-1,\"needDeposit\":299}");
    MyRideCardActivity activity = open(MyRideCardActivity.class, null);
    assertTrue(texts(activity).contains("视频会员"));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.goto_buy_card_btn).getVisibility());

    activity.findViewById(R.id.card_operation_tv).performClick();
    idle();

    assertEquals(DepositPayNewActivity.class.getName(), next(activity).getComponent().getClassName());
  }


  @Test
  public void renewalOrdersTheChosenFreeDepositCard() throws Exception {
    // Two free-deposit card packages are offered: p1 for 30 days and p2 for 90. With these funds
    // the jump page is expected to open the renewals.
    server.data("user.account.getFundsInfo", "{\"inFreeDeptType\":6,\"showPurCardRemind\":true,"
        + "\"surplusFreeDepDay\":5,\"freePurchaseCardPkgs\":[{\"freeCardPkgId\":\"p1\",\"freeCardPrice\":19.9,"
        + "\"feeCardRideCardDays\":30},{\"freeCardPkgId\":\"p2\",\"freeCardPrice\":49.9,\"feeCardRideCardDays\":90}]}");
    server.data("user.guide.getFAQByGuid", "{\"description\":\"免押金卡规则\",\"content\":\"不可退款\"}");
    Activity jump = open(FreeDepositCardRenewalsJumpActivity.class, null);
    Intent intent = next(jump);
    assertEquals(RenewalsActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue("the jump page closes behind the renewals", jump.isFinishing());
    Activity renewals = open(RenewalsActivity.class, intent);
    // none is recommended: paying before choosing one does nothing
    click(renewals.getWindow().getDecorView(), "立即续费");

    click(renewals.getWindow().getDecorView(), "免押金卡规则");
    assertTrue(dialogTexts().contains("不可退款"));
    // Tapping the 90-day row picks p2.
    tapRow(renewals, "90天免押骑行卡");
    click(renewals.getWindow().getDecorView(), "立即续费");
    clickInDialog("确认支付");

    String order = sent("user.deposit.aliPreOrder");
    // The Alipay order carries p2, the package id that was chosen.
    assertTrue(order.contains("\"freeCardPkgId\":\"p2\"") && order.contains("\"type\":24"));
  }
}
