/*
 * Runs a server-side check through a presenter and, on success, routes either to the hold list or
 * to the auto trade screen; a failure shows its message as a toast. Each check first needs a
 * non-null activity that passes AppRouter.checkLogin. The helper keeps one presenter per kind of
 * check. It destroys the previous presenter before creating the next one, so repeated calls leave
 * only the latest presenter referenced.
 */
package com.mivano.module_baibeibase.biz;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.presenter.trade.AutoBuyCheckContract;
import com.mivano.module_baibeibase.presenter.trade.AutoBuyCheckPresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.TradeSellCheckContract;
import com.mivano.module_baibeibase.presenter.trade.TradeSellCheckPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;

/**
 * Pre-checks before selling and before the auto trade screen. The presenters send the user to
 * signing (-407), the address list (-406) or auto trade (-411); this helper handles the rest.
 */
public class TradeBizHelper {

    /**
     * Each field holds the presenter of the most recent call and is kept until the next call of
     * the same kind.
     */
    TradeSellCheckContract.Presenter mSellCheckPresenter;
    AutoBuyCheckContract.Presenter mAutoBuyCheckPresenter;

    /**
     * Success opens the hold list, where a held product is chosen to sell.
     */
    public void tradeSellCheckV2(Activity activity) {
        // No check is sent unless AppRouter.checkLogin accepts this activity.
        if (activity == null || !AppRouter.checkLogin(activity)) {
            return;
        }
        // The old presenter is destroyed before its reference is overwritten, so it is not left
        // behind once it can no longer be reached.
        if (mSellCheckPresenter != null) {
            mSellCheckPresenter.destroy();
        }
        // The anonymous view captures the activity and supplies it as the context, as the
        // navigation source and as the toast host.
        mSellCheckPresenter = new TradeSellCheckPresenterImpl(new TradeSellCheckContract.View() {
            @Override
            public void onSellCheckSuccess() {
                AppRouter.routeToTradeHoldList(activity);
            }

            @Override
            public void onSellCheckFailed(int code, String msg) {
                // Only the message is shown; code is not consulted here.
                showMessage(activity, msg);
            }

            @Override
            public Context getContext() {
                return activity;
            }
        });
        mSellCheckPresenter.sellCheck();
    }

    /**
     * Success opens the auto trade screen.
     */
    public void tradeAutoBuyCheck(Activity activity) {
        if (activity == null || !AppRouter.checkLogin(activity)) {
            return;
        }
        if (mAutoBuyCheckPresenter != null) {
            mAutoBuyCheckPresenter.destroy();
        }
        mAutoBuyCheckPresenter = new AutoBuyCheckPresenterImpl(new AutoBuyCheckContract.View() {
            @Override
            public void onAutoBuyCheckSuccess() {
                AppRouter.routeToTradeAutoBuy(activity);
            }

            @Override
            public void onAutoBuyCheckFailed(int code, String msg) {
                showMessage(activity, msg);
            }

            @Override
            public Context getContext() {
                return activity;
            }
        });
        // The result arrives later through the view callbacks, not as a return value.
        mAutoBuyCheckPresenter.autoBuyCheck();
    }

    private static void showMessage(Activity activity, String msg) {
        // No toast is shown while the activity is finishing, or for a null or empty message, so a
        // failure without text shows nothing.
        if (activity.isFinishing() || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
