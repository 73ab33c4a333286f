/*
 * Runs the student identity form: real name, card number, school and two card photos. User actions
 * go to a StudentCertPresenter, which picks images and schools and reports back through
 * showFrontImage, showHandImage and showSchoolName. Each input change calls checkInput, so the
 * presenter can switch the confirm button through setConfirmEnabled. Confirm sends every field to
 * presenter.submit.
 */
package com.cytavel.userbundle.business.autonym.student;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.student.cert.StudentCertPresenter;
import com.cytavel.userbundle.business.autonym.student.cert.StudentCertPresenterImpl;
import com.makeramen.roundedimageview.RoundedImageView;

public class AutonymStudentActivity extends BaseBackActivity implements StudentCertPresenter.StudentCertView {

    @BindView(R.id.autonym_name_edt)
    EditText nameEdtView;
    @BindView(R.id.autonym_cardno_edt)
    EditText cardNoEdtView;
    @BindView(R.id.autonym_school_tv)
    TextView schoolTxtView;
    @BindView(R.id.student_front_carno_img)
    RoundedImageView frontImgView;
    @BindView(R.id.student_hand_carno_img)
    RoundedImageView handImgView;
    @BindView(R.id.autonym_confirm_tv)
    TextView confirmTxtView;
    private StudentCertPresenter presenter;
    /**
     * Stays null until showSchoolName runs.
     */
    private String schoolGuid;
    /**
     * Both image paths stay null until the matching show callback delivers a file.
     */
    private String frontImgPath;
    private String handImgPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter, whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_autonym_student;
    }

    @Override
    protected void init() {
        super.init();
        // The views must be bound before the name field is filled below and before the presenter
        // can call back into them.
        setUnbinder(ButterKnife.bind(this));
        // The form opens prefilled with the real name its starter hands in.
        nameEdtView.setText(getIntent().getStringExtra("name"));
        presenter = new StudentCertPresenterImpl(this, this);
        setPresenter(presenter);
        // Confirm is wired here, not through the binding class, which binds confirmTxtView only as
        // a field.
        findViewById(R.id.autonym_confirm_tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    /**
     * The name field is not part of this check; only the card number, the school guid and label,
     * and both image paths are passed.
     */
    private void submitIfReady() {
        String cardNo = cardNoEdtView.getText().toString();
        String schoolLabel = schoolTxtView.getText().toString();
        presenter.checkInput(cardNo, schoolGuid, schoolLabel, frontImgPath, handImgPath);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    /**
     * Fires after each edit of the card number or the school label, so choosing a school also
     * re-checks the form.
     */
    @OnTextChanged(value = {R.id.autonym_cardno_edt, R.id.autonym_school_tv},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged() {
        submitIfReady();
    }

    @OnClick(R.id.autonym_school_tv)
    public void onSchoolChange() {
        presenter.openSchoolList();
    }

    /**
     * Setting the label fires the text watcher, which runs submitIfReady; schoolGuid is assigned
     * first so that check sees the new guid.
     */
    @Override
    public void showSchoolName(String guid, String name) {
        schoolGuid = guid;
        schoolTxtView.setText(name);
    }

    @OnClick(R.id.student_front_carno_img)
    public void onFrontCarNoClick() {
        presenter.pickFrontImage();
    }

    @OnClick(R.id.student_hand_carno_img)
    public void onHandCarNoClick() {
        presenter.pickHandImage();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmTxtView.setEnabled(enabled);
    }

    @Override
    public void showFrontImage(String filePath, Bitmap bitmap) {
        frontImgView.setImageBitmap(bitmap);
        // The path is stored before the check so that checkInput sees the new image.
        frontImgPath = filePath;
        submitIfReady();
    }


    @Override
    public void showHandImage(String filePath, Bitmap bitmap) {
        handImgView.setImageBitmap(bitmap);
        handImgPath = filePath;
        submitIfReady();
    }

    /**
     * Gathers the current field values, including any null path or guid, and passes them as they
     * are.
     */
    public void submit() {
        String realName = nameEdtView.getText().toString();
        String cardNo = cardNoEdtView.getText().toString();
        String schoolLabel = schoolTxtView.getText().toString();
        presenter.submit(realName, cardNo, schoolGuid, schoolLabel, frontImgPath, handImgPath);
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

}
