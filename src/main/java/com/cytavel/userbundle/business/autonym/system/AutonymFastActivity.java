/*
 * Screen offering two routes to identity verification: an Alipay authorization started from one
 * layout, or a manual form opened from a text link. Each static start method puts an openType code
 * and some extras on the Intent. init reads those extras back, hands them to the presenter through
 * setArguments, and wires both click targets to presenter calls. The activity registers with
 * AutonymActivityStack in init and unregisters in finish, so the presenter can close the whole
 * stack after success.
 */
package com.cytavel.userbundle.business.autonym.system;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.system.presenter.FastAutonymPresenter;
import com.cytavel.userbundle.business.autonym.system.presenter.FastAutonymPresenterImpl;

public class AutonymFastActivity extends BaseBackActivity implements FastAutonymPresenter.FastAutonymView {


 /**
  * Launch-mode codes sent as the openType extra; the presenter branches on them, and an Intent
  * without openType reads back as 0, which matches none of them.
  */
 public     static int TYPE_NORMAL = 1001;
 public     static int TYPE_CERT_STATUS = 1002;
 public     static int TYPE_FROM_CAR = 1003;
 public     static int TYPE_RECEIVE_CARD = 1004;
 public     static int TYPE_SUBTITLE = 1005;
    @BindView(R2.id.manually_tv)TextView manuallyTvView;
    @BindView(R2.id.alipay_ll) LinearLayout alipayLl;
    @BindView(R2.id.subtitle_tv) TextView subtitleTv;

    private FastAutonymPresenter autonymPresenter;

    /**
     * Copies of the launch extras, read once in init and passed to the presenter; only subtitle is
     * also used here, to set the subtitle text.
     */
    private int openType ;
    private boolean certStatus ;
    private String receiveCardDays ;
    private String helloBMsg ;
    private String subtitle ;


    public static void start(Context context) {
        Intent intent = new Intent(context, AutonymFastActivity.class);
        // isCertStatus false means the presenter sends no change broadcast on success.
        intent.putExtra("isCertStatus", false);
        intent.putExtra("openType", TYPE_NORMAL);
        context.startActivity(intent);
    }


    public static void startWithSubtitle(Context context,String subtitle) {
        Intent intent = new Intent(context, AutonymFastActivity.class);
        // TYPE_SUBTITLE makes the presenter report success by local broadcast instead of opening
        // the success screen.
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("openType", TYPE_SUBTITLE);
        context.startActivity(intent);
    }


    public static void startWithReceiveCard(Context context,String  receiveCardDays,String hellobMsg) {
        Intent intent = new Intent(context, AutonymFastActivity.class);
        // When both values are non-empty, receiveCardDays wins on the success screen and hellobMsg
        // is not shown.
        intent.putExtra("receiveCardDays", receiveCardDays);
        intent.putExtra("hellobMsg", hellobMsg);
        intent.putExtra("openType", TYPE_RECEIVE_CARD);
        context.startActivity(intent);
    }

    public static void startWithCertStatus(Context context, boolean certStatus) {
        Intent intent = new Intent(context, AutonymFastActivity.class);
        intent.putExtra("isCertStatus", certStatus);
        intent.putExtra("openType", TYPE_CERT_STATUS);
        context.startActivity(intent);
    }

    public static void startFromCar(Context context) {
        Intent intent = new Intent(context, AutonymFastActivity.class);
        // isFromCar is read by the presenter straight from this Intent; it adds a
        // verification-status check, and possibly a licence dialog, before success.
        intent.putExtra("isFromCar", true);
        intent.putExtra("isCertStatus", false);
        intent.putExtra("openType", TYPE_FROM_CAR);
        context.startActivity(intent);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void finish() {
        super.finish();
        AutonymActivityStack.getInstance().unregister(AutonymFastActivity.class.getSimpleName());
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_autonym_fast;
    }

    @Override
    protected void init() {
        super.init();
        // Binding has to come first, because subtitleTv and both click targets are null until it
        // runs.
        setUnbinder(ButterKnife.bind(this));
        AutonymActivityStack.getInstance().register(this);
        // The activity is both Context and view; the presenter later casts the context to Activity
        // to read the isFromCar extra.
        autonymPresenter = new FastAutonymPresenterImpl(this, this);
        setPresenter(autonymPresenter);
        openType = getIntent().getIntExtra("openType", 0);
        certStatus = getIntent().getBooleanExtra("isCertStatus", false);
        receiveCardDays = getIntent().getStringExtra("receiveCardDays");
        helloBMsg = getIntent().getStringExtra("hellobMsg");
        subtitle = getIntent().getStringExtra("subtitle");
        // A missing or empty subtitle leaves the layout's own text in place.
        if(!TextUtils.isEmpty(subtitle)){
            subtitleTv.setText(subtitle);
        }
        // Must run before either click can reach the presenter, which reads these values in
        // openAutonymPage and on success.
        autonymPresenter.setArguments(openType,certStatus,receiveCardDays,helloBMsg,subtitle);

        alipayLl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //执行按钮事件
                autonymPresenter.startAlipayAuth();
            }
        });
        // Manual route: the presenter opens AutonymActivity with a bundle rebuilt from openType.
        manuallyTvView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //执行按钮事件
                autonymPresenter.openAutonymPage();
            }
        });


    }


}
