/*
 * Confirmation dialog for an auto-buy agreement that shows the confirmer's name and time from
 * AutoBuyProtocolModel. The agreement toggle keeps its state in its view tag, "1" for agreed and
 * "0" otherwise. That same state drives the toggle's selected look and whether confirm is enabled.
 * Confirm dismisses the dialog and passes the click on to the registered listener only when the
 * tag is "1".
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivano.module_baibeibase.R;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public class AutoBuyProtocolDialog extends AbsWindowDialog<AutoBuyProtocolDialog.AutoBuyProtocolModel> {

    TextView mTvProtocalSwitch;
    TextView mTvConfirm;
    /**
     * Optional; when it is null, a valid confirm still dismisses the dialog.
     */
    IDialogBtnClickListener<AutoBuyProtocolDialog.AutoBuyProtocolModel> mDialogBtnClickListener;

    public AutoBuyProtocolDialog(Context context) {
        super(context);
    }

    public AutoBuyProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IDialogBtnClickListener getmDialogBtnClickListener() {
        return mDialogBtnClickListener;
    }

    public void setmDialogBtnClickListener(IDialogBtnClickListener<AutoBuyProtocolModel> mDialogBtnClickListener) {
        this.mDialogBtnClickListener = mDialogBtnClickListener;
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup container, AutoBuyProtocolDialog.AutoBuyProtocolModel item) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_protocol_auto_buy, container, false);

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> this.dismiss());
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(v -> this.onClickRight(v));

        TextView tv_title = view.findViewById(R.id.tv_username);
        tv_title.setText(String.format("确认人：%s", item.name));
        // The same local is reused for the time view once the name text is set.
        tv_title = view.findViewById(R.id.tv_time);
        tv_title.setText(String.format("时间：%s", item.time));
        mTvProtocalSwitch = view.findViewById(R.id.tv_protocol);
        mTvProtocalSwitch.setOnClickListener(v -> {
            // Any tag other than "1", including null, counts as not agreed, so a tap flips "0" to
            // "1" and "1" to "0".
            String tag = (String) v.getTag();
            // toggle the agreement state
            this.onClickProtocal(!"1".equals(tag));
        });
        // Every freshly built view starts as not agreed, with confirm disabled and tag "0"; the
        // toggle's click handler depends on this tag being set.
        onClickProtocal(false);
        return view;
    }

    /**
     * Sets the selected state, the confirm enablement and the tag together so the three never
     * disagree.
     */
    private void onClickProtocal(boolean agreed) {
        mTvProtocalSwitch.setSelected(agreed);
        mTvConfirm.setEnabled(agreed);

        String tag = agreed ? "1" : "0";
        mTvProtocalSwitch.setTag(tag);
    }

    protected void onClickRight(View v) {

        String tag = (String) mTvProtocalSwitch.getTag();
        // Re-checks the tag even though confirm stays disabled until agreement, so a direct call
        // without agreement only shows a toast.
        if (!"1".equals(tag)) {
            Toast.makeText(mContext, "请同意协议！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed before the listener is notified.
        this.dismiss();
        if (mDialogBtnClickListener != null) {
            mDialogBtnClickListener.onClickListener(v);
            // The listener gets both overloads in turn: first the view alone, then the view with
            // the inherited mData.
            mDialogBtnClickListener.onClickListener(v, mData);
        }
    }

    public static class AutoBuyProtocolModel {
        public String name;
        public String time;
    }
}
