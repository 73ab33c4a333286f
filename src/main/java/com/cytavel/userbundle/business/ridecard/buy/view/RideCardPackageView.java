/*
 * Renders one ride card package: its name, starting price, picture, a list of rights, an optional
 * protocol link and a panel of purchase options that can be shown or hidden. bindData pushes all
 * data into child views that init looks up once. It can run again on the same view because each
 * branch sets both text and visibility. Option changes from the embedded BuyTypeView reach
 * onChange and pass on to OnBuyInfoSelectListener, and taps on the protocol text go to
 * OnProtocolClickListener.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.JointCardPackage;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardPackageProtocol;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardRight;

import java.util.ArrayList;
import java.util.List;

public class RideCardPackageView extends FrameLayout implements BuyTypeView.OnBuyChangeListener {

    private TextView tvPackageName;
    private TextView tvMinPrice;
    private TextView tvProtocol;
    private TextView tvProtocolLabel;
    private ImageView ivExpand;

    private ImageView ivPackagePic;
    private JointCardRightsListView jointCardRightsListView;
    private BuyTypeView buyTypeView;
    private LinearLayout llProtocol;

    private OnProtocolClickListener onProtocolClickListener;
    private OnBuyInfoSelectListener onBuyInfoSelectListener;

    public interface OnBuyInfoSelectListener{
        void onBuyInfoSelect(BuyTypeView.BuyInfo buyInfo);
    }

    public void setOnBuyInfoSelectListener(OnBuyInfoSelectListener onBuyInfoSelectListener) {
        this.onBuyInfoSelectListener = onBuyInfoSelectListener;
    }

    public RideCardPackageView(Context context) {
        this(context,null);
    }

    public RideCardPackageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RideCardPackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflating with attachToRoot true makes this FrameLayout the parent, so the findViewById
        // calls below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_ride_card_package, this,true);
        tvPackageName= (TextView) this.findViewById(R.id.tv_package_name);
        tvMinPrice= (TextView) this.findViewById(R.id.tv_min_price);
        tvProtocol= (TextView) this.findViewById(R.id.tv_protocol);
        tvProtocolLabel= (TextView) this.findViewById(R.id.tv_protocol_label);
        ivExpand= (ImageView) this.findViewById(R.id.iv_expand);
        ivPackagePic= (ImageView) this.findViewById(R.id.iv_package_pic);
        jointCardRightsListView= (JointCardRightsListView) this.findViewById(R.id.joint_card_rights_list_view);
        buyTypeView= (BuyTypeView) this.findViewById(R.id.buy_type_view);
        llProtocol=(LinearLayout)this.findViewById(R.id.ll_protocol);
    }

    public void bindData(final JointCardPackage jointCardPackage,ArrayList<BuyTypeView.BuyInfo > buyInfos,boolean isExpand){
        tvPackageName.setText(jointCardPackage.getPackageName());
        // A price of zero or less hides the price label entirely instead of showing a zero amount.
        if(jointCardPackage.getLowestPrice()>0){
            tvMinPrice.setVisibility(VISIBLE);
            String price = getContext().getString(R.string.user_money_begin,MoneyUtils.format(jointCardPackage.getLowestPrice()));
            Spannable WordtoSpan = new SpannableStringBuilder(price);
            // All characters except the last two are drawn 1.66 times larger; for a
            // seven-character string, indices 0 to 4 are enlarged and 5 and 6 keep the base size.
            WordtoSpan.setSpan(new RelativeSizeSpan(1.66f), 0, price.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMinPrice.setText(WordtoSpan);
        }
        else {
            // Text is cleared as well as hidden, so a view bound again keeps nothing from an
            // earlier package.
            tvMinPrice.setText("");
            tvMinPrice.setVisibility(GONE);
        }

        // The placeholder shows while the icon loads, and dontAnimate swaps in the loaded image
        // without a fade.
        Glide.with(getContext()).load(jointCardPackage.getPackageIcon()).dontAnimate().placeholder(R.drawable.morentupian).into(ivPackagePic);

        // Each RideCardRight is copied field by field into the RightsInfo type the rights list
        // expects; null rights give an empty list, and setList is still called with it.
        List<JointCardRightsView.RightsInfo> rightsInfos=new ArrayList<>();
        if(jointCardPackage.getJoinNameRights()!=null){
            for(RideCardRight right:jointCardPackage.getJoinNameRights()){
                JointCardRightsView.RightsInfo rightsInfo=new JointCardRightsView.RightsInfo();
                rightsInfo.avatar=right.getRightIcon();
                rightsInfo.jumpUrl=right.getScatteredPage();
                rightsInfo.name=right.getRightTitle();
                rightsInfo.avatarId=right.getRightIconResId();
                rightsInfos.add(rightsInfo);
            }
        }

        final RideCardPackageProtocol protocol=jointCardPackage.getProtocol();
        // The protocol row is shown only when both name and link are non-empty; a protocol with a
        // name but no link is hidden just like a missing one.
        if(protocol!=null&&!TextUtils.isEmpty(protocol.getProtocolName())&&!TextUtils.isEmpty(protocol.getProtocolLink())){
            tvProtocol.setText(getContext().getString(R.string.user_ride_card_protocol_name,protocol.getProtocolName()));
            tvProtocolLabel.setText(getContext().getString(R.string.user_ride_card_protocol_label));
            tvProtocol.setVisibility(VISIBLE);
            tvProtocolLabel.setVisibility(VISIBLE);
        }
        else {
            tvProtocol.setText("");
            tvProtocolLabel.setText("");
            tvProtocol.setVisibility(GONE);
            tvProtocolLabel.setVisibility(GONE);
        }
        // The listener is replaced on every bind and captures this bind's protocol, so a tap
        // reports the package currently shown.
        tvProtocol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onProtocolClickListener!=null)onProtocolClickListener.onProtocolClick(protocol);
            }
        });

        jointCardRightsListView.setList(rightsInfos);

        buyTypeView.setOnBuyChangeListener(this);
        buyTypeView.setBuyInfos(buyInfos);

        // isExpand controls three things together: the purchase options, the protocol row and the
        // arrow icon, which points up when expanded and down when collapsed.
        if(isExpand){
            buyTypeView.setVisibility(VISIBLE);
            ivExpand.setImageResource(R.drawable.icon_buycard_up);
            llProtocol.setVisibility(VISIBLE);
        }
        else {
            buyTypeView.setVisibility(GONE);
            ivExpand.setImageResource(R.drawable.icon_buycard_down);
            llProtocol.setVisibility(GONE);
        }
    }

    @Override
    public void onChange(BuyTypeView.BuyInfo buyInfo) {
        // Selections are dropped when no outer listener has been set.
        if(onBuyInfoSelectListener!=null)onBuyInfoSelectListener.onBuyInfoSelect(buyInfo);
    }

    public void setOnProtocolClickListener(OnProtocolClickListener onProtocolClickListener) {
        this.onProtocolClickListener = onProtocolClickListener;
    }

    public interface OnProtocolClickListener{
        void onProtocolClick(RideCardPackageProtocol protocol);
    }
}
