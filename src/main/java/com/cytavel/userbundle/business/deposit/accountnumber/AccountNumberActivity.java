/*
 * Screen that collects an account holder name and account number and passes them to a presenter.
 * On init it binds the views, creates the presenter with itself as both context and view, and
 * registers it with the base class. It then hands over the reason list and card flag from the
 * launching intent for later use. Tapping submit forwards the raw text of both fields.
 */
package com.cytavel.userbundle.business.deposit.accountnumber;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.deposit.accountnumber.presenter.AccountNumberContract;
import com.cytavel.userbundle.business.deposit.accountnumber.presenter.AccountNumberPresenter;

public class AccountNumberActivity extends BaseBackActivity implements AccountNumberContract.AccountNumberView{

    public int getTopBarId() {
        return R.id.top_bar;
    }

    @BindView(R2.id.account_name_edt)
    EditText nameEdtView;

    @BindView(R2.id.account_number_edt)
    EditText numberEdtView;

    private AccountNumberContract presenter;

    protected int getContentView() {
        return R.layout.user_activity_account_number;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));

        presenter = new AccountNumberPresenter(this, this);
        setPresenter(presenter);


        // A missing "reasonDesc" extra arrives as null, and the card flag defaults to false.
        presenter.loadReasons(getIntent().
                getStringArrayListExtra("reasonDesc"), getIntent().getBooleanExtra("canGetCard", false));
    }

    @OnClick(R2.id.account_submit_tv)
    public void onAccountSubmit() {
        presenter.submitAccount(nameEdtView.getText().toString(), numberEdtView.getText().toString());
    }
}
