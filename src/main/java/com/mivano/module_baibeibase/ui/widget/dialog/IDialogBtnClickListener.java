package com.mivano.module_baibeibase.ui.widget.dialog;

import android.view.View;

/**
 * Button callback of the common dialogs. Both methods do nothing by default, so a caller
 * overrides only the one it needs.
 */
public interface IDialogBtnClickListener<T> {

    default void onClickListener(View view) {
    }

    default void onClickListener(View view, T t) {
    }
}
