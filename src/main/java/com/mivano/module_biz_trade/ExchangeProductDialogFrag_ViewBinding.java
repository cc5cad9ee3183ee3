/*
 * Binds the exchange dialog's views and clicks. The constructor looks up the four views the
 * fragment reads and stores them in its fields. It then attaches click listeners to the cancel,
 * confirm, minus and plus views, and each listener calls the matching fragment method. unbind
 * reverses all of this and can run only once per instance.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeProductDialogFrag_ViewBinding implements Unbinder {
    private ExchangeProductDialogFrag target;

    /**
     * The clicked views are kept so unbind can detach their listeners. Each field pairs with the
     * button assigned to it in the constructor.
     */
    private View view7f0b015a;
    private View view7f0b015f;
    private View view7f0b0196;
    private View view7f0b01b5;

    @UiThread
    public ExchangeProductDialogFrag_ViewBinding(final ExchangeProductDialogFrag target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field name when the id is missing from source, so a layout
        // without one of these views fails at bind time instead of leaving a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mTvCountEnable = Utils.findRequiredViewAsType(source, R.id.tv_count_enable, "field 'mTvCountEnable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
        view7f0b015a = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click is
        // re-enabled, so a rapid double tap reaches the fragment method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConFirm'");
        view7f0b015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConFirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClickSub'");
        view7f0b01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSub();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onClickPlus'");
        view7f0b0196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlus();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeProductDialogFrag target = this.target;
        // target also works as the bound marker, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContext = null;
        target.mEtCount = null;
        target.mTvCountEnable = null;

        view7f0b015a.setOnClickListener(null);
        view7f0b015a = null;
        view7f0b015f.setOnClickListener(null);
        view7f0b015f = null;
        view7f0b01b5.setOnClickListener(null);
        view7f0b01b5 = null;
        view7f0b0196.setOnClickListener(null);
        view7f0b0196 = null;
    }
}
