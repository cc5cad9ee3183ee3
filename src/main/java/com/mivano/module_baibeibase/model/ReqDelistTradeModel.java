/*
 * Carries the id, entrust number, direction, count and oneHundred fields as text.
 */
package com.mivano.module_baibeibase.model;

public class ReqDelistTradeModel {
    public String id;
    public String entrustNo;
    public String direction;
    public String count;
    public String oneHundred;
}
