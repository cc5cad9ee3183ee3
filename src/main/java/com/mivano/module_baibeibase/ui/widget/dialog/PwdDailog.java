/*
 * Builds a six-box PIN entry dialog: typed characters go into an EditText, and each one shows as a
 * "*" in the box at its position. The box after it is cleared, so that deleting a character erases
 * its mask. Tapping the box row opens the soft keyboard on that EditText and focuses it. The
 * confirm button dismisses the dialog and then calls onClickRight, an empty hook for subclasses.
 * An empty title or button label in the model is replaced with a default text.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_widget.dialog.AbsWindowDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class PwdDailog extends AbsWindowDialog<PwdDailog.CommonListDailogModel> {

    public static class CommonListDailogModel {
        public String txtBottomRight;
        public String txtTitle;
    }

    /**
     * Holds the six mask boxes in on-screen order; the box at index i shows character i+1.
     */
    private List<TextView> mListTv = new ArrayList<>();
    protected TextView mTvBottomRight;
    protected TextView mTvTitle;

    public PwdDailog(Context context) {
        super(context);
    }

    public PwdDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, CommonListDailogModel model) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_pwd, viewGroup, false);
        mTvBottomRight = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        EditText editText = view.findViewById(R.id.et);
        ConstraintLayout llPwd = view.findViewById(R.id.ll_pwd);
        TextView mTvOne = view.findViewById(R.id.tv_one);
        TextView mTvTwo = view.findViewById(R.id.tv_two);
        TextView mTvThree = view.findViewById(R.id.tv_three);
        TextView mTvFour = view.findViewById(R.id.tv_four);
        TextView mTvFive = view.findViewById(R.id.tv_five);
        TextView mTvSix = view.findViewById(R.id.tv_six);

        // Cleared first so that building the view again leaves no stale boxes from an earlier
        // view; afterwards the list holds exactly six.
        mListTv.clear();
        mListTv.add(mTvOne);
        mListTv.add(mTvTwo);
        mListTv.add(mTvThree);
        mListTv.add(mTvFour);
        mListTv.add(mTvFive);
        mListTv.add(mTvSix);
        if (TextUtils.isEmpty(model.txtBottomRight)) {
            model.txtBottomRight = "确认";
        }
        if (TextUtils.isEmpty(model.txtTitle)) {
            model.txtTitle = "标题";
        }
        mTvTitle.setText(model.txtTitle);
        mTvBottomRight.setText(model.txtBottomRight);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text becomes empty, every box is cleared, as when all digits go at once.
                if (TextUtils.isEmpty(editable)) {
                    for (TextView tv : mListTv) tv.setText("");
                    return;
                }
                // mask the last typed digit and clear the next box, staying within the six boxes
                if (editable.length() <= mListTv.size()) {
                    // Example: length 3 puts "*" in the box at index 2. With more than six
                    // characters neither branch runs, and the boxes stay as they are.
                    mListTv.get(editable.length() - 1).setText("*");
                }
                if (editable.length() < mListTv.size()) {
                    // After deleting from 4 to 3 characters, the box at index 3 is blanked; at
                    // length 6 there is no next box, so this step is skipped.
                    mListTv.get(editable.length()).setText("");
                }
            }
        });
        // The keyboard is shown before focus is requested on the EditText.
        llPwd.setOnClickListener(view15 -> {
            InputMethodManagerUtils.showSoftInput(view15.getContext(), editText);
            editText.requestFocus();
        });

        mTvBottomRight.setOnClickListener(view13 -> {
            // Dismissed before the hook runs.
            dismiss();
            onClickRight();
        });
        return view;
    }

    /**
     * Does nothing here; it is called after dismissal and takes no arguments.
     */
    protected void onClickRight() {
    }
}
