/*
 * Loads the device contacts as a command and hands the outcome to a ContactLoadListener. run reads
 * the list through ContactUtils and posts either that list or the exception's message to the main
 * thread. The listener is fixed at construction.
 */
package com.cytavel.userbundle.business.contact.presenter;

import android.content.Context;

import com.cytavel.corebundle.net.command.impl.AbstractIOCommand;
import com.cytavel.userbundle.business.contact.loader.ContactLoader;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;

import java.util.List;

public class ContactLoadCommand extends AbstractIOCommand implements ContactLoader {
    private ContactLoadListener listener;

    public ContactLoadCommand(Context context, ContactLoadListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The list is captured as final so the posted Runnable can deliver it. Any exception
            // thrown while reading or posting reaches the catch below.
            final List<ContactInfo> contactInfoList = com.cytavel.userbundle.business.contact.util.ContactUtils.loadContacts(context);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onContactsLoaded(contactInfoList);
                }
            });
        } catch (Exception e) {
            // A failure is posted to the main thread, like the result.
            final String message = e.getMessage();
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The error code here is always 0, and the message is null if the exception
                    // carried none.
                    listener.onFailed(0, message);
                }
            });
        }
    }
}
