/*
 * Shows a detail menu with four entries: ride card, Ali ride card, wallet payments and red
 * packets. Tapping an entry calls the presenter method that opens the matching history. init binds
 * the views, creates the presenter and passes it the platform list from the intent, which may be
 * absent. showEmptyView lets the presenter show or hide the Ali entry.
 */
package com.cytavel.userbundle.business.wallet.persondetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.persondetail.contract.PersonDetailContract;
import com.cytavel.userbundle.business.wallet.persondetail.contract.PersonDetailPresenter;

import java.util.ArrayList;

public class PersonDetailActivity extends BaseBackActivity implements PersonDetailContract.PersonDetailView {

    private PersonDetailContract presenter;

    /**
     * This same view also takes the onAliCardDetail click.
     */
    @BindView(2131624598)
    TextView aliDetailTxtView;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * The plain start method leaves this extra out, so init then passes null to the presenter.
     */
    public static void startWithPlatforms(Context context, ArrayList<Integer> platformList) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putIntegerArrayListExtra("platformList", platformList);

        context.startActivity(intent);
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showEmptyView(boolean isShowEmptyView) {
        // GONE also removes the entry's layout space, unlike INVISIBLE.
        this.aliDetailTxtView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
    }

    protected int getContentView() {
        return R.layout.user_activity_person_detail;
    }

    @Override
    protected void init() {
        super.init();
        // Binding runs before the presenter is created, so aliDetailTxtView is set before anything
        // can call showEmptyView.
        this.setUnbinder(ButterKnife.bind(this));
        this.presenter = new PersonDetailPresenter(this, this);
        this.setPresenter(this.presenter);
        // This is null when the activity was opened through start.
        this.presenter.onRideCardStatus(getIntent().getIntegerArrayListExtra("platformList"));
    }

    @OnClick({2131624598})
    public void onAliCardDetail() {
        this.presenter.openAlipayRideCardHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter = null;
    }

    @OnClick({2131624597})
    public void onHelloCardDetailClick() {
        this.presenter.openRideCardHistory();
    }

    @OnClick({2131624599})
    public void onPayDetail() {
        this.presenter.openWalletDetail();
    }

    @OnClick({2131624600})
    public void onRedPacketDetail() {
        this.presenter.openRedPacketDetail();
    }
}
