/*
 * Shows the trade menu as a three-column grid and routes each tapped entry to its screen or check.
 * initSubData builds the entry list. It puts the auto-buy entry first and the current-transfer
 * entry last, but only when the session user has those flags, and it creates the TradeBizHelper
 * used by the sell and auto-buy entries. initView attaches an adapter built over mListData. A
 * later UserInfoUpdateEvent can add the two optional entries. EventBus registration in initSubData
 * is paired with unregistration in onDestroy.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.rae.swift.session.SessionManager;
import com.mivano.baibeiconstant.R;
import com.mivano.baibeiconstant.adapter.TradeFragItemAdapter;
import com.mivano.module_baibeibase.biz.TradeBizHelper;
import com.mivano.module_baibeibase.event.UserInfoUpdateEvent;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.TradeItemModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeFragment extends BaibeiBaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Entries in display order; initSubData rebuilds it from scratch and onEventShowAutoBuy adds
     * to it.
     */
    List<TradeItemModel> mListData = new ArrayList<>();
    TradeFragItemAdapter mAdapter;
    /**
     * Assigned only in initSubData; the sell and auto-buy branches of the click handler rely on
     * it.
     */
    TradeBizHelper mTradeBizHelper;

    @Override
    protected int getContextView() {
        return R.layout.fm_trade;
    }

    @Override
    protected void initView() {
        mAdapter = new TradeFragItemAdapter(mListData);
        mAdapter.setItemClickListener(model -> {
            // A null model from the adapter is ignored.
            if (model == null) {
                return;
            }
            // Each id maps to one destination. Most go straight to an AppRouter route, while sell
            // and auto-buy go through TradeBizHelper checks. Any id without a case shows a toast
            // with the entry's name.
            switch (model.id) {
                case TradeItemModel.ID_BUY:
                    //买入
                    AppRouter.routeToTradeBuyDelist(getActivity(), null);
                    break;
                case TradeItemModel.ID_SELL:
                    //卖出
                    mTradeBizHelper.tradeSellCheckV2(getActivity());
                    break;
                case TradeItemModel.ID_TICKET:
                    //当前委托
                    AppRouter.routeToTradeTicketList(getActivity());
                    break;
                case TradeItemModel.ID_HOLD:
                    //持有
                    AppRouter.routeToTradeHoldList(getActivity());
                    break;
                case TradeItemModel.ID_TRANSACTION_RECODE:
                    //订购记录
                    AppRouter.routeToTradeTransactionHistory(getActivity());
                    break;
                case TradeItemModel.ID_PICK_UP_RECODE:
                    //提货记录
                    AppRouter.routeToTradePickUpRecodeList(getActivity());
                    break;
                case TradeItemModel.ID_EXCHANGE_RECODE:
                    //兑换券流水
                    AppRouter.routeToTradeExchangeProductRecode(getActivity());
                    break;
                case TradeItemModel.ID_EXCHANGE_LIST:
                    //限量兑换
                    AppRouter.routeToTradeExchangeProductList(getActivity());
                    break;
                case TradeItemModel.ID_AUTO_BUY:
                    //智能购销
                    mTradeBizHelper.tradeAutoBuyCheck(getActivity());
                    break;
                case TradeItemModel.ID_TICKET_PICK_UP_RECODE:
                    //提货券流水
                    AppRouter.routeToTradeTicketPickUpRecode(getActivity());
                    break;
                case TradeItemModel.ID_TICKET_MANAGER:
                    //兑换券管理
                    if (!AppRouter.checkLogin(getActivity())) break;
                    TokenInfo token = SessionManager.getDefault().getUserToken();
                    String url = WebUrlRuleHelper.with(getString(R.string.path_ticket_manager))
                            .setDomain(null)
                            .setAccessToken(token.getAccessToken())
                            .getUrl();
                    AppRouter.routeToWebView(getActivity(), url, null);
                    break;
                case TradeItemModel.ID_CURRENT_TRANSFER:
                    //当前转让
                    AppRouter.routeToTradeBuyCurrentTransfer(getActivity());
                    break;
                default:
                    Toast.makeText(getActivity(), "未知跳转：" + model.name, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // Three columns: the ten fixed entries fill rows of 3, 3, 3 and 1, and with both optional
        // entries present the twelve fill four full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initSubData() {
        EventBus.getDefault().register(this);
        // Clearing first keeps a repeated call from duplicating entries.
        mListData.clear();
        // A null user simply leaves out both optional entries.
        UserInfo info = SessionManager.getDefault().getUser();
        // Auto-buy goes first so it takes the top-left cell.
        if (info != null && info.isOpenAutoBuy()) {
            mListData.add(new TradeItemModel(TradeItemModel.ID_AUTO_BUY, "智能购销", R.mipmap.icon_trade_auto_buy));
        }
        mListData.add(new TradeItemModel(TradeItemModel.ID_BUY, "买入", R.mipmap.icon_trade_buy));
        mListData.add(new TradeItemModel(TradeItemModel.ID_SELL, "卖出", R.mipmap.icon_trade_sell));
        mListData.add(new TradeItemModel(TradeItemModel.ID_TICKET_MANAGER, "兑换券管理", R.mipmap.icon_trade_ticket_manager));
        mListData.add(new TradeItemModel(TradeItemModel.ID_EXCHANGE_LIST, "限量兑换", R.mipmap.icon_trade_exchange_list));
        mListData.add(new TradeItemModel(TradeItemModel.ID_EXCHANGE_RECODE, "兑换券流水", R.mipmap.icon_trade_exchange_recode));
        mListData.add(new TradeItemModel(TradeItemModel.ID_TICKET, "当前委托", R.mipmap.icon_trade_ticket));
        mListData.add(new TradeItemModel(TradeItemModel.ID_HOLD, "持有", R.mipmap.icon_trade_hold));
        mListData.add(new TradeItemModel(TradeItemModel.ID_TRANSACTION_RECODE, "订购记录", R.mipmap.icon_trade_transaction_recode));
        mListData.add(new TradeItemModel(TradeItemModel.ID_TICKET_PICK_UP_RECODE, "提货券流水", R.mipmap.icon_trade_ticket_pick_up));
        mListData.add(new TradeItemModel(TradeItemModel.ID_PICK_UP_RECODE, "提货记录", R.mipmap.icon_trade_pick_up_recode));
        // Current transfer goes after the ten fixed entries, giving 10 to 12 entries in all.
        if (info != null && info.isShowCurrentTransfer()) {
            mListData.add(new TradeItemModel(TradeItemModel.ID_CURRENT_TRANSFER, "当前转让", R.mipmap.icon_trade_current_transfer));
        }
        mTradeBizHelper = new TradeBizHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAutoBuy(UserInfoUpdateEvent event) {
        UserInfo info = SessionManager.getDefault().getUser();
        boolean added = false;
        if (info != null && info.isOpenAutoBuy()) {
            TradeItemModel data = new TradeItemModel(TradeItemModel.ID_AUTO_BUY, "智能购销", R.mipmap.icon_trade_auto_buy);
            if (!mListData.contains(data)) {
                added = true;
                mListData.add(0, data);
            }
        }
        if (info != null && info.isShowCurrentTransfer()) {
            TradeItemModel data =new TradeItemModel(TradeItemModel.ID_CURRENT_TRANSFER, "当前转让", R.mipmap.icon_trade_current_transfer);
            if (!mListData.contains(data)) {
                added = true;
                mListData.add(data);
            }
        }
        // The adapter is refreshed only when something was inserted, so an event that changes
        // nothing causes no redraw.
        if (added) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onHandleBack(String s) {
        return false;
    }
}
