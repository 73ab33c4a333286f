/*
 * Carries the data returned by a login, with accessors generated by Lombok. Jackson skips unknown
 * JSON properties when it binds this class.
 */
package com.cytavel.userbundle.business.login.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 登录信息
 */
@JsonIgnoreProperties( ignoreUnknown = true )
@Data
public class LoginInfo {

    /**
     * These are the string codes for zmxyFreeResult, matching its field comment.
     */
    public static final String ZMXY_FREE_RESULT_SUCCESS = "1";
    public static final String ZMXY_FREE_RESULT_NO = "0";
    public static final String ZMXY_FREE_RESULT_FAIL = "-1";
    /**
     * These are the int codes for firstLogin. The field defaults to 0, so it reads as not first
     * login when no value is set.
     */
    public static final int TYPE_LOGIN_FIRST = 1;
    public static final int TYPE_LOGIN_NOTFIRST = 0;

    /**
     * 登录token
     */
    private String token;
    /**
     * 用户GUID
     */
    private String guid;
    private String key;
    /**
     * 第一次登录标志  0：非首次登录  1:首次登录
     */
    private int firstLogin;
    /**
     * 用户手机号码
     */
    private String mobile;
    /**
     * 芝麻信用免押金状态 0:未芝麻免押  1: 已芝麻免押  -1 芝麻免押获取失败
     */
    private String zmxyFreeResult;

}
