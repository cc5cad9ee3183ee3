/*
 * "My" page: a header with account figures and sign/transfer entries above a four-column grid of
 * menu items built locally by initItemList. Grid taps go through jump, which first requires a user
 * token via checkLogined and sends the user to login when there is none. The header taps route
 * directly without that check. Pull-to-refresh is wired but switched off, and initSubData loads
 * nothing. The inner adapter binds each item's icon and label and forwards its id to jump.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rae.swift.session.SessionManager;
import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.model.ResMyItemModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_base.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaibeiBaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sign)
    TextView mTvSinged;
    @BindView(R.id.nsv)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.cl_singed)
    ConstraintLayout mClSignAll;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_debug)
    TextView mTvDebug;
    @BindView(R.id.tv_amount_all)
    TextView mTvAmountAll;
    @BindView(R.id.tv_amount_hold)
    TextView mTvAmountHold;
    @BindView(R.id.tv_amount_useable)
    TextView mTvAmountUseable;
    @BindView(R.id.tv_amount_freeze)
    TextView mTvAmountFreeze;
    @BindView(R.id.tv_integral_all)
    TextView mTvIntegralAll;
    @BindView(R.id.tv_ticket_pick_up)
    TextView mTvTicketPickUp;
    @BindView(R.id.tv_exchange_ticket)
    TextView mTvExchangeTicket;
    @BindView(R.id.tv_property_transfer_in)
    TextView mTvPropertyTransferIn;
    @BindView(R.id.tv_property_transfer_out)
    TextView mTvPropertyTransferOut;

    /**
     * Filled by initItemList before the adapter is built, and handed to the adapter as its data.
     */
    List<ResMyItemModel> mListData = new ArrayList<>();
    MyItemAdapter mAdapter;

    @Override
    protected int getContextView() {
        return R.layout.fm_my;
    }

    @Override
    protected void initSubData() {

    }


    @Override
    protected void initView() {
        // Hides the debug entry, so onClickDebug fires only if the entry is made visible again.
        mTvDebug.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The gesture is disabled at the end of initView, so this listener runs only if the layout
        // is enabled again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });

        // Only logs the scroll positions; it does not change any view.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int i, int i1, int i2, int i3) {
                Logger.i("view", "i = " + i + ";i1 =" + i1 + ";i2 =" + i2 + ";i3 =" + i3);
            }
        });
        // Turns off pull-to-refresh for this page.
        mSwipeRefreshLayout.setEnabled(false);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Must run before the adapter is created so the grid starts with its items.
        initItemList();
        mAdapter = new MyItemAdapter(mListData);
        // With four columns, the six items from initItemList fill one row of four and a second row
        // of two.
        int column = 4; // 一行列数
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), column, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /********************************** Event **********************************/
    @OnClick(R.id.tv_debug)
    public void onClickDebug() {
        AppRouter.routeToDebug(getActivity());
    }

    /**
     * 去签到页面
     */
    @OnClick(R.id.tv_sign)
    public void onClickSign() {
        AppRouter.routeToMySigned(getActivity());
    }

    /**
     * 转入金额
     */
    @OnClick(R.id.tv_property_transfer_in)
    public void onClickPropertyTransferIn() {
        AppRouter.routeToMyTransferInAmount(getActivity());
    }

    /**
     * 转出金额
     */
    @OnClick(R.id.tv_property_transfer_out)
    public void onClickPropertyTransferOut() {
        AppRouter.routeToMyTransferOutAmount(getActivity());
    }

    /**
     * 跳转页面
     */
    protected void jump(int id) {
        // The login gate runs before any routing; without a token the user is sent to login and
        // nothing else happens.
        if (!checkLogined()) {
            return;
        }
        // An id with no matching case does nothing. The two password cases open the same screen,
        // with 0 for the login password and 1 for the trading password.
        switch (id) {
            case ResMyItemModel.ID_TRANSFER_RECODE: // 转账记录
                AppRouter.routeToMyTransferRecodeList(getActivity());
                break;
            case ResMyItemModel.ID_PROPERTY_RECODE: // 资金流水
                AppRouter.routeToMyPropertyRecodeList(getActivity());
                break;
            case ResMyItemModel.ID_INTEGRAL: // 积分兑换
                AppRouter.routeToMyIntegralExchange(getActivity());
                break;
            case ResMyItemModel.ID_ADDRESS: // 收货地址
                AppRouter.routeToMyPickUpAddressList(getActivity());
                break;
            case ResMyItemModel.ID_INVATE_REGISTER: // 邀请注册
                AppRouter.routeToMyInvateRegister(getActivity());
                break;
            case ResMyItemModel.ID_MY_INVATE: // 我的邀请
                AppRouter.routeToMyMyInvate(getActivity());
                break;
            case ResMyItemModel.ID_CHANGE_PWD_LOGIN: // 修改登录密码
                AppRouter.routeToMyChangePwd(getActivity(), 0);
                break;
            case ResMyItemModel.ID_CHANGE_PWD_PROPERTY: // 修改交易密码
                AppRouter.routeToMyChangePwd(getActivity(), 1);
                break;
            case ResMyItemModel.ID_CUSTOMER: // 联系客服
                AppRouter.routeToMyCustomerService(getActivity());
                break;

        }
    }

    /********************************** data **********************************/
    protected void initItemList() {
        // Appends in display order without clearing, so each call adds another six entries.
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_PROPERTY_RECODE, R.mipmap.icon_my_property_recode, "资金流水"));
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_INTEGRAL, R.mipmap.icon_my_integral, "积分兑换"));
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_ADDRESS, R.mipmap.icon_my_address, "收货地址"));
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_INVATE_REGISTER, R.mipmap.icon_my_invate_register, "邀请注册"));
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_MY_INVATE, R.mipmap.icon_my_invate, "我的邀请"));
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_CHANGE_PWD_LOGIN, R.mipmap.icon_my_change_pwd_login, "修改登录密码"));
    }


    /********************************** function **********************************/
    /**
     * 判断是否登录, 未登录去登录页面
     *
     * @return true 已登录
     */
    protected boolean checkLogined() {
        // Only the presence of a token counts as logged in. Routing to login is a side effect
        // here, so callers just return on false.
        TokenInfo token = SessionManager.getDefault().getUserToken();
        if (token != null) {
            return true;
        }
        AppRouter.routeToLogin(getActivity());
        return false;
    }

    protected void showSign(boolean isSigned) {
        // When signed, the sign entry is shown and both transfer entries are hidden; when not
        // signed, the reverse.
        if (isSigned) {
            mTvSinged.setVisibility(View.VISIBLE);
            mTvPropertyTransferOut.setVisibility(View.GONE);
            mTvPropertyTransferIn.setVisibility(View.GONE);
        } else {
            mTvSinged.setVisibility(View.GONE);
            mTvPropertyTransferOut.setVisibility(View.VISIBLE);
            mTvPropertyTransferIn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holder whose two fields are filled by MyFragment$MyItemHolder_ViewBinding.
     */
    public class MyItemHolder extends AbsBaseViewHolder {
        public MyItemHolder(View convertView) {
            super(convertView);
        }

        @BindView(R.id.tv_item_name)
        TextView mTvName;
        @BindView(R.id.iv_item)
        ImageView mIv;
    }

    public class MyItemAdapter extends AbsBaseAdapter<MyItemHolder, ResMyItemModel> {
        public MyItemAdapter(List<ResMyItemModel> listData) {
            super(listData);
        }

        @NonNull
        @Override
        public MyItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // attaches the item itself.
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my, viewGroup, false);
            return new MyItemHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull MyItemHolder viewHolder, int i, ResMyItemModel model) {
            viewHolder.mIv.setImageResource(model.res);
            viewHolder.mTvName.setText(model.txt);
            // The listener is set again on every bind, so a recycled holder routes by the id of
            // the model it now shows.
            viewHolder.itemView.setOnClickListener(v -> jump(model.id));
        }
    }

    @Override
    public boolean onHandleBack(String type) {
        return false;
    }
}
