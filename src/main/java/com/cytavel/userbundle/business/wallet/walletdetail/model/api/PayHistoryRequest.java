/*
 * Builds the request for a paged wallet-history call. It passes the fixed command name
 * "user.deposit.detail" to its parent and names PayHistoryInfo as the type of its response data.
 * The limit, offset and token setters each return the same instance, so a caller can chain them
 * into one expression. Unknown JSON properties are ignored when an instance is read.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.wallet.walletdetail.model.entity.PayHistoryInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayHistoryRequest extends MustLoginApiRequest<PayHistoryInfo> {
    private int limit;
    private int offset;
    private String token;

    public PayHistoryRequest() {
        // Every instance carries this same command name; only limit, offset and token vary between
        // requests.
        super("user.deposit.detail");
    }

    public boolean canEqual(Object other) {
        return other instanceof PayHistoryRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayHistoryRequest)) return false;
        PayHistoryRequest other = (PayHistoryRequest) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject this type.
        if (!other.canEqual(this)) return false;
        // Parent state takes part in equality, so two requests with the same limit, offset and
        // token can still differ.
        if (!super.equals(o)) return false;
        if (this.getLimit() != other.getLimit()) return false;
        if (this.getOffset() != other.getOffset()) return false;
        Object this$token = this.getToken();
        Object other$token = other.getToken();
        return this$token == null ? other$token == null : this$token.equals(other$token);
    }

    /**
     * Matches the generic argument PayHistoryInfo given to the parent.
     */
    public Class<PayHistoryInfo> getDataClazz() {
        return PayHistoryInfo.class;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // The parent's hash is mixed in first, in line with equals also consulting super.equals.
        result = result * PRIME + super.hashCode();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + this.getOffset();
        Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 0 : $token.hashCode());
        return result;
    }

    public PayHistoryRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public PayHistoryRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public PayHistoryRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public String toString() {
        return "PayHistoryRequest(limit=" + this.getLimit() + ", offset=" + this.getOffset() + ", token=" + this.getToken() + ")";
    }
}
