/*
 * Shows a single joint card right as an avatar, a name and a question icon. setRightsInfo fills
 * the inflated views. Tapping the icon opens the right's jumpUrl in a web page and logs a click
 * event tagged with the right's name.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

import lombok.Data;

public class JointCardRightsView extends LinearLayout {
    private ImageView ivQuestion;
    private ImageView ivJointCardRightsAvatar;
    private TextView tvJointCardRightsName;

    private RightsInfo rightsInfo;

    public JointCardRightsView(Context context) {
        this(context, null);
    }

    public JointCardRightsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JointCardRightsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's children become children of this
     * view and findViewById can reach them.
     */
    void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.user_view_joint_card_rights, this, true);
        ivQuestion = (ImageView) this.findViewById(R.id.iv_question);
        ivJointCardRightsAvatar = (ImageView) this.findViewById(R.id.iv_joint_card_rights_avatar);
        tvJointCardRightsName = (TextView) this.findViewById(R.id.tv_joint_card_rights_name);

        ivQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so it uses the most recent RightsInfo that was
                // set; nothing happens without a URL.
                if (rightsInfo != null && !TextUtils.isEmpty(rightsInfo.jumpUrl)) {
                    WebStarter.start(getContext(), rightsInfo.jumpUrl);
                    UbtLogger.onEvent(getContext(), UserClickBtnUbtLogValues.CLICK_SEE_JOINT_RIGHT_IN_BUY.setAddition("联名权益", rightsInfo.name));
                }
            }
        });
    }

    /**
     * Ignores null and keeps the previously shown info.
     */
    public void setRightsInfo(RightsInfo rightsInfo) {
        if (rightsInfo == null)
            return;

        this.rightsInfo = rightsInfo;

        tvJointCardRightsName.setText(rightsInfo.name);
        // A positive local resource id takes priority; otherwise Glide loads the avatar string
        // into the image view.
        if (rightsInfo.getAvatarId() > 0)
            ivJointCardRightsAvatar.setImageResource(rightsInfo.getAvatarId());
        else
            Glide.with(getContext()).load(rightsInfo.avatar).into(ivJointCardRightsAvatar);
        // The question icon appears only when there is a URL to open.
        ivQuestion.setVisibility(TextUtils.isEmpty(rightsInfo.jumpUrl) ? GONE : VISIBLE);
    }

    /**
     * Passes the int to TextView.setTextSize, which treats it as sp.
     */
    public void setTextSize(int textSize) {
        tvJointCardRightsName.setTextSize(textSize);
    }

    /**
     * The fields are package-private, so code in this package, including this class, reads them
     * directly as well as through the generated getters.
     */
    @Data
    public static class RightsInfo {
        String name;
        String avatar;
        String jumpUrl;
        int avatarId;
    }
}
