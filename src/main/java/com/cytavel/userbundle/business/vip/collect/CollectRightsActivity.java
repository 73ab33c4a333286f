/*
 * Screen for entering free text and sending it. init binds the views and builds a
 * CollectRightsPresenter, passing this activity as both the context and the view. It then watches
 * the input so the submit button is enabled only while there is text. A tap on submit hands the
 * current text to the presenter, which sends the request and, on success, closes this screen.
 */
package com.cytavel.userbundle.business.vip.collect;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.vip.collect.presenter.CollectRightsContract;
import com.cytavel.userbundle.business.vip.collect.presenter.CollectRightsPresenter;
import com.cytavel.userbundle.business.vip.collect.view.InputLongerContentView;

public class CollectRightsActivity extends BaseBackActivity implements CollectRightsContract.CollectRightsView {

    /**
     * Starts the screen with no extras; nothing in init reads the intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,CollectRightsActivity.class));
    }

    @BindView(R2.id.input_contentView)
    public InputLongerContentView mInputLongerContentView;

    @BindView(R2.id.submit)
    public TextView mSubmitTextView;

    private EditText inputText;
    private CollectRightsContract presenter;

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    protected int getContentView() {
        return R.layout.user_activity_collect_right;
    }


    @Override
    protected void init() {
        super.init();

        // Binding must come first, because mInputLongerContentView is null until the generated
        // binding assigns it, and the next steps read it.
        setUnbinder(ButterKnife.bind(this));
        presenter = new CollectRightsPresenter(this, this);
        setPresenter(presenter);
        inputText = mInputLongerContentView.getInputTextView();
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a first character enables the button and deleting the last one disables
                // it; whitespace counts, so a single space enables it.
                mSubmitTextView.setEnabled(s.toString().length()>0);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @OnClick(R2.id.submit)
    public void submit(){
        // Sends the text exactly as typed, without trimming.
        presenter.submit(inputText.getText().toString());
    }

}
