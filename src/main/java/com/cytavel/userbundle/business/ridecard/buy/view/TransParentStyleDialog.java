/*
 * Shows a dialog whose window gets a set pixel width and is centered, built through a Builder that
 * sizes the width as a share of the screen width. show sizes the window before displaying it and
 * skips the dialog when its Activity is finishing.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;

public class TransParentStyleDialog extends Dialog {
    /**
     * Window width in pixels, applied in show; the Builder sets it, and it stays 0 unless setWidth
     * is called.
     */
    private int width;


    public TransParentStyleDialog(Context context) {
        super(context);
    }

    public TransParentStyleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void show() {
        // A non-Activity context always shows the dialog; an Activity context shows it only while
        // the Activity is not finishing.
        if(!(getContext()instanceof Activity)||!((Activity)getContext()).isFinishing()){
            try{
                Window window = getWindow();
                if (window.getDecorView() != null) {
                    // Zero decor padding lets the content span the whole set width.
                    window.getDecorView().setPadding(0, 0, 0, 0);
                }
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }catch (Exception e){
                e.printStackTrace();
            }

            super.show();
        }
    }

    public static class Builder{
        private Context context;
        private int theme;
        private View view;
        /**
         * Share of the screen width used for the dialog; at 0.85, a 1080-pixel-wide screen gives
         * (int)(1080 × 0.85) = 918 pixels.
         */
        private float widthScale=0.85f;
        private boolean isCancelable=true;
        private boolean isCanceledOnTouchOutside=true;
        private TransParentStyleDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public TransParentStyleDialog create(){
            // A theme of 0 means none was set, so the transparentDialog style is used.
            if(theme==0)theme=R.style.transparentDialog;
            dialog = new TransParentStyleDialog(context,theme);
            Point point = DisplayHelper.getScreenSize(context);
            dialog.setWidth((int) (point.x*widthScale));
            dialog.setContentView(this.view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            dialog.setContentView(view, view.getLayoutParams());
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthScale(float widthScale) {
            this.widthScale = widthScale;
            return this;
        }
    }

}
