package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;
import com.cytavel.environmentbundle.EnvironmentManager;

public abstract class AbstractLoginApi<Data> extends ApiRequest<Data> {

    public AbstractLoginApi(String apiName) {
        // Every login request built on this base gets EnvironmentManager.getInstance().getSystemCode() as its second constructor
        // argument, evaluated anew for each instance.
        super(apiName, EnvironmentManager.getInstance().getSystemCode());
    }

}
