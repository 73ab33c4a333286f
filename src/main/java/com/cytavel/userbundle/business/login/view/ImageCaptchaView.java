/*
 * A captcha view built on InputGroup. It inflates its layout, binds the input group and image
 * through ButterKnife, and registers itself as the group's InputListener. Only a finished input is
 * forwarded, and changes made while typing are ignored. Close and refresh clicks are passed to a
 * single OnCaptchaImageListener when one is set. onCaptchaImage decodes Base64 text into the image
 * view, and active and onCaptchaClear drive the input group.
 */
package com.cytavel.userbundle.business.login.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytavel.bundlelibrary.business.view.InputGroup;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;

public class ImageCaptchaView
        extends LinearLayout
        implements InputGroup.InputListener {

    /**
     * This listener is replaced by each call to setOnCaptchaImageListener. While it is null, every
     * event is dropped.
     */
    private OnCaptchaImageListener imageListener;
    @BindView(R2.id.captcha_input_group)
    InputGroup captchaInputGroup;
    @BindView(R2.id.captcha_img)
    ImageView captchaImgView;

    public ImageCaptchaView( Context context ){
        this( context, null );
    }

    public ImageCaptchaView( Context context, @Nullable AttributeSet attrs ){
        this( context, attrs, 0 );
    }

    /**
     * The shorter constructors chain here, so init runs exactly once for each instance.
     */
    public ImageCaptchaView( Context context, @Nullable AttributeSet attrs, int defStyleAttr ){
        super( context, attrs, defStyleAttr );
        init();
    }

    /**
     * ButterKnife.bind must run after inflation and before setInputListener, because
     * captchaInputGroup is null until it is bound.
     */
    private void init(){
        LayoutInflater.from( getContext() ).inflate( R.layout.user_view_captcha, this );
        ButterKnife.bind( this );
        captchaInputGroup.setInputListener( this );
    }

    public void active(){
        captchaInputGroup.active();
    }

    @Override
    public void inputChanged( String inputCode ){
    }

    @Override
    public void inputFinish( String inputCode ){
        if( imageListener != null ){
            imageListener.onInputFinish( inputCode );
        }
    }

    public void onCaptchaClear(){
        captchaInputGroup.clearInputCode();
    }

    @OnClick(R2.id.captcha_close)
    public void onCaptchaClose(){
        if( imageListener != null )
            imageListener.onCaptchaClose();
    }

    /**
     * Null or empty image text does nothing. The data URI prefix is removed if present, and a
     * decode failure is printed and leaves the current image in place.
     */
    public void onCaptchaImage( String image ){
        if( !TextUtils.isEmpty( image ) ){
            try{
                String base64 = image.replace( "data:image/png;base64,", "" );
                byte[] bytes = Base64.decode( base64, Base64.DEFAULT );
                Glide.with( getContext() )
                        .load( bytes )
                        .into( captchaImgView );
            }catch( Exception ex ){
                ex.printStackTrace();
            }
        }
    }

    @OnClick(R2.id.captcha_refresh)
    public void onCaptchaRefresh(){
        if( imageListener != null )
            imageListener.onCaptchaRefresh();
    }

    public void setOnCaptchaImageListener( OnCaptchaImageListener imageListener ){
        this.imageListener = imageListener;
    }

    /**
     * These callbacks report finished input and the close and refresh clicks.
     */
    public interface OnCaptchaImageListener {

        public void onInputFinish( String imageCaptcha );

        public void onCaptchaRefresh();

        public void onCaptchaClose();

    }


}
