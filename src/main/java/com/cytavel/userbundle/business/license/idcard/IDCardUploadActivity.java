/*
 * Screen for ID-card verification: the user picks an ID photo and types a name and an ID number.
 * IdCardPresenter decides when submit is enabled and performs the submission. A change to either
 * text field or to the image re-reads the values and passes all three to updateSubmitState, so the
 * button state follows the current inputs. init asks the presenter to load the user's info, and
 * setRealName can pre-fill the name. Image results reach the presenter through onActivityResult,
 * and the presenter calls back into showImage.
 */
package com.cytavel.userbundle.business.license.idcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.license.idcard.verify.IdCardContract;
import com.cytavel.userbundle.business.license.idcard.verify.IdCardPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

public class IDCardUploadActivity extends BaseBackActivity implements IdCardContract.IdCardView {
    @BindView(R.id.submit)
    TextView submitTv;
    @BindView(R.id.id_card_img)
    RoundedImageView idCardImg;
    @BindView(R.id.id_name_edt)
    EditText edtName;
    @BindView(R.id.id_no_edt)
    EditText edtNo;

    /**
     * imagePath stays null until showImage runs. name and idNo stay null until either text field
     * first changes.
     */
    private String imagePath;
    private String name;
    private String idNo;

    private IdCardContract presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IDCardUploadActivity.class));
    }

    private void adjustImageSize() {
        // Same sizing as the driving-licence screen: screen width less 30dp, and height equal to
        // width / 1.94. For example, 990px wide gives 510px high.
        int width = DisplayHelper.getScreenSize(this).x - DisplayHelper.dp2px(this, 30.0F);
        // 图片宽高比约为 1.94
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(width, (int) (width / 1.94));
        idCardImg.setLayoutParams(imgLp);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setRealName(String value) {
        // The name is filled only when the field is empty and value is non-empty, so text the user
        // typed is not overwritten. setText then fires the text watchers, which refresh the submit
        // state.
        if (TextUtils.isEmpty(edtName.getText()) && !TextUtils.isEmpty(value)) {
            edtName.setText(value);
        }
    }

    @OnClick(R.id.id_card_img)
    public void onIDCardImgClick() {
        presenter.pickImage();
    }

    /**
     * Bound to both fields and run after each edit. It reads both fields every time, so editing
     * one still refreshes the stored value of the other.
     */
    @OnTextChanged(value = {R.id.id_name_edt, R.id.id_no_edt}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged() {
        name = edtName.getText().toString();
        idNo = edtNo.getText().toString();
        presenter.updateSubmitState(imagePath, name, idNo);
    }

    @Override
    public void showImage(String path, Bitmap bitmap) {
        idCardImg.setImageBitmap(bitmap);
        imagePath = path;
        // The current name and number are passed too; either may still be null if neither field
        // has been edited.
        presenter.updateSubmitState(imagePath, name, idNo);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitTv.setEnabled(enabled);
    }

    public void submit() {
        presenter.submit(imagePath, name, idNo);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_idcard_upload;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        presenter = new IdCardPresenter(this, this);
        setPresenter(presenter);

        presenter.loadMineInfo();
        // Clicks reach submit() only through this listener; the submit view is bound as submitTv
        // just for enabling and disabling.
        findViewById(R.id.submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
        adjustImageSize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        imagePath = null;
        name = null;
        idNo = null;
    }
}
