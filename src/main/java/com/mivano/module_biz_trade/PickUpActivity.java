/*
 * Screen for picking up held goods. It reads the trade number, hold type and minimum pick-up count
 * from the launching intent, loads the address list and shows its first entry, and fills product
 * and quantity data from the pick-up view callbacks. The quantity field is copied into
 * mResPickUpInfoModel.pickUpCount on every edit and stepped by the minus and plus buttons. On each
 * focus change it is clamped between minDeliverCount and canDeliveryCount. A global-layout
 * listener treats a large gap below the visible window as the soft keyboard and clears focus when
 * it closes, which runs that clamp. Submitting asks for confirmation, and the getters hand the
 * trade number, hold type, model and address id to the pick-up presenter.
 */
package com.mivano.module_biz_trade;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.event.AddressSelSuccessEvent;
import com.mivano.module_baibeibase.event.RefreshHoldListEvent;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResPickUpInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.address.AddressListContract;
import com.mivano.module_baibeibase.presenter.address.AddressListPresenterImpl;
import com.mivano.module_baibeibase.presenter.pickup.PickUpContract;
import com.mivano.module_baibeibase.presenter.pickup.PickUpPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_base.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this router path; initDataInner reads the productTradeNo, holdType and
 * minDeliverCount extras from the launching intent.
 */
@Route(path = "/trade/pick_up")
public class PickUpActivity extends BaibeiBaseActivity implements PickUpContract.View, AddressListContract.View {

    @BindView(R2.id.cl_main)
    ConstraintLayout mClMain;

    @BindView(R2.id.cl_address_empty)
    ConstraintLayout mClAddressEmpty;

    @BindView(R2.id.cl_address)
    ConstraintLayout mClAddress;

    @BindView(R2.id.tv_name)
    TextView mTvName;

    @BindView(R2.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R2.id.tv_address)
    TextView mTvAddress;

    @BindView(R2.id.iv_product)
    ImageView mIv;

    @BindView(R2.id.tv_title_product)
    TextView mTvNameProduct;

    @BindView(R2.id.tv_price)
    TextView mTvPrice;

    @BindView(R2.id.tv_count)
    TextView mTvCount;

    @BindView(R2.id.et_count)
    EditText mEtCount;

    @BindView(R2.id.fl_address)
    FrameLayout mFlAddr;


    /**
     * Built in initView and added to mClMain's tree observer; the same instance is needed again in
     * onDestroy to remove it.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;


    PickUpContract.Presenter mPresenter;

    AddressListContract.Presenter mPresenterAddr;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created on the first call and reused afterwards, so later calls, such as the one in
        // onPickUpSuccess, get the same presenter.
        if(mPresenter == null){
            mPresenter = new PickUpPresenterImpl(PickUpActivity.this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_pick_up;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; while registered, onEventAddAddrSuccess reloads
        // addresses when an AddressSelSuccessEvent is posted.
        EventBus.getDefault().register(this);

        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before pick-up info arrives are not stored. Once a model exists,
                // every change is copied into pickUpCount, including setText calls made by this
                // class, and getReqPickUpInfo exposes it.
                if (mResPickUpInfoModel != null) {
                    mResPickUpInfoModel.pickUpCount = s.toString();
                }
            }
        });

        mEtCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mResPickUpInfoModel == null) {
                    return;
                }

                // Runs both when focus is gained and when it is lost, since hasFocus is not
                // checked. If checkCount rewrites the text, afterTextChanged syncs pickUpCount
                // again.
                mResPickUpInfoModel.pickUpCount = mEtCount.getText().toString();
                checkCount(mEtCount.getText().toString());
            }
        });

        //监听键盘
        mOnGlobalLayoutListener = () -> {
            //判断窗口可见区域大小
            Rect rect = new Rect();
            // rect.bottom is the lowest visible pixel of the window. For example, a 1920px screen
            // with bottom 1100 gives heightDiff 820, above the threshold, so the keyboard counts
            // as shown.
            mClMain.getWindowVisibleDisplayFrame(rect);
            //可见区域底部与屏幕底部的差值超过该阈值，视为键盘弹出
            final int keyboardHeightThreshold = ViewUtils.dip2px(BaibeiBaseApplication.sInstance.getApplicationContext(), 60);
            //获取屏幕的高度
            final int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            final int heightDiff = screenHeight - rect.bottom;
            Logger.i("view", "rect.bottom = " + rect.bottom + "；heightDiff = " + heightDiff);

            // mKeyboardHeight keeps the last detected height, so a show or a hide is handled once
            // per change and not on every layout pass. Hiding clears focus, which runs the focus
            // listener and clamps the count.
            if (mKeyboardHeight != heightDiff && heightDiff > keyboardHeightThreshold) {
                mKeyboardHeight = heightDiff;
                Logger.i("view", "调用onGlobalLayout keyboardDidShow");

            } else if (mKeyboardHeight != 0 && heightDiff <= keyboardHeightThreshold) {
                Logger.i("view", "调用onGlobalLayout 键盘隐藏");
                mKeyboardHeight = 0;
                View view = mClMain.findFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        };
        // Must run after the listener is assigned, because addOnGlobalLayoutListener skips a null
        // listener.
        addOnGlobalLayoutListener();
    }

    String mProductTradeNo;
    String mHoldType;
    int minDeliverCount;

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // Missing extras leave the two strings null and minDeliverCount at 0.
        mProductTradeNo = getIntent().getStringExtra("productTradeNo");
        mHoldType = getIntent().getStringExtra("holdType");
        minDeliverCount = getIntent().getIntExtra("minDeliverCount", 0);

        mPresenterAddr = new AddressListPresenterImpl(this);
        // The result comes back through the three address-list callbacks, and each of them ends in
        // selAddr.
        mPresenterAddr.getAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
        removeGlobalOnLayoutListener();

    }


    @OnClick(R2.id.fl_address)
    public void onClickAddress() {
        AppRouter.routeToMyPickUpAddressList(this);
    }

    private boolean isCheckCount = false;


    @OnClick(R2.id.tv_sub)
    public void onClickSub() {
        addOrSubCount(-1);
    }

    @OnClick(R2.id.tv_plus)
    public void onClickPlus() {

        addOrSubCount(1);
    }

    @OnClick(R2.id.btn_submit)
    public void onClickSubmit() {

        // Clearing focus runs the focus listener first, so the count is clamped before the
        // confirmation dialog appears.
        View view = mClMain.findFocus();
        if (view != null) {
            view.clearFocus();
        }

        InputMethodManagerUtils.hideSoftInput(this);

        CommonDailog1.Common1DialogModel dialogModel = new CommonDailog1.Common1DialogModel<>();
        dialogModel.txtTitle = "确认提货？";
        dialogModel.t = "提货成功后，订单无法撤销！";
        dialogModel.txtBottomLeft = "取消";
        dialogModel.txtBottomRight = "确定";
        DialogShowUtils.showDialogTwoBtn(this, dialogModel, new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View v) {
                // The pick-up request is sent only from the confirm listener; its inputs come from
                // the getters below.
                mPresenter.pickUp();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddAddrSuccess(AddressSelSuccessEvent event) {
        // Reloads the whole list and ignores the event's contents, so the first entry is shown
        // again.
        mPresenterAddr.getAddressList();
    }


    @Override
    public String getReqProductTradeNo() {
        return mProductTradeNo;
    }

    @Override
    public String getReqHoldType() {
        return mHoldType;
    }

    @Override
    public ResPickUpInfoModel getReqPickUpInfo() {
        return mResPickUpInfoModel;
    }

    @Override
    public String getAddressId() {
        // An empty string stands for no address selected.
        return mAddrModel != null ? mAddrModel.getId() : "";
    }

    /**
     * 0 means the keyboard is considered hidden.
     */
    int mKeyboardHeight = 0;

    /**
     * Null until onGetMyHoldPickUpInfoSuccess. While it is null, the stepper buttons and
     * checkCount only show a toast, and text edits are not stored.
     */
    ResPickUpInfoModel mResPickUpInfoModel;

    @Override
    public void onGetMyHoldPickUpInfoFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetMyHoldPickUpInfoSuccess(ResPickUpInfoModel model) {
        setPickUpInfo(model);
    }

    @Override
    public void onPickUpFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPickUpSuccess() {
        CommonDailog1.Common1DialogModel dialogModel = new CommonDailog1.Common1DialogModel<>();
        dialogModel.txtTitle = "提货成功";
        dialogModel.txtBottomLeft = "继续提货";
        dialogModel.txtBottomRight = "查看记录";
        DialogShowUtils.showDialogTwoBtn(this, dialogModel, new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View v) {
                        // The left button stays on this screen and calls start() on the same
                        // presenter again.
                        getAppPresenter().start();
                    }
                },
                new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View v) {
                        // The hold-list refresh event is posted before the record list opens and
                        // this screen finishes.
                        EventBus.getDefault().post(new RefreshHoldListEvent());
                        AppRouter.routeToTradePickUpRecodeList(PickUpActivity.this);

                        finish();
                    }
                });
    }

    ResAddrssModel mAddrModel;

    @Override
    public void onGetAddressListFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        selAddr(null);
    }

    @Override
    public void onGetAddressListEmpty() {
        selAddr(null);
    }

    @Override
    public void onGetAddressListSuccess(List<ResAddrssModel> dataList) {
        // Only the first entry is shown; an empty result is reported separately through
        // onGetAddressListEmpty.
        selAddr(dataList.get(0));
    }


    /**
     * Steps the field by addCount with a floor of 1 and no upper bound here. For example, text "1"
     * with -1 gives 0, which is raised to 1, and empty text counts as 0, so plus gives 1. The
     * minimum and available limits are applied later, on the next focus change.
     */
    private void addOrSubCount(int addCount) {
        if (mResPickUpInfoModel == null) {
            Toast.makeText(this, "暂未获取数据，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        //获取焦点
        mEtCount.requestFocus();
        // Focus is requested so that the later blur runs checkCount on the new value.
        InputMethodManagerUtils.showSoftInput(this, mEtCount);
        // 计算，加减1
        String countStr = mEtCount.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            countStr = "0";
        }

        int count = FormatUtils.formatStr2Int(countStr);

        count = count + addCount;//加1，或者减1
        if (count <= 0) {
            count = 1;
        }

        isCheckCount = true;

        mEtCount.setText(count + "");
        mEtCount.setSelection((count + "").length());
    }

    /**
     * Clamps the typed count into minDeliverCount..canDeliveryCount, and the upper bound wins when
     * the two conflict. With min 5 and available 20, "3" becomes 5, "30" becomes 20 and unparsable
     * text becomes 5. With available 2, "3" becomes 2.
     */
    private void checkCount(String countStr) {
        if (mResPickUpInfoModel == null) {
            Toast.makeText(this, "暂未获取数据，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // 校验数据合法性
        if (TextUtils.isEmpty(countStr)) {
            // Empty text is left alone, so pickUpCount can stay empty.
            return;
        }

        int minCount = minDeliverCount;
        int canDeliverCount = mResPickUpInfoModel.canDeliveryCount;

        boolean isEdit = false;
        // This default is kept when parsing fails, for example on text too long for an int.
        int realCount = minCount;
        try {
            realCount = Integer.parseInt(countStr);
        } catch (Exception e) {
            // 无法解析时按最小提货数量处理
            isEdit = true;
        }

        if (realCount < minCount) {
            isEdit = true;
            realCount = minCount;
        }

        if (realCount > canDeliverCount) {
            isEdit = true;
            realCount = canDeliverCount;
        }

        // The text is rewritten only when a limit changed it; the setText also updates pickUpCount
        // through the text watcher.
        if (isEdit) {
            isCheckCount = false;

            mEtCount.setText(realCount + "");
            mEtCount.setSelection((realCount + "").length());
        }
    }

    /**
     * A null model shows the empty-address placeholder, and getAddressId then returns an empty
     * string.
     */
    private void selAddr(ResAddrssModel model) {

        // The address area becomes visible on the first address result, whether it succeeded or
        // not.
        mFlAddr.setVisibility(View.VISIBLE);

        mAddrModel = model;
        if (mAddrModel == null) {
            mClAddressEmpty.setVisibility(View.VISIBLE);
            mClAddress.setVisibility(View.GONE);
        } else {
            mClAddressEmpty.setVisibility(View.GONE);
            mClAddress.setVisibility(View.VISIBLE);
            setAddrView();
        }
    }

    /**
     * Needs mAddrModel to be non-null, which selAddr checks first; the address parts are joined
     * with no separator.
     */
    private void setAddrView() {
        //收货人
        mTvName.setText(mAddrModel.getReceivingName());
        //联系方式
        mTvMobile.setText(mAddrModel.getReceivingMobile());
        //省 市 区 收货地址
        String addr = mAddrModel.getProvince()
                + mAddrModel.getCity()
                + mAddrModel.getArea()
                + mAddrModel.getReceivingAddress();
        mTvAddress.setText(addr);
    }

    /**
     * A null model is replaced by an empty one, so the null checks elsewhere treat the info as
     * loaded.
     */
    private void setPickUpInfo(ResPickUpInfoModel model) {
        if (model == null) {
            model = new ResPickUpInfoModel();
        }
        // Assigned before the setText below, so the text watcher writes minDeliverCount into this
        // model's pickUpCount.
        mResPickUpInfoModel = model;

        //图片
        AppGlideModule.displayImgHasRadius(model.productImg, mIv, 3);

        //文字
        mTvNameProduct.setText(model.productName);
        mTvPrice.setText(String.format("零售价格：%s", FormatUtils.formatAmount("" + model.newPrice)));
        mTvCount.setText(String.format("可提数量：%d", model.canDeliveryCount));
        //提货数量
        mEtCount.setText(minDeliverCount + "");
        // The field starts at minDeliverCount rather than at a value from the model, for example 0
        // when the extra was absent.
        mEtCount.setSelection((minDeliverCount + "").length());
    }

    private void addOnGlobalLayoutListener() {
        // The null checks cover calls made before the views are bound or the listener is built.
        if (mClMain != null && mClMain.getViewTreeObserver() != null && mOnGlobalLayoutListener != null) {
            mClMain.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    private void removeGlobalOnLayoutListener() {
        Logger.i("view", "onDestroy mOnGlobalLayoutListener = " + mOnGlobalLayoutListener + ";mClMain = " + mClMain);
        if (mOnGlobalLayoutListener != null) {
            if (mClMain != null && mClMain.getViewTreeObserver() != null) {
                // removeOnGlobalLayoutListener exists from JELLY_BEAN on; older devices use the
                // older method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mClMain.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                } else {
                    mClMain.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
                }
            }
        }
    }

    private String countBefore = "";
    private String countAfter = "";
}
