/*
 * Drives a delist trade screen: it pages through the listings for one product and submits an order
 * against a chosen listing. The constructor wires a page observable so that each page it asks for
 * becomes a getListingTradeList call built from the view's product trade number and list type. An
 * order moves through three steps in turn: preDelistTradeProduct checks input, sign-in and the
 * daily protocol prompt, then preDelistTradeProduct2 runs, then delistTradeProduct sends the
 * request. In delistTradeProduct, four server error codes get their own view reactions.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.baibei.sdk.ApiException;
import com.baibei.sdk.Empty;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.http.ApiStateCode;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ReqDelistTradeModel;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.model.TradeAboutSwitchModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.DateUtils;
import com.mivano.module_base.utils.SharedPreferencesProxy;

import io.reactivex.Observable;

import java.util.List;

public class DelistTradePresenterImpl extends BasePresenter<DelistTradeContract.View> implements DelistTradeContract.Presenter {
    protected ITradeApi mTradeApi;

    public DelistTradePresenterImpl(DelistTradeContract.View view) {
        super(view);
        mTradeApi = BaibeiApi.getInstance().getTradeApi();
        // The anonymous page observable captures the constructor's view, so each page number it
        // requests is turned into an API call for that view's current filters.
        mPageObservable = new BaibeiPageDataObservable<ResProductDelistModel>(view) {
            @Override
            protected Observable<List<ResProductDelistModel>> onCreateObserver(int pageNum) {
                return getListingTradeList(view, pageNum);
            }
            @Override
            protected void onLoadDataComplete(List<ResProductDelistModel> list) {
                super.onLoadDataComplete(list);
            }
        };


    }


    protected Observable<List<ResProductDelistModel>> getListingTradeList(DelistTradeContract.View view, int page) {
        // The page size is fixed at "20" and the page number is sent as its decimal string, so
        // page 2 becomes "2". The product number and list type are read from the view at every
        // request.
        return mTradeApi.getListingTradeList(view.getReqProductTradeNo(), view.getReqDelistListType(), "20", page + "");
    }

    /**
     * This is assigned once in the constructor, and start, getDelistTradeList and loadMore all
     * delegate to it.
     */
    protected BaibeiPageDataObservable<ResProductDelistModel> mPageObservable;

    @Override
    public void start() {
        getDelistTradeList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getDelistTradeList() {
        mPageObservable.start();
    }

    @Override
    public void preDelistTradeProduct() {

        // The user is fetched here but checked only after the two field checks, so an empty order
        // number or count is reported even when no one is signed in.
        UserInfo user = SessionManager.getDefault().getUser();
        ReqDelistTradeModel reqDelistTradeModel = mView.getReqDelistTradeModel();

        if (TextUtils.isEmpty(reqDelistTradeModel.entrustNo)) {
            Toast.makeText(mContext, "委托单号为空！请选择挂牌方", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(reqDelistTradeModel.count)) {
            Toast.makeText(mContext, "购买数量为空！请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing session or an unsigned user is routed to the signing screen, and no order is
        // attempted.
        if (user==null||!user.isSigned()){
            AppRouter.routeToMySigned(mContext);
            return;
        }
        
        // A count that Integer.parseInt rejects, such as "abc" or "1.5", leaves count at 0. It
        // then falls into the count<=0 branch together with "0" and negative values.
        int count = 0;
        try {
            count = Integer.parseInt(reqDelistTradeModel.count);
        } catch (Exception e) {
        }
        if (count<=0){
            String message = "";
            // The toast wording depends on direction: only the exact string "buy" gets the buy
            // wording, and any other value, including null, gets the sell wording.
            if("buy".equals(reqDelistTradeModel.direction)){
                message = String.format("%1s数量不能超过%2s数量","购买","可买");
            } else{
                message = String.format("%1s数量不能超过%2s数量","售卖","可卖");
            }

            Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
            return;
        }
        // If DateUtils.isToday accepts the stored protocol timestamp, the order goes straight on
        // to preDelistTradeProduct2. Otherwise the current time is saved first and the view is
        // asked to show the protocol dialog, so a later attempt while that timestamp still counts
        // as today skips the dialog. A missing stored model is replaced by a new one before it is
        // used.
        IBizConfig config = SharedPreferencesProxy.getInstance().create(IBizConfig.class);
        TradeAboutSwitchModel tradeAboutSwitchModel = config.getTradeAboutSwitchModel();
        if(tradeAboutSwitchModel==null){
            tradeAboutSwitchModel = new TradeAboutSwitchModel();
        }
        if(DateUtils.isToday(tradeAboutSwitchModel.getTimestampTradeProtocol())){
            preDelistTradeProduct2();
        }else{
            tradeAboutSwitchModel.setTimestampTradeProtocol(System.currentTimeMillis());
            config.setTradeAboutSwitchModel(tradeAboutSwitchModel);
            mView.showTradeProtocolDialog();
        }

    }

    /**
     * This step only forwards to delistTradeProduct. It is the hook reached after the checks in
     * preDelistTradeProduct pass.
     */
    @Override
    public void preDelistTradeProduct2() {
        delistTradeProduct();
    }

    @Override
    public void delistTradeProduct() {
        // The request model is read from the view again rather than reusing the one that was
        // checked, and its count goes out as the raw string, not the parsed number.
        ReqDelistTradeModel req = mView.getReqDelistTradeModel();
        createObservable(mTradeApi.delistTradeProduct(req.entrustNo, req.count,req.direction, req.oneHundred,req.id))
                .subscribe(new BaibeiApiDefaultObserver<Empty, DelistTradeContract.View>(mView) {

            @Override
            protected void onError(@NonNull DelistTradeContract.View view, String msg) {
                // The failure message is delivered through the presenter's own mView field, not
                // through the view argument.
                DelistTradePresenterImpl.this.mView.onTradeProductFailed(msg);
            }

            @Override
            public void onError(ApiException e) {

                // No address routes to the pick-up address list, and the other three codes show a
                // dialog with the server message. Each one returns only when mView is non-null. If
                // mView is null, or the code matches none of the four, control falls through to
                // onError with the exception message.
                if (ApiStateCode.NO_ADDRESS.equals(e.getCode())){
                    if(DelistTradePresenterImpl.this.mView!=null){
                        AppRouter.routeToMyPickUpAddressList(DelistTradePresenterImpl.this.mContext);
                        return;
                    }
                }else if (ApiStateCode.IS_SHOW_CHECK_BUY_COUNT.equals(e.getCode())){
                    if(DelistTradePresenterImpl.this.mView!=null){
                        DelistTradePresenterImpl.this.mView.showBuyCountOutRemindDialog(e.getMessage());
                        return;
                    }
                }else if (ApiStateCode.SELL_IS_INVALID.equals(e.getCode())){
                    if(DelistTradePresenterImpl.this.mView!=null){
                        DelistTradePresenterImpl.this.mView.showSellInvalid(e.getMessage());
                        return;
                    }
                }else if (ApiStateCode.SELL_IS_INVALID_OUT_COUNT.equals(e.getCode())){
                    if(DelistTradePresenterImpl.this.mView!=null){
                        DelistTradePresenterImpl.this.mView.showSellInvalidOutCount(e.getMessage());
                        return;
                    }
                }
                onError(e.getMessage());
            }

            @Override
            protected void accept(@NonNull DelistTradeContract.View view, Empty data) {
                // Success is reported through the view handed in by the observer.
                view.onTradeProductSuccess();
            }
        });
    }

}
