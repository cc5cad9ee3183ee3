/*
 * Loads one item's detail for the view. start calls getArticleDetail, which reads the id from the
 * view and, when the id is empty, shows a toast and sends no request. Otherwise it fetches the
 * video detail through the found API. Errors show a toast and are also passed to the view.
 */
package com.mivano.module_baibeibase.presenter.found;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.model.ResFoundVideoDetailModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class FoundItemDetailPresenterImpl extends BasePresenter<FoundItemDetailContract.View> implements FoundItemDetailContract.Presenter {

    protected IHomeApi mHomeApi;
    protected IFoundApi mFoundApi;

    public FoundItemDetailPresenterImpl(FoundItemDetailContract.View view) {
        super(view);
        mHomeApi = BaibeiApi.getInstance().getHomeApi();
        mFoundApi = BaibeiApi.getInstance().getFoundApi();
    }

    @Override
    public void start() {
        getArticleDetail();
    }

    @Override
    public void getArticleDetail() {
        String id = mView.getId();
        // With an empty or null id neither view callback fires, so the view gets no failure
        // notice, only the toast.
        if(TextUtils.isEmpty(id)){
            Toast.makeText(mContext, "id不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        createObservable(mFoundApi.getVideoDetail(id))
                .subscribe(new BaibeiApiDefaultObserver<ResFoundVideoDetailModel, FoundItemDetailContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull FoundItemDetailContract.View view, String error) {
                        // The toast uses the context of the view handed to this callback, and then
                        // the view is notified as well.
                        Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
                        mView.onGetArticleDetailFailed(error);
                    }

                    @Override
                    protected void accept(@NonNull FoundItemDetailContract.View view, ResFoundVideoDetailModel resFoundListModel) {
                         mView.onGetArticleDetailSuccess(resFoundListModel);
                    }
                });
    }


}
