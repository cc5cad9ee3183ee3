/*
 * A menu entry that pairs an id with an int and a text, plus fixed ids from 0 to 10 for each
 * entry.
 */
package com.mivano.module_baibeibase.model;

public class ResMyItemModel {
    /**
     * Id constants run from 0 to 10 with no gaps, each unique, so callers can compare the id field
     * with them.
     */
    public static final int ID_TRANSFER_RECODE = 0;
    public static final int ID_PROPERTY_RECODE = 1;
    public static final int ID_INTEGRAL = 2;//积分兑换
    public static final int ID_ADDRESS = 3;//收货地址
    public static final int ID_INVATE_REGISTER = 4;//邀请注册
    public static final int ID_MY_INVATE = 5;//我的邀请
    public static final int ID_CHANGE_PWD_LOGIN = 6;//修改登录密码
    public static final int ID_CHANGE_PWD_PROPERTY = 7;//修改资金密码
    public static final int ID_CUSTOMER = 8;//客服中心
    public static final int ID_ABOUT = 9;//关于我们
    public static final int ID_LOGOUT = 10;//退出



    public String txt;
    public int res;
    public int id;
    /**
     * Argument order is id, res, txt, the reverse of the field declarations.
     */
    public ResMyItemModel(int id,int res,String txt) {
        this.id = id;
        this.res = res;
        this.txt = txt;
    }
}
