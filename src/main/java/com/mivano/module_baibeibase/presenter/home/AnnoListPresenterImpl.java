/*
 * Drives a paged announcement list. A page-data helper built around the view asks the home API for
 * each page, and start, getAnnoList and loadMore all hand off to that helper.
 */
package com.mivano.module_baibeibase.presenter.home;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class AnnoListPresenterImpl extends BasePresenter<AnnoListContract.View> implements AnnoListContract.Presenter {

    protected IHomeApi mHomeApi = BaibeiApi.getInstance().getHomeApi();
    protected BaibeiPageDataObservable<ResAnnoItemModel> mPageObservable;

    public AnnoListPresenterImpl(AnnoListContract.View view) {
        super(view);
        // The helper is built in the constructor, so it already exists when start or loadMore is
        // first called.
        mPageObservable = new BaibeiPageDataObservable<ResAnnoItemModel>(view) {
            @Override
            protected Observable<List<ResAnnoItemModel>> onCreateObserver(int page) {
                // Requests pages of size "20". The page number comes from the helper and is made a
                // string by concatenation, so page 2 becomes "2".
                return mHomeApi.getAnnoList("20", "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResAnnoItemModel> data) {
                super.onLoadDataComplete(data);
            }

        };
    }

    @Override
    public void start() {
        getAnnoList();
    }

    @Override
    public void getAnnoList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }
}
