/*
 * A card's title and number, with its list of balance-change records.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

public class ResCardBagRecodeModel {
    public String title;
    public String cardNum;
    public List<ResCardBagRecodeItemModel> list;
}
