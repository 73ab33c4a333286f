/*
 * Shows a modal warning about bike occupation or frozen funds, with its text chosen by the warn
 * type in a FundsInfo. After construction a caller runs bindFundsInfo. It stores the info,
 * inflates and wires the layout through bindViews, and only then fills the texts through
 * refreshContent, which needs those views. It then adds the content sized to the screen width. The
 * static detailClicked flag is shared by every instance and changes how later dialogs look. Back
 * and outside taps do not close the dialog; the close icon and the detail button dismiss it.
 */
package com.cytavel.userbundle.business.selfoccupy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.core.util.LimitCountUtils;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

public class SelfOccupationDialog extends Dialog {

    /**
     * refreshContent also handles 2, a countdown with a secure-time line; any value other than 1
     * or 2 gets the full-freeze text.
     */
    private int occupyWarnType;//0:全部冻结  1：自主占用预警
    private Context context;
    private ImageView iconImageView;
    private TextView titleTextView;
    private TextView msgTextView;
    private TextView secureTimeTextView;
    private ImageView closeImageView;
    private FundsInfo fundsInfo;
    /**
     * Self-reference used inside the click listeners; the close handler clears it after
     * dismissing.
     */
    private SelfOccupationDialog dialog = this;
    /**
     * Static, so it outlives each dialog for the life of the process. The detail button sets it
     * and bindViews reads it, and nothing here resets it.
     */
    public static boolean detailClicked = false;

    public SelfOccupationDialog(@NonNull Context context) {
        this(context, R.style.loadingdialog);
    }

    public SelfOccupationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * For type 1, the part of the message from the first marker string (inclusive) up to the
     * second (exclusive) is coloured. Both markers must occur in the message, the first before the
     * second, or setSpan throws on the bad range.
     */
    @SuppressLint("StringFormatInvalid")
    private void refreshContent() {
        if (occupyWarnType == 1) {
            titleTextView.setText(R.string.str_self_occupation_warn_title);
            String text = context.getResources().getString(R.string.str_self_occupation_warn_msg);
            msgTextView.setText(text);

            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff5a1f));
            SpannableStringBuilder builder = new SpannableStringBuilder(msgTextView.getText().toString());
            builder.setSpan(span, text.indexOf(context.getString(R.string.str_self_occupation_warn_msg_index_1)), text.indexOf(context.getString(R.string.str_self_occupation_warn_msg_index_2)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgTextView.setText(builder);
            secureTimeTextView.setVisibility(View.GONE);
        } else if (occupyWarnType == 2) {
            // Type 2 puts getBikeOccupyWarn into the title format and also appends it to the
            // secure-time label, which only this branch shows.
            titleTextView.setText(String.format(context.getString(R.string.str_freeze_title), fundsInfo.getBikeOccupyWarn()));
            msgTextView.setText(R.string.str_freeze_msg);
            secureTimeTextView.setVisibility(View.VISIBLE);
            String bikeOccupyWarn = fundsInfo.getBikeOccupyWarn();
            secureTimeTextView.setText(context.getString(R.string.str_secure_time) + bikeOccupyWarn);
        } else {
            titleTextView.setText(R.string.str_allfreeze_title);
            msgTextView.setText(R.string.str_freeze_msg);
            secureTimeTextView.setVisibility(View.GONE);
        }
    }

    private void bindViews(View contentView) {
        iconImageView = (ImageView) contentView.findViewById(R.id.icon_iv);
        titleTextView = (TextView) contentView.findViewById(R.id.title_occupation_tv);
        msgTextView = (TextView) contentView.findViewById(R.id.msg_occupation_tv);
        secureTimeTextView = (TextView) contentView.findViewById(R.id.secure_time_tv);
        closeImageView = (ImageView) contentView.findViewById(R.id.close_iv);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        contentView.findViewById(R.id.see_detail_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailClicked = true;
                String url;
                // Each warn type opens its own explanation page. Type 1 and unknown types share a
                // page and also bump a counter kept under the count and date keys; types 2 and 3
                // leave that counter alone.
                switch (occupyWarnType) {
                    case 1:
                        url = "guid=7c8b587dc7b841caa6f8535ee39ca9a1";
                        LimitCountUtils.increase(context,"sela_occupy_warn_count","sela_occupy_warn_date");
                        break;
                    case 2:
                        url = "guid=b9af205c87bd4568a5524b0f49144f8e";
                        break;
                    case 3:
                        url = "guid=301a76b28d61428f81b90c985b1ef6d1";
                        break;
                    default:
                        url = "guid=7c8b587dc7b841caa6f8535ee39ca9a1";
                        LimitCountUtils.increase(context,"sela_occupy_warn_count","sela_occupy_warn_date");
                        break;
                }
                WebStarter.start(context, context.getString(R.string.occupy_explain_activity_title), UrlEnvironmentHelper.buildUrl(url));
                dialog.dismiss();
            }
        });

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconImageView.getLayoutParams();

        // Once any detail click has happened, the close icon appears and the icon's top margin
        // shrinks from 30dp to 11dp.
        if(detailClicked){
            closeImageView.setVisibility(View.VISIBLE);
            layoutParams.topMargin = DisplayHelper.dp2px(context,11.0f);
        }else {
            closeImageView.setVisibility(View.GONE);
            layoutParams.topMargin = DisplayHelper.dp2px(context,30.0f);
        }
        iconImageView.setLayoutParams(layoutParams);

    }

    /**
     * Returns this for chaining. Each call inflates and adds another content view, and it must run
     * before the dialog is shown for the content to appear.
     */
    public SelfOccupationDialog bindFundsInfo(FundsInfo fundsInfo) {
        this.fundsInfo = fundsInfo;
        occupyWarnType = fundsInfo.getBikeOccupyWarnType();

        LayoutInflater inflate = (LayoutInflater) getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflate.inflate(R.layout.view_self_occupation_dialog, null);
        bindViews(contentView);
        refreshContent();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is 300/375 of the screen width: on a 1080-pixel screen that is 300 * 1080 /
        // 375 = 864 pixels, and the height wraps the content.
        int ratioPercent = (int) (300 * dm.widthPixels * 1.0f / 375);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ratioPercent, ViewGroup.LayoutParams.WRAP_CONTENT);

        addContentView(contentView, params);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it so back does not dismiss; other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return KeyEvent.KEYCODE_BACK == keyCode;
                }
                return false;
            }
        });
        return this;
    }


}
