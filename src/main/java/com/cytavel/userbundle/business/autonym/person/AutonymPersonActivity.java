/*
 * Collects a person's name, card number and nationality for real-name verification and passes them
 * to the presenter on submit. On each edit it shows a clear icon beside every non-empty field and
 * enables the next button only when all three fields hold text. It joins the shared autonym
 * activity stack on init and leaves it in finish. Back navigation, from the top bar or the system
 * key, goes to the presenter instead of closing the page directly.
 */
package com.cytavel.userbundle.business.autonym.person;

import android.content.Context;
import android.content.Intent;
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
import com.cytavel.userbundle.business.autonym.person.presenter.AutonymInputPresenter;
import com.cytavel.userbundle.business.autonym.person.presenter.AutonymInputPresenterImpl;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;

public class AutonymPersonActivity extends BaseBackActivity implements AutonymInputPresenter.AutonymInputView {

    @BindView(R2.id.autonym_name_edt)
    EditText nameEdtView;

    @BindView(R2.id.name_clear_iv)
    ImageView nameClearIv;

    @BindView(R2.id.autonym_cardno_edt)
    EditText cardNoEdtView;

    @BindView(R2.id.cardno_clear_iv)
    ImageView cardNoClearIv;

    @BindView(R2.id.autonym_country_edt)
    EditText countryEdtView;

    @BindView(R2.id.country_clear_iv)
    ImageView countryClearIv;

    @BindView(R2.id.autonym_next_tv)
    TextView nextTvView;

    @BindView(R2.id.subtitle_tv)
    TextView subtitleTv;


    private String subtitle;
    private int openType;



    private AutonymInputPresenter presenter;

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    /**
     * Closing is left to the presenter, which may finish this page or the whole flow.
     */
    @Override
    protected void goBack() {
        presenter.finishPage();
    }

    /**
     * The soft keyboard is hidden for all three fields before the window goes away, then the stack
     * entry registered in init is removed.
     */
    @Override
    public void finish() {
        Context context = getApplicationContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdtView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(cardNoEdtView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(countryEdtView.getWindowToken(), 0);
        super.finish();
        AutonymActivityStack.getInstance().unregister(AutonymPersonActivity.class.getSimpleName());
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_autonym_person;
    }

    /**
     * Views must be bound before the stack registration and presenter setup, since later steps use
     * the bound fields.
     */
    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        AutonymActivityStack.getInstance().register(this);
        presenter = new AutonymInputPresenterImpl(this, this);
        setPresenter(presenter);

        subtitle = getIntent().getStringExtra("subtitle");
        // A missing openType reads as 0.
        openType = getIntent().getIntExtra("openType", 0);

        // The subtitle replaces the layout's text only when the page was opened with that type and
        // a non-empty subtitle; otherwise the layout's own text stays.
        if(openType == AutonymFastActivity.TYPE_SUBTITLE && !TextUtils.isEmpty(subtitle)){
            subtitleTv.setText(subtitle);
        }

        // The no-double-click listener guards against rapid repeat taps sending the form twice.
        nextTvView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitForm();
            }
        });
    }

    @Override
    public void onBackPressed() {
        presenter.finishPage();
    }

    /**
     * Clearing the text also restores the passport hint; the text change then hides this icon
     * again.
     */
    @OnClick(R2.id.cardno_clear_iv)
    public void onCardNoClear() {
        cardNoEdtView.setText("");
        cardNoEdtView.setHint(getResources().getString(R.string.person_passport_hint));
    }

    /**
     * The presenter is dropped before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.name_clear_iv)
    public void onNameClear() {
        nameEdtView.setText("");
        nameEdtView.setHint(getResources().getString(R.string.person_name_hint));
    }

    @OnClick(R2.id.country_clear_iv)
    public void onNationalityClear() {
        countryEdtView.setText("");
        countryEdtView.setHint(getResources().getString(R.string.person_nationality_hint));
    }

    /**
     * Runs after any edit in any of the three fields, so icon visibility and the button state
     * always follow the current text.
     */
    @OnTextChanged(value = {R2.id.autonym_name_edt, R2.id.autonym_cardno_edt, R2.id.autonym_country_edt},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged() {
        String name = nameEdtView.getText().toString();
        String cardno = cardNoEdtView.getText().toString();
        String nationality = countryEdtView.getText().toString();

        // INVISIBLE rather than GONE keeps the icon's space, so the field width does not jump as
        // text appears.
        if (name.length() > 0) {
            nameClearIv.setVisibility(View.VISIBLE);
        } else {
            nameClearIv.setVisibility(View.INVISIBLE);
        }

        if (cardno.length() > 0) {
            cardNoClearIv.setVisibility(View.VISIBLE);
        } else {
            cardNoClearIv.setVisibility(View.INVISIBLE);
        }

        if (nationality.length() > 0) {
            countryClearIv.setVisibility(View.VISIBLE);
        } else {
            countryClearIv.setVisibility(View.INVISIBLE);
        }

        // For example, a name and a card number with an empty nationality keep the next button
        // disabled.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardno) && !TextUtils.isEmpty(nationality)) {
            nextTvView.setEnabled(true);
        } else {
            nextTvView.setEnabled(false);
        }
    }

    /**
     * The texts are passed as typed, without trimming; any validation is the presenter's.
     */
    @Override
    public void submitForm() {
        String name = nameEdtView.getText().toString();
        String cardno = cardNoEdtView.getText().toString();
        String nationality = countryEdtView.getText().toString();
        presenter.submit(name, cardno, nationality);
    }

    /**
     * The extra keys must match the ones init reads.
     */
    public static void start(Context context, String subtitle, int openType) {
        Intent intent = new Intent(context, AutonymPersonActivity.class);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("openType", openType);
        context.startActivity(intent);
    }

}
