/*
 * Hosts the delete-account form: a MobileCodeView collects phone number, verification code and ID
 * card, and its code and submit clicks are forwarded to DeleteAccountPresenter, which calls
 * stopCountDown back when a code request fails. init binds the views first and then creates the
 * presenter, because the listeners set afterwards use both. When the stored account has a mobile
 * number, it is filled in and locked. A clickable span in the bottom text opens a help web page.
 */
package com.cytavel.userbundle.business.deleteaccount.check;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.account.store.AccountStore;
import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deleteaccount.check.contract.DeleteAccountContract;
import com.cytavel.userbundle.business.deleteaccount.check.contract.DeleteAccountPresenter;
import com.cytavel.userbundle.business.login.view.MobileCodeView;

public class DeleteAccountActivity extends BaseBackActivity implements DeleteAccountContract.DeleteAccountView {
    /**
     * Set in init; the view listeners call it, so they must not fire before init has run.
     */
    private DeleteAccountContract presenter;
    @BindView(R.id.mobile_code_view)
    public MobileCodeView mobileCodeView;
    @BindView(R.id.info_service_tv)
    TextView serviceTv;

    public static void start(Context context) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void stopCountDown() {
        mobileCodeView.stopCountDown();
    }

    protected int getContentView() {
        return R.layout.user_activity_delete_account;
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    protected void init() {
        super.init();
        // Must run before any use of mobileCodeView or serviceTv, which the binding fills; the
        // returned Unbinder is handed to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        presenter = new DeleteAccountPresenter(this, this);
        setPresenter(presenter);
        String mobile = AccountStore.getInstance().getUserInfo().getMobile();
        // TextUtils.isEmpty covers both null and "", so in either case the field stays editable
        // for the user to type a number.
        if (!TextUtils.isEmpty(mobile)) {
            mobileCodeView.setMobilePhone(mobile);
            mobileCodeView.setMobileEnable(false);
        }

        mobileCodeView.setOnCodeClickListener(new MobileCodeView.OnCodeClickListener() {
            @Override
            public void onCodeClick(String mobile) {
                // The mobile comes from the view, and the presenter stores it for the later
                // captcha and confirm steps.
                presenter.requestCaptcha(mobile);
            }
        });

        mobileCodeView.setOnMobileCodeSubmitListener(new MobileCodeView.OnMobileCodeSubmitListener() {
            @Override
            public void onSubmitClick(MobileCodeView.ViewData viewData) {
                String mobile = viewData.getMobile();
                String verifyCode = viewData.getCode();
                String cardId = viewData.getIdCard();
                // The presenter takes mobile, cardId, then verifyCode, which is not the order of
                // the getters above.
                presenter.checkDeleteAccount(mobile, cardId, verifyCode);
            }
        });

        setupServiceInfo();
    }


    /**
     * The span offsets are fixed, so rewording the string resource can move the link onto other
     * characters; if the text becomes shorter than 28 characters, setSpan throws
     * IndexOutOfBoundsException.
     */
    private void setupServiceInfo() {
        String text = getResources().getString(R.string.str_delete_account_bottom_service_info);
        SpannableString spannableString1 = new SpannableString(text);
        // Characters 24-28 of the bottom text link to the customer service guide
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String title = getString(R.string.str_delete_account_custom_guide);
                String url = UrlEnvironmentHelper.buildUrl("customer-service");
                WebStarter.start(DeleteAccountActivity.this, title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Recolours the link and removes the underline that ClickableSpan draws by
                // default.
                ds.setColor(getResources().getColor(R.color.color_B));
                ds.setUnderlineText(false);
            }
        }, 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceTv.setText(spannableString1);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        serviceTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
