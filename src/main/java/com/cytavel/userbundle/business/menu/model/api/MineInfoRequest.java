/*
 * Defines a request that must be made while logged in, keyed by the fixed string
 * user.account.getInfo, whose result type is MineInfo both through the generic argument and
 * through getDataClazz.
 */
package com.cytavel.userbundle.business.menu.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.menu.model.entity.MineInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips JSON properties that have no matching member instead of
 * failing.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class MineInfoRequest extends MustLoginApiRequest<MineInfo> {
    /**
     * Every instance carries the same key, so two requests can differ only in state held by the
     * parent class.
     */
    public MineInfoRequest() {
        super("user.account.getInfo");
    }

    public boolean canEqual(Object other) {
        return other instanceof MineInfoRequest;
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof MineInfoRequest)) {
            return false;
        } else {
            MineInfoRequest other = (MineInfoRequest)o;
            // canEqual is asked of the other object so a subclass that overrides it can refuse,
            // keeping a.equals(b) and b.equals(a) in agreement.
            return !other.canEqual(this)?false:super.equals(o);
        }
    }

    public int hashCode() {
        int result = 1;
        // No own fields are mixed in: if the parent hash is h, the result is 59 + h.
        result = result * 59 + super.hashCode();
        return result;
    }

    public String toString() {
        return "MineInfoRequest()";
    }

    public Class<MineInfo> getDataClazz() {
        return MineInfo.class;
    }
}
