/*
 * Routes synchronous transaction requests: the key "user.helloB", matched ignoring case, yields a
 * new HelloBiTransactor built with that key, any other key yields null, and asynchronous requests
 * always yield null.
 */
package com.cytavel.userbundle.transactor;

import android.taobao.atlas.remote.IRemote;

import com.cytavel.transactorlibrary.AsyncTransaction;
import com.cytavel.transactorlibrary.BaseTransactor;
import com.cytavel.transactorlibrary.SyncTransaction;
import com.cytavel.userbundle.remote.helloBi.HelloBiTransactor;

public class UserHelloBTransactor extends BaseTransactor implements IRemote{

    @Override
    public AsyncTransaction onAsyncExecute(String s) {
        return null;
    }

    @Override
    public SyncTransaction onSyncExecute(String s) {
        if ("user.helloB".equalsIgnoreCase(s)){
            return new HelloBiTransactor(s);
        }
        return null;
    }
}
