/*
 * Signing form that collects name, ID number, bank account, mobile, password and, for the company
 * type, a card type and a contact person, then submits them through a SignedContract presenter.
 * Two drop-down popups choose the customer type and the card type; each choice updates the visible
 * rows and labels and the matching field of a shared ReqSignModel. On submit the text inputs are
 * copied into that same model, which the presenter reads through getSignInfo. A success hands the
 * model to SignHelper, while a failure shows either a one-button dialog or a toast, depending on
 * the code.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.biz.SignHelper;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.http.ApiStateCode;
import com.mivano.module_baibeibase.model.ReqSignModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.SignedContract;
import com.mivano.module_baibeibase.presenter.user.SignedPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.UserInfoContract;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_widget.et.ClearEditText;

@Route(path = "/my/signed")
public class SignedActivity extends BaibeiBaseActivity implements SignedContract.View{
    @BindView(R2.id.et_name)
    ClearEditText mEtName;
    @BindView(R2.id.et_id)
    ClearEditText mEtId;
    @BindView(R2.id.et_bank_account)
    ClearEditText mEtBankAccount;
    @BindView(R2.id.et_mobile)
    ClearEditText mEtMobile;
    @BindView(R2.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R2.id.iv_eyes)
    ImageView mIvEyes;

    //统一组织机构代码
    @BindView(R2.id.iv_trangle_card_type)
    ImageView mIvTrangleCardType;
    @BindView(R2.id.tv_card_type)
    TextView mTvCardType;
    //企业， 个人
    @BindView(R2.id.iv_trangle_customer_type)
    ImageView mIvTrangleCustomerType;
    @BindView(R2.id.tv_customer_type)
    TextView mTvCustomerType;
    @BindView(R2.id.tv_trade_account)
    TextView mTvTradeAccount;

    //链接人 姓名
    @BindView(R2.id.et_linkman)
    ClearEditText mEtLinkman;

    @BindView(R2.id.cl_card_type_all)
    ConstraintLayout mClCardTypeAll;

    @BindView(R2.id.cl_linkman_all)
    ConstraintLayout mClLInkmanAll;

    SignedContract.Presenter mPresenter;
    UserInfoContract.Presenter mPresenterUserInfo;

    /**
     * Shared by the popups, initParams and the presenter: the popups set type and cardType, and
     * submit fills the text fields. Created in initDataInner.
     */
    ReqSignModel mReqSignModel;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Lazy and cached; onClickSubmit calls mPresenter directly, so it stays null until this
        // method has run.
        if (mPresenter == null) {
            mPresenter = new SignedPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_signed;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mEtPwd.withShowEyesView(mIvEyes, false);
        // Starts in the personal layout. If this runs before initDataInner, mReqSignModel is still
        // null, and only the company branch of setViewByType writes to it.
        setViewByType(true);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mReqSignModel = new ReqSignModel();
        UserInfo user = SessionManager.getDefault().getUser();
        // Reads the logged-in user from the default session; the trade account is only displayed
        // and is not copied into the model.
        mTvTradeAccount.setText(user.getCustomerNo());
    }

    @OnClick(R2.id.tv_customer_type)
    public void onClickCustomerType() {
        PopupWindow pw = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = LayoutInflater.from(this).inflate(R.layout.lay_sign_customer_type, null, false);
        pw.setContentView(v);
        // Touching outside dismisses the popup, which fires the dismiss listener below and resets
        // the arrow.
        pw.setOutsideTouchable(true);

        SignedActivity activity = this;
        v.findViewById(R.id.tv_one).setOnClickListener((view) -> {
            activity.setViewByType(true);
            // Customer type 1 goes with the personal layout, 2 with the company layout.
            activity.mReqSignModel.type = "1";
            activity.mIvTrangleCustomerType.setRotation(0);
            pw.dismiss();
        });
        TextView tv = v.findViewById(R.id.tv_two);
        tv.setOnClickListener((view) -> {
            activity.setViewByType(false);
            activity.mReqSignModel.type = "2";
            activity.mIvTrangleCustomerType.setRotation(0);
            pw.dismiss();
        });
        // The arrow points up while the list is open, and turns back when the popup closes.
        mIvTrangleCustomerType.setRotation(180);
        pw.setOnDismissListener(() -> mIvTrangleCustomerType.setRotation(0));

        // When the config allows personal signing only, the second option is hidden, leaving type
        // 1 as the only choice.
        if (AppConfig.isShowPersonSignOnly()) {
            tv.setVisibility(View.GONE);
        }
        else {
            tv.setVisibility(View.VISIBLE);
        }

        pw.showAsDropDown(mTvCustomerType, 0, 5);
    }

    @OnClick(R2.id.tv_card_type)
    public void onClickCardType() {
        PopupWindow pw = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = LayoutInflater.from(this).inflate(R.layout.lay_sign_card_type, null, false);
        pw.setContentView(v);
        pw.setOutsideTouchable(true);
        SignedActivity activity = this;
        v.findViewById(R.id.tv_one).setOnClickListener((view) -> {
            activity.mIvTrangleCardType.setRotation(0);
            // Card type 1 pairs with the organization-code wording, 2 with the credit-code
            // wording.
            activity.mReqSignModel.cardType = "1";
            activity.setCardType(true);
            pw.dismiss();
        });
        v.findViewById(R.id.tv_two).setOnClickListener((view) -> {
            activity.setCardType(false);
            activity.mReqSignModel.cardType = "2";
            activity.mIvTrangleCardType.setRotation(0);
            pw.dismiss();
        });
        mIvTrangleCardType.setRotation(180);
        pw.setOnDismissListener(() -> mIvTrangleCardType.setRotation(0));
        pw.showAsDropDown(mTvCardType, 0, 5);
    }

    @OnClick(R2.id.btn_submit)
    public void onClickSubmit() {
        //初始化数据
        initParams();
        //提交
        mPresenter.sign();
    }

    @Override
    public ReqSignModel getSignInfo() {
        return mReqSignModel;
    }

    @Override
    public void onSignedFailed(int code, String msg) {
        // Only the dedicated sign-failed code gets the one-button dialog, with msg as its
        // start-aligned body; every other code shows msg as a short toast.
        if (code == ApiStateCode.STATE_CODE_SIGN_FAILED_INT) {
            CommonDailog2.Common2DailogModel model = new CommonDailog2.Common2DailogModel();
            model.txtTitle = "签约失败";
            model.t = msg;
            model.txtBottomRight = "重新填写";
            model.gravity = Gravity.START;

            DialogShowUtils.showDialogOneBtn(this, model, null);
        }
        else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSignedSuccess() {
        SignHelper.jumpH5Sign(this, mReqSignModel);
    }

    /**
     * Switches between the personal and company forms. Personal hides the card-type and contact
     * rows and caps the ID input at 18 characters; company shows those rows and makes the ID input
     * plain text.
     */
    private void setViewByType(boolean isPersonal) {
        if (isPersonal) {
            mClCardTypeAll.setVisibility(View.GONE);
            mClLInkmanAll.setVisibility(View.GONE);

            mTvCustomerType.setText("个人");
            mEtId.setHint("请输入身份证号码");
            // setFilters replaces any earlier filters, and the company branch never resets them,
            // so the 18-character cap stays in place after switching to company.
            mEtId.setFilters(new InputFilter[] {new InputFilter.LengthFilter(18)});
        }
        else {
            mClCardTypeAll.setVisibility(View.VISIBLE);
            mClLInkmanAll.setVisibility(View.VISIBLE);

            mTvCustomerType.setText("企业");
            mEtId.setInputType(InputType.TYPE_CLASS_TEXT);
            // The labels switch to the organization-code wording, and the model's cardType goes
            // with them until the card-type popup picks another.
            setCardType(true);
            mReqSignModel.cardType = "1";
        }
    }

    private void setCardType(boolean isOrganization) {
        // Defaults to the credit-code wording; passing true switches to the organization-code
        // wording. Example: setCardType(true) sets both the hint and the label from the
        // organization-code name.
        String name = "统一社会信用代码";
        if (isOrganization) {
            name = "统一组织机构代码";
        }
        mEtId.setHint(String.format("请输入%s", name));
        mTvCardType.setText(name);
    }

    /**
     * Copies every text input into the model, including the contact field even when its row is
     * hidden; type and cardType come from the popups, not from here.
     */
    private void initParams() {
        mReqSignModel.name = mEtName.getText().toString();
        mReqSignModel.id = mEtId.getText().toString();
        mReqSignModel.bankAccount = mEtBankAccount.getText().toString();
        mReqSignModel.mobile = mEtMobile.getText().toString();
        mReqSignModel.pwd = mEtPwd.getText().toString();
        mReqSignModel.linkman = mEtLinkman.getText().toString();
    }
}
