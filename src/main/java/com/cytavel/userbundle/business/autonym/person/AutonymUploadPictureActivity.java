/*
 * Collects a front card photo and a photo holding the card to finish real-name verification, along
 * with the name, card number and country passed in by start. The presenter picks and crops the
 * images, and each crop result comes back through onActivityResult. The presenter then calls
 * showFrontImage or showHandImage, which record the image paths later sent by submitForm. The
 * presenter also drives the add-icon visibility and the submit button state, and back navigation
 * cancels the verification through it.
 */
package com.cytavel.userbundle.business.autonym.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.person.presenter.AutonymPicturePresenter;
import com.cytavel.userbundle.business.autonym.person.presenter.AutonymPicturePresenterImpl;
import com.makeramen.roundedimageview.RoundedImageView;

public class AutonymUploadPictureActivity extends BaseBackActivity implements AutonymPicturePresenter.AutonymPictureView{

    @BindView(R2.id.autonym_confirm_tv)
    TextView confirmTvView;

    @BindView(R2.id.front_carno_tv)
    TextView addFrontTv;

    @BindView(R2.id.front_carno_iv)
    ImageView addFrontImgView;

    @BindView(R2.id.front_carno_img)
    RoundedImageView frontImgVeiw;

    @BindView(R2.id.hand_carno_iv)
    ImageView addHandImgView;

    @BindView(R2.id.hand_carno_tv)
    TextView addHandTv;

    @BindView(R2.id.hand_carno_img)
    RoundedImageView handImgView;

    /**
     * Both paths stay null until the presenter shows the matching image.
     */
    private String frontImagePath;
    private String handImagePath;
    private String name;
    private String cardId;
    private String country;
    private AutonymPicturePresenter presenter;

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    /**
     * Back from the top bar and from the system key both cancel through the presenter.
     */
    @Override
    protected void goBack() {
        presenter.cancelAutonym();
    }

    /**
     * Removes the stack entry added in init, after the activity has finished.
     */
    @Override
    public void finish() {
        super.finish();
        AutonymActivityStack.getInstance().unregister(AutonymUploadPictureActivity.class.getSimpleName());
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_autonym_upload_picture;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        AutonymActivityStack.getInstance().register(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        cardId = intent.getStringExtra("cardId");
        country = intent.getStringExtra("country");
        presenter = new AutonymPicturePresenterImpl(this, this);
        setPresenter(presenter);
        confirmTvView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Every result, whatever its request code, is handed to the presenter, which matches it to the
     * front or hand image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.handleCropResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        presenter.cancelAutonym();
    }

    @OnClick(R2.id.front_carno_img)
    public void onFrontCarNoClick() {
        presenter.pickFrontImage();
    }

    @OnClick(R2.id.hand_carno_img)
    public void onHandCarNoClick() {
        presenter.pickHandImage();
    }

    /**
     * The path is stored along with the preview, so submitForm sends the file that is shown.
     */
    @Override
    public void showFrontImage(String imagePath, Bitmap bmp) {
        frontImgVeiw.setImageBitmap(bmp);
        frontImagePath = imagePath;
    }

    @Override
    public void showHandImage(String imagePath, Bitmap bmp) {
        handImgView.setImageBitmap(bmp);
        handImagePath = imagePath;
    }

    /**
     * GONE removes the add icon and label from the layout, so they take no space when hidden.
     */
    @Override
    public void setFrontImageEnabled(boolean enabled) {
        if(enabled){
            addFrontImgView.setVisibility(View.VISIBLE);
            addFrontTv.setVisibility(View.VISIBLE);
        }else{
            addFrontImgView.setVisibility(View.GONE);
            addFrontTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHandImageEnabled(boolean enabled) {
        if(enabled){
            addHandImgView.setVisibility(View.VISIBLE);
            addHandTv.setVisibility(View.VISIBLE);
        }else{
            addHandImgView.setVisibility(View.GONE);
            addHandTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        confirmTvView.setEnabled(enabled);
    }

    /**
     * start does not put the isCertStatus extra, so a launch through start passes false.
     */
    @Override
    public void submitForm() {
        boolean isRegisterFlow = getIntent().getBooleanExtra("isCertStatus",false);
        presenter.submitAutonym(name, cardId, country, frontImagePath, handImagePath,isRegisterFlow);
    }

    public static void start(Context context, String name, String cardno, String nationality) {
        Intent intent = new Intent(context, AutonymUploadPictureActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("cardId", cardno);
        intent.putExtra("country", nationality);
        context.startActivity(intent);
    }

}
