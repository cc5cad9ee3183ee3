/*
 * Centralizes the app's screen navigation on top of ARouter. It holds the route path strings and
 * the int and string codes that screens receive as extras. Each static helper builds a Postcard
 * for one path, attaches extras, a fade transition and, where asked, task flags, then navigates;
 * many of them first call checkLogin, which opens the login screen and aborts the helper when
 * there is no session token. The generic route method takes a free-form path string and sends it
 * to one of five places: a WeChat pay request, the login screen for gated paths, the web view for
 * http links, a router path whose query parameters become typed extras, or a plain router path.
 * Every helper goes through ARouter.getInstance(), so init has to run before any navigation.
 */
package com.mivano.module_baibeibase.route;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rae.swift.RaeSharedPreferences;
import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.utils.UrlUtils;
import com.mivano.module_base.utils.Logger;

import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method is static and every field is a static final constant, so callers navigate
 * with nothing more than a Context and no router state lives in this class.
 */
public class AppRouter {
    // 闪屏页
    public static final String PATH_SPLISH_ACTIVITY = "/home/splish";
    // 主页
    public static final String PATH_MAIN_ACTIVITY = "/home/main";
    // 调试页面
    public static final String PATH_DEBUG_ACTIVITY = "/home/debug";
    // 引导页
    public static final String PATH_GUIDE_ACTIVITY = "/home/guide";
    // 登录页
    public static final String PATH_LOGIN_LOGIN = "/login/login";
    // 注册页
    public static final String PATH_LOGIN_REGISTER = "/login/register";
    // 忘记密码页
    public static final String PATH_LOGIN_FORGET_PWD = "/login/forget_pwd";
    // web页面
    public static final String PATH_BASE_WEB_VIEW = "/base/webview";
    // 买入全部页
    public static final String PATH_TRADE_BUY_ALL = "/trade/trade_buy_all";
    // 卖出和撤卖页
    public static final String PATH_TRADE_SELL_ALL = "/trade/trade_sell_all";
    // 申请实体提货表
    public static final String PATH_TRADE_PICK_UP = "/trade/pick_up";
    // 我的收货地址列表
    public static final String PATH_MY_PICK_UP_ADDRESS_LIST = "/my/pick_up_address_list";
    // 添加我的提货地址
    public static final String PATH_MY_PICK_UP_ADDRESS_ADD = "/my/pick_up_address_add";

    // web页面启动类型
    public static final String PARAMS_TYPE_WV_ANNO = "type_anno";
    public static final String PARAMS_TYPE_WV_FOUND_ARTICLE = "from_found_article";

    // 操作成功类型
    public static final int PARAMS_TYPE_SUCCESS_EXCHANGE_PRODUCT = 3;
    public static final int PARAMS_TYPE_SUCCESS_INTEGRAL_EXCHANGE = 2;
    public static final int PARAMS_TYPE_SUCCESS_SIGN = 1;
    public static final int PARAMS_TYPE_SUCCESS_TRANSFER = 0;

    public static final int PARAMS_TYPE_TRADE_HOLD_NOT_JUMP = -1;
    public static final int PARAMS_TYPE_TRADE_HOLD_NORMAL = 0;
    public static final int PARAMS_TYPE_TRADE_HOLD_SALE = 1;
    public static final int PARAMS_TYPE_TRADE_HOLD_EXCHANGE = 2;

    public static final int PARAMS_TYPE_TRADE_BUY_NOT_JUMP = -1;
    /**
     * routeToTradeBuyDelist and routeToTradeBuyListing pass these two values to routeToTradeBuy,
     * which stores them under the int extra "index"; for example a listing call arrives with index
     * 1.
     */
    public static final int PARAMS_TYPE_TRADE_BUY_DELIST = 0;
    public static final int PARAMS_TYPE_TRADE_BUY_LISTING = 1;

    public static final int PARAMS_TYPE_TRADE_SELL_NOT_JUMP = -1;
    /**
     * routeToTradeSellDelist and routeToTradeSellListing hand these values to routeToTradeSell,
     * which puts them into the int extra "index" alongside holdId and productNo.
     */
    public static final int PARAMS_TYPE_TRADE_SELL_DELIST = 0;
    public static final int PARAMS_TYPE_TRADE_SELL_LISTING = 1;

    // 资金流水 列表条件
    public static final int PARAMS_TYPE_PROPERTY_RECODE_NOT_JUMP = -1;
    public static final int PARAMS_TYPE_PROPERTY_RECODE_ALL = 0;
    public static final int PARAMS_TYPE_PROPERTY_RECODE_EXPENDITURE = 1;
    public static final int PARAMS_TYPE_PROPERTY_RECODE_COME_IN = 2;

    // 提货记录 列表条件
    public static final int PARAMS_TYPE_TICKET_PICK_UP_RECODE_NOT_JUMP = -1;
    public static final int PARAMS_TYPE_TICKET_PICK_UP_RECODE_ALL = 0;
    public static final int PARAMS_TYPE_TICKET_PICK_UP_RECODE_EXPENDITURE = 1;
    public static final int PARAMS_TYPE_TICKET_PICK_UP_RECODE_COME_IN = 2;

    // 主页不同Index
    public static final int PARAMS_TYPE_MAIN_NOT_JUMP = -1;
    /**
     * PARAMS_TYPE_MAIN_HOME (0) is the index the routeToMain overloads use when no index is given;
     * each overload forwards the index as the int extra "index".
     */
    public static final int PARAMS_TYPE_MAIN_HOME = 0;
    public static final int PARAMS_TYPE_MAIN_FOUND = 1;
    public static final int PARAMS_TYPE_MAIN_QUOTE = 2;
    public static final int PARAMS_TYPE_MAIN_MY = 3;

    // 忘记密码 条件
    public static final int PARAMS_TYPE_FORGETPWD_LOGIN = 0;
    public static final int PARAMS_TYPE_FORGETPWD_PROPERTY = 1;

    // 修改密码 条件
    public static final int PARAMS_TYPE_CHANGE_PWD_LOGIN = 0;
    public static final int PARAMS_TYPE_CHANGE_PWD_PROPERTY = 1;

    // 积分列表类型
    public static final int PARAMS_TYPE_INTEGRAL_NOT_JUMP = -1;
    public static final int PARAMS_TYPE_INTEGRAL_ALL = 0;
    public static final int PARAMS_TYPE_INTEGRAL_EXPENDITURE = 1;
    public static final int PARAMS_TYPE_INTEGRAL_COME_IN = 2;

    // 我的提货地址显示条件
    public static final String PARAMS_TYPE_ADDRESS_ADD = "type_address_add";
    public static final String PARAMS_TYPE_ADDRESS_UPDATE = "type_address_update";

    // 买入指定交易 页面
    public static final String PATH_TRADE_BUY_CURRENT_TRANSFER = "/trade/trade_buy_current_transfer";
    // 我的自动买入
    public static final String PATH_TRADE_AUTO_BUY = "/trade/trade_auto_buy";
    // 我的自动买入记录
    public static final String PATH_TRADE_AUTO_BUY_RECODE = "/trade/trade_auto_buy_recode";
    // 持有实体列表
    public static final String PATH_TRADE_EXCHANGE_PRODUCT_LIST = "/trade/trade_exchange_prduct_list";
    // 兑换实体记录列表
    public static final String PATH_TRADE_EXCHANGE_PRODUCT_RECODE = "/trade/trade_exchange_product_recode";
    // 提货记录
    public static final String PATH_TRADE_TICKET_PICK_UP_RECODE = "/trade/trade_ticket_pick_up_recode";
    // 持有列表
    public static final String PATH_TRADE_HOLD_LIST = "/trade/trade_hold";
    // 我的票卡
    public static final String PATH_TRADE_TICKET_LIST = "/trade/trade_ticke";
    // 申请提货记录列表
    public static final String PATH_TRADE_PICK_UP_RECODE_LIST = "/trade/pick_up_recode_list";
    // 交易记录
    public static final String PATH_TRADE_TRANSACTION_HISTORY = "/trade/transaction_history";

    // 我的积分中心
    public static final String PATH_MY_INTEGRAL_LIST = "/my/integral_list";
    // 我的邀请码
    public static final String PATH_MY_MY_INVATE = "/my/my_invate";
    // 推荐注册
    public static final String PATH_MY_INVATE_REGISTER = "/my/invate_register";
    // 客服中心
    public static final String PATH_MY_CUSTOMER_SERVICE = "/my/customer_service";
    // 转账记录列表
    public static final String PATH_MY_TRANSFER_RECODE_LSIT = "/my/transfer_recode_list";
    // 修改登录密码、修改交易密码
    public static final String PATH_MY_CHANGE_PWD = "/my/change_pwd";
    // 线下充值
    public static final String PATH_MY_TRANSFER_IN_AMOUNT_OFF_LINE = "/my/transfer_in_amount_off_line";
    // 充值金额
    public static final String PATH_MY_TRANSFER_IN_AMOUNT = "/my/transfer_in_amount";
    // 提现页面
    public static final String PATH_MY_TRANSFER_OUT_AMOUNT = "/my/transfer_out_amount";
    // 互转成功
    public static final String PATH_MY_TRANSFER_SUCCESS = "/my/transfer_success";
    // 签到页
    public static final String PATH_MY_SIGNED = "/my/signed";
    // 资金流水列表
    public static final String PATH_MY_PROPERTY_RECODE_LIST = "/my/property_recode_list";
    // 设置资金密码
    public static final String PATH_MY_PROPERTY_PWD_SET = "/my/property_pwd_set";
    // 积分兑换
    public static final String PATH_MY_INTEGRAL_EXCHANGE = "/my/integral_exchange";
    // 积分兑换记录
    public static final String PATH_MY_INTEGRAL_EXCHANGE_RECODE_LIST = "/my/integral_exchange_recode_list";

    // 公告列表
    public static final String PATH_MAIN_ANNO_LIST = "/main/anno_list";
    // 公告详情
    public static final String PATH_MAIN_ANNO_DETAIL = "/main/anno_detial";
    // 发现视频详情
    public static final String PATH_FOUND_VIDEO = "/found/video_detial";

    /**
     * ARouter must be initialised with the Application before getInstance() is used, so every
     * route helper below depends on this call having run once.
     */
    public static void init(Application application){
        ARouter.init(application);
    }

    /**
     * ARouter reads its debug and log switches while it initialises, so this has to be called
     * before init for them to take effect.
     */
    public static void debug(){
        ARouter.openDebug();
        ARouter.openLog();
        ARouter.printStackTrace();
    }

    public static void routeToMain(Context context){
        routeToMain(context, false, PARAMS_TYPE_MAIN_HOME);
    }

    public static void routeToMain(Context context, int index){
        routeToMain(context, false, index);
    }

    public static void routeToMain(Context context, boolean turnNewTask){
        routeToMain(context, turnNewTask, PARAMS_TYPE_MAIN_HOME);
    }

    /**
     * All shorter routeToMain overloads end here. The index goes into the int extra "index"; for
     * example routeToMain(ctx, true) opens main with index 0 in a fresh task.
     */
    public static void routeToMain(Context context, boolean turnNewTask, int index){
        Postcard postcard = ARouter.getInstance()
                .build(AppRouter.PATH_MAIN_ACTIVITY)
                .withInt("index", index);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so main
        // becomes the root and back does not return to earlier screens.
        if (turnNewTask){
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        postcard.withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    /**
     * The splash screen is always opened with NEW_TASK and CLEAR_TASK, so whatever was on the
     * stack is discarded before it appears.
     */
    public static void routeToSplish(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_SPLISH_ACTIVITY)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToDebug(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_DEBUG_ACTIVITY)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToGuide(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_GUIDE_ACTIVITY)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToLogin(Context context){
        routeToLogin(context, false);
    }

    /**
     * With turnNewTask the existing task is cleared so the login screen becomes the root; route
     * also calls this with the caller's own turnNewTask value when a gated path is hit without a
     * login.
     */
    public static void routeToLogin(Context context, boolean turnNewTask){
        Postcard postcard = ARouter.getInstance()
                .build(AppRouter.PATH_LOGIN_LOGIN);
        if (turnNewTask){
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        postcard.withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToRegister(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_LOGIN_REGISTER)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    /**
     * The type argument is passed unchanged as the int extra "type".
     */
    public static void routeToForgetPwd(Context context, int type){
        ARouter.getInstance()
                .build(AppRouter.PATH_LOGIN_FORGET_PWD)
                .withInt("type", type)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    /**
     * This overload never sets task flags, so the web view is pushed on top of the current stack.
     */
    public static void routeToWebView(Context context, String url, String title){
        ARouter.getInstance()
                .build(AppRouter.PATH_BASE_WEB_VIEW)
                .withString("url_webview", url)
                .withString(Intent.EXTRA_TITLE, title)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    /**
     * The flags are added before the extras because all of them are set on the same Postcard
     * before navigation; passing true clears the task, leaving the web view as its only screen.
     */
    public static void routeToWebView(Context context, String url, String title, boolean turnNewTask){
        Postcard postcard = ARouter.getInstance()
                .build(AppRouter.PATH_BASE_WEB_VIEW);
        if (turnNewTask){
            postcard
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        postcard.withString("url_webview", url)
                .withString(Intent.EXTRA_TITLE, title)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    /**
     * Raw HTML travels under the "html_webview" key rather than "url_webview", so the web view
     * screen gets markup instead of an address to load.
     */
    public static void routeToWebViewByHtml(Context context, String html, String title){
        ARouter.getInstance()
                .build(AppRouter.PATH_BASE_WEB_VIEW)
                .withString("html_webview", html)
                .withString(Intent.EXTRA_TITLE, title)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 交易记录
    public static void routeToTradeTransactionHistory(Context context){
        // checkLogin has already opened the login screen when it returns false, so this early
        // return keeps the target screen from being stacked on top of login.
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_TRANSACTION_HISTORY)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 提货申请记录
    public static void routeToTradePickUpRecodeList(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_PICK_UP_RECODE_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 我的票卡列表
    public static void routeToTradeTicketList(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_TICKET_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 持有列表
    public static void routeToTradeHoldList(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_HOLD_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 我的提货 列表
    public static void routeToTradeExchangeProductList(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_EXCHANGE_PRODUCT_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 我的提货记录
    public static void routeToTradeExchangeProductRecode(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_EXCHANGE_PRODUCT_RECODE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 提货记录 票卡
    public static void routeToTradeTicketPickUpRecode(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_TICKET_PICK_UP_RECODE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 我的自动买入列表
    public static void routeToTradeAutoBuy(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_AUTO_BUY)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 自动买入记录
    public static void routeToTradeAutoBuyRecode(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_AUTO_BUY_RECODE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 买入指定转让页
    public static void routeToTradeBuyCurrentTransfer(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_BUY_CURRENT_TRANSFER)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 买入中指定交易
    public static void routeToTradeBuyListing(Context context, String productTradeNo){
        // For example routeToTradeBuyListing(ctx, "T1") reaches routeToTradeBuy with flag 1, and
        // the buy screen receives index 1 and productTradeNo "T1".
        routeToTradeBuy(context, productTradeNo, PARAMS_TYPE_TRADE_BUY_LISTING);
    }

    // 买入中指定交易 撤单
    public static void routeToTradeBuyDelist(Context context, String productTradeNo){
        routeToTradeBuy(context, productTradeNo, PARAMS_TYPE_TRADE_BUY_DELIST);
    }

    // 买入页统一跳转
    public static void routeToTradeBuy(Context context, String productTradeNo, int flag){
        // Both buy shortcuts pass through this login check, so a logged-out user is sent to login
        // and the buy screen does not open.
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_BUY_ALL)
                .withInt("index", flag)
                .withString("productTradeNo", productTradeNo)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 交易中持有 转让
    public static void routeToTradeSellListing(Context context, String holdId, String productNo){
        routeToTradeSell(context, holdId, productNo, PARAMS_TYPE_TRADE_SELL_LISTING);
    }

    // 交易中持有 撤单转让
    public static void routeToTradeSellDelist(Context context, String holdId, String productNo){
        routeToTradeSell(context, holdId, productNo, PARAMS_TYPE_TRADE_SELL_DELIST);
    }

    // 交易中持有卖出或撤卖
    public static void routeToTradeSell(Context context, String holdId, String productNo, int flag){
        // The flag becomes the int extra "index"; holdId and productNo are passed as string extras
        // under their own names.
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_SELL_ALL)
                .withInt("index", flag)
                .withString("holdId", holdId)
                .withString("productNo", productNo)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 实体提货申请表
    public static void routeToTradePickUp(Context context, String productTradeNo, String holdType, int minDeliverCount){
        // Passes the trade number, hold type and minimum delivery count as extras under keys that
        // match the parameter names; this helper does not call checkLogin.
        ARouter.getInstance()
                .build(AppRouter.PATH_TRADE_PICK_UP)
                .withString("productTradeNo", productTradeNo)
                .withString("holdType", holdType)
                .withInt("minDeliverCount", minDeliverCount)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 我的提货地址列表
    public static void routeToMyPickUpAddressList(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_PICK_UP_ADDRESS_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 我的提货地址 添加或者修改
    public static void routeToMyPickUpAddressAdd(Context context, ResAddrssModel addrss, String type){
        // The address object goes in as a Parcelable under "address" and the type string under
        // "type", so one screen serves both adding and editing.
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_PICK_UP_ADDRESS_ADD)
                .withParcelable("address", addrss)
                .withString("type", type)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMySigned(Context context){
        // Like the trade helpers, signing in to the sign-in page requires a session token; without
        // one the login screen opens instead.
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_SIGNED)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyTransferSuccess(Context context, int type){
        // The type argument is forwarded as the int extra "type"; no login check is made first.
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_TRANSFER_SUCCESS)
                .withInt("type", type)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyTransferInAmount(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_TRANSFER_IN_AMOUNT)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyTransferInAmountOffLine(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_TRANSFER_IN_AMOUNT_OFF_LINE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyTransferOutAmount(Context context){
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_TRANSFER_OUT_AMOUNT)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyChangePwd(Context context, int type){
        // After the login check, type is stored as the int extra "type" for the change-password
        // screen.
        if (!checkLogin(context))return;
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_CHANGE_PWD)
                .withInt("type", type)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyTransferRecodeList(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_TRANSFER_RECODE_LSIT)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyCustomerService(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_CUSTOMER_SERVICE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyInvateRegister(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_INVATE_REGISTER)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyMyInvate(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_MY_INVATE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyPropertyRecodeList(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_PROPERTY_RECODE_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyIntegralList(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_INTEGRAL_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyIntegralExchange(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_INTEGRAL_EXCHANGE)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyIntegralExchangeRecodeList(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_INTEGRAL_EXCHANGE_RECODE_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMyPropertySet(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MY_PROPERTY_PWD_SET)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }


    public static void routeToMainAnnoList(Context context){
        ARouter.getInstance()
                .build(AppRouter.PATH_MAIN_ANNO_LIST)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToMainAnnoDetail(Context context, String id, String title){
        // The title argument is stored under the extra key "from", not under a title key.
        ARouter.getInstance()
                .build(AppRouter.PATH_MAIN_ANNO_DETAIL)
                .withString("id", id)
                .withString("from", title)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    public static void routeToFoundVideoDetial(Context context, String id){
        ARouter.getInstance()
                .build(AppRouter.PATH_FOUND_VIDEO)
                .withString("id", id)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }

    // 根据路径跳转
    public static void route(Context context, String path){
        // Delegates with turnNewTask false, so no task flags are set on any branch.
        route(context, path, false);
    }

    /**
     * Branches are tried in a fixed order: empty path, WeChat pay, login gate, http link, path
     * with a query string, plain path. A path must get past every earlier check before a later one
     * is tried.
     */
    public static void route(Context context, String path, boolean turnNewTask){
        Log.i("wechat_pay", "path = " + path);
        // A null or empty path shows a short toast and stops before any parsing or navigation.
        if (TextUtils.isEmpty(path)){
            Toast.makeText(context, "跳转路径为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // A pay path never reaches the router: the request is handed to the WeChat SDK and the
        // method returns at the end of this block whether or not it succeeded.
        if (path.startsWith("/pay/weixin")){
            // The API object is created without an app id and then registered with one before
            // sendReq is called.
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            // The "data" query parameter must hold a JSON object string; its keys fill the payment
            // request below.
            Map<String, String> map = UrlUtils.getParams(path);
            try {
                JSONObject jsonObject = new JSONObject(map.get("data"));
                // returnUrl is written to preferences through IAppConfig before the request is
                // sent, so the value outlives this call.
                RaeSharedPreferences preferences = new RaeSharedPreferences(context.getApplicationContext());
                IAppConfig appConfig = preferences.create(IAppConfig.class);
                appConfig.setWechatPayResultUrl(jsonObject.optString("returnUrl"));
                // optString returns an empty string for a missing key, so absent fields are sent
                // empty instead of throwing; only malformed JSON reaches the catch.
                PayReq req = new PayReq();
                req.appId			= "YOUR_WECHAT_APP_ID";
                req.partnerId		= jsonObject.optString("partnerid");
                req.prepayId		= jsonObject.optString("prepayid");
                req.packageValue	= jsonObject.optString("package");
                req.nonceStr		= jsonObject.optString("noncestr");
                req.timeStamp		= jsonObject.optString("timestamp");
                req.sign			= jsonObject.optString("sign");
                api.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return;
        }

        // The query string is parsed once here, and the same map is reused for the title in the
        // http branch.
        Map<String, String> map = UrlUtils.getParams(path);
        // Only an explicit isLogin=1 gates the path. For example "/my/signed?isLogin=1" while
        // logged out opens the login screen with the same turnNewTask value; any other value, or
        // no value, skips the check. The gate uses SessionManager.isLogin(), while checkLogin
        // tests for a non-null token.
        if (map != null && map.containsKey("isLogin") && "1".equals(map.get("isLogin")) && !SessionManager.getDefault().isLogin()){
            routeToLogin(context, turnNewTask);
            return;
        }

        // Any exception from parsing or navigation in the three branches below is caught and
        // logged, so a bad path does not crash the caller.
        try {
            // 外链跳转
            if (path.startsWith("http")){
                String title = null;
                // The title comes from the link's own "title" query parameter; without one the web
                // view receives a null title.
                if (map != null && map.containsKey("title")){
                    title = map.get("title");
                }
                routeToWebView(context, path, title, turnNewTask);

            }else if (path.contains("?")){
                HttpUrl url;
                // A fixed scheme and host are put in front so HttpUrl can parse a bare router
                // path, and a slash is added when the path lacks one. For example
                // "trade/trade_hold?index=1" parses with encoded path "/trade/trade_hold" and
                // query index=1.
                url = HttpUrl.parse("http://router.example" + (path.startsWith("/")? "": "/") + path);
                // HttpUrl.parse returns null for input it cannot read as a URL; the toast shows
                // the path and nothing is navigated.
                if (url == null){
                    Toast.makeText(context, "not match router:" + path, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the path part becomes the ARouter route; the host that was added above and
                // the query string are dropped from it.
                Postcard postcard = ARouter.getInstance().build(url.encodedPath());
                Set<String> params = url.queryParameterNames();
                for (String name : params){
                    // queryParameter returns the decoded value, and for a name that appears more
                    // than once only the first value is used.
                    String value = url.queryParameter(name);
                    // 需要转做INT. parseInt gives 0 for text too, so a real "0" is told apart.
                    int intValue = Rx.parseInt(value);
                    // For example "index=2" becomes withInt("index", 2), "id=abc" becomes
                    // withString("id", "abc"), and "count=0" becomes withInt("count", 0).
                    if (intValue != 0 || "0".equals(value)){
                        postcard.withInt(name, intValue);
                    }else {
                        postcard.withString(name, value);
                    }
                }

                // This branch uses CLEAR_TOP instead of CLEAR_TASK: an existing instance of the
                // target already in the task is brought forward with the activities above it
                // removed, and the rest of the task is kept.
                if (turnNewTask){
                    postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                // navigation() is called here without the caller's Context, and neither generic
                // branch sets a fade transition.
                postcard.navigation();

            }else {
                // A path with no query string is used as the route exactly as given, so it must
                // already match a registered ARouter path.
                Postcard postcard = ARouter.getInstance().build(path);

                if (turnNewTask){
                    postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                // An unmatched path fails inside ARouter; any exception thrown is caught and
                // logged below.
                postcard.navigation(context);
            }
        }catch (Exception e){
            Logger.e("route", "路由跳转失败：" + path, e);
        }

    }

    private Postcard initPostcard(String path, Context context){
        HttpUrl url;
        url = HttpUrl.parse("http://router.example" + (path.startsWith("/")? "": "/") + path);
        if (url == null){
            Toast.makeText(context, "not match router:" + path, Toast.LENGTH_SHORT).show();
            return null;
        }
        Postcard postcard = ARouter.getInstance().build(url.encodedPath());
        Map<String, String> map = UrlUtils.getParams(path);
        if (map != null && map.containsKey("isJPush") && "1".equals(map.get("isJPush"))){
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return postcard;
    }

    /**
     * Shorthand that always opens the login screen when the check fails.
     */
    public static boolean checkLogin(Context context){
        return checkLogin(true, context);
    }

    /**
     * A non-null token from the default session counts as logged in. With needJump false the
     * method only reports false and opens nothing, so callers can check quietly.
     */
    public static boolean checkLogin(boolean needJump, Context context){
        if (SessionManager.getDefault().getUserToken() != null){
            return true;
        }else {
            if (needJump){
                routeToLogin(context);
            }
            return false;
        }
    }

}
