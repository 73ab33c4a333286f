/*
 * Builder-style request for the "user.award.withdraw" operation, carrying the account, holder
 * name, platform code, token and amount. Each setter returns this, so calls can be chained, ending
 * in buildCmd.
 */
package com.cytavel.userbundle.business.redpacket.account.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Equality includes the base request's fields as well as these.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPacketWithdrawRequest extends BaseApiRequest {
    /**
     * Platform codes for the platform field; the presenter always sends TYPE_PLATFORM_ALI.
     */
    public static final int TYPE_PLATFORM_ALI = 1;
    public static final int TYPE_PLATFORM_WX = 2;
    private String account;
    private String accountName;
    private int platform;
    private String token;
    /**
     * The amount is kept as the string passed in, not parsed.
     */
    private String amount;

    public RedPacketWithdrawRequest() {
        super("user.award.withdraw");
    }

    /**
     * Overrides the base setter to store the token here and return this subclass type, so chaining
     * keeps working.
     */
    @Override
    public RedPacketWithdrawRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public RedPacketWithdrawRequest setAccount(String account) {
        this.account = account;
        return this;
    }

    public RedPacketWithdrawRequest setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public RedPacketWithdrawRequest setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public RedPacketWithdrawRequest setAmount(String amount) {
        this.amount = amount;
        return this;
    }


}
