/*
 * Holds a user's points balance, picture and name.
 */
package com.mivano.module_baibeibase.model;

public class ResIntegralInfoModel {
    public String balance    ;//用户积分够额
    public String userPicture    ;//用户头像
    public String username    ;//用户名称
}
