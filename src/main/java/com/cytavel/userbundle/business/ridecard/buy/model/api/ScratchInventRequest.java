/*
 * Builds a request that holds a token and a platform number for a fixed method string, with
 * chained setters. equals and hashCode compare by value and also include the superclass result.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScratchInventRequest extends BaseApiRequest {
    private int platform;
    private String token;

    public ScratchInventRequest() {
        super("user.scratch.invent.operate");
    }

    public boolean canEqual(Object other) {
        return other instanceof ScratchInventRequest;
    }

    /**
     * Narrows the inherited setter's return type so that chaining stays on ScratchInventRequest;
     * the token is kept in this class's field, which getToken, toString, equals and hashCode read.
     */
    @Override
    public ScratchInventRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public ScratchInventRequest setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public int getPlatform() {
        return this.platform;
    }

    public String getToken() {
        return this.token;
    }

    public String toString() {
        return "ScratchInventRequest(token=" + getToken() + ", platform=" + getPlatform() + ")";
    }

    public int hashCode() {
        int tokenHash = 0;
        // token is folded first, then platform: with token null and platform 3 the result is (S +
        // 59) * 59 * 59 + 3, where S is super.hashCode().
        int result = (super.hashCode() + 59) * 59;
        String token = getToken();
        if (token != null) {
            tokenHash = token.hashCode();
        }
        return ((result + tokenHash) * 59) + getPlatform();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScratchInventRequest)) {
            return false;
        }
        ScratchInventRequest other = (ScratchInventRequest) o;
        // Calling canEqual from the other side keeps equality symmetric when a subclass narrows
        // canEqual, and super.equals is checked before the token and platform.
        if (!other.canEqual(this) || !super.equals(o)) {
            return false;
        }
        String this$token = getToken();
        String other$token = other.getToken();
        if (this$token != null ? !this$token.equals(other$token) : other$token != null) {
            return false;
        }
        if (getPlatform() == other.getPlatform()) {
            return true;
        }
        return false;
    }
}
