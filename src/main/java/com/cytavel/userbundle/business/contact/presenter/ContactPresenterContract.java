/*
 * Defines the contract between the contact-invite presenter and its view. The presenter exposes
 * loadContacts. The view receives the contact list, an empty state, a finished-inviting signal, a
 * permission-denied prompt or an error, plus the behaviour of the shared loading, error and
 * finishable view interfaces.
 */
package com.cytavel.userbundle.business.contact.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;

import java.util.List;

public interface ContactPresenterContract extends Presenter {

    void loadContacts();

    interface ContactView extends FailureCallback, LoadingView,
            ErrorView, FinishableView {

        void showContacts(List<ContactInfo> contactInfoList);

        void showEmpty();

        void onInviteFinished();

        void showPermissionDenied();

        void showError();
    }
}
