/*
 * Validates a listed-trade buy order from the view, shows a trade protocol dialog first when
 * needed, then submits the order through the trade API and reports the outcome back to the view.
 * preListingTradeProduct runs the checks and then either goes on through preListingTradeProduct2
 * to listingTradeProduct or shows the dialog. listingTradeProduct reads the order model, trade
 * type, count-check flag and hold id from the view and sends them in one request. It maps several
 * server error codes to screens or dialogs. The view is both where the input comes from and where
 * results go.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.ApiException;
import com.baibei.sdk.Empty;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.http.ApiStateCode;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.model.TradeAboutSwitchModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.DateUtils;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;
import com.mivano.module_base.utils.SharedPreferencesProxy;

public class ListingTradePresenterImpl extends BasePresenter<ListingTradeContract.View> implements ListingTradeContract.Presenter {
    protected ITradeApi mTradeApi;

    public ListingTradePresenterImpl(ListingTradeContract.View view) {
        super(view);

        // Fetched once per presenter from the shared API singleton, and every request this
        // presenter sends goes through it.
        mTradeApi = BaibeiApi.getInstance().getTradeApi();
    }

    @Override
    public void preListingTradeProduct() {
        // The user is read here but tested only after the price check, so an empty product still
        // gets a message rather than a jump to the signing screen.
        UserInfo userInfo = SessionManager.getDefault().getUser();
        ResProductByNoModel model = mView.getReqBuyTradeModel();
        if (model == null) {
            Toast.makeText(mContext, "请输入商品！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each check returns early on failure and is given the message to surface, so the user
        // sees one problem at a time in this order: trade number, price, signing, count.
        if (!UserCheckerUtils.checkNotNull(model.productTradeNo, "交易商品编码为空，请重新选择商品")) {
            return;
        }

        if (!UserCheckerUtils.checkNotNull(model.issuePrice, "交易商品价格为空，请重新选择商品")) {
            return;
        }
        // A missing session and an unsigned user are treated the same way: both are sent to the
        // signing screen instead of being shown a message.
        if (userInfo == null || !userInfo.isSigned()) {
            AppRouter.routeToMySigned(mContext);
            return;
        }

        if (!UserCheckerUtils.checkNotNull(model.count, "买入数量为空，请填写")) {
            return;
        }

        IBizConfig iBizConfig = SharedPreferencesProxy.getInstance()
                .create(IBizConfig.class);

        // The trade protocol dialog is shown at most once per day
        TradeAboutSwitchModel tradeAboutSwitchModel = iBizConfig.getTradeAboutSwitchModel();
        // When no switch model is stored yet, a fresh one is built so that a stamp can be written
        // into it below.
        if (tradeAboutSwitchModel == null) {
            tradeAboutSwitchModel = new TradeAboutSwitchModel();
        }

        if (DateUtils.isToday(tradeAboutSwitchModel.getTimestampTradeProtocol())) {
            preListingTradeProduct2();
        } else {
            // The stamp is saved before the dialog is shown, so later calls on the same day skip
            // the dialog whatever the user chose in it.
            tradeAboutSwitchModel.setTimestampTradeProtocol(System.currentTimeMillis());
            iBizConfig.setTradeAboutSwitchModel(tradeAboutSwitchModel);
            mView.showTradeProtocolDialog();
        }


    }

    @Override
    public void preListingTradeProduct2() {
        // Runs none of the checks in preListingTradeProduct and submits straight away.
        listingTradeProduct();
    }

    @Override
    public void listingTradeProduct() {
        // The model is read from the view again rather than passed in. The null and field checks
        // have only run if the caller went through preListingTradeProduct first.
        ResProductByNoModel model = mView.getReqBuyTradeModel();


        createObservable(mTradeApi.listingTradeProduct(
                model.productTradeNo,
                model.issuePrice,
                model.count,
                mView.getReqTradeType(),
                mView.getTradeCountCheckFlag(),
                mView.getHoldId()))
                .subscribe(new BaibeiApiDefaultObserver<Empty, ListingTradeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ListingTradeContract.View view, String e) {
                        view.onBuyProductFailed(e);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Codes are compared with the constant on the left, so a null code does
                        // not throw here and falls through. Each special branch also needs a live
                        // view, and when mView is null the code drops to the last branch.
                        if (ApiStateCode.NO_ADDRESS.equals(e.getCode())
                                && ListingTradePresenterImpl.this.mView != null) {
                            AppRouter.routeToMyPickUpAddressList(ListingTradePresenterImpl.this.mContext);
                        } else if (ApiStateCode.IS_SHOW_CHECK_BUY_COUNT.equals(e.getCode())
                                && ListingTradePresenterImpl.this.mView != null) {
                            ListingTradePresenterImpl.this.mView.showBuyCountOutRemindDialog(e.getMessage());
                        } else if (ApiStateCode.SELL_IS_INVALID.equals(e.getCode())
                                && ListingTradePresenterImpl.this.mView != null) {
                            ListingTradePresenterImpl.this.mView.showSellInvalidDialog(e.getMessage());
                        } else if (ApiStateCode.SELL_IS_INVALID_OUT_COUNT.equals(e.getCode())
                                && ListingTradePresenterImpl.this.mView != null) {
                            ListingTradePresenterImpl.this.mView.showSellInvalidOutCountDialog(e.getMessage());
                        } else {
                            // Any other code, and any code once the view is gone, takes the
                            // observer's message-based error path.
                            onError(e.getMessage());
                        }


                    }

                    @Override
                    protected void accept(@NonNull ListingTradeContract.View view, Empty bizBoolean) {
                        view.onBuyProductSuccess();
                    }
                });
    }
}
