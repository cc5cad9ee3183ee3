/*
 * Shows the trade protocol dialog: a web page, the model's text in a scrollable view, and a
 * protocol toggle. The toggle's state is held in the view's tag and in isSelProtocol. The right
 * button is only passed on to the base dialog once the toggle is selected; otherwise a toast is
 * shown and the dialog stays open.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.biz.WebViewSettingUtils;

public class TradeProtocolDialog extends CommonDailog1<String> {

    /**
     * Starts false, so the right button is blocked until the protocol toggle has been tapped once;
     * only onClickProtocol changes it, and onClickRight reads it.
     */
    boolean isSelProtocol = false;

    public TradeProtocolDialog(@NonNull Context context) {
        super(context);
    }

    public TradeProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getContextView() {
        return R.layout.dialog_trade_protocol;
    }

    @Override
    @NonNull
    protected View createContextView(ViewGroup parent, Common1DialogModel<String> model) {
        View contextView = super.createContextView(parent, model);
        WebView webView = contextView.findViewById(R.id.wv);
        WebViewSettingUtils.setWebView(mContext, webView);
        webView.loadUrl("http://shop.example/m/article/2462.html");

        TextView tvContext = contextView.findViewById(R.id.tv_context);
        TextView tvProtocol = contextView.findViewById(R.id.tv_protocol);
        tvContext.setText(model.t);
        // Without a scrolling movement method the TextView would cut off long model text instead
        // of letting it scroll.
        tvContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvProtocol.setOnClickListener(this::onClickProtocol);
        return contextView;
    }

    private void onClickProtocol(View v) {
        // 根据tag切换协议选中状态
        String tag = (String) v.getTag();
        // A null or empty tag counts as "0", so the first tap selects the toggle; a tag of "1"
        // gives false, so the next tap clears it.
        isSelProtocol = !"1".equals(TextUtils.isEmpty(tag) ? "0" : tag);
        v.setSelected(isSelProtocol);
        // The new state is written back into the tag so that the next tap flips it again.
        v.setTag(isSelProtocol ? "1" : "0");
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
    }



    @Override
    protected void onClickRight(View v) {
        // When the protocol is not accepted, super is never called, so the right-click handling of
        // the base dialog does not run.
        if (!isSelProtocol) {
            Toast.makeText(mContext, "请同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onClickRight(v);
    }
}
