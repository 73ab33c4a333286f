/*
 * Drives the account deletion rule screen: checkDeleteAccount shows loading, sends a
 * DeleteAccountCheckInitRequest with init set, and routes the reply. On success it hides loading
 * and opens DeleteAccountActivity. On failure it hides loading and then either shows a dialog
 * chosen by the error code or passes the code on to the presenter's own onFailed. The view
 * reference is shared by both callbacks and cleared in onDestroy, so each callback checks
 * isDestroy() before touching it.
 */
package com.cytavel.userbundle.business.deleteaccount.rule.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deleteaccount.check.DeleteAccountActivity;
import com.cytavel.userbundle.business.deleteaccount.model.api.DeleteAccountCheckInitRequest;

/**
 * <p>注销账号规则页面</p>
 *
 */
public class DeleteAccountRulePresenter extends AbstractPresenter implements DeleteAccountRuleContract {

    /**
     * Kept here, apart from the base class, so RuleView methods such as showLoading and
     * hideLoading can be called; it is null after onDestroy.
     */
    private RuleView view;

    /**
     * Context and view go to AbstractPresenter, whose context field the callbacks later use to
     * build dialogs, inflate layouts and start the next screen.
     */
    public DeleteAccountRulePresenter(Context context, RuleView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Loading is shown before the request goes out and hidden in both outcomes, so every callback
     * path that reaches the UI ends the loading state.
     */
    @Override
    public void checkDeleteAccount() {
        view.showLoading();
        // setInit returns the request itself through the Lombok chain accessors, so buildCmd and
        // execute run on the same object; ApiCallback receives this presenter.
        new DeleteAccountCheckInitRequest()
                .setInit(true)
                .buildCmd(context, new ApiCallback(this) {
                    @Override
                    public void onApiSuccess() {
                        // The guard is needed because onDestroy nulls view, and a reply arriving
                        // after that would otherwise throw on view.hideLoading.
                        if (!isDestroy()) {
                            view.hideLoading();
                            // No response data is read; success alone is enough to move on to
                            // DeleteAccountActivity, which is started with the presenter's
                            // context.
                            DeleteAccountActivity.start(DeleteAccountRulePresenter.this.context);
                        }
                    }

                    // Codes 3002, 3003, 3004, 3008, 3009 and 3010 each get their own dialog, and
                    // any other code falls through to the final else.
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        if (!isDestroy()) {
                            // Loading is hidden before branching, so it is gone whichever dialog
                            // or fallback follows.
                            view.hideLoading();
                            // 按错误码弹出对应的注销失败原因
                            if (code == 3008) {
                                // A plain message dialog whose single acknowledge button only
                                // dismisses it. The 3004, 3002 and 3010 branches repeat this shape
                                // with a different message string.
                                EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(DeleteAccountRulePresenter.this.context);
                                builder.setMessage(R.string.str_delete_account_fail_reason)
                                        .setPositiveButton(R.string.str_know, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            } else if (code == 3003) {
                                // The layout is inflated with no parent and handed to the dialog
                                // via setContentView. A tap anywhere on it calls
                                // PhoneUtils.callPhone with the number from services_phone_no_1.
                                View v= LayoutInflater.from(DeleteAccountRulePresenter.this.context).inflate(R.layout.user_layout_phone_number, null);
                                v.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        PhoneUtils.callPhone(DeleteAccountRulePresenter.this.context, DeleteAccountRulePresenter.this.getString(R.string.services_phone_no_1));
                                    }
                                });
                                EasyBikeDialog.Builder builder2 = new EasyBikeDialog.Builder(DeleteAccountRulePresenter.this.context);
                                builder2.setMessage(R.string.str_delete_account_fail_reason_1).setContentView(v)
                                        .setPositiveButton(R.string.str_know, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder2.create().show();
                            } else if (code == 3004) {
                                // Same single-button shape as the 3008 branch, showing
                                // str_delete_account_fail_reason_2.
                                EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(DeleteAccountRulePresenter.this.context);
                                builder.setMessage(R.string.str_delete_account_fail_reason_2)
                                        .setPositiveButton(R.string.str_know, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            } else if (code == 3002) {
                                EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(DeleteAccountRulePresenter.this.context);
                                builder.setMessage(R.string.str_delete_account_fail_reason_3)
                                        .setPositiveButton(R.string.str_know, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            } else if (code == 3010) {
                                // Same shape again, showing str_delete_account_fail_reason_5.
                                EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(DeleteAccountRulePresenter.this.context);
                                builder.setMessage(R.string.str_delete_account_fail_reason_5)
                                        .setPositiveButton(R.string.str_know, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            } else if (code == 3009) {
                                // Mirrors the 3003 branch, except the message and button text are
                                // resolved with getString and passed as strings rather than as
                                // resource ids.
                                View v= LayoutInflater.from(DeleteAccountRulePresenter.this.context).inflate(R.layout.user_layout_phone_number, null);
                                v.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        PhoneUtils.callPhone(DeleteAccountRulePresenter.this.context, DeleteAccountRulePresenter.this.getString(R.string.services_phone_no_1));
                                    }
                                });
                                EasyBikeDialog.Builder builder2 = new EasyBikeDialog.Builder(DeleteAccountRulePresenter.this.context);
                                builder2.setMessage(DeleteAccountRulePresenter.this.getString(R.string.str_delete_account_fail_reason_6)).setContentView(v)
                                        .setPositiveButton(DeleteAccountRulePresenter.this.getString(R.string.str_know), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder2.create().show();
                            } else {
                                // Codes without a dedicated dialog go to the presenter's own
                                // onFailed. It is called through the outer instance because an
                                // unqualified onFailed would resolve to this anonymous callback's
                                // method and recurse.
                                DeleteAccountRulePresenter.this.onFailed(code, errorMsg);
                            }
                        }
                    }
                })
                .execute();
    }

    /**
     * super.onDestroy runs first, and then view is dropped so the presenter holds no reference to
     * the screen. From here on, pending callbacks rely on their isDestroy() guard.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
