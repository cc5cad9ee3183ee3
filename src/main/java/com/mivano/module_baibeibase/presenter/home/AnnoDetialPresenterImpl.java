/*
 * Loads a detail record for the view. It reads the id and source tag from the view and rejects an
 * empty id with a toast. It then picks the home or found API by source and passes the model or the
 * error message back to the view.
 */
package com.mivano.module_baibeibase.presenter.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

public class AnnoDetialPresenterImpl extends BasePresenter<AnnoDetailContract.View> implements AnnoDetailContract.Presenter {

    protected IHomeApi mHomeApi = BaibeiApi.getInstance().getHomeApi();
    protected IFoundApi mFoundApi = BaibeiApi.getInstance().getFoundApi();

    public AnnoDetialPresenterImpl(AnnoDetailContract.View view) {
        super(view);
    }

    @Override
    public void getAnnoDetail() {
        // A null or empty id stops here with only a toast, so neither view callback fires.
        String id = mView.getId();
        if (TextUtils.isEmpty(id)) {
            Toast.makeText(mContext, "id不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        String from = mView.getFrom();
        Observable<ResAnnoItemModel> observable = getObsByType(id, from);
        createObservable(observable)
                .subscribe(new BaibeiApiDefaultObserver<ResAnnoItemModel, AnnoDetailContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AnnoDetailContract.View view, String msg) {
                        // The error shows as a toast and is also passed to the view's failure
                        // callback.
                        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
                        mView.onGetAnnoDetailFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull AnnoDetailContract.View view, ResAnnoItemModel data) {
                        mView.onGetAnnoDetailSuccess(data);
                    }
                });
    }

    @NonNull
    public Observable<ResAnnoItemModel> getObsByType(String id, String from) {
        Observable<ResAnnoItemModel> observable;
        if ("type_anno".equals(from)) {//展示公告界面
            observable = mHomeApi.getAnnoDetail(id);
        } else {//展示文章详情
            observable = mFoundApi.getArticleDetail(id);
        }
        return observable;
    }
}
