/*
 * Screen showing the account deletion rules, with one read button. init binds views with
 * ButterKnife and hands the unbinder to the base activity. It then creates a
 * DeleteAccountRulePresenter, with this activity as both context and RuleView, and registers it
 * through setPresenter. Tapping the read button asks that presenter to check whether the account
 * can be deleted.
 */
package com.cytavel.userbundle.business.deleteaccount.rule;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deleteaccount.rule.presenter.DeleteAccountRuleContract;
import com.cytavel.userbundle.business.deleteaccount.rule.presenter.DeleteAccountRulePresenter;

/**
 * <p>注销账号规则页面</p>
 *
 */
public class DeleteAccountRuleActivity extends BaseBackActivity implements DeleteAccountRuleContract.RuleView {

    private DeleteAccountRuleContract presenter;

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_delete_account_rule;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        presenter = new DeleteAccountRulePresenter(this, this);
        setPresenter(presenter);
    }

    @OnClick(R.id.delete_account_rule_read_tv)
    public void readRuleAndToDeleteAccount() {
        presenter.checkDeleteAccount();
    }

}
