/*
 * Loads the ticket list page by page and revokes a single ticket. Paging is delegated to a
 * BaibeiPageDataObservable built in the constructor, whose onCreateObserver asks the trade API for
 * one page. start and getTicketList begin paging through it, and loadMore asks it for the next
 * page. revoke does not touch paging and reports to the view through its own callbacks.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class TicketPresenterImpl extends BasePresenter<TicketContract.View> implements TicketContract.Presenter {
    protected ITradeApi mTradeApi;
    protected BaibeiPageDataObservable<ResTradeProductHoldModel> mPageObservable;

    public TicketPresenterImpl(TicketContract.View view) {
        super(view);

        mTradeApi = BaibeiApi.getInstance().getTradeApi();

        // The page observable is bound to the view at construction, so pages reach the view as an
        // IPageView without this presenter handling the lists itself.
        mPageObservable = new BaibeiPageDataObservable<ResTradeProductHoldModel>(view) {
            @Override
            protected Observable<List<ResTradeProductHoldModel>> onCreateObserver(int page) {
                // Page size is fixed at 20 and both values are sent as strings, so page 3 goes out
                // as "3".
                return mTradeApi.getTicketList("20", "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResTradeProductHoldModel> data) {
                super.onLoadDataComplete(data);
            }
        };

    }

    @Override
    public void start() {
        getTicketList();
    }

    @Override
    public void getTicketList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void revoke() {
        // TextUtils.isEmpty is true for both null and the empty string, so either one stops the
        // request with a toast.
        if (TextUtils.isEmpty(mView.getReqEntrustNo())) {
            Toast.makeText(mContext, "委托单号为空！请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }

        createObservable(mTradeApi.revoke(mView.getReqEntrustNo()))
                .subscribe(new BaibeiApiDefaultObserver<Empty, TicketContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull TicketContract.View view, String e) {
                        view.onRevokeFiled(e);
                    }

                    @Override
                    protected void accept(@NonNull TicketContract.View view, Empty bizBoolean) {
                        view.onRevokeSuccess();
                    }
                });

    }
}
