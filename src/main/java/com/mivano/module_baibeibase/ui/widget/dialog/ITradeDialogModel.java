package com.mivano.module_baibeibase.ui.widget.dialog;

/**
 * Rows shown by TradeDialog: name, type, price and count, each as title and value.
 */
public interface ITradeDialogModel {

    String getNameTitle();

    String getNameValue();

    String getTypeTitle();

    String getTypeValue();

    String getPriceTitle();

    String getPriceValue();

    String getCountTitle();

    String getCountValue();
}
