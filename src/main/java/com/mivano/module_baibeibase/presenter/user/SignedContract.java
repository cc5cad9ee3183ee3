/*
 * Contract for submitting a signing form: the view supplies a ReqSignModel, the presenter's sign
 * sends it, and the view hears of success or of a failure with a numeric type.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ReqSignModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public class SignedContract {
    public interface Presenter extends IAppPresenter {
        void sign();
    }

    public interface View extends IAppPresenterView {
        ReqSignModel getSignInfo();

        void onSignedSuccess();

        void onSignedFailed(int type, String msg);
    }
}
