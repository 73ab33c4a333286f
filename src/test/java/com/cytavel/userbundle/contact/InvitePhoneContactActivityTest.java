/*
 * Robolectric tests of the invite-contacts screen. A nested ContentProvider registered under the
 * contacts authority serves the static rows table, so each test sets rows before opening the
 * activity. The activity reads contacts on a worker thread, so open() polls until the screen text
 * has at least three lines. The first test checks that the numbers go to getUnregistryPerson, that
 * entries are grouped by label, and that inviting starts the share screen with the phone. The
 * others cover an empty address book and a denied READ_CONTACTS permission, which closes the
 * screen.
 */
package com.cytavel.userbundle.contact;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.contact.InvitePhoneContactActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvitePhoneContactActivityTest {

  /** The device's contacts: name, number, phonebook label. */
  static Object[][] rows = {};

  /**
   * Every query is answered from rows, whatever the uri, selection or order. A one-column
   * projection gets only the label in index 2; any wider projection gets the whole row as is, so a
   * row's column order must match what the activity asks for.
   */
  public static class Contacts extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
      MatrixCursor cursor = new MatrixCursor(columns);
      for (Object[] row : rows) {
        // For the first test's rows, a one-column query yields the rows A and null.
        cursor.addRow(columns.length == 1 ? new Object[] {row[2]} : row);
      }
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String s, String[] a) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
      return 0;
    }
  }

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;

  @Before
  public void setUp() {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    // This must be registered before the activity is built, or its contacts query would not reach
    // Contacts.
    Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    // Granted for every test; the permission test denies it again before building.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
  }

  private Activity open() throws InterruptedException {
    Activity activity = Robolectric.buildActivity(InvitePhoneContactActivity.class).setup().get();
    // the contacts are read on a worker thread
    for (int i = 0; i < 200 && texts(activity).split("\n").length < 3; i++) {
      // Up to 200 rounds of a 10 ms sleep plus a main-looper idle, about two seconds at most,
      // ending as soon as three lines show.
      Thread.sleep(10);
      JobTestSupport.idle();
    }
    return activity;
  }

  @Test
  public void checksTheContactsAndInvitesTheUnregistered() throws Exception {
    // The first number carries +86, spaces and dashes, yet the request check expects plain
    // 13800000001. The second contact has no label and is expected under Z.
    rows = new Object[][] {{"Alice", "+86 138-0000-0001", "A"}, {"张三", "13800000002", null}};
    server.data("user.invite.getUnregistryPerson", "{\"inviterList\":["
        + "{\"mobilePhone\":\"13800000001\",\"userName\":\"Alice\",\"flag\":1},"
        + "{\"mobilePhone\":\"13800000002\",\"userName\":\"张三\",\"flag\":1}]}");
    Activity activity = open();
    assertTrue(titled(activity, "邀请通讯录好友"));
    assertTrue(sent("user.invite.getUnregistryPerson").contains("\"mobilePhone\":\"13800000001\""));
    assertTrue(texts(activity), texts(activity).contains("A\nAlice\n邀请\nZ\n张三\n邀请"));
    // The share intent must carry 13800000001, so this press is expected to land on Alice's row,
    // the first one listed.
    click(activity.getWindow().getDecorView(), "邀请");
    android.content.Intent share = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.cytavel.advertbundle.business.share.ShareActivity",
        share.getComponent().getClassName());
    assertEquals("13800000001", share.getStringExtra("phone"));
  }

  @Test
  public void noContactsShowsTheEmptyView() throws Exception {
    rows = new Object[][] {};
    Activity activity = open();
    assertTrue(texts(activity).contains("通讯录中暂无联系人"));
  }

  @Test
  public void withoutPermissionTheScreenCloses() throws Exception {
    // Denied before the build, so the activity is expected to be finishing straight after setup.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
    assertTrue(Robolectric.buildActivity(InvitePhoneContactActivity.class).setup().get()
        .isFinishing());
  }
}
