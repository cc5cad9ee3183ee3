// Stand-in for the app's backend server (not available), written for this project.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.Address;
import stubs.backend.Store.Customer;
import stubs.backend.Store.Goods;
import stubs.backend.Store.Ledger;
import stubs.backend.Store.ShopOrder;

import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.pageData;
import static stubs.backend.Store.fmt;
import static stubs.backend.Store.time;

/** Accounts: SMS, register/login, passwords, signing, money in/out, addresses, invitations, point shop. */
class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/customer/requestMobileVerificationCode", r -> sendSms(st, r));
        s.route("api/customer/register", r -> register(st, r));
        s.route("api/customer/login", r -> {
            Customer c = st.customerByLogin(r.need("username", "请输入用户名"));
            if (c == null || !c.password.equals(r.p("password"))) throw new ApiError("-1", "用户名或密码错误");
            return tokenInfo(st, c);
        });
        s.route("auth/api/customer/exitLogin", r -> {
            st.tokens.remove(r.token);
            return null;
        });
        s.route("user/login/validPhone", r -> st.customerByLogin(r.need("mobile", "手机号不能为空")) != null);
        s.route("api/customer/forgetPassword", r -> {
            Customer c = st.customerByLogin(r.need("mobile", "手机号不能为空"));
            if (c == null || !c.mobile.equals(r.p("mobile"))) throw new ApiError("-1", "该手机号未注册");
            String pwd = newPassword(r, "password");
            checkSms(st, c.mobile, "2", r.p("mobileVerificationCode"));
            c.password = pwd;
            return null;
        });
        s.route("auth/api/account/forgetPassword", r -> {
            if (!r.me.mobile.equals(r.p("mobile"))) throw new ApiError("-1", "手机号与账户不一致");
            String pwd = fundPassword(newPassword(r, "password"));
            checkSms(st, r.me.mobile, "5", r.p("mobileVerificationCode"));
            r.me.fundPassword = pwd;
            return null;
        });
        s.route("auth/api/customer/getCustomer", r -> userInfo(st, r.me));
        s.route("auth/api/account/fundInformation", r -> {
            Map<String, Object> m = userInfo(st, r.me);
            m.keySet().retainAll(java.util.Arrays.asList("balance", "freezingAmount", "holdMarketValue", "totalAssets", "withdrawableCash"));
            return m;
        });
        s.route("auth/api/customer/updatePassword", r -> {
            if (!r.me.password.equals(r.p("oldPassword"))) throw new ApiError("-1", "原密码错误");
            r.me.password = newPassword(r, "newPassword");
            return null;
        });
        s.route("auth/api/account/updatePassword", r -> {
            if (r.me.fundPassword == null) throw new ApiError("-1", "请先设置资金密码");
            if (!r.me.fundPassword.equals(r.p("oldPassword"))) throw new ApiError("-1", "原资金密码错误");
            r.me.fundPassword = fundPassword(newPassword(r, "newPassword"));
            return null;
        });
        s.route("auth/api/account/insertFundPassword", r -> {
            if (r.me.fundPassword != null) throw new ApiError("-1", "资金密码已设置");
            r.me.fundPassword = fundPassword(newPassword(r, "password"));
            return null;
        });
        s.route("auth/api/account/signingData", r -> sign(r));
        s.route("auth/api/OrderWithdraw/withdrawInfo", r -> {
            if (!r.me.signed) throw new ApiError("-407", "请先签约");
            return map("acctName", r.me.realName, "bankName", r.me.bankName, "realtedAcctId", r.me.bankCardNo);
        });
        s.route("auth/api/OrderWithdraw/isSingingFirst", r -> String.valueOf(r.me.signed));
        s.route("auth/api/OrderWithdraw/withdrawApplication", r -> withdraw(st, r));
        s.route("auth/api/recordMoney/getAll", r -> ledgerPage(st, r, "money", r.p("retype")));
        s.route("auth/api/recordIntegral/getAll", r -> ledgerPage(st, r, "point", r.p("retype")));
        s.route("auth/api/customerAddress/getAllAddress", r -> {
            List<Object> out = new ArrayList<>();
            for (Address a : st.addresses) if (a.customerNo.equals(r.me.customerNo)) out.add(address(a));
            return out;
        });
        s.route("auth/api/customerAddress/insertAddress", r -> {
            Address a = new Address();
            a.id = st.next();
            a.customerNo = r.me.customerNo;
            fillAddress(a, r);
            st.addresses.add(a);
            return null;
        });
        s.route("auth/api/customerAddress/updateAddress", r -> {
            String id = r.p("id");
            for (Address a : st.addresses) // with no id: the customer's own (first) address
                if ((id == null || id.isEmpty() || String.valueOf(a.id).equals(id)) && a.customerNo.equals(r.me.customerNo)) {
                    fillAddress(a, r);
                    return null;
                }
            throw new ApiError("-1", "地址不存在");
        });
        s.route("auth/api/customer/createQrCode", r -> st.url("static/qrcode/" + r.me.customerNo + ".png"));
        s.route("auth/api/customer/findByInviteCode", r -> {
            List<Object> out = new ArrayList<>();
            String q = r.p("username");
            for (Customer c : st.customers) {
                if (!r.me.customerNo.equals(c.inviterNo) || (q != null && !q.isEmpty() && !c.username.contains(q))) continue;
                boolean traded = false;
                for (Store.Deal d : st.deals) traded |= d.customerNo.equals(c.customerNo);
                out.add(map("username", c.username, "mobile", c.mobile.substring(0, 3) + "****" + c.mobile.substring(7),
                        "customerNo", c.customerNo, "tradeFlag", traded));
            }
            return pageData("list", out, r);
        });
        s.route("auth/kefu/kefuInfo.do", r -> map("qq", st.serviceQq, "mobile", st.serviceMobile));
        s.route("shop/product/list.do", r -> {
            List<Object> out = new ArrayList<>();
            for (Ledger l : st.ledgers) {
                if (r.me == null || !l.customerNo.equals(r.me.customerNo) || !"WITHDRAW".equals(l.tradeType)) continue;
                out.add(map("amount", fmt(l.change.negate()), "createTime", time(l.created)));
            }
            return pageData("reList", out, r);
        });
        shop(s, st);
    }

    // ---- register / login / SMS

    private static Object sendSms(Store st, Req r) {
        String mobile = r.need("mobile", "手机号不能为空");
        String type = r.need("type", "短信类型不能为空");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("-1", "手机号码格式有误");
        boolean exists = st.customerByLogin(mobile) != null;
        if ("1".equals(type) && exists) throw new ApiError("-1", "该手机号已注册");
        if (!"1".equals(type) && !exists) throw new ApiError("-1", "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(mobile + "|" + type, code);
        // The verification code is only printed to standard output and kept in memory; no text
        // message is delivered to the phone, as a real backend's SMS endpoint would do.
        System.out.println("SMS " + mobile + " " + type + " " + code);
        return null;
    }

    private static void checkSms(Store st, String mobile, String type, String code) {
        String key = mobile + "|" + type;
        if (code == null || !code.equals(st.smsCodes.get(key))) throw new ApiError("-1", "验证码错误");
        st.smsCodes.remove(key);
    }

    private static Object register(Store st, Req r) {
        String mobile = r.need("mobile", "手机号不能为空");
        String username = r.need("username", "用户名不能为空");
        String invite = r.need("invitationCode", "邀请码不能为空");
        String pwd = newPassword(r, "password");
        if (st.customerByLogin(username) != null || st.customerByLogin(mobile) != null) throw new ApiError("-1", "用户已存在");
        if (st.customer(invite) == null) throw new ApiError("-1", "邀请码不存在");
        checkSms(st, mobile, "1", r.p("mobileVerificationCode"));
        return tokenInfo(st, st.newCustomer(username, mobile, pwd, invite));
    }

    private static Object tokenInfo(Store st, Customer c) {
        return map("accessToken", st.issueToken(c), "username", c.username, "customerNo", c.customerNo, "mobile", c.mobile);
    }

    private static String newPassword(Req r, String field) {
        String pwd = r.need(field, "密码不能为空");
        if (!pwd.equals(r.p("repeatPassword"))) throw new ApiError("-1", "两次密码不一致");
        return pwd;
    }

    private static String fundPassword(String pwd) {
        if (!pwd.matches("\\d{6}")) throw new ApiError("-1", "资金密码须为6位数字");
        return pwd;
    }

    static Map<String, Object> userInfo(Store st, Customer c) {
        BigDecimal hold = st.holdMarketValue(c);
        return map("balance", fmt(c.balance), "customerNo", c.customerNo, "customerStatus", c.customerStatus,
                "customerType", c.customerType, "freezingAmount", fmt(c.freezing), "holdMarketValue", fmt(hold),
                "memberNo", c.memberNo, "mobile", c.mobile, "recommenderId", c.inviterNo == null ? "" : c.inviterNo,
                "totalAssets", fmt(c.balance.add(c.freezing).add(hold)), "username", c.username,
                "integralBalance", fmt(c.points), "signing", c.signed ? "1" : "0", "supAcctId", c.supAcctId,
                "passwordFlag", c.fundPassword != null ? "1" : "0", "couponBalance", fmt(st.couponBalance(c, "vouchers")),
                "withdrawableCash", fmt(c.balance), "autoTrade", String.valueOf(c.autoTradeVisible),
                "deliveryTicketBalance", fmt(st.couponBalance(c, "deliveryTicket")), "transferFlag", String.valueOf(c.transferFlag));
    }

    // ---- signing and money out

    private static Object sign(Req r) {
        Customer c = r.me;
        if (c.signed) throw new ApiError("-1", "您已签约");
        String name = r.need("realName", "请填写真实名称");
        String cert = r.need("certificateNo", "请填写证件号");
        String mobile = r.need("mobile", "请填写手机号码");
        String card = r.need("bankCardNo", "请输入银行卡号").replace(" ", "");
        String pwd = r.need("password", "请填写6位数字资金密码");
        String identity = r.p("identity") == null ? "1" : r.p("identity");
        boolean company = !identity.isEmpty() && !"1".equals(identity);
        if (!card.matches("\\d{16,19}")) throw new ApiError("-205", "签约失败：银行卡号须为16-19位数字");
        if (!pwd.matches("\\d{6}")) throw new ApiError("-205", "签约失败：资金密码须为6位数字");
        if (company && (r.p("contactName") == null || r.p("contactName").isEmpty())) throw new ApiError("-205", "签约失败：请填写联系人");
        c.realName = name;
        c.certificateNo = cert;
        c.bankCardNo = card;
        c.bankName = Store.BANK_NAME;
        c.contactName = r.p("contactName");
        c.identity = identity;
        c.customerType = company ? "2" : "1";
        c.supAcctId = "SA" + c.customerNo;
        c.fundPassword = pwd;
        c.signed = true;
        return null;
    }

    private static Object withdraw(Store st, Req r) {
        Customer c = r.me;
        if (!c.signed) throw new ApiError("-407", "请先签约");
        if (c.fundPassword == null) throw new ApiError("-1", "请先设置资金密码");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("orderAmt", "请填写转账金额")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError("-1", "转账金额有误");
        }
        if (!c.fundPassword.equals(r.p("password"))) throw new ApiError("-1", "资金密码错误");
        if (amount.compareTo(st.withdrawFeeMin) <= 0) throw new ApiError("-1", "请输入金额，需大于" + st.withdrawFeeMin.toPlainString() + "元");
        if (amount.compareTo(c.balance) > 0) throw new ApiError("-1", "余额不足");
        // A withdrawal here only debits the in-memory balance and returns a made-up transaction
        // number; no money is actually sent to the signed bank card, as a real payment backend
        // would do.
        st.money(c, amount.negate(), "WITHDRAW");
        return "TX" + st.next();
    }

    private static Object ledgerPage(Store st, Req r, String account, String retype) {
        List<Object> out = new ArrayList<>();
        for (Ledger l : st.ledgers) {
            if (!l.customerNo.equals(r.me.customerNo) || !l.account.equals(account)) continue;
            if ("1".equals(retype) && l.change.signum() >= 0 || "2".equals(retype) && l.change.signum() < 0) continue;
            out.add(map("changeAmount", fmt(l.change), "createTime", time(l.created), "tradeType", l.tradeType));
        }
        return pageData("list", out, r);
    }

    // ---- addresses

    private static void fillAddress(Address a, Req r) {
        String name = r.need("receivingName", "请填写收货人姓名");
        String mobile = r.need("receivingMobile", "请填写手机号码");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("-1", "请填写正确的手机号码");
        String area = r.need("area", "请填写收货地址");
        String street = r.need("receivingAddress", "请填写收货地址");
        a.name = name;
        a.mobile = mobile;
        a.province = r.p("province") == null ? "" : r.p("province");
        a.city = r.p("city") == null ? "" : r.p("city");
        a.area = area;
        a.address = street;
    }

    static Map<String, Object> address(Address a) {
        return map("id", String.valueOf(a.id), "receivingName", a.name, "receivingMobile", a.mobile,
                "province", a.province, "city", a.city, "area", a.area, "receivingAddress", a.address);
    }

    // ---- point shop

    private static void shop(BackendServer s, Store st) {
        s.route("auth/api/shop/home", r -> {
            List<Object> out = new ArrayList<>();
            for (Goods g : st.goods)
                out.add(map("spuNo", g.spuNo, "productName", g.name, "imgUrl", st.url(g.imgUrl),
                        "sellPrice", g.sellPrice.toPlainString(), "num", "0"));
            return pageData("list", out, r);
        });
        s.route("auth/api/shop/userInfo", r -> map("balance", fmt(r.me.points), "username", r.me.username,
                "userPicture", st.url("static/avatar/" + r.me.customerNo + ".png")));
        s.route("auth/api/shop/exchange", r -> exchange(st, r));
        s.route("auth/api/shop/exchangeList", r -> {
            List<Object> out = new ArrayList<>();
            for (ShopOrder o : st.shopOrders) {
                if (!o.customerNo.equals(r.me.customerNo) || !TradeApi.inRange(o.created, r)) continue;
                List<Object> lines = new ArrayList<>();
                for (Object[] l : o.lines) {
                    Goods g = (Goods) l[0];
                    lines.add(map("spuNo", g.spuNo, "productName", g.name, "imageUrl", st.url(g.imgUrl),
                            "count", String.valueOf(l[1]), "sellPrice", ((BigDecimal) l[2]).toPlainString()));
                }
                String remark = "received".equals(o.status) ? "已收货" : "delivered".equals(o.status) ? "已发货" : "待发货";
                out.add(map("orderNum", o.orderNum, "createTime", time(o.created), "sumPoint", o.sumPoint.toPlainString(),
                        "orderStatus", o.status, "statusRemark", remark, "logisticsCompany", o.logisticsCompany,
                        "logisticsNo", o.logisticsNo, "list", lines));
            }
            return pageData("list", out, r);
        });
        s.route("auth/api/shop/confirmReceipt", r -> {
            for (ShopOrder o : st.shopOrders)
                if (o.orderNum.equals(r.p("orderNum")) && o.customerNo.equals(r.me.customerNo)) {
                    if (!"delivered".equals(o.status)) throw new ApiError("-1", "订单当前状态不能确认收货");
                    o.status = "received";
                    return null;
                }
            throw new ApiError("-1", "订单不存在");
        });
    }

    private static Object exchange(Store st, Req r) {
        JsonArray items;
        BigDecimal sum;
        try {
            sum = new BigDecimal(r.need("sumPoint", "请选择兑换商品"));
            items = BackendServer.GSON.fromJson(r.need("orderDetailsDTOList", "请选择兑换商品"), JsonArray.class);
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw new ApiError("-1", "兑换参数有误");
        }
        ShopOrder o = new ShopOrder();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement el : items) {
            JsonObject it = el.getAsJsonObject();
            Goods g = null;
            for (Goods x : st.goods) if (it.has("spuNo") && x.spuNo.equals(it.get("spuNo").getAsString())) g = x;
            int num = it.has("num") ? (int) Double.parseDouble(it.get("num").getAsString()) : 0;
            if (g == null) throw new ApiError("-1", "商品不存在");
            if (num <= 0) continue;
            if (num > g.stock) throw new ApiError("-1", g.name + "库存不足");
            total = total.add(g.sellPrice.multiply(BigDecimal.valueOf(num)));
            o.lines.add(new Object[]{g, num, g.sellPrice});
        }
        if (o.lines.isEmpty() || total.signum() <= 0) throw new ApiError("-1", "请选择兑换商品");
        if (total.compareTo(sum) != 0) throw new ApiError("-1", "兑换积分有误");
        if (total.compareTo(r.me.points) > 0) throw new ApiError("-1", "积分不足");
        for (Object[] l : o.lines) ((Goods) l[0]).stock -= (Integer) l[1];
        st.points(r.me, total.negate(), "INTEGRAL_EXCHANGE");
        o.orderNum = "DH" + st.next();
        o.customerNo = r.me.customerNo;
        o.sumPoint = total;
        o.created = Store.now();
        st.shopOrders.add(0, o);
        return null;
    }
}
