/*
 * A dialog styled imageCaptchaDialog that fills the screen when shown. It skips showing if its
 * Activity context is finishing, and it logs any exception from showing instead of letting it
 * propagate.
 */
package com.cytavel.userbundle.business.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.cytavel.common.log.Logger;
import com.cytavel.userbundle.R;

public class ImageCaptchaDialog extends Dialog {

    public ImageCaptchaDialog( @NonNull Context context ){
        super( context, R.style.imageCaptchaDialog );
    }

    @Override
    public void show(){
        // The dialog shows when the context is not an Activity, or when it is an Activity that is
        // not finishing.
        if( !( getContext() instanceof Activity ) || !( (Activity) getContext() ).isFinishing() ){
            try{
                // The layout is set before super.show() so the window is sized to match its parent
                // in both directions.
                getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
                super.show();
            }catch( Exception e ){
                Logger.error( "ImageCaptchaDialog", e );
            }
        }
    }
}
