/*
 * Lists phone contacts that can be invited and opens a share screen for the chosen one. init reads
 * batch limits from the intent, builds InvitePhonePresenter and starts the first load. Each pull
 * calls loadContacts again, and the presenter reports back through showContacts, showEmpty,
 * showError or onInviteFinished. The adapter is created on the first batch and keeps adding later
 * batches.
 */
package com.cytavel.userbundle.business.contact;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.contact.adapter.InvitePhoneContactAdapter;
import com.cytavel.userbundle.business.contact.presenter.ContactPresenterContract;
import com.cytavel.userbundle.business.contact.presenter.InvitePhonePresenter;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

import java.util.List;

public class InvitePhoneContactActivity extends BaseBackActivity
    implements InvitePhoneContactAdapter.InviteClickListener, ContactPresenterContract.ContactView {

  @BindView(R2.id.phone_contacts_listview) PullListView mPhoneContactsListView;
  @BindView(R2.id.contacts_empty_view) View mContactsEmptyView;
  @BindView(R2.id.empty_tv) TextView mEmptyTv;
  private InvitePhoneContactAdapter adapter;
  private ContactPresenterContract presenter;
  private String source;
  private String sharePro;

  @Override
  protected int getContentView() {
    return R.layout.user_activity_invite_phone_contcat;
  }

  private void initAdapter() {
    adapter = new InvitePhoneContactAdapter();
    adapter.setListener(this);
    mPhoneContactsListView.setAdapter(adapter);
    mPhoneContactsListView.setOpenPull(true);
  }

  @Override
  public void onContactInvite(ContactInfo contactInfo) {

    // Targets the share screen by a class-name string, so there is no compile-time reference to
    // it. It passes the contact's mobile number along with the source and sharePro extras this
    // activity received.
    Intent intent = new Intent();
    intent.setClassName(this, "com.cytavel.advertbundle.business.share.ShareActivity");
    intent.putExtra("sharePro", sharePro);
    intent.putExtra("businessType", 1);
    intent.putExtra("phone", contactInfo.getMobilePhone());
    intent.putExtra("source", source);
    startActivity(intent);
  }

  @Override
  public void showContacts(List<ContactInfo> phones) {
    // The adapter is created only when the first batch arrives. Later batches are appended with
    // addSource rather than replacing the list.
    if (mPhoneContactsListView.getAdapter() == null) {
      initAdapter();
    }
    hideLoading();
    mPhoneContactsListView.onPullFinish();
    adapter.addSource(phones);
    adapter.notifyDataSetChanged();
  }

  @Override public void showEmpty() {
    mContactsEmptyView.setVisibility(View.VISIBLE);
  }

  @Override public void showError() {
    hideLoading();
    showMessage(getResources().getString(R.string.toast_load_phone_contacts_state_field));
    mPhoneContactsListView.onPullFinish();
  }

  /**
   * Stops further pulls. If nothing was ever listed, the empty view is shown with the
   * no-invitable-contacts hint.
   */
  @Override public void onInviteFinished() {
    mPhoneContactsListView.onPullNoMoreData();
    if(adapter == null || adapter.getCount() == 0) {
      mContactsEmptyView.setVisibility(View.VISIBLE);
      mEmptyTv.setText(R.string.str_hint_can_invite_contacts_empty);
    }
  }

  /**
   * Without contacts access the screen simply closes.
   */
  @Override public void showPermissionDenied() {
    finish();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void init() {
    super.init();
    setUnbinder(ButterKnife.bind(this));
    // Defaults of 40 and 3 apply when the launcher passes no extras.
    int userInviteMaxQueryPhones = getIntent().getIntExtra("userInviteMaxQueryPhones", 40);
    int maxRepeatQueryNums = getIntent().getIntExtra("maxRepeatQueryNums", 3);
    // The batch is one screen of rows plus one, with a minimum of 10. Example: a 1920px-tall
    // screen with 165px rows gives 1920 / 165 + 1 = 12.
    int contactAdapterOnceMaxYieldSize = Math.max(DisplayHelper.getScreenSize(this).y / getResources().getDimensionPixelSize(R.dimen.padding_55) + 1, 10);
    presenter = new InvitePhonePresenter(this, this, userInviteMaxQueryPhones, maxRepeatQueryNums, contactAdapterOnceMaxYieldSize);
    setPresenter(presenter);
    showLoading();
    presenter.loadContacts();
    // These are read after the first load starts, but they are used only in onContactInvite, which
    // needs a listed contact.
    source = getIntent().getStringExtra("source");
    sharePro = getIntent().getStringExtra("sharePro");

    mPhoneContactsListView.setOnPullToRefreshListener(new PullListView.OnPullToRefreshListener() {

      @Override
      public void onPull() {
        // Each pull asks the presenter again, and results arrive through the ContactView
        // callbacks.
        presenter.loadContacts();
      }

      @Override
      public void onRefreshEnabled(boolean b) {

      }
    });
    UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_INVITE_CONTACTS);
  }
}
