/*
 * Declares four yes/no checks on the user's payment readiness, for callers to implement and query.
 */
package com.cytavel.userbundle.business.scancode;

public interface PayStateChecker {

    boolean isRealNameVerified();//是否已实名认证

    boolean isPasswordSet();//是否设置密码

    boolean isBalanceSufficient();//余额是否足够

    boolean isDepositRequired();//是否需要缴纳押金
}
