/*
 * Drives the wallet screen: it loads the user's funds snapshot through AccountManager, renders
 * balance, red-packet balance, password-free agreement status, deposit label and ride card into
 * WalletView, and turns the view's taps into activity launches, dialogs or API requests. The
 * fetched FundsInfo is the shared state; most actions read it, and several return early until the
 * first load has stored it. Deposit payment runs refundDeposit (negative balance) →
 * showNotAllowRefundDialog → showPayDialog → onChange → payDeposit, which hands a DepositPreOrder
 * and amount to the inherited pay machinery, with submitPreOrder and onPayResultCode overridden
 * for this flow. After onDestroy the view is null, so callbacks that touch it check isDestroy
 * first.
 */
package com.cytavel.userbundle.business.wallet.home.deposit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.dialog.ShareDialog;
import com.cytavel.bundlelibrary.business.presenter.common.AlertView;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.coupon.MyCouponActivity;
import com.cytavel.userbundle.business.deposit.model.api.DepositPreOrderRequest;
import com.cytavel.userbundle.business.deposit.model.entity.DepositPreOrder;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.deposit.refundexplain.RefundExplainActivity;
import com.cytavel.userbundle.business.exchange.presenter.ExchangeContract;
import com.cytavel.userbundle.business.exchange.presenter.ExchangePresenter;
import com.cytavel.userbundle.business.redpacket.home.MyRedPacketActivity;
import com.cytavel.userbundle.business.ridecard.buy.RideCardBuyActivity;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardBuy;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.buyjump.model.api.RideCardBuyRequest;
import com.cytavel.userbundle.business.ridecard.myridecard.MyRideCardActivity;
import com.cytavel.userbundle.business.wallet.home.model.api.AliZmmyInfoRequest;
import com.cytavel.userbundle.business.wallet.home.model.entity.AliZmmyInfo;
import com.cytavel.userbundle.business.wallet.payjump.PaymentJumpActivity;
import com.cytavel.userbundle.business.wallet.persondetail.PersonDetailActivity;
import com.cytavel.userbundle.business.zmmyguide.GuideZmmyActivity;
import com.cytavel.userbundle.business.zmsign.SignActivity;
import com.cytavel.userbundle.business.zmsign.receiver.SignReceiver;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.pay.view.EasyBikePayView;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserPaymentUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

/**
 * Typed on DepositPreOrder so that setPreOrder in payDeposit and the submitPreOrder override
 * exchange the same order type; it also listens for the payment-method choice made in
 * EasyBikePayView.
 */
public class WalletDepositPresenter extends AbstractPayPresenter<DepositPreOrder> implements WalletPresenter, EasyBikePayView.OnPayChangeListener
{
    /**
     * Latest funds snapshot, set only by updateFundsInfo; it stays null until the first load
     * returns, which is why goToPay, refundDeposit and aliNoPasswordPay return early on null.
     */
    private FundsInfo fundsInfo;
    /**
     * Ride card currently shown: the first platform-0 card picked by updateRideCardState, or the
     * card last passed to onRideCardClick; openRideCard replays it.
     */
    private RideCardInfo rideCardInfo;
    private WalletView view;
    /**
     * Shared by both refund dialogs; a new one is built and shown only when none is showing, so a
     * second tap while one is open leaves the open dialog in place.
     */
    private EasyBikeDialog alertDialog;

    /**
     * Hosts the payment-method sheet; it is reused while showing and dismissed after a choice or
     * in onDestroy.
     */
    private ShareDialog shareDialog;

    /**
     * Handles the redeem-code dialog; its callback either opens the main screen or reloads funds.
     */
    private ExchangeContract exchangePresenter;

    /**
     * Created once and re-registered on each attempt to open the agreement; its listener
     * unregisters it after the first result arrives.
     */
    private SignReceiver signReceiver;

    public WalletDepositPresenter(final Context context, WalletView view)
    {
        // The "deposit" string is passed to AbstractPayPresenter together with the view, which is
        // also kept here as WalletView for wallet-specific calls.
        super(context, "deposit", view);
        this.view = view;
        exchangePresenter = new ExchangePresenter(context, view, new ExchangeContract.ExchangeCallback()
        {
            @Override
            public void onRideNow()
            {
                Intent intent = new Intent();
                intent.setClassName(context, "com.cytavel.atlas.business.main.MainActivity");
                // The main activity is started by class name from a plain Context, so NEW_TASK is
                // required outside an Activity, and CLEAR_TOP brings an existing instance forward
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

            @Override
            public void onExchangeAgain()
            {
                // Refreshes balances after a redemption, passing false so no loading indicator is
                // shown.
                loadFundsInfo(false);
            }
        });
    }

    @Override
    public void loadData()
    {
        // Initial load shows the loading indicator; hiding it is left to updateFundsInfo.
        loadFundsInfo(true);
    }

    private void loadFundsInfo(boolean showLoading)
    {
        if (showLoading)
        {
            view.showLoading();
        }
        // The result is handed to updateFundsInfo, which does all rendering and hides the
        // indicator.
        AccountManager.getInstance().loadFundsInfo(context, true, new AccountManager.FundsCallback()
        {
            @Override
            public void onFundsLoaded(FundsInfo info)
            {
                updateFundsInfo(info);
            }
        });
    }

    private void updateFundsInfo(FundsInfo info)
    {
        // The callback can arrive after onDestroy has nulled view, so rendering stops here in that
        // case.
        if (isDestroy())
        {
            return;
        }
        view.hideLoading();
        // Must be stored before updateRideCardState, which reads the field rather than the
        // parameter.
        this.fundsInfo = info;
        updateRideCardState();
        view.showWalletMoney(MoneyUtils.format(info.getAccountBalance()));

        //红包
        view.showRedbag(MoneyUtils.format(Double.valueOf(info.getRedPacketBalance())));
        //面密支付
        String statusText = info.isAliPayAgreementOpen() ? context.getString(R.string.str_opened) : context.getString(R.string.str_not_open_);
        // The status text depends only on the agreement flag; registerSignReceiver and
        // onActivityResult later flip the same label without reloading.
        view.showStatus(statusText);
        // The account status picks the deposit label and whether the "more" arrow shows, using the
        // same status groups as refundDeposit so the label matches what a tap does. Example:
        // status -1, free-deposit type ZMXY, 5 days left → score text, arrow hidden; with 0 days
        // left → pending text or the no-deposit text.
        int status = info.getAccountStatus();
        if (status == -1)
        {
            if (info.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY
                    && info.getSurplusFreeDepDay() > 0)
            {
                view.showDeposit(context.getString(R.string.zmxy_score));
                view.setDepositMoreVisible(false);
            } else
            {
                // hasPendingDeposit(false) writes the pending text itself when the flag is set, so
                // this branch only writes the no-deposit text when nothing is pending; the arrow
                // is left untouched in the pending case.
                if (!hasPendingDeposit(false))
                {
                    view.showDeposit(context.getString(R.string.mywallet_pay_nodeposit));
                    view.setDepositMoreVisible(true);
                }
            }
        } else if (status == 3 || status == 2 || status == 1)
        {
            // Statuses 1, 2 and 3 render exactly like status 0 below: the formatted deposit amount
            // with the arrow visible.
            view.showDeposit(context.getString(R.string.mywallet_pay_deposit, MoneyUtils.format(info.getDeposit())));
            view.setDepositMoreVisible(true);
        } else if (status == 0)
        {
            view.showDeposit(context.getString(R.string.mywallet_pay_deposit, MoneyUtils.format(info.getDeposit())));
            view.setDepositMoreVisible(true);
        } else if (status == -2)
        {
            if (info.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY
                    && info.getSurplusFreeDepDay() > 0)
            {
                view.showDeposit(context.getString(R.string.zmxy_score));
                view.setDepositMoreVisible(false);
            } else
            {
                if (!hasPendingDeposit(false))
                {
                    view.showDeposit(context.getString(R.string.mywallet_pay_nodeposit));
                    view.setDepositMoreVisible(true);
                }

            }
        } else if (status == -3 || status == -4)
        {
            // For -3 and -4 the label depends only on the amount: 0 gives the no-deposit text,
            // anything else, e.g. 99, is shown as the amount; the arrow is visible either way.
            if (info.getDeposit() == 0)
            {
                view.showDeposit(context.getString(R.string.mywallet_pay_nodeposit));
                view.setDepositMoreVisible(true);
            } else
            {
                view.showDeposit(context.getString(R.string.mywallet_pay_deposit, MoneyUtils.format(info.getDeposit())));
                view.setDepositMoreVisible(true);
            }
        }
    }

    private boolean hasPendingDeposit(boolean showTip)
    {
        // Reads the "last_deposit_status" flag from the "sp_last_deposit_success" preferences,
        // false when absent. With showTip false a set flag also writes the pending text to the
        // deposit label; with showTip true nothing is shown and callers only use the return value
        // to skip starting another payment.
        boolean status = SPHandle.getInstance(context, "sp_last_deposit_success").
                getBoolean("last_deposit_status", false);
        if (status)
        {
            if (!showTip)
            {
                view.showDeposit(getString(R.string.deposit_pay_going));
            }
        }
        return status;
    }

    private void showPayDialog()
    {
        // A fresh sheet is built only when none exists or the old one is hidden; if one is open,
        // its content is replaced with a new pay view instead.
        if (shareDialog == null || (!shareDialog.isShowing()))
        {
            shareDialog = new ShareDialog(context, R.style.menudialog);
        }
        EasyBikePayView easyBikePayView = new EasyBikePayView(context);
        // The price is the absolute balance, e.g. a balance of -3.5 shows "3.5".
        easyBikePayView.setPayPrice(String.valueOf(Math.abs(fundsInfo.getAccountBalance())));
        easyBikePayView.setOnPayChangeListener(this);
        shareDialog.setContentView(easyBikePayView);
        shareDialog.show();

    }

    @Override
    public void onChange(int position)
    {
        // The chosen position is passed straight on as the pay type, and payment starts before the
        // sheet is dismissed.
        payDeposit(position);
        if (shareDialog != null && shareDialog.isShowing())
        {
            shareDialog.dismiss();
        }

    }

    private void payDeposit(int payType)
    {
        // Skipped when a deposit payment is pending (which also writes the pending label, since
        // showTip is false) or when funds have not loaded.
        if (!hasPendingDeposit(false) && fundsInfo != null)
        {
            // Same absolute-balance amount as the sheet, e.g. -3.5 → "3.5", used both in the order
            // and in pay so the two agree.
            String payValue = String.valueOf(Math.abs(fundsInfo.getAccountBalance()));
            DepositPreOrder textRidePreOrder = new DepositPreOrder();
            textRidePreOrder.setAmount(payValue);
            textRidePreOrder.setType(1);
            textRidePreOrder.setCityCode(CityLocation.getInstance().getCityCode());
            textRidePreOrder.setAdCode(CityLocation.getInstance().getAdCode());
            // The order is stored before pay starts, with type 1 and the current city and ad codes
            // from CityLocation.
            setPreOrder(textRidePreOrder);
            pay(payValue, payType);
        }

    }

    /**
     * 监听支付宝免密支付签约结果
     */
    public void registerSignReceiver()
    {
        // The listener is replaced on every call, so only the latest registration's handling runs.
        if (signReceiver == null)
        {
            signReceiver = new SignReceiver();
        }
        signReceiver.setListener(new SignReceiver.SignResultListener()
        {
            @Override
            public void onSignResult(boolean isSignSuccess)
            {
                if (isSignSuccess)
                {
                    view.showStatus(context.getString(R.string.str_opened));
                    // Updates the local snapshot without a reload, so a later close prompt in
                    // aliNoPasswordPay sees the agreement as open.
                    fundsInfo.setAliPayAgreementOpen(true);
                    view.showAlert(2, WalletDepositPresenter.this.getString(R.string.str_open_ali_pay_agreement_success),
                            null, WalletDepositPresenter.this.getString(R.string.know), null, null, null);
                }
                // Unregisters on success and failure alike, so each registration handles exactly
                // one result broadcast.
                LocalBroadcastManager.getInstance(WalletDepositPresenter.this.context).unregisterReceiver(signReceiver);

            }
        });
        // Listens only on the local broadcast action "com.cytavel.sign.result".
        LocalBroadcastManager.getInstance(context).registerReceiver(signReceiver, new IntentFilter("com.cytavel.sign.result"));
    }

    @Override
    protected void onPayResultCode(int resultCode)
    {
        if (isDestroy())
        {
            return;
        }
        // Result code 0 counts as success; every other code shows the failure message.
        if (resultCode == 0)
        {
            view.showMessage(getString(R.string.pay_success));
        } else
        {
            view.showMessage(getString(R.string.pay_fail));
        }
        // The logged amount is the absolute balance, matching the amount paid in payDeposit,
        // together with the inherited payType and the result code.
        UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(payType, resultCode,
                context.getString(R.string.payment_ubt_category_notallow_refund_pay), Math.abs(fundsInfo.getAccountBalance())));
    }

    private void updateRideCardState()
    {
        if (fundsInfo == null)
        {
            return;
        }
        ArrayList<RideCardInfo> rideCardList = fundsInfo.getRideCardList();
        // With no cards at all the container is hidden and the previous rideCardInfo is left as it
        // was.
        if (rideCardList == null || rideCardList.size() == 0)
        {
            view.setRideCardContainerVisible(false);
            return;
        } else
        {
            view.setRideCardContainerVisible(true);
        }
        // Reset so a card from an earlier load is not kept when the new list has no platform-0
        // card.
        rideCardInfo = null;
        // Only the first card with platform 0 is used; cards on other platforms never appear here.
        for (RideCardInfo cardInfo : rideCardList)
        {
            if (cardInfo.getPlatform() == 0)
            {
                rideCardInfo = cardInfo;
                break;
            }
        }
        if (rideCardInfo == null)
        {
            view.setRideCardContainerVisible(false);
            return;
        } else if (!rideCardInfo.isCanBuy() && (rideCardInfo.getCardStatus() == 1
                || rideCardInfo.getCardStatus() == 0))
        {
            // Hidden when the card cannot be bought and its status is 0 or 1. Example: canBuy
            // false with status 3 is still shown, and enabled.
            view.setRideCardContainerVisible(false);
            return;
        }
        view.showRideCard(rideCardInfo);
        // Status 2 shows the card disabled; every other shown status leaves it enabled.
        if (rideCardInfo.getCardStatus() == 2)
        {
            view.setRideCardEnabled(false);
        } else
        {
            view.setRideCardEnabled(true);
        }
    }

    private void showNotAllowRefundDialog(double balance)
    {
        if (isDestroy())
        {
            return;
        }
        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context);
        // The message shows the owed amount as a positive number, e.g. balance -3.5 → 3.5.
        builder.setMessage(context.getString(R.string.wallet_notallow_refund, MoneyUtils.format(Math.abs(balance))));
        builder.setNegativeButton(context.getString(R.string.not_refund), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(context.getString(R.string.goto_pay), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_DEPOSIT_PAY_REFOUND);
                // Leads into the payment sheet, whose choice triggers payDeposit.
                showPayDialog();
            }
        });

        // Shares alertDialog with the freeze dialog, so only one of the two is shown at a time.
        if (alertDialog == null || !alertDialog.isShowing())
        {
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void showFreezeRefundDialog()
    {
        if (isDestroy())
        {
            return;
        }
        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context);
        builder.setMessage(context.getString(R.string.wallet_freeze_refund));
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(context.getString(R.string.call_customer_service), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // Opens a web page whose URL UrlEnvironmentHelper builds from this fixed query
                // string.
                WebStarter.start(context,
                        UrlEnvironmentHelper.buildUrl("guid=d2422da215234948a1dd32f65ae1da00"));
            }
        });

        if (alertDialog == null || !alertDialog.isShowing())
        {
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void openMyRideCard()
    {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_QXKXQ);
        MyRideCardActivity.start(context);
    }

    @Override
    public void goToPay()
    {
        if (fundsInfo == null) return;
        // Passes the whole snapshot with the flag false; the screen is opened before the click is
        // logged.
        PaymentJumpActivity.start(context, fundsInfo, false);
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_CKYY);
    }

    @Override
    public void refundDeposit()
    {
        if (fundsInfo == null)
        {
            return;
        }
        // Mirrors the status groups of updateFundsInfo. Any status outside -4..3 does nothing.
        int status = fundsInfo.getAccountStatus();
        if (status == -1)
        {
            // An active free deposit (type ZMXY with days remaining) makes the tap a no-op;
            // otherwise, with no pending payment, the deposit payment screen opens.
            if (fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY
                    && fundsInfo.getSurplusFreeDepDay() > 0)
            {
            } else if (!hasPendingDeposit(true) && fundsInfo != null)
            {
                DepositPayLauncher.startDepositPay(context, fundsInfo);
            }
        } else if (status == 3 || status == 2 || status == 1)
        {
            double balance = fundsInfo.getAccountBalance();
            // A negative balance blocks the refund and offers to pay it off first; zero or
            // positive goes to the eligibility check.
            if (balance < 0)
            {
                showNotAllowRefundDialog(balance);
            } else
            {
                checkZmmyAndRefund();
            }
        } else if (status == 0)
        {
            double balance = fundsInfo.getAccountBalance();
            if (balance < 0)
            {
                showNotAllowRefundDialog(balance);
            } else
            {
                checkZmmyAndRefund();
            }
        } else if (status == -2)
        {
            if (fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY
                    && fundsInfo.getSurplusFreeDepDay() > 0)
            {
            } else if (!hasPendingDeposit(true))
            {
                DepositPayLauncher.startDepositPay(context, fundsInfo);
            }
        } else if (status == -3 || status == -4)
        {
            // Statuses -3 and -4 only offer the customer-service page.
            showFreezeRefundDialog();
        }
    }

    private void checkZmmyAndRefund()
    {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_RETURN_DEPOSIT);
        view.showLoading();
        // Asks the server for refund eligibility using the current location and system code "62";
        // only the success path is handled here, with RequestCallback given this presenter.
        new AliZmmyInfoRequest()
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setSystemCode("62")
                .buildCmd(context, new RequestCallback<AliZmmyInfo>(this)
                {
                    @Override
                    public void onApiSuccess(AliZmmyInfo aliZmmyInfo)
                    {
                        view.hideLoading();
                        // A positive score sends the user to the guide screen with the full
                        // response; a score of 0 or less opens the refund explanation with its
                        // text and card end date.
                        if (aliZmmyInfo.getZmxyScore() > 0)
                        {
                            GuideZmmyActivity.start(context, aliZmmyInfo);
                        } else
                        {
                            RefundExplainActivity.start(context, aliZmmyInfo.getRefundText(), aliZmmyInfo.getCardEndDate());
                        }
                    }
                }).execute();
    }

    public void onRideCardClick(RideCardInfo rideCardInfo)
    {
        if (rideCardInfo == null)
        {
            return;
        }
        // Kept so openRideCard can replay the same card later.
        this.rideCardInfo = rideCardInfo;
        // Status 2 launches deposit payment with a top-up message instead of buying; if the card
        // is not status 2 and cannot be bought, the click does nothing.
        if (rideCardInfo.getCardStatus() == 2)
        {
            UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_JHQXK);
            DepositPayLauncher.startDepositPay(context, fundsInfo, getString(R.string.top_deposit_msg));
        } else if (rideCardInfo.isCanBuy())
        {
            // Status 3 is logged as a renewal and any other buyable status as a purchase; both
            // then run the same buy request.
            if(rideCardInfo.getCardStatus() == 3) {
                UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_XFQXK);
            }else {
                UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_GMQXK);
            }
            view.showLoading();
            // Requests purchase data for the card's platform and opens the buy screen with the
            // response.
            new RideCardBuyRequest()
                    .setAdCode(CityLocation.getInstance().getAdCode())
                    .setCityCode(CityLocation.getInstance().getCityCode())
                    .setPlatform(rideCardInfo.getPlatform())
                    .buildCmd(context, new RequestCallback<RideCardBuy>(this)
                    {
                        @Override
                        public void onApiSuccess(RideCardBuy data)
                        {
                            view.hideLoading();
                            RideCardBuyActivity.start(context, data);
                            UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_RIDE_CARD_RENEW);
                        }
                    }).execute();
        }
    }

    @Override
    public void showRule()
    {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_QMMX);
        // Without loaded funds or cards, the plain detail page opens and the detail-click event is
        // logged; the platform branch does not log that event.
        if (fundsInfo == null)
        {
            PersonDetailActivity.start(context);
            //记录跳转到明细页面的日志
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MYWALLET_DETAIL);
        } else
        {
            ArrayList<RideCardInfo> rideCardList = fundsInfo.getRideCardList();
            if (rideCardList == null || rideCardList.size() == 0)
            {
                PersonDetailActivity.start(context);
                //记录跳转到明细页面的日志
                UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MYWALLET_DETAIL);
            } else
            {
                // Collects the platform of each card except platform-1 cards with status 0,
                // keeping duplicates. Example: cards (0,2), (1,0), (1,3) → [0, 1].
                ArrayList<Integer> platforms = new ArrayList<>();
                for (RideCardInfo cardInfo : rideCardList)
                {
                    int plateform = cardInfo.getPlatform();
                    int cardStatus = cardInfo.getCardStatus();
                    if (plateform == 1 && cardStatus == 0)
                    {
                        continue;
                    }
                    platforms.add(cardInfo.getPlatform());
                }
                PersonDetailActivity.startWithPlatforms(context, platforms);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result with request code 102, the code used when closing the agreement in
        // aliNoPasswordPay, is handled; every other result is ignored.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                //支付宝免密支付关闭返回码
                case 102:
                    {
                        view.showMessage(getString(R.string.str_ali_pay_agreement_close_success));
                        view.showStatus(context.getString(R.string.str_not_open_));
                        // Keeps the snapshot in step with the label, so the next tap offers to
                        // open the agreement again.
                        fundsInfo.setAliPayAgreementOpen(false);
                        break;
                    }
            }
        }
    }

    @Override
    protected void submitPreOrder(DepositPreOrder depositPreOrder)
    {
        // Copies the stored order's action, type, amount and codes into the request and passes
        // this presenter as the callback.
        new DepositPreOrderRequest(depositPreOrder.getAction())
                .setType(depositPreOrder.getType())
                .setAmount(depositPreOrder.getAmount())
                .setAdCode(depositPreOrder.getAdCode())
                .setCityCode(depositPreOrder.getCityCode())
                .buildCmd(context, this).execute();
    }

    @Override
    public void aliNoPasswordPay()
    {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_MMZF);
        // The click is logged even when funds have not loaded and the method returns.
        if (fundsInfo == null) return;
        //如果开通了免密支付(签约状态)
        if (fundsInfo.isAliPayAgreementOpen())
        {
            // Closing needs confirmation first; the confirm button starts the sign screen for
            // result 102, so the outcome comes back through onActivityResult.
            view.showAlert(2, getString(R.string.str_close_ali_pay_agreement),
                    null, getString(R.string.ok_close), getString(R.string.cancel_close), new AlertView.OnButtonClickListener()
                    {
                        @Override
                        public void onClick()
                        {
                            //跳到支付宝签约页面
                            SignActivity.launchForResult(context, false, 102);
                            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MIANMI_WALLET,
                                    new String[]{"operation", "close"});
                        }
                    }, null);

        } else
        {
            //跳转到开通支付宝免密支付的页面
            SignActivity.launch(WalletDepositPresenter.this.context, true);
            // Opening reports its outcome by local broadcast instead, so the receiver is
            // registered right after the sign screen is launched.
            registerSignReceiver();
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MIANMI_WALLET,
                    new String[]{"operation", "open"});
        }
    }

    @Override
    public void openRideCard()
    {
        // Before any card has been stored this passes null, which onRideCardClick ignores.
        onRideCardClick(rideCardInfo);
    }

    @Override
    public void openRedBag()
    {
        MyRedPacketActivity.start(context);
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_CKHB);
    }

    @Override
    public void exchange()
    {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_DHKJ);
        exchangePresenter.showExchangeDialog();
    }

    @Override
    public void openCoupons()
    {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_MY_WALLET_MENU_CKYHQ);
        MyCouponActivity.launch(context, true);
    }

    @Override
    public void onDestroy()
    {
        // Parent teardown runs first; then the open sheet is dismissed, the exchange presenter is
        // torn down and view is dropped, after which isDestroy guards keep callbacks from touching
        // the view.
        super.onDestroy();
        if (shareDialog != null && shareDialog.isShowing())
        {
            shareDialog.dismiss();
        }
        exchangePresenter.onDestroy();
        view = null;
    }

}
