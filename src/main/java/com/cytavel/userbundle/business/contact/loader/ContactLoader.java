/*
 * Marks a command that reads the device contacts. Its listener gets the loaded list through
 * onContactsLoaded, and gets failure and cancellation through the inherited callbacks.
 */
package com.cytavel.userbundle.business.contact.loader;

import com.cytavel.corebundle.net.command.base.CanceledCallback;
import com.cytavel.corebundle.net.command.base.Command;
import com.cytavel.corebundle.net.command.base.FailedCallback;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;

import java.util.List;

public interface ContactLoader extends Command {

    public interface ContactLoadListener extends FailedCallback, CanceledCallback {
        void onContactsLoaded(List<ContactInfo> contacts);
    }
}
