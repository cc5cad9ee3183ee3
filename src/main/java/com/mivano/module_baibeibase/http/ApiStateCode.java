/*
 * Server status codes: SUCCESS is an int and the rest are strings. -205, -994, -412 and -413 are
 * also given as ints for numeric comparison.
 */
package com.mivano.module_baibeibase.http;

public final class ApiStateCode {

    // 200: 操作成功
    public static final int SUCCESS = 200;

    public static final String WECHAT_LOGIN_TIMEOUT = "100";
    public static final String NOT_MORE = "010";

    /**
     * Same string as STATE_CODE_SIGN_FAILED, so a "-205" response matches both; the code alone
     * cannot tell them apart.
     */
    public static final String ERROR_EXIST_BIND_PHONE = "-205";
    public static final String NO_ADDRESS = "-406";
    public static final String IS_SHOW_CHECK_BUY_COUNT = "-408";
    public static final String SELL_IS_INVALID_OUT_COUNT = "-413";


    // -205: 签名失败
    public static final int STATE_CODE_SIGN_FAILED_INT = -205;
    public static final String STATE_CODE_SIGN_FAILED = "-205";

    // -994: token 过期
    public static final int TOKEN_EXPIRED_INT = -994;
    public static final String TOKEN_EXPIRED = "-994";

    public static final int SELL_IS_INVALID_INT = -412;
    public static final String SELL_IS_INVALID = "-412";

    public static final int SELL_IS_INVALID_OUT_COUNT_INT = -413;


    // -9993:  微信登录绑定手机号码
    public static final String WECHAT_BIND_MOBILE = "-9993";
}
