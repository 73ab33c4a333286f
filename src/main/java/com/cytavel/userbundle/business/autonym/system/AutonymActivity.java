/*
 * Collects a person's name and ID card number, keeps the confirm control and the clear icons in
 * step with the two fields, and passes submission and other actions to PersonAutonymPresenter.
 * Launch extras are read in init and handed to the presenter through setArguments. The screen
 * registers itself on AutonymActivityStack when created and unregisters by simple class name when
 * it finishes, hiding the keyboard first. ButterKnife binds the views, and its generated binding
 * also routes text changes and clear clicks here.
 */
package com.cytavel.userbundle.business.autonym.system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.system.presenter.PersonAutonymPresenter;
import com.cytavel.userbundle.business.autonym.system.presenter.PersonAutonymPresenterImpl;
import com.cytavel.userbundle.business.autonym.system.view.IdentificationCardEditText;

public class AutonymActivity extends BaseBackActivity implements PersonAutonymPresenter.PersonAutonymView {
    @BindView(R2.id.autonym_name_edt)
    EditText nameEdtView;

    @BindView(R2.id.name_clear_iv)
    ImageView nameClearIv;

    @BindView(R2.id.autonym_id_card_edt)
    IdentificationCardEditText idCardEdtView;

    @BindView(R2.id.id_card_clear_iv)
    ImageView idCardClearIv;

    @BindView(R2.id.padding_view)
    View paddingView;

    @BindView(R2.id.autonym_confirm_tv)
    TextView confirmTvView;

    @BindView(R2.id.subtitle_tv)
    TextView subtitleTv;

    private PersonAutonymPresenter presenter;
    private String receiveCardDays;
    private String hellobMsg;
    private boolean certStatus;
    private String subtitle;
    private int openType;

    /**
     * init reads this bundle without a null check, so callers must pass extras.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, AutonymActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    protected int getContentView() {
        return R.layout.user_activity_autonym;
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come first because the subtitle view and the confirm control are used later
        // in this method.
        setUnbinder(ButterKnife.bind(this));
        AutonymActivityStack.getInstance().register(this);
        presenter = new PersonAutonymPresenterImpl(this, this);
        setPresenter(presenter);
        Bundle extras = getIntent().getExtras();
        // Missing keys fall back to false for isCertStatus and 0 for openType; the string extras
        // may be null.
        certStatus = extras.getBoolean("isCertStatus", false);
        receiveCardDays = extras.getString("receiveCardDays");
        hellobMsg = extras.getString("hellobMsg");
        subtitle = extras.getString("subtitle");
        openType = extras.getInt("openType", 0);

        // The subtitle replaces the layout text only when it is non-empty.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleTv.setText(subtitle);
        }
        presenter.setArguments(openType, certStatus, receiveCardDays, hellobMsg, subtitle);
        // The confirm control is wired here with NoDoubleClickListener rather than with a
        // ButterKnife click binding.
        confirmTvView.setOnClickListener(new NoDoubleClickListener() {
            public void onNoDoubleClick(View v) {
                submitIdentity();
            }
        });
    }

    @Override
    public void showCertDialog(boolean hasCert) {
        paddingView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @OnTextChanged(value = {R2.id.autonym_name_edt, R2.id.autonym_id_card_edt},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged() {
        String name = nameEdtView.getText().toString();
        String cardNo = idCardEdtView.getIDCardText().toString();
        if (name.length() > 0) {
            nameClearIv.setVisibility(View.VISIBLE);
        } else {
            nameClearIv.setVisibility(View.INVISIBLE);
        }
        if (cardNo.length() > 0) {
            idCardClearIv.setVisibility(View.VISIBLE);
        } else {
            idCardClearIv.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNo)) {
            confirmTvView.setEnabled(false);
        } else {
            confirmTvView.setEnabled(true);
        }
    }

    @OnClick(R2.id.name_clear_iv)
    public void onNameClear() {
        // Emptying the text fires the text watcher, which then hides this icon and disables
        // confirm.
        nameEdtView.setText("");
        nameEdtView.setHint(getResources().getString(R.string.person_name_hint));
    }

    @OnClick(R2.id.id_card_clear_iv)
    public void onIdCardClear() {
        idCardEdtView.setText("");
        idCardEdtView.setHint(getResources().getString(R.string.person_carno_hint));
    }

    public void submitIdentity() {
        String name = nameEdtView.getText().toString();
        String cardNo = idCardEdtView.getIDCardText().toString();
        // Values go to the presenter as typed, and validation is left to it.
        presenter.submitAutonym(name, cardNo);
    }

    @OnClick(R2.id.person_autonym_tv)
    public void onPersonAutonym() {
        presenter.openPersonAutonym();
    }

    @Override
    public void finish() {
        // The keyboard is hidden for both fields before finishing, and the stack entry is removed
        // afterwards.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdtView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(idCardEdtView.getWindowToken(), 0);
        super.finish();
        AutonymActivityStack.getInstance().unregister(AutonymActivity.class.getSimpleName());
    }

}
