/*
 * Runs a dialog, shown as a SlideDialog, where the user picks how many units of one product to
 * exchange and then confirms. The product model comes in through the fragment arguments and is
 * read back in onActivityCreated. Every text change in mEtCount is copied into that model, which
 * getChangeInfo returns. The plus and minus buttons and the text watcher share the isCheckCount
 * flag, which decides whether the next change is clamped to the range 1 to exchangenNum. Confirm
 * calls exchange on a presenter, and both its success and failure callbacks close the dialog.
 */
package com.mivano.module_biz_trade;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rae.widget.dialog.impl.SlideDialog;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductOptionContract;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductOptionPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.view.BasicDialogFragment;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;

public class ExchangeProductDialogFrag extends BasicDialogFragment implements ExchangeProductOptionContract.View {
    ResTradeExchangeProductListItemModel mModel;
    ExchangeProductOptionContract.Presenter mPresenter;

    /**
     * When false, the next afterTextChanged skips checkCount and only sets the flag back to true.
     * It starts false so that the initial "1" written in onActivityCreated is not validated.
     */
    private boolean isCheckCount = false;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_count_enable)
    TextView mTvCountEnable;

    /**
     * Stores the model under the "model" key, which is the same key onActivityCreated reads.
     * Keeping it in the arguments lets the model come back when the fragment is recreated.
     */
    public static ExchangeProductDialogFrag newInstance(ResTradeExchangeProductListItemModel model) {
        Bundle args = new Bundle();
        args.putParcelable("model", model);
        ExchangeProductDialogFrag fragment = new ExchangeProductDialogFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_exchange_product_info;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including edits made by code, is copied into count before any
                // clamping. A clamped edit therefore writes count twice: first the raw text, then
                // the corrected value from the nested call.
                mModel.count = s.toString();
                // the change right after a programmatic reset is not validated again
                if (isCheckCount) {
                    checkCount(s.toString());
                } else {
                    // Re-arms validation, so only the one change that follows a programmatic reset
                    // is skipped.
                    isCheckCount = true;
                }
            }
        });
        return view;
    }

    /**
     * mModel is assigned before mEtCount.setText("1") because that call fires the watcher, and the
     * watcher writes mModel.count.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        mModel = bundle.getParcelable("model");
        mTvTitle.setText("兑换商品");
        if (!TextUtils.isEmpty(mModel.productTradeName)) {
            mTvContext.setVisibility(View.VISIBLE);
            mTvContext.setText(mModel.productTradeName);
        }
        mTvCountEnable.setText(String.format("可兑：%s", "" + mModel.exchangenNum));
        // The field starts at 1 with the cursor after it. The watcher stores "1" in the model
        // without validating it, because isCheckCount is still false.
        mEtCount.setText("1");
        mEtCount.setSelection(1);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SlideDialog(getContext());
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        InputMethodManagerUtils.hideSoftInput(getContext(), mEtCount);
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConFirm() {
        InputMethodManagerUtils.hideSoftInput(getContext(), mEtCount);
        if (mPresenter == null) {
            mPresenter = new ExchangeProductOptionPresenterImpl(this);
        }
        mPresenter.exchange();
    }

    @OnClick(R.id.tv_sub)
    public void onClickSub() {
        addOrSubCount(-1);
    }

    @OnClick(R.id.tv_plus)
    public void onClickPlus() {
        addOrSubCount(1);
    }


    @Override
    public ResTradeExchangeProductListItemModel getChangeInfo() {
        return mModel;
    }

    @Override
    public void onExchangeFailed(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onExchangeSuccess() {
        AppRouter.routeToMyTransferSuccess(getActivity(), 3);
        dismiss();
    }


    /**
     * Adds count to the current number, raises the result to at least 1, and writes it back with
     * validation on so the watcher also caps it at exchangenNum. Example with exchangenNum 5 and
     * text "5": plus gives 6, and setText("6") runs checkCount, which rewrites the field to "5".
     */
    private void addOrSubCount(int count) {
        if (mModel == null) {
            Toast.makeText(getActivity(), "暂未获取数据，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = mEtCount.getText().toString();
        // An empty field counts as 0, so plus on an empty field gives 1, and minus gives -1, which
        // is then raised to 1.
        int newCount = FormatUtils.formatStr2Int(TextUtils.isEmpty(text) ? "0" : text);
        newCount = newCount + (count);
        if (newCount <= 0) {
            newCount = 1;
        }
        // Forces validation of the write below, whatever state the flag is in.
        isCheckCount = true;
        mEtCount.setText("" + newCount);
        // The watcher may have clamped the text, so the cursor goes to the end of what is shown.
        mEtCount.setSelection(mEtCount.getText().length());
    }

    /**
     * Rewrites the field only when a bound or a parse failure changed the value. isCheckCount is
     * cleared just before the rewrite so that the watcher skips the nested change, which keeps
     * checkCount from calling itself again.
     */
    private void checkCount(String count) {
        if (mModel == null) {
            Toast.makeText(getActivity(), "暂未获取数据，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty field is left alone, so the user can delete the digits and type a new number.
        if (TextUtils.isEmpty(count)) {
            return;
        }
        final int maxCount = mModel.exchangenNum;
        boolean isChg = false;
        int value = 1;
        try {
            value = Integer.parseInt(count);
        } catch (Exception e) {
            // Text that is not an int, for example a number past Integer.MAX_VALUE, leaves value
            // at 1 and forces a rewrite.
            isChg = true;
        }
        // The lower bound is applied first, so when exchangenNum is below 1 the upper bound wins.
        // With maxCount 0, "3" becomes "0".
        if (value < 1) {
            value = 1;
            isChg = true;
        }
        if (value > maxCount) {
            value = maxCount;
            isChg = true;
        }
        if (isChg) {
            isCheckCount = false;
            mEtCount.setText("" + value);
            mEtCount.setSelection(("" + value).length());
        }
    }

}
