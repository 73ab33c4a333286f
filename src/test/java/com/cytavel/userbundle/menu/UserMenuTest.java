/*
 * Checks the user menu against prepared data answers. setUp registers one answer per action with
 * JobTestSupport and logs in; each test then opens the menu through Start or builds its parts
 * directly, runs idle so the answers arrive, and reads the shown texts or the next started
 * activity. Clicks are checked one after another on the same activity, and each check takes the
 * started intent that its click caused. The last test hosts UserMenuFragment in a plain
 * FragmentActivity to check the row the host turns on.
 */
package com.cytavel.userbundle.menu;

import static com.cytavel.userbundle.JobTestSupport.idle;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.Start;
import com.cytavel.userbundle.business.credit.home.MyCreditActivity;
import com.cytavel.userbundle.business.menu.UserMenuActivity;
import com.cytavel.userbundle.business.menu.UserMenuFragment;
import com.cytavel.userbundle.business.menu.contract.MenuPresenter;
import com.cytavel.userbundle.business.ridehistory.history.RideHistoryActivity;
import com.cytavel.userbundle.business.setinfo.SetInfoActivity;
import com.cytavel.userbundle.business.vip.home.VipHomePageActivity;
import com.cytavel.userbundle.business.wallet.home.MyWalletNewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserMenuTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Before
  public void answers() throws Exception {
    // Only the data part of each answer is given here. The values 12.5 and 95, the level name and
    // 120 are what the first test looks for among the menu's texts.
    new JobTestSupport(folder.getRoot())
        .data("user.account.getFundsInfo", "{\"accountBalance\":12.5}")
        .data("user.account.getInfo", "{\"nickName\":\"小明\",\"mobilePhone\":\"13800000000\","
            + "\"sumCreditScore\":95,\"sumRideDistance\":12345,\"sumCarbon\":2300,\"sumCal\":560}")
        .data("cytavel.vip.vipInfo", "{\"levelName\":\"白银会员\",\"score\":\"250\",\"levels\":["
            + "{\"name\":\"青铜\",\"score\":\"0\"},{\"name\":\"白银\",\"score\":\"100\"}]}")
        .data("user.point.getPointInfo", "{\"point\":\"120\"}")
        .data("user.point.autoLogin", "{\"link\":\"https://mall.example/home\"}")
        .data("user.account.login", "{\"token\":\"t-1\",\"mobile\":\"13800000000\"}");
    // Runs after the answers are in place, because logging in is answered by the
    // user.account.login entry above.
    Start.login("13800000000");
  }

  private static String click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
    Intent next = shadowOf(activity).getNextStartedActivity();
    // Intents without a component, such as the mall link opened as a URL, are reported by their
    // data string instead of a class name.
    return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
  }

  @Test
  public void launcherShowsTheAccountAndItsItemsOpenTheirScreens() throws Exception {
    // With both arguments null, Start opens the screen that the next assert expects to be
    // UserMenuActivity.
    Activity menu = Start.open(null, null);
    idle();
    assertEquals(UserMenuActivity.class, menu.getClass());
    String texts = texts(menu);
    assertTrue(texts, texts.contains("12.5") && texts.contains("95") && texts.contains("白银会员")
        && texts.contains("120"));

    assertEquals(SetInfoActivity.class.getName(), click(menu, R.id.menu_head_img));
    assertEquals(MyCreditActivity.class.getName(), click(menu, R.id.menu_credit));
    assertEquals(VipHomePageActivity.class.getName(), click(menu, R.id.tv_vip_level));
    assertEquals(MyWalletNewActivity.class.getName(), click(menu, R.id.menu_wallet_llt));
    assertEquals(RideHistoryActivity.class.getName(), click(menu, R.id.menu_route_llt));
    // The mall row opens the link taken from the user.point.autoLogin answer.
    assertEquals("https://mall.example/home", click(menu, R.id.menu_hlb_llt));
  }

  @Test
  public void vipAnswerWithoutLevelsStillShowsTheLevelName() throws Exception {
    // Replaces the vip answer with one that has no levels list, so only the level name can be
    // shown.
    new JobTestSupport(folder.getRoot()).data("cytavel.vip.vipInfo", "{\"levelName\":\"白银会员\",\"score\":\"250\"}");
    Activity menu = Start.open(null, null);
    idle();
    assertTrue(texts(menu).contains("白银会员"));
  }

  @Test
  public void leavingTheMenuBeforeTheBalanceArrivesEndsQuietly() throws Exception {
    UserMenuActivity menu = Robolectric.buildActivity(UserMenuActivity.class).setup().get();
    new JobTestSupport(folder.getRoot()); // drops the funds the login left in the 5-second cache
    // onDestroy follows onStart before idle runs, so the funds answer arrives after the presenter
    // is destroyed; the test passes as long as nothing throws.
    MenuPresenter presenter = new MenuPresenter(menu, menu);
    presenter.onStart();
    presenter.onDestroy();
    idle();
  }

  @Test
  public void theHostsFragmentShowsTheStationRowWhenTheHostAsks() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    UserMenuFragment fragment = new UserMenuFragment();
    Bundle args = new Bundle();
    args.putBoolean("isShowHelloStation", true);
    // The flag is handed over before the fragment is added, so the row is already set up when the
    // fragment's view is first created.
    fragment.call("userMenuFragmentShowHelloStation", args, null);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
        .commitNow();
    idle();

    View station = fragment.getView().findViewById(R.id.menu_station_llt);
    assertEquals(View.VISIBLE, station.getVisibility());
    // The nickname from the getInfo answer shows that the fragment loaded the account as well.
    assertTrue(texts(host).contains("小明"));
    station.performClick();
    idle();
    // The moments screen is named by a string rather than a class.
    assertEquals("com.cytavel.moments.business.main.MTMainActivity",
        shadowOf(host).getNextStartedActivity().getComponent().getClassName());
  }
}
