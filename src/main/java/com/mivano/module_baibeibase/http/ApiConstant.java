package com.mivano.module_baibeibase.http;

import com.mivano.module_baibeibase.BuildConfig;

/**
 * Holds the client identifiers, the two server base URLs with the flags that pick between them,
 * relative endpoint paths grouped by feature, and the page size constant.
 * DefaultRefrofitFactory.getBaseUrl reads sIsApiUrlLocalDebug and returns API_BASE_URL_LOCAL when
 * it is true and API_BASE_URL otherwise; both debug flags start from BuildConfig values. The path
 * constants carry no host, so they only form a full URL when joined to one of those base URLs.
 * Most paths start with "auth/api/" or "api/", with a few outliers such as
 * "user/login/validPhone", "shop/product/list.do" and "auth/kefu/kefuInfo.do".
 */
public final class ApiConstant {

    // 接口域名

    public static final String API_CLIENT_ID = "001";
    /**
     * The final String fields here are compile-time constants, so Java inlines them into every
     * class that reads them. Changing one means recompiling those classes, not just this one.
     */
    public static final String API_CLIENT_SECRET = "";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String API_SECRET = "YOUR_API_SECRET";

    // 正式环境
    public static final String API_BASE_URL = "https://api.example/";

    /**
     * CHANNEL, API_BASE_URL_LOCAL and both debug flags are non-final statics. They are not
     * inlined, they can be reassigned at runtime, and code reading them sees the current value.
     */
    public static String CHANNEL = "official";

    // 本地模式、内网环境
    public static String API_BASE_URL_LOCAL = "http://192.168.100.58:8002/";
    // 本地模式
    public static boolean sIsApiUrlLocalDebug = BuildConfig.IS_API_URL_LOCAL_DEBUG;
    // 参数
    public static boolean sIsApiParamsLocalDebug = BuildConfig.IS_API_PARAMS_LOCAL_DEBUG;

    // 短信API
    public static final String PATH_SMS_SEND = "api/customer/requestMobileVerificationCode";        // 获取验证码     (注册、忘记密码)

    // 用户API
    public static final String PATH_USER_LOGIN = "api/customer/login";                // 登录

    /**
     * Paths carry no leading slash, so, resolved against a base URL ending in "/", they are
     * appended to it; e.g. this one ends the full URL with "/auth/api/customer/getCustomer".
     */
    public static final String PATH_USER_INFO = "auth/api/customer/getCustomer";          // 根据id获取用户信息
    public static final String PATH_USER_VALIDATE_CODE = "user/login/validPhone";       // 登录前验证手机号码接口
    public static final String PATH_USER_REGISTER = "api/customer/register";                // 注册接口
    public static final String PATH_USER_FORGET_PWD_LOGIN = "api/customer/forgetPassword";        // 忘记密码 - 重置登录密码
    public static final String PATH_USER_CHANGE_PWD_LOGIN = "auth/api/customer/updatePassword";        // 修改登录密码
    public static final String PATH_USER_LOGOUT = "auth/api/customer/exitLogin";         // 退出登录接口

    public static final String PATH_USER_INVITE_INFO = "auth/api/customer/createQrCode";    // 获取推荐码, 二维码
    public static final String PATH_USER_MY_CUSTOMER = "auth/api/customer/findByInviteCode"; // 我的客户

    /**
     * One of the two paths here ending in ".do"; that suffix is part of the path and must be kept.
     */
    public static final String PATH_USER_CUSTOMER_SERVICE = "auth/kefu/kefuInfo.do";       // 获取客服信息
    public static final String PATH_USER_TRANSFER_RECODE_LIST = "shop/product/list.do";

    // 地址
    public static final String PATH_USER_ADDRESS_ADD = "auth/api/customerAddress/insertAddress";    // 添加地址
    public static final String PATH_USER_ADDRESS_UPDATE = "auth/api/customerAddress/updateAddress"; // 修改地址
    public static final String PATH_USER_GET_ADDRESS = "auth/api/customerAddress/getAllAddress";    // 获取地址


    // 资金相关
    public static final String PATH_USER_SET_PWD_PROPERTY = "auth/api/account/insertFundPassword";        // 资产密码设置
    public static final String PATH_USER_CHANGE_PWD_PROPERTY = "auth/api/account/updatePassword";        // 修改资金密码
    public static final String PATH_USER_FORGET_PWD_PROPERTY = "auth/api/account/forgetPassword";        // 忘记密码 - 重置资金密码

    public static final String PATH_USER_PROPERTY_INFO = "auth/api/account/fundInformation";     // 资产信息
    public static final String PATH_USER_PROPERTY_RECODE_LIST = "auth/api/recordMoney/getAll";   // 获取资金流水
    public static final String PATH_USER_PROPERTY_TRANSFER_IN_INFO = "auth/api/OrderWithdraw/withdrawInfo";   // 获取转入信息
    public static final String PATH_USER_PROPERTY_TRANSFER_OUT = "auth/api/OrderWithdraw/withdrawApplication";  // 转出申请

    // 签名认证
    public static final String PATH_USER_SIGN_FIRST = "auth/api/OrderWithdraw/isSingingFirst";
    public static final String PATH_USER_SIGN = "auth/api/account/signingData";

    // 积分
    public static final String PATH_USER_INTEGRAL_INFO = "auth/api/shop/userInfo";           // 获取积分用户信息
    public static final String PATH_USER_INTEGRAL_EXCHANGE = "auth/api/shop/exchange";           // 积分兑换商品
    public static final String PATH_USER_INTEGRAL_EXCHANGE_LIST = "auth/api/shop/home";           // 积分兑换商品列表
    public static final String PATH_USER_INTEGRAL_EXCHANGE_RECODE_LIST = "auth/api/shop/exchangeList";    // 积分兑换记录
    public static final String PATH_USER_INTEGRAL_RECODE_LIST = "auth/api/recordIntegral/getAll";          // 积分流水列表

    /**
     * Unlike the other paths this one begins with a slash, so under standard relative URL
     * resolution it replaces any path of the base URL instead of appending to it.
     */
    public static final String PATH_USER_INTEGRAL_CONFIRM_RECEIPT = "/auth/api/shop/confirmReceipt";        // 确认取货


    // 首页
    public static final String PATH_MALL_HOME = "api/tradeIndex/productList";   // 首页列表
    public static final String PATH_MALL_BANNER = "api/banner/memberBanner";    // 轮播图


    // 交易 API
    public static final String PATH_TRADE_TICKET_LIST = "auth/api/entrust/myList";    // 电子提货券列表
    public static final String PATH_TRADE_LISTING_TRADE = "auth/api/trade/list";       // 发起挂牌
    public static final String PATH_TRADE_SELL_CHECK = "auth/api/trade/sellValidate";       // 发起挂牌 - 合法性校验
    public static final String PATH_TRADE_AUTO_BUY_CHECK = "auth/api/autoTrade/validate";       // 发起挂牌 - 发起挂牌前校验
    public static final String PATH_TRADE_DELIST_TRADE = "auth/api/trade/delist";      // 下架
    public static final String PATH_TRADE_REVOKE = "auth/api/entrust/revoke";       // 挂牌 - 撤销
    public static final String PATH_TRADE_HOLD_LIST = "auth/api/entrust/myHoldList"; // 我的持仓列表（快捷卖出）
    /**
     * This is a separate endpoint from PATH_TRADE_HOLD_LIST under the same description, so moving
     * a caller between the two changes the server route.
     */
    public static final String PATH_TRADE_HOLD_LIST_V2 = "auth/api/entrust/myHoldListForNew"; // 我的持仓列表（快捷卖出）
    /**
     * Sits under "api/" rather than "auth/api/", unlike the productMarket lookups further down.
     */
    public static final String PATH_TRADE_IN_LINE_CODE_LIST = "api/productMarket/getAllProductTradeNo"; // 查询瑕疵编码全部
    public static final String PATH_TRADE_SAVE_AUTO_BUY_INFO = "auth/api/autoTrade/saveConfig"; // 保存自动申购信息
    public static final String PATH_TRADE_GET_LISTING_TRADE_LIST = "auth/api/entrust/allList"; // 获取发起挂牌列表
    public static final String PATH_TRADE_GET_LISTING_TRADE_LIST_BUY_USER = "auth/api/entrust/allListForTransfer"; // 转出 - 获取申购列表
    public static final String PATH_TRADE_GET_AUTO_BUY_INFO = "auth/api/autoTrade/pageInfo"; // 自动申购中心-首页展示
    public static final String PATH_TRADE_CHANGE_AUTO_BUY_SWITCH = "auth/api/autoTrade/operate";// 自动申购开关
    public static final String PATH_TRADE_AUTO_BUY_RECODE_LIST = "auth/api/autoTrade/recordList";// 自动申购申购记录
    public static final String PATH_TRADE_GET_PRODUCT_BY_NO = "auth/api/productMarket/findByProductTradeNo";// 根据商品瑕疵编码验证
    public static final String PATH_TRADE_GET_PRODUCT_BY_HOLD_ID = "auth/api/productMarket/findByProductTradeNoForSell"; // 根据提货券 id 获取卖出商品信息
    public static final String PATH_TRADE_GET_DELIST_TRADE_COUNT_VALID = "auth/api/entrust/calculation"; // 挂牌撤销校验

    public static final String PATH_TRADE_TRANSACTION_HISTORY = "auth/api/dealOrder/findByCustomerNo"; // 交易历史

    // 提货
    public static final String PATH_TRADE_PICK_UP_GET_INFO = "auth/api/entrust/myDeliveryHold";  // 获取提货信息
    public static final String PATH_TRADE_PICK_UP_RECODE_LIST = "auth/api/delivery/deliveryList";  // 获取申请记录
    public static final String PATH_TRADE_PICK_UP_SUBMIT = "auth/api/delivery/application";  // 提货申请
    public static final String PATH_TRADE_PICK_UP_CONFIRM_RECEIVE = "auth/api/delivery/receipt";    // 确认收货列表


    // 权益券
    public static final String PATH_TRADE_EXCHANGE_PRODUCT_LIST = "auth/api/account/couponAccountList";
    /**
     * These three coupon paths sit under different controllers: account, exchange and
     * recordCoupon.
     */
    public static final String PATH_TRADE_EXCHANGE_PRODUCT_OPTION = "auth/api/exchange/exchange";
    public static final String PATH_TRADE_EXCHANGE_PRODUCT_RECODE = "auth/api/recordCoupon/getAll";

    // 发现
    public static final String PATH_FOUND_BANNER = "api/banner/index";  // 轮播图
    public static final String PATH_FOUND_NAVIGATION = "api/navigation/navigationList";  // 导航列表
    public static final String PATH_FOUND_MAIN_LIST = "api/navigation/navigationDetails"; // 导航分类列表
    public static final String PATH_FOUND_VIDEO_DETAIL = "api/video/details"; // 获取视频详情
    public static final String PATH_FOUND_ARTICLE_DETAIL = "api/article/details";       // 获取文章详情

    // 公告
    public static final String PATH_MAIN_ANNO_LIST = "api/public/notice/pageList";
    public static final String PATH_MAIN_ANNO_DETAIL = "api/public/notice/getById";
    public static final String PATH_MAIN_ANNO_LIST_LATEST = "api/public/notice/getLastByPublicNotice"; // 获取最新一条公告

    // 配置项
    public static final String PATH_APP_CONFIG_INFO = "api/global/config";    // 获取app配置信息

    //    分页
    public static final int PAGE_SIZE = 20;
}
