/*
 * Loads a group's item list page by page. start and loadMore delegate to a
 * BaibeiPageDataObservable, which asks onCreateObserver for the request of a given page number and
 * delivers the results to the view. Every request asks for 20 items of the view's current group
 * id.
 */
package com.mivano.module_baibeibase.presenter.found;

import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.model.ResFoundNavItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class FoundProductListPresenterImpl extends BasePresenter<FoundProductListContract.View> implements FoundProductListContract.Presenter {

    protected IFoundApi mFoundApi;
    protected BaibeiPageDataObservable<ResFoundNavItemModel> mPageObservable;

    public FoundProductListPresenterImpl(FoundProductListContract.View view) {
        super(view);
        mFoundApi = BaibeiApi.getInstance().getFoundApi();
        mPageObservable = new BaibeiPageDataObservable<ResFoundNavItemModel>(view){

            @Override
            protected Observable<List<ResFoundNavItemModel>> onCreateObserver(int page) {
                // The page number becomes a string, so page 2 is sent as "2". The group id is read
                // from the view for every page, so a change takes effect on the next load.
                return FoundProductListPresenterImpl.this.getHomeMallList(page + "", view.getGroupId());
            }

            @Override
            protected void onLoadDataComplete(List<ResFoundNavItemModel> datas) {
                super.onLoadDataComplete(datas);

            }
        };
    }

    @Override
    public void start() {
        getHomeMallList();
    }

    public Observable<List<ResFoundNavItemModel>> getHomeMallList(String page, String groupId) {
        // An empty group id shows a toast and returns null instead of a request.
        if(TextUtils.isEmpty(groupId)){
            Toast.makeText(mContext, "分组ID为空", Toast.LENGTH_SHORT).show();
            return null;
        }
        return mFoundApi.getFoundMainList(groupId, 20 + "", page);
    }

    @Override
    public void getHomeMallList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

}
