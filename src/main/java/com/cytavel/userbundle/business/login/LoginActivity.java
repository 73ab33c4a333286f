/*
 * Phone-number login screen. The send-code button is enabled only when the number is exactly 11
 * characters long, and tapping it, either agreement link or the Alipay button hands off to a
 * VerificationPresenter created in init. When the screen was started with the isFromTokenInValid
 * extra set, leaving it by back or by the close icon also opens the main activity.
 */
package com.cytavel.userbundle.business.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.login.verify.VerificationPresenter;
import com.cytavel.userbundle.business.login.verify.VerificationPresenterImpl;

public class LoginActivity extends BaseActivity implements VerificationPresenter.VerificationView {

    @BindView(R2.id.mobile_phone_edt)
    EditText mobilePhoneEdt;
    @BindView(R2.id.edit_clear_iv)
    ImageView editClearIv;
    @BindView(R2.id.mobile_code_submit_tv)
    TextView mobileCodeSubmitTv;

    private VerificationPresenter presenter;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * navigateToMainIfTokenInvalid reads this boolean back under the same key, so the two
     * spellings must match.
     */
    public static void start(Context context, boolean isFromTokenInValid) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isFromTokenInValid", isFromTokenInValid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_new_login;
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come before anything that touches views, and the presenter is created only
        // after the views exist.
        setUnbinder(ButterKnife.bind(this));
        presenter = new VerificationPresenterImpl(this, this);
        setPresenter(presenter);
    }

    @OnClick(R2.id.login_close_iv)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R2.id.rental_agreement_tv)
    public void onGotoRentalAgreement() {
        presenter.showUserAgreement();
    }

    @OnClick(R2.id.information_service_agreement_tv)
    public void onGotoInformationServiceAgreement() {
        presenter.showPrivacyPolicy();
    }

    /**
     * Runs after every edit, including the programmatic clear in onEditClear. With 10 digits
     * submit stays disabled, and the 11th digit enables it. Any non-empty text shows the clear
     * icon; INVISIBLE keeps its layout space when the field is empty.
     */
    @OnTextChanged(value = R2.id.mobile_phone_edt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged() {
        String content = mobilePhoneEdt.getText().toString();
        mobileCodeSubmitTv.setEnabled(content.length() == 11);
        if (content.length() > 0) {
            editClearIv.setVisibility(View.VISIBLE);
        } else {
            editClearIv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R2.id.edit_clear_iv)
    public void onEditClear() {
        // Setting empty text fires the text watcher, which disables submit and hides the clear
        // icon.
        mobilePhoneEdt.setText("");
        mobilePhoneEdt.setHint(getResources().getString(R.string.login_phone_hint));
    }

    @OnClick(R2.id.mobile_code_submit_tv)
    public void onCodeSubmit() {
        String phone = mobilePhoneEdt.getText().toString();
        presenter.sendCaptcha(phone);
    }

    @OnClick(R2.id.login_ali_tv)
    public void onAliLogin() {
        presenter.startAlipayLogin();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 因 token 失效进入登录页时，返回后打开主页面
     */
    private void navigateToMainIfTokenInvalid() {
        if (getIntent().getBooleanExtra("isFromTokenInValid", false)) {
            Intent intent = new Intent();
            // The main activity is named by a class string inside this app's package, not by a
            // class reference.
            intent.setClassName(getBaseContext(), "com.cytavel.atlas.business.main.MainActivity");
            // NEW_TASK with CLEAR_TOP brings the main activity forward and clears activities above
            // an existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super runs first, so this screen is already finishing when the main screen is launched.
        super.onBackPressed();
        navigateToMainIfTokenInvalid();
    }
}
