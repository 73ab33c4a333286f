/*
 * Runs the ride card purchase screen. loadBuyInfo parses a JSON purchase description and builds
 * one list row per card package, with an optional activity row in front, and hands the rows to the
 * view. selectPackage records the chosen row and package, which every later step depends on.
 * showPayDialog shows the payment choices. onChange then either buys directly from the balance
 * (channel 3) or stores a pre-order and starts the inherited pay flow. The inherited pay flow
 * calls submitPreOrder. onPayResultCode turns the outcome into a success page or an error dialog.
 * A scratch award can later lower the basic package price in place through onScratchActivated and
 * applyActiveDiscount.
 */
package com.cytavel.userbundle.business.ridecard.buy.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.CommonRuleDialog;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.dialog.ShareDialog;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.ridecard.buy.item.JointPackageItemData;
import com.cytavel.userbundle.business.ridecard.buy.model.api.PurchaseCardRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.api.RideCardPreOrderRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.api.ScratchInventRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.ActiveInfos;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.JointCardPackage;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardBuy;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardPackage;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardPackageProtocol;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardPreOrder;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardRight;
import com.cytavel.userbundle.business.ridecard.buy.view.BuyTypeView;
import com.cytavel.userbundle.business.ridecard.buy.view.RideCardDiscountView;
import com.cytavel.userbundle.business.ridecard.buy.view.ScratchAwardView;
import com.cytavel.userbundle.business.ridecard.buy.view.TransParentStyleDialog;
import com.cytavel.userbundle.pay.view.EasyBikePayView;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserPaymentUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.userbundle.util.BonusRewardConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BuyPresenter extends AbstractPayPresenter<RideCardPreOrder>
        implements BuyContract, EasyBikePayView.OnPayChangeListener {
    private BuyView view;
    private ShareDialog payDialog;
    /**
     * Formats a discount with at most one decimal, so 8.5 stays "8.5" and 5.0 becomes "5".
     */
    private DecimalFormat discountFormat = new DecimalFormat("#.#");
    /**
     * Parsed purchase data. Most public actions do nothing while it is null, that is, before
     * loadBuyInfo has received non-empty JSON.
     */
    private RideCardBuy buyInfo;
    private RideCardPackage selectedPackage;
    private JointCardPackage selectedJointPackage;
    /**
     * Rows shown by the view. An index into this list is what selectPackage receives as pos and
     * what basicPosition records.
     */
    private List<JointPackageItemData> buyItems = new ArrayList<>();
    /**
     * Last channel passed to onChange. It is also used in the payment log written by
     * onPayResultCode.
     */
    private int payChannel;
    /**
     * Index in buyItems of the basic package row. It stays -1 until fillBuyInfo meets a basic
     * package.
     */
    private int basicPosition = -1;
    private boolean balanceEnough;
    private String balance;
    private String balanceHint;
    /**
     * Set by fillBuyInfo to true when the server sent no blocking tip. selectPackage only rewrites
     * the button text while it is true, so a blocking tip stays on the button.
     */
    private boolean noAvailablePackage;

    public BuyPresenter(Context context, BuyView view) {
        super(context, "deposit", view);
        this.view = view;
    }

    /**
     * Builds the rows in order. First comes an optional activity row of type 0, holding the whole
     * RideCardBuy. Then comes one row of type 1 per joint card package, each carrying a BuyInfo
     * per package price. The rows are appended to buyItems and then passed to showBuyItems.
     * Showing is also reached with a null argument, which shows whatever buyItems already holds.
     */
    private void fillBuyInfo(RideCardBuy ridecardBuy) {
        if (ridecardBuy != null) {
            String vipLevelDesc = ridecardBuy.getVipLevelDesc();
            boolean freeDeposit = ridecardBuy.isFreeDeposit();
            if (freeDeposit) {
                UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_BUY_RIDE_CARD_MIAN_YA);
            } else {
                UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_BUY_RIDE_CARD_FEI_MIAN_YA);
            }
            view.setFreeDeposit(freeDeposit);

            String tip = ridecardBuy.getNoAvaPackageDesc();
            //如果tip不为空  不可购买
            if (TextUtils.isEmpty(tip)) {
                view.setBuyEnabled(true);
                noAvailablePackage = true;
            } else {
                view.setBuyEnabled(false);
                view.setButtonText(tip);
                noAvailablePackage = false;
            }
            //余额
            balance = ridecardBuy.getBalance();
            //活动信息
            ActiveInfos activeInfos = ridecardBuy.getActiveInfos();
            // The activity row is added only when the status is non-zero and activity details
            // exist. Otherwise the first package row gets index 0.
            if (ridecardBuy.getActiveStatus() != 0 && activeInfos != null) {
                JointPackageItemData itemData = new JointPackageItemData();
                itemData.setType(0);
                itemData.setRideCardBuy(ridecardBuy);
                buyItems.add(itemData);
            }

            if (ridecardBuy.getCardPackages() != null) {
                for (int i = 0; i < ridecardBuy.getCardPackages().size(); i++) {
                    //卡套餐
                    JointCardPackage cardPackage = ridecardBuy.getCardPackages().get(i);
                    JointPackageItemData itemData = new JointPackageItemData();
                    itemData.setType(1);
                    ArrayList<BuyTypeView.BuyInfo> buyInfoList = new ArrayList<>();
                    for (RideCardPackage rideCardPackage : cardPackage.getPackages()) {
                        if (cardPackage.isBasic()) {
                            //处理折扣
                            if (activeInfos != null && ridecardBuy.getActiveStatus() == 2) {
                                if (activeInfos.getPackageDays() == rideCardPackage.getDays()) {
                                    rideCardPackage.setOrgPrice(activeInfos.getOrgPrice());
                                    rideCardPackage.setPrice(activeInfos.getPrice());
                                    if (Double.valueOf(activeInfos.getPrice()) < cardPackage.getLowestPrice()) {
                                        cardPackage.setLowestPrice(Double.valueOf(activeInfos.getPrice()));
                                    }
                                    // The discount is the ratio of price to original price, times
                                    // 10. Example: price 17 and original price 20 give 0.85 × 10 =
                                    // 8.5, formatted "8.5" into the ride_card_discount string.
                                    double currentDiscount = Double.valueOf(rideCardPackage.getPrice()) / Double.valueOf(rideCardPackage.getOrgPrice()) * 10;
                                    String discount = getString(R.string.ride_card_discount, discountFormat.format(currentDiscount));
                                    rideCardPackage.setSubScript(discount);
                                }
                            }
                            // Taken before this row is appended, so it equals the index this row
                            // will get. With an activity row at 0, the first basic package row is
                            // at 1.
                            basicPosition = buyItems.size();
                        }
                        BuyTypeView.BuyInfo buyInfo = new BuyTypeView.BuyInfo();
                        buyInfo.setGuid(rideCardPackage.getGuid());
                        String orgPrice = rideCardPackage.getOrgPrice();
                        String price = rideCardPackage.getPrice();
                        //价格不一致 显示原价
                        if (TextUtils.isEmpty(orgPrice)
                                || "0".equalsIgnoreCase(orgPrice)
                                || orgPrice.equals(price)) {
                            buyInfo.setTitle(price);
                            buyInfo.setTimes(getString(R.string.ride_card_times, rideCardPackage.getDays()));
                        } else {
                            buyInfo.setDiscount(rideCardPackage.getSubScript());
                            buyInfo.setTitle(price);
                            buyInfo.setMessage(getString(R.string.ride_card_price, orgPrice));
                            buyInfo.setTimes(getString(R.string.ride_card_times, rideCardPackage.getDays()));
                        }
                        buyInfo.setVipLevelDesc(vipLevelDesc);
                        buyInfo.setAwardDays(rideCardPackage.getAwardDays());
                        buyInfoList.add(buyInfo);
                    }
                    // Only the first package row starts expanded, with its first price
                    // preselected. The selection here only marks the BuyInfo; selectedPackage is
                    // still set only through selectPackage.
                    if (i == 0 && buyInfoList.size() > 0) {
                        itemData.setExpand(true);
                        //选中第一条
                        buyInfoList.get(0).setSelect(true);
                    }
                    //处理一些权益
                    if (cardPackage.isFreeDeposit()) {
                        RideCardRight rideCardRight = new RideCardRight();
                        rideCardRight.setRightTitle(getString(R.string.user_joint_card_free_deposit));
                        rideCardRight.setRightIconResId(R.drawable.icon_wallet_biaoqian_mian);
                        if (cardPackage.getJoinNameRights() == null) {
                            cardPackage.setJoinNameRights(new ArrayList<RideCardRight>());
                        }
                        cardPackage.getJoinNameRights().add(0, rideCardRight);
                    }
                    if (cardPackage.getRideFreeTime() > 0) {
                        RideCardRight rideCardRight = new RideCardRight();
                        rideCardRight.setRightTitle(getString(R.string.user_joint_card_free_time, cardPackage.getRideFreeTime()));
                        rideCardRight.setRightIconResId(R.drawable.icon_wallet_biaoqian_xiang);
                        if (cardPackage.getJoinNameRights() == null) {
                            cardPackage.setJoinNameRights(new ArrayList<RideCardRight>());
                        }
                        cardPackage.getJoinNameRights().add(0, rideCardRight);
                    }
                    itemData.setBuyInfoList(buyInfoList);
                    itemData.setJointCardPackage(cardPackage);
                    buyItems.add(itemData);
                }
            }
        }
        view.showBuyItems(buyItems);
    }

    /**
     * Reprices the basic package after the activity becomes active. Only the first basic joint
     * package is touched, because of the break. The package whose days match the activity is
     * rewritten with the activity price. Its existing BuyInfo at the same index j in the
     * basicPosition row is updated in place, which relies on fillBuyInfo having built that row
     * from the same package list in the same order.
     */
    private void applyActiveDiscount(RideCardBuy cardBuy) {
        ActiveInfos activeInfos = cardBuy.getActiveInfos();
        //刷新折扣信息
        if (cardBuy.getActiveStatus() != 0 && activeInfos != null) {
            if (cardBuy.getActiveStatus() == 2 && cardBuy.getCardPackages() != null) {
                for (int i = 0; i < cardBuy.getCardPackages().size(); i++) {
                    //卡套餐
                    JointCardPackage cardPackage = cardBuy.getCardPackages().get(i);
                    if (cardPackage.isBasic()) {
                        //只处理基础套餐
                        for (int j = 0; j < cardPackage.getPackages().size(); j++) {
                            RideCardPackage rideCardPackage = cardPackage.getPackages().get(j);
                            //处理折扣
                            if (Double.valueOf(activeInfos.getPrice()) < cardPackage.getLowestPrice()) {
                                cardPackage.setLowestPrice(Double.valueOf(activeInfos.getPrice()));
                            }
                            if (activeInfos.getPackageDays() == rideCardPackage.getDays()) {
                                rideCardPackage.setOrgPrice(activeInfos.getOrgPrice());
                                rideCardPackage.setPrice(activeInfos.getPrice());
                                double currentDiscount = Double.valueOf(rideCardPackage.getPrice()) / Double.valueOf(rideCardPackage.getOrgPrice()) * 10;
                                String discount = getString(R.string.ride_card_discount, discountFormat.format(currentDiscount));
                                rideCardPackage.setSubScript(discount);
                                BuyTypeView.BuyInfo buyInfo = buyItems.get(basicPosition).getBuyInfoList().get(j);
                                buyInfo.setDiscount(rideCardPackage.getSubScript());
                                buyInfo.setTitle(rideCardPackage.getPrice());
                                buyInfo.setMessage(getString(R.string.ride_card_price, rideCardPackage.getOrgPrice()));
                                buyInfo.setTimes(getString(R.string.ride_card_times, rideCardPackage.getDays()));
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Scrolls only to a row after the first. A basic row at index 0, or none (-1), leaves the
        // list where it is.
        if (basicPosition > 0) {
            view.scrollToPosition(basicPosition);
        }
    }

    private String getAliPayActive() {
        // Reads a promotional text from the shared preferences file "sp_ali_pay_active". It
        // returns null when the key is absent, and the pay view shows the text only when it is
        // non-empty.
        return SPHandle.getInstance(context, "sp_ali_pay_active").getString("ali_pay_active", null);
    }

    /**
     * Does nothing until a package is selected. The pre-order is stored before pay so the pay
     * flow can submit it.
     */
    private void startPurchase() {
        if (selectedPackage != null) {
            RideCardPreOrder preOrder = new RideCardPreOrder();
            preOrder.setAmount(selectedPackage.getPrice());
            // Type 20 and card platform 0 are fixed for every ride card pre-order. The rest comes
            // from the selected package and the current city location.
            preOrder.setType(20);
            preOrder.setCityCode(CityLocation.getInstance().getCityCode());
            preOrder.setAdCode(CityLocation.getInstance().getAdCode());
            preOrder.setPackageId(selectedPackage.getGuid());
            preOrder.setCardPlatform(0);
            preOrder.setCardInfoGuid(selectedPackage.getCardInfoGuid());
            preOrder.setRideCardPackageType(getRideCardPackageType());
            setPreOrder(preOrder);
            pay(selectedPackage.getPrice(), payChannel);
        }
    }

    private int getRideCardPackageType() {
        // Needs selectPackage to have set selectedJointPackage first. A basic package maps to 0
        // and any other to 1.
        return selectedJointPackage.isBasic() ? 0 : 1;
    }

    /**
     * Returns true only when both the balance and the selected price parse as numbers. It sets
     * balanceEnough and balanceHint as side effects for showPayDialog. Example: balance "10" and
     * price "15" give available true, balanceEnough false and the balance_not_enough hint. A
     * missing or unparsable value returns false and leaves the earlier flags untouched.
     */
    private boolean checkBalance() {
        boolean available = false;
        if (!TextUtils.isEmpty(balance)) {
            try {
                double balanceNumber = Double.parseDouble(balance);
                double priceNumber = Double.parseDouble(selectedPackage.getPrice());
                if (balanceNumber >= priceNumber) {
                    balanceEnough = true;
                    balanceHint = getString(R.string.balance_enough, balance);
                } else {
                    balanceEnough = false;
                    balanceHint = getString(R.string.balance_not_enough, balance);
                }
                available = true;
            } catch (Exception ignored) {
            }
        }
        return available;
    }

    @Override
    public void showPayDialog() {
        if (buyInfo != null && selectedPackage != null) {
            // A dialog that is still showing is reused. Otherwise a new one is made. In either
            // case a fresh pay view replaces the content, so the price and balance row always
            // match the current selection.
            if (payDialog == null || !payDialog.isShowing()) {
                payDialog = new ShareDialog(context, R.style.menudialog);
            }
            EasyBikePayView payView = new EasyBikePayView(context);
            payView.setPayPrice(selectedPackage.getPrice());
            String aliPayActive = getAliPayActive();
            if (!TextUtils.isEmpty(aliPayActive)) {
                payView.setAliPayActiveText(aliPayActive);
            }
            // The balance option appears only when checkBalance could compare the numbers.
            if (checkBalance()) {
                payView.addBalancePayView(balanceEnough, balanceHint);
            }
            payView.setPayType(selectedJointPackage.getPayType());
            payView.setOnPayChangeListener(this);
            payDialog.setContentView(payView);
            payDialog.show();
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_RIDINGCARD_PURCHASE);
            UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_SHOW_PAY_VIEW_RIDE_CARD);
        }
    }

    @Override
    protected void onPayResultCode(int code) {
        // Code 0 means success. Any other code shows the error dialog. The payment log after the
        // branch is written in both cases, using the channel and the selected price.
        if (!isDestroy()) {
            if (code == 0) {
                UbtLogger.onEvent(context, UserUbtLogEvents.PAY_RIDINGCARD_SUCCESS);
                // Relies on selectedPackage, and buyInfo for the VIP text, still being set from
                // the purchase that just finished.
                int awardDays = selectedPackage.getAwardDays();
                int days = selectedPackage.getDays();
                double price = Double.valueOf(selectedPackage.getPrice()).doubleValue();
                int hellobi;
                BonusRewardConfig config = BonusRewardConfig.getInstance(context);
                // Reward is price times a per-duration factor, truncated to int. For example,
                // price 25 with factor 0.5 gives 12.5, which becomes 12.
                if (days == 180) {
                    hellobi = (int) (price * config.getHalfYearRideCardPrice());
                } else if (days == 360) {
                    hellobi = (int) (price * config.getYearRideCardPrice());
                } else if (days == 90) {
                    hellobi = (int) (price * config.getSeasonRideCardPrice());
                } else if (days == 30) {
                    hellobi = (int) (price * config.getMonthRideCardPrice());
                } else {
                    hellobi = (int) (price * config.getOtherRideCardPrice());
                }

                SuccessInfo successInfo = new SuccessInfo();
                successInfo.setTitle(context.getString(R.string.str_buy_card_success, selectedPackage.getDays()));
                // The award card block is added only for packages with award days. The reward
                // block is added only when the truncated reward is at least 1.
                if (awardDays > 0) {
                    ReceiveRideCardInfo receiveRideCardInfo = new ReceiveRideCardInfo();
                    receiveRideCardInfo.setRideCardTitle(context.getString(R.string.vip_give_ride_card_title, buyInfo.getVipLevelDesc()));
                    receiveRideCardInfo.setRideCardMsg(context.getString(R.string.str_award_card, selectedPackage.getAwardDays()));
                    receiveRideCardInfo.setType(1);
                    successInfo.setRideCardInfo(receiveRideCardInfo);
                }
                if (hellobi > 0) {
                    ReceiveHelloBiInfo receiveHelloBiInfo = new ReceiveHelloBiInfo();
                    receiveHelloBiInfo.setHelloBTitle(context.getString(R.string.str_free_deposit_ride_card_success, hellobi));
                    receiveHelloBiInfo.setHelloBMsg(context.getString(R.string.str_hlb_des));
                    receiveHelloBiInfo.setClickUbtLogEvent(GsonUtils.toJson(UserClickBtnUbtLogValues.BUY_RIDE_CARD_SUCCESS_HELLO_LIFE_HOUSE));
                    successInfo.setHelloBiInfo(receiveHelloBiInfo);
                }

                // Success page rights are the server's success page rights followed by a free
                // deposit line, when that applies, showing the purchased days.
                if (selectedJointPackage != null) {
                    ArrayList<RideCardRight> rights = new ArrayList<>();
                    if (selectedJointPackage.getSuccessPageRight() != null) {
                        rights.addAll(selectedJointPackage.getSuccessPageRight());
                    }

                    if (selectedJointPackage.isFreeDeposit()) {
                        RideCardRight rideCardRight = new RideCardRight();
                        rideCardRight.setRightIconResId(R.drawable.icon_wallet_biaoqian_mian);
                        rideCardRight.setRightText(getString(R.string.user_joint_get_free_deposit_ride_days, selectedPackage.getDays()));
                        rights.add(rideCardRight);
                    }

                    successInfo.setJointCardRights(rights);
                }

                // Opens the success page and then closes this screen. Nothing else runs on this
                // presenter after a successful purchase.
                SuccessActivity.start(context, successInfo);
                view.finish();
            } else {
                if (isDestroy()) return;
                new EasyBikeDialog.Builder(context).setMessage(getString(R.string.ride_card_buy_error))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create()
                        .show();
            }
            UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(payChannel, code,
                    context.getString(R.string.payment_ubt_category_bike_ride_card),
                    Double.parseDouble(selectedPackage.getPrice())));
        }
    }

    @Override
    public void showAwardDialog(final int platform, int advertType, ActiveInfos activeInfos) {
        // Type 1 inflates the scratch layout and type 2 the discount layout. Both layouts must
        // contain ride_card_discount_view and close_img, which are looked up below for either
        // type.
        View awardView = null;
        if (advertType == 1) {
            awardView = LayoutInflater.from(context).inflate(R.layout.user_layout_ride_card_scratch_award, null);
        } else if (advertType == 2) {
            awardView = LayoutInflater.from(context).inflate(R.layout.user_layout_ride_card_discount_award, null);
        }
        RideCardDiscountView rideCardDiscountView = awardView.findViewById(R.id.ride_card_discount_view);
        rideCardDiscountView.setActiveInfos(activeInfos);
        final TransParentStyleDialog dialog = new TransParentStyleDialog.Builder(context).setView(awardView).setCancelable(true).create();
        dialog.show();
        // Tapping purchase inside the award only closes the dialog. It starts no purchase itself.
        rideCardDiscountView.setRideCardDiscountListener(new RideCardDiscountView.RideCardDiscountListener() {
            @Override
            public void onRideCardPurchaseClick() {
                dialog.dismiss();
            }
        });
        awardView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (advertType == 1) {
            ScratchAwardView scratchAwardView = awardView.findViewById(R.id.ride_card_scratch_view);
            scratchAwardView.setScratchListener(new ScratchAwardView.ScratchListener() {
                // Reaching the scratch threshold reports the scratch for the given platform to the
                // server. Only a successful response applies the discount through
                // onScratchActivated.
                @Override
                public void onScratchReachedThreshold() {
                    new ScratchInventRequest()
                            .setPlatform(platform)
                            .buildCmd(BuyPresenter.this.context, new ApiCallback(BuyPresenter.this) {
                                public void onApiSuccess() {
                                    onScratchActivated();
                                }
                            })
                            .execute();
                }
            });
        }
    }

    @Override
    public void openProtocol(RideCardPackageProtocol protocol) {
        WebStarter.start(context, protocol.getProtocolLink());
    }

    @Override
    protected void submitPreOrder(RideCardPreOrder preOrder) {
        // Copies every pre-order field stored by startPurchase into the request. This presenter is
        // the callback, so the inherited pay flow receives the response.
        new RideCardPreOrderRequest(preOrder.getAction())
                .setRideCardPackageType(preOrder.getRideCardPackageType())
                .setType(preOrder.getType()).setCardInfoGuid(preOrder.getCardInfoGuid())
                .setCardPlatform(preOrder.getCardPlatform())
                .setPackageId(preOrder.getPackageId()).setAmount(preOrder.getAmount())
                .setCityCode(preOrder.getCityCode()).setAdCode(preOrder.getAdCode())
                .buildCmd(context, this).execute();
    }

    @Override
    public void selectPackage(String packageId, int pos) {
        if (buyInfo != null) {
            if (!TextUtils.isEmpty(packageId) && pos >= 0) {
                selectedJointPackage = buyItems.get(pos).getJointCardPackage();
                List<RideCardPackage> cardPackages = selectedJointPackage.getPackages();
                if (cardPackages != null && cardPackages.size() != 0) {
                    for (RideCardPackage cardPackage : cardPackages) {
                        if (packageId.equalsIgnoreCase(cardPackage.getGuid())) {
                            selectedPackage = cardPackage;
                            break;
                        }
                    }
                    if (noAvailablePackage) {
                        // A package with a protocol gets the "agree and buy" label. Otherwise it
                        // gets the plain buy label.
                        if (selectedJointPackage.getProtocol() != null) {
                            view.setButtonText(getString(R.string.agree_and_buy));
                        } else {
                            view.setButtonText(getString(R.string.buy));
                        }
                    }
                    if (selectedPackage != null) {
                        UbtLogger.onEvent(getContext(), UserClickBtnUbtLogValues.CLICK_SELECT_PACKAGE.setAddition(selectedPackage.getCardInfoGuid(), packageId));
                    }
                }
            }
        }
    }

    @Override
    public void loadBuyInfo(String packageGuid, String buyInfo) {
        // Empty JSON is ignored, leaving buyInfo as it was. Otherwise the parsed data replaces
        // buyInfo and its rows are built.
        if (!TextUtils.isEmpty(buyInfo)) {
            this.buyInfo = GsonUtils.fromJson(buyInfo, RideCardBuy.class);
            fillBuyInfo(this.buyInfo);
        }
    }

    @Override
    public void showRule() {
        if (buyInfo != null && !TextUtils.isEmpty(buyInfo.getCardDesc())) {
            // Line breaks in the description are turned into <br> tags before being set as the
            // dialog content.
            new CommonRuleDialog(context).setTitleText("购买须知").setContentText(buyInfo.getCardDesc().replaceAll("\n", "<br>")).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay dialog is closed before the view reference is dropped. Callbacks that arrive
        // later check view or isDestroy before touching the screen.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        view = null;
    }

    @Override
    public void goDeposit() {
        UbtLogger.onEvent(getContext(), UserClickBtnUbtLogValues.CLICK_GO_ZMMY_IN_BUY);
        view.showLoading();
        // Funds are loaded before opening the deposit payment, with loading shown meanwhile. The
        // callback returns early if the presenter was destroyed, since view is null by then.
        AccountManager.getInstance().loadFundsInfo(context, true, new AccountManager.FundsCallback() {
            @Override
            public void onFundsLoaded(FundsInfo fundsInfo) {
                if (view == null) return;
                view.hideLoading();
                DepositPayLauncher.startDepositPay(context, fundsInfo);
            }
        });
    }

    /**
     * Called after the scratch request succeeds. It marks the activity as status 2 so
     * applyActiveDiscount reprices the basic package, and passes state 0 to the view's discount
     * display.
     */
    public void onScratchActivated() {
        if (!this.isDestroy()) {
            buyInfo.setActiveStatus(2);
            view.setDiscountState(0);
            applyActiveDiscount(buyInfo);
        }
    }

    @Override
    public void onChange(int type) {
        payChannel = type;
        // channel 3 is paid from the account balance directly
        if (payChannel == 3) {
            view.showLoading();
            // The balance purchase skips the pre-order and the pay flow. Its outcome goes straight
            // to onPayResultCode: 0 on success, or the server's failure code otherwise.
            new PurchaseCardRequest()
                    .setCardInfoGuid(selectedPackage.getCardInfoGuid())
                    .setCardPlatform(0)
                    .setCityCode(CityLocation.getInstance().getCityCode())
                    .setPackageId(selectedPackage.getGuid())
                    .setSystemCode("62")
                    .setAdCode(CityLocation.getInstance().getAdCode())
                    .setRideCardPackageType(getRideCardPackageType())
                    .buildCmd(context, new ApiCallback(BuyPresenter.this) {
                        public void onApiSuccess() {
                            onPayResultCode(0);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            onPayResultCode(code);
                        }
                    })
                    .execute();
        } else {
            // Every other channel goes through startPurchase, which does nothing when no package
            // is selected.
            startPurchase();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_RIDE_CARD_GO_PAY);
    }
}
