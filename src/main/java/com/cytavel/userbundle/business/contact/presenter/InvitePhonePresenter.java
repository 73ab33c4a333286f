/*
 * Reads the device contacts once, then asks the server in slices which of them can be invited and
 * passes those to the view. loadContacts checks the contacts permission and loads the contacts
 * through ContactLoadCommand. fetchInvitersBatch then keeps the contacts flagged 1 until enough
 * rounds pass, enough are found or the list ends. offset persists across calls, so each later
 * loadContacts call resumes where the previous page stopped.
 */
package com.cytavel.userbundle.business.contact.presenter;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.contact.loader.ContactLoader;
import com.cytavel.userbundle.business.contact.model.api.UnRegistryPersonRequest;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;
import com.cytavel.userbundle.business.contact.model.entity.UnRegistryPersonResult;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitePhonePresenter extends AbstractPresenter implements ContactPresenterContract {
    private ContactView view;
    private List<ContactInfo> allContacts;
    private List<ContactInfo> invitedContacts;

    private int pageSize = 40;  //每次请求的数量
    private int maxRounds = 5; //最大轮询次数
    private int offset = 0; //队列中的偏移量
    private int total = 0;  //总数
    private int roundCount = 0; //已轮询次数
    private boolean loaded = false; //通讯录是否已经加载过，已加载则不再重新读取
    private int maxInvites; //最大展示的有邀请按钮的数目

    public InvitePhonePresenter(Context context, ContactView view, int pageSize, int maxRounds, int maxInvites) {
        super(context, view);
        this.view = view;
        this.allContacts = new ArrayList<>();
        this.invitedContacts = new ArrayList<>();
        this.pageSize = pageSize;
        this.maxRounds = maxRounds;
        this.maxInvites = maxInvites;
    }

    /**
     * Sends one slice of allContacts to the server and calls itself again from the response until
     * the page is complete. Reaching total ends the whole run with onInviteFinished instead of
     * showing a page.
     */
    private void fetchInvitersBatch() {
        if (offset >= total) {
            view.hideLoading();
            view.onInviteFinished();
            return;
        }
        // Clamps the slice to the end of the list. With total 100, pageSize 40 and offset 80, the
        // slice covers indices 80 to 99.
        int indexTo = offset + pageSize > total ? total : offset + pageSize;
        List<ContactInfo> list = allContacts.subList(offset, indexTo);
        new UnRegistryPersonRequest().setPhones(list).buildCmd(context, new RequestCallback<UnRegistryPersonResult>(this) {
            @Override
            public void onApiSuccess(UnRegistryPersonResult data) {
                handleResult(data);
            }

            void handleResult(UnRegistryPersonResult data) {
                if (isDestroy()) return;
                List<ContactInfo> result = data.getInviterList();
                roundCount++;
                // offset moves by the number of contacts the server returned, not by the slice
                // size. An empty reply leaves offset unchanged, and then only roundCount stops the
                // loop after maxRounds tries.
                offset += result.size();
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getFlag() == 1) {
                        invitedContacts.add(result.get(i));
                    }
                }
                // Example with pageSize 40, maxRounds 5, maxInvites 10 and total 300: if each
                // reply returns 40 contacts with 3 flagged 1, the fourth round reaches 12
                // invitable contacts and shows them, with offset at 160.
                if (roundCount >= maxRounds || invitedContacts.size() >= maxInvites || offset >= total) {
                    view.hideLoading();
                    view.showContacts(invitedContacts);
                    // The round count and the gathered list are reset but offset is kept, so the
                    // next call starts a fresh page from the next unchecked contact.
                    roundCount = 0;
                    invitedContacts.clear();
                } else {
                    fetchInvitersBatch();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                if (isDestroy()) return;
                view.hideLoading();
                view.showError();
            }
        }).execute();
    }

    @Override
    public void loadContacts() {
        if (!hasContactsPermission()) {
            view.showPermissionDenied();
            return;
        }
        if (!loaded) {
            new ContactLoadCommand(context, new ContactLoader.ContactLoadListener() {
                @Override
                public void onContactsLoaded(List<ContactInfo> contactInfoList) {
                    if (isDestroy()) return;
                    // loaded becomes true even for an empty list. Later calls then run
                    // fetchInvitersBatch with total 0, which immediately reports onInviteFinished.
                    loaded = true;
                    if (contactInfoList != null && contactInfoList.size() != 0) {
                        allContacts.clear();
                        allContacts.addAll(contactInfoList);
                        total = contactInfoList.size();
                        fetchInvitersBatch();
                        UbtLogger.onEvent(context, UserUbtLogEvents.ADDRESS_LIST,
                                new String[]{"platform", "Android",
                                "appType", getString(R.string.str_app_type),
                                "mobileCount", Integer.toString(contactInfoList.size())});
                    } else {
                        view.hideLoading();
                        view.showEmpty();
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // Failure and cancellation only hide the loading state and leave loaded false,
                    // so the next call reads the contacts again.
                    if (isDestroy()) {
                        return;
                    }
                    view.hideLoading();
                }

                @Override
                public void onCanceled() {
                    if (isDestroy()) {
                        return;
                    }
                    view.hideLoading();
                }
            }).execute();
        } else {
            fetchInvitersBatch();
        }
    }

    /**
     * A permission check that throws counts as granted. When the permission is missing, the first
     * denial only records a flag in shared preferences, and each later denial also shows a message
     * asking for the permission. The caller shows the denied state either way.
     */
    private boolean hasContactsPermission() {
        boolean hasPermission = true;
        try {
            hasPermission = PermissionUtils.hasPermission(context, Manifest.permission.READ_CONTACTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!hasPermission) {
            SharedPreferences main = context.getSharedPreferences("sp_hello_bike_app", Context.MODE_PRIVATE);
            boolean isFirstShowPermissionNoAskForPermission = main.getBoolean("is_first_load_contacts_permission", true);
            if (isFirstShowPermissionNoAskForPermission) {
                main.edit().putBoolean("is_first_load_contacts_permission", false).apply();
            } else {
                view.showMessage(context.getResources().getString(R.string.toast_please_open_read_contacts_permission));
            }
        }
        return hasPermission;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is released here. The asynchronous callbacks above check isDestroy before using
        // it.
        view = null;
    }
}
