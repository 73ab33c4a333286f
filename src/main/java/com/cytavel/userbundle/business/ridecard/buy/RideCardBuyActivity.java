/*
 * Runs the ride-card purchase screen: a list of discount and joint-package rows, a buy button and
 * a free-deposit link. The activity holds no purchase logic of its own. PackageAdapter reports row
 * clicks to it through the listener interfaces, and it passes them on to BuyPresenter. The
 * presenter is built with this activity as its BuyView and can call back into it to fill the list,
 * set the button text and enabled state, refresh rows and show the deposit link. The views and the
 * adapter have to exist before the presenter is created, because loading starts as soon as it is
 * built.
 */
package com.cytavel.userbundle.business.ridecard.buy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.item.JointPackageItemData;
import com.cytavel.userbundle.business.ridecard.buy.item.PackageAdapter;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.ActiveInfos;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardBuy;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardPackageProtocol;
import com.cytavel.userbundle.business.ridecard.buy.presenter.BuyContract;
import com.cytavel.userbundle.business.ridecard.buy.presenter.BuyPresenter;
import com.cytavel.userbundle.business.ridecard.buy.view.BuyTypeView;
import com.cytavel.userbundle.business.ridecard.buy.view.RideCardPackageView;

import java.util.List;

public class RideCardBuyActivity extends BaseBackActivity implements PackageAdapter.OnActiveClickListener,
    PackageAdapter.OnBuyInfoSelectListener, BuyContract.BuyView, RideCardPackageView.OnProtocolClickListener {

    private TextView buyButton;
    private RecyclerView recyclerView;
    private PackageAdapter adapter;
    private BuyContract presenter;
    private TextView freeDepositView;

    /**
     * Serializes the purchase data to JSON under the "RideCardBuy" extra. When cardBuy is null
     * that extra is left out, and init then reads it back as null.
     */
    public static void start(Context context, RideCardBuy cardBuy) {
        Intent intent = new Intent(context, RideCardBuyActivity.class);
        if (cardBuy != null) {
            intent.putExtra("RideCardBuy", GsonUtils.toJson(cardBuy));
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_layout_activity_ride_card_buy;
    }

    @Override
    protected boolean isTintStatusBar() {
        return true;
    }

    @Override
    protected void onRightAction() {
        presenter.showRule();
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    protected void init() {
        super.init();
        buyButton = (TextView) findViewById(R.id.tv_buy);
        freeDepositView = (TextView) findViewById(R.id.tv_free_deposit);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initRecyclerView();
        // This follows initRecyclerView, so the adapter already exists if loadBuyInfo calls
        // showBuyItems straight away.
        presenter = new BuyPresenter(this, this);
        setPresenter(presenter);
        // getStringExtra returns null for any extra that was never put, so the presenter can
        // receive null for either string. start, for example, sets only "RideCardBuy".
        presenter.loadBuyInfo(getIntent().getStringExtra("RideCardInfo"), getIntent().getStringExtra("RideCardBuy"));
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showPayDialog();
            }
        });
        freeDepositView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.goDeposit();
            }
        });
    }

    private void initRecyclerView() {
        // Created with a null list, so getItemCount reports 0 until showBuyItems supplies rows.
        // This activity is also the protocol-click listener that every package row receives.
        adapter = new PackageAdapter(this, null, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnActiveClickListener(this);
        adapter.setOnBuyInfoSelectListener(this);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 20dp above and below every row, so two neighbouring rows end up 40dp apart.
                outRect.set(0, DisplayHelper.dp2px(RideCardBuyActivity.this, 20.0F), 0, DisplayHelper.dp2px(RideCardBuyActivity.this, 20.0F));
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        // A zero change duration makes the notifyItemChanged calls for expanding and selecting
        // redraw a row at once, with no change animation between the old and new content.
        recyclerView.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void scrollToPosition(int position) {
        adapter.notifyItemChanged(position);
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onActiveClick(int cardType, int status, ActiveInfos activeInfos) {
        presenter.showAwardDialog(cardType, status, activeInfos);
    }

    @Override
    public void onBuyInfoSelect(BuyTypeView.BuyInfo buyInfo, int position) {
        // Passes on the chosen option's guid together with the adapter position of the package row
        // it belongs to.
        presenter.selectPackage(buyInfo.getGuid(), position);
    }

    @Override
    public void setButtonText(String s) {
        buyButton.setText(s);
    }

    @Override
    public void showBuyItems(List<JointPackageItemData> cardPackages) {
        adapter.setItems(cardPackages);
    }

    @Override
    public void setBuyEnabled(boolean enabled) {
        buyButton.setEnabled(enabled);
    }

    @Override
    public void setDiscountState(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setFreeDeposit(boolean isShow) {
        freeDepositView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProtocolClick(RideCardPackageProtocol protocol) {
        presenter.openProtocol(protocol);
    }
}
