// Stand-in for the app's backend server (not available), written for this project.
package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Store.AutoRecord;
import stubs.backend.Store.CouponAccount;
import stubs.backend.Store.Customer;
import stubs.backend.Store.Deal;
import stubs.backend.Store.Delivery;
import stubs.backend.Store.Entrust;
import stubs.backend.Store.Hold;
import stubs.backend.Store.Ledger;
import stubs.backend.Store.Product;

import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.pageData;
import static stubs.backend.Store.fmt;
import static stubs.backend.Store.time;

/** Trading: market, orders (entrusts), deals, holds, pick-up, coupons and smart buy/sell. */
class TradeApi {

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/productMarket/getAllProductTradeNo", r -> {
            List<String> out = new ArrayList<>();
            for (Product p : st.products) out.add(p.productTradeNo);
            return out;
        });
        s.route("auth/api/productMarket/findByProductTradeNo", r -> {
            Product p = product(st, r.p("productTradeNo"));
            boolean sell = r.p("direction") != null && r.p("direction").matches("(?i)sell|-1");
            return productInfo(st, r.me, p, sell ? canSell(st, r.me, p) : affordable(r.me, p.price), sum(st, p, "buy"));
        });
        s.route("auth/api/productMarket/findByProductTradeNoForSell", r -> {
            Hold h = myHold(st, r, "-1");
            Map<String, Object> m = productInfo(st, r.me, st.product(h.productTradeNo), h.canSell(), sum(st, st.product(h.productTradeNo), "buy"));
            m.put("count", String.valueOf(h.total));
            return m;
        });
        s.route("auth/api/entrust/allList", r -> market(st, r, false));
        s.route("auth/api/entrust/allListForTransfer", r -> market(st, r, true));
        s.route("auth/api/entrust/calculation", r -> {
            Product p = product(st, r.p("productTradeNo"));
            if ("sell".equalsIgnoreCase(r.p("direction"))) return canSell(st, r.me, p);
            BigDecimal best = null;
            for (Entrust e : st.entrusts)
                if (e.open() && "sell".equals(e.direction) && e.productTradeNo.equals(p.productTradeNo)
                        && !e.customerNo.equals(r.me.customerNo) && (best == null || e.price.compareTo(best) < 0)) best = e.price;
            return best == null ? 0 : Math.min(affordable(r.me, best), sumOthers(st, p, "sell", r.me));
        });
        s.route("auth/api/trade/list", r -> listing(st, r));
        s.route("auth/api/trade/delist", r -> delist(st, r));
        s.route("auth/api/entrust/revoke", r -> {
            Entrust e = st.entrust(r.need("entrustNo", "委托单号为空！请重新选择"));
            if (e == null || !e.customerNo.equals(r.me.customerNo)) throw new ApiError("-1", "委托单不存在");
            if (!e.open()) throw new ApiError("-1", "该委托单已无法撤销");
            st.revoke(e);
            return null;
        });
        s.route("auth/api/entrust/myList", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.entrusts.size() - 1; i >= 0; i--) {
                Entrust e = st.entrusts.get(i);
                if (e.customerNo.equals(r.me.customerNo)) out.add(entrustRow(st, e));
            }
            return pageData("list", out, r);
        });
        s.route("auth/api/entrust/myHoldListForNew", r -> holdList(st, r, r.p("type"), null));
        s.route("auth/api/entrust/myHoldList", r -> holdList(st, r, null, r.p("productTradeNo")));
        s.route("auth/api/dealOrder/findByCustomerNo", r -> {
            List<Object> out = new ArrayList<>();
            for (Deal d : st.deals) {
                if (!d.customerNo.equals(r.me.customerNo) || !inRange(d.created, r)) continue;
                Product p = st.product(d.productTradeNo);
                out.add(map("dealNo", d.dealNo, "createTime", time(d.created), "direction", "sell".equals(d.retype) ? "卖出" : "买入", "retype", d.retype,
                        "price", fmt(d.price), "count", String.valueOf(d.count), "totalPrice", fmt(d.price.multiply(BigDecimal.valueOf(d.count))),
                        "productTradeNo", p.productTradeNo, "productTradeName", p.name, "imageUrl", st.url(p.imgUrl), "resource", d.resource));
            }
            return pageData("list", out, r);
        });
        s.route("auth/api/trade/sellValidate", r -> {
            gate(st, r.me);
            if ("on".equals(r.me.autoStatus)) throw new ApiError("-411", "智能购销已开启，请在智能购销中设置卖出");
            for (Hold h : st.holds) if (h.customerNo.equals(r.me.customerNo) && h.canSell() > 0) return null;
            throw new ApiError("-410", "您暂无可卖出的商品");
        });
        delivery(s, st);
        coupons(s, st);
        autoTrade(s, st);
    }

    // ---- helpers

    static boolean inRange(long created, Req r) {
        Long start = millis(r.p("startTime")), end = millis(r.p("endTime"));
        if (start != null && created < start) return false;
        return end == null || created <= end || Store.day(created).equals(Store.day(end));
    }

    private static Long millis(String s) {
        try {
            return s == null || s.isEmpty() ? null : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int count(Req r, String field, String msg) {
        try {
            int n = Integer.parseInt(r.need(field, msg));
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError("-1", msg);
    }

    private static Product product(Store st, String code) {
        Product p = code == null ? null : st.product(code);
        if (p == null) throw new ApiError("-1", "商品不存在");
        return p;
    }

    /** The signed-and-has-address gate in front of trading. */
    static void gate(Store st, Customer c) {
        if (!c.signed) throw new ApiError("-407", "请先签约");
        if (st.firstAddress(c.customerNo) == null) throw new ApiError("-406", "请先设置收货地址");
    }

    private static void checkSpecialLots(Store st, Req r, int count) {
        if (!"1".equals(r.p("oneHundred")) && st.boughtToday(r.me) + count > st.specialLotLimit)
            throw new ApiError("-408", String.valueOf(st.specialLotLimit));
    }

    private static Hold myHold(Store st, Req r, String code) {
        Hold h = null;
        try {
            h = st.hold(Long.parseLong(r.need("id", "持有ID为空")));
        } catch (NumberFormatException ignored) {
        }
        if (h == null || !h.customerNo.equals(r.me.customerNo) || h.total <= 0) throw new ApiError(code, "该持有不存在或不可卖出");
        return h;
    }

    /** The hold to sell from when the app names only the product: the one with the most to sell. */
    private static Hold sellableHold(Store st, Customer c, String code) {
        Hold best = null;
        for (Hold h : st.holds)
            if (h.customerNo.equals(c.customerNo) && h.productTradeNo.equals(code) && (best == null || h.canSell() > best.canSell())) best = h;
        if (best == null) throw new ApiError("-412", "该持有不存在或不可卖出");
        return best;
    }

    private static int affordable(Customer c, BigDecimal price) {
        return c.balance.signum() <= 0 ? 0 : c.balance.divide(price, 0, RoundingMode.DOWN).intValue();
    }

    private static int canSell(Store st, Customer c, Product p) {
        int n = 0;
        for (Hold h : st.holds) if (h.customerNo.equals(c.customerNo) && h.productTradeNo.equals(p.productTradeNo)) n += h.canSell();
        return n;
    }

    private static int sum(Store st, Product p, String direction) {
        return sumOthers(st, p, direction, null);
    }

    private static int sumOthers(Store st, Product p, String direction, Customer except) {
        int n = 0;
        for (Entrust e : st.entrusts)
            if (e.open() && e.direction.equals(direction) && e.productTradeNo.equals(p.productTradeNo)
                    && (except == null || !e.customerNo.equals(except.customerNo))) n += e.remaining();
        return n;
    }

    private static Map<String, Object> productInfo(Store st, Customer c, Product p, int productAmount, int buyBook) {
        int held = 0;
        for (Hold h : st.holds) if (h.customerNo.equals(c.customerNo) && h.productTradeNo.equals(p.productTradeNo)) held += h.total;
        return map("productTradeNo", p.productTradeNo, "productTradeName", p.name, "issuePrice", fmt(p.price),
                "count", String.valueOf(held), "defaultAmount", "1", "buyAmount", String.valueOf(buyBook),
                "sellAmount", String.valueOf(sum(st, p, "sell")), "productAmount", productAmount);
    }

    private static Object market(Store st, Req r, boolean transferOnly) {
        String code = r.p("productTradeNo"), dir = r.p("direction") == null ? "sell" : r.p("direction").toLowerCase();
        List<Entrust> list = new ArrayList<>();
        for (Entrust e : st.entrusts)
            if (e.open() && e.direction.equals(dir) && (code == null || code.isEmpty() || e.productTradeNo.equals(code))
                    && (!transferOnly || !"main".equals(e.holdType))) list.add(e);
        Comparator<Entrust> byPrice = Comparator.comparing(e -> e.price);
        list.sort(("buy".equals(dir) ? byPrice.reversed() : byPrice).thenComparingLong(e -> e.created));
        List<Object> out = new ArrayList<>();
        for (Entrust e : list) {
            Customer c = st.customer(e.customerNo);
            out.add(map("entrustNo", e.entrustNo, "entrustId", String.valueOf(e.id), "minTrade", e.minTrade,
                    "entrustCount", e.remaining(), "productTradeNo", e.productTradeNo, "price", fmt(e.price),
                    "productName", st.product(e.productTradeNo).name, "direction", e.direction,
                    "customerName", c.username.substring(0, 1) + "**", "customerNo", c.customerNo));
        }
        return pageData("list", out, r);
    }

    private static Map<String, Object> entrustRow(Store st, Entrust e) {
        Product p = st.product(e.productTradeNo);
        return map("id", String.valueOf(e.id), "entrustId", String.valueOf(e.id), "entrustNo", e.entrustNo,
                "productTradeNo", p.productTradeNo, "productName", p.name, "productImg", st.url(p.imgUrl),
                "direction", e.direction, "customerNo", e.customerNo, "holdType", e.holdType, "totalCount", String.valueOf(e.count),
                "createTime", time(e.created), "entrustTime", time(e.created), "price", e.price, "newPrice", p.price,
                "result", e.result, "dealCount", e.dealt, "entrustCount", e.count, "canSellCount", 0,
                "deliveryNum", st.minDeliveryCount, "deliveryFlag", false);
    }

    private static Object holdList(Store st, Req r, String type, String code) {
        boolean byType = type != null && Arrays.asList("main", "match", "exchange").contains(type);
        List<Object> out = new ArrayList<>();
        for (Hold h : st.holds) {
            if (!h.customerNo.equals(r.me.customerNo) || h.total <= 0 || byType && !h.holdType.equals(type)) continue;
            if (code != null && !code.isEmpty() && !h.productTradeNo.equals(code)) continue;
            Product p = st.product(h.productTradeNo);
            out.add(map("id", String.valueOf(h.id), "productTradeNo", p.productTradeNo, "productName", p.name,
                    "productImg", st.url(p.imgUrl), "customerNo", h.customerNo, "holdType", h.holdType,
                    "totalCount", String.valueOf(h.total), "createTime", time(h.created), "price", p.price, "newPrice", p.price,
                    "canSellCount", h.canSell(), "dealCount", 0, "entrustCount", 0, "deliveryNum", st.minDeliveryCount,
                    "deliveryFlag", h.canSell() >= st.minDeliveryCount));
        }
        return pageData("list", out, r);
    }

    // ---- placing and taking orders

    private static Object listing(Store st, Req r) {
        Customer c = r.me;
        gate(st, c);
        Product p = product(st, r.need("productTradeNo", "交易商品编码为空，请重新选择商品"));
        String dir = r.need("direction", "交易方向为空").toLowerCase();
        int count = count(r, "count", "数量有误");
        BigDecimal price;
        try {
            price = new BigDecimal(r.need("price", "价格为空")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            price = BigDecimal.ZERO;
        }
        if (price.signum() <= 0) throw new ApiError("-1", "价格有误");
        if ("buy".equals(dir)) {
            checkSpecialLots(st, r, count);
            if (price.multiply(BigDecimal.valueOf(count)).compareTo(c.balance) > 0) throw new ApiError("-1", "余额不足");
            st.list(c, p, "buy", price, count, null);
            st.addBought(c, count);
        } else if ("sell".equals(dir)) {
            Hold h = myHold(st, r, "-412");
            if (!h.productTradeNo.equals(p.productTradeNo)) throw new ApiError("-412", "该持有不存在或不可卖出");
            if (count > h.canSell()) throw new ApiError("-413", "卖出数量超过可卖数量" + h.canSell());
            st.list(c, p, "sell", price, count, h);
        } else {
            throw new ApiError("-1", "交易方向有误");
        }
        st.runAutoTrade();
        return null;
    }

    private static Object delist(Store st, Req r) {
        Customer c = r.me;
        Entrust e = st.entrust(r.need("entrustNo", "委托单号为空！请选择挂牌方"));
        if (e == null || !e.open()) throw new ApiError("-1", "委托单不存在或已成交");
        if (e.customerNo.equals(c.customerNo)) throw new ApiError("-1", "不能摘自己的委托单");
        int count = count(r, "count", "数量有误");
        if (count < Math.min(e.minTrade, e.remaining()) || count > e.remaining())
            throw new ApiError("-1", "摘牌数量须在" + Math.min(e.minTrade, e.remaining()) + "到" + e.remaining() + "之间");
        if (r.p("direction") == null) return String.valueOf(e.remaining());
        String dir = r.p("direction").toLowerCase();
        if (dir.equals(e.direction) || !Arrays.asList("buy", "sell").contains(dir)) throw new ApiError("-1", "交易方向有误");
        gate(st, c);
        if ("buy".equals(dir)) {
            if (e.price.multiply(BigDecimal.valueOf(count)).compareTo(c.balance) > 0) throw new ApiError("-1", "购买数量不能超过可买数量");
            checkSpecialLots(st, r, count);
            st.deal(e, c, count, null, "");
            st.addBought(c, count);
        } else {
            Hold h = r.p("id") == null ? sellableHold(st, c, e.productTradeNo) : myHold(st, r, "-412");
            if (!h.productTradeNo.equals(e.productTradeNo)) throw new ApiError("-412", "该持有不存在或不可卖出");
            if (count > h.canSell()) throw new ApiError("-413", "卖出数量超过可卖数量" + h.canSell());
            st.deal(e, c, count, h, "");
        }
        return null;
    }

    // ---- pick-up

    private static void delivery(BackendServer s, Store st) {
        s.route("auth/api/entrust/myDeliveryHold", r -> {
            Hold h = deliveryHold(st, r);
            Product p = st.product(h.productTradeNo);
            return map("deliveryNum", st.minDeliveryCount, "holdType", h.holdType, "customerNo", h.customerNo,
                    "canDeliveryCount", h.canSell(), "canSellCount", h.canSell(), "frozenCount", h.frozen,
                    "pickUpCount", String.valueOf(h.delivered), "productName", p.name, "productTradeNo", p.productTradeNo,
                    "productImg", st.url(p.imgUrl), "newPrice", p.price, "totalCount", h.total);
        });
        s.route("auth/api/delivery/application", r -> {
            Store.Address a = null;
            for (Store.Address x : st.addresses)
                if (String.valueOf(x.id).equals(r.p("addressId")) && x.customerNo.equals(r.me.customerNo)) a = x;
            if (a == null) throw new ApiError("-1", "请选择地址");
            int n = count(r, "deliveryCount", "提货数量有误");
            Hold h = deliveryHold(st, r);
            if (n < st.minDeliveryCount) throw new ApiError("-1", "不足最小提货数量" + st.minDeliveryCount);
            if (n > h.canSell()) throw new ApiError("-1", "提货数量不能超过可提数量");
            h.total -= n;
            h.delivered += n;
            Delivery d = new Delivery();
            d.deliveryNo = "TH" + st.next();
            d.customerNo = r.me.customerNo;
            d.productTradeNo = h.productTradeNo;
            d.holdType = h.holdType;
            d.count = n;
            d.addressId = a.id;
            d.created = Store.now();
            st.deliveries.add(d);
            return null;
        });
        s.route("auth/api/delivery/deliveryList", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.deliveries.size() - 1; i >= 0; i--) {
                Delivery d = st.deliveries.get(i);
                if (!d.customerNo.equals(r.me.customerNo) || !inRange(d.created, r)) continue;
                Product p = st.product(d.productTradeNo);
                String str = "20".equals(d.status) ? "待发货" : "30".equals(d.status) ? "已发货待收货" : "已收货";
                out.add(map("deliveryNo", d.deliveryNo, "deliveryCount", String.valueOf(d.count), "deliveryStatus", d.status,
                        "deliveryStatusStr", str, "deliveryTime", time(d.created),
                        "imgUrl", st.url(p.imgUrl), "issuePrice", fmt(p.price), "logisticsCompany", d.logisticsCompany,
                        "logisticsNo", d.logisticsNo, "productTradeName", p.name, "productTradeNo", p.productTradeNo,
                        "source", d.holdType));
            }
            return pageData("list", out, r);
        });
        s.route("auth/api/delivery/receipt", r -> {
            for (Delivery d : st.deliveries)
                if (d.deliveryNo.equals(r.p("deliveryNo")) && d.customerNo.equals(r.me.customerNo)) {
                    if (!"30".equals(d.status)) throw new ApiError("-1", "当前状态不能确认收货");
                    d.status = "40";
                    return null;
                }
            throw new ApiError("-1", "提货记录不存在");
        });
    }

    private static Hold deliveryHold(Store st, Req r) {
        Product p = product(st, r.need("productTradeNo", "交易商品编码为空"));
        Hold h = st.hold(r.me.customerNo, p.productTradeNo, r.p("holdType") == null ? "main" : r.p("holdType"));
        if (h == null || h.total <= 0) throw new ApiError("-1", "未找到可提货的持有");
        return h;
    }

    // ---- coupons

    private static void coupons(BackendServer s, Store st) {
        s.route("auth/api/account/couponAccountList", r -> {
            List<Object> out = new ArrayList<>();
            for (CouponAccount a : st.couponAccounts) {
                if (!a.customerNo.equals(r.me.customerNo)) continue;
                Product p = st.product(a.productTradeNo);
                out.add(map("id", a.id, "productTradeName", p.name, "couponType", a.couponType, "balance", fmt(a.balance),
                        "count", "1", "issuePrice", fmt(p.price), "exchangenNum", exchangeable(a, p),
                        "context", ("vouchers".equals(a.couponType) ? "兑换券" : "提货券") + "可按发行价兑换" + p.name));
            }
            return pageData("list", out, r);
        });
        s.route("auth/api/recordCoupon/getAll", r -> {
            List<Object> out = new ArrayList<>();
            String retype = r.p("retype"), type = r.p("couponType");
            for (Ledger l : st.ledgers) {
                if (!l.customerNo.equals(r.me.customerNo) || !l.account.startsWith("coupon:")) continue;
                CouponAccount a = coupon(st, Long.parseLong(l.account.substring(7)));
                if (type != null && !type.isEmpty() && !a.couponType.equals(type)) continue;
                if ("1".equals(retype) && l.change.signum() >= 0 || "2".equals(retype) && l.change.signum() < 0) continue;
                out.add(map("balance", fmt(l.balanceAfter), "changeAmount", fmt(l.change),
                        "createTime", time(l.created), "tradeType", couponTradeType(l.tradeType)));
            }
            return pageData("list", out, r);
        });
        s.page("h5/ticket_manager.html", r -> ticketManagerPage(st, r));
        s.route("auth/api/exchange/exchange", r -> {
            CouponAccount a = null;
            try {
                a = coupon(st, Long.parseLong(r.need("couponAccountId", "兑换券不存在")));
            } catch (NumberFormatException ignored) {
            }
            if (a == null || !a.customerNo.equals(r.me.customerNo)) throw new ApiError("-1", "兑换券不存在");
            Product p = st.product(a.productTradeNo);
            int n = count(r, "exchangeNum", "兑换数量有误");
            if (n > exchangeable(a, p)) throw new ApiError("-1", "兑换数量不能超过可兑数量");
            st.coupon(a, p.price.multiply(BigDecimal.valueOf(n)).negate(), "EXCHANGE");
            st.addHold(r.me.customerNo, p.productTradeNo, "exchange", n);
            return null;
        });
    }

    /** The coupon ledger's trade types as the app shows them (it prints tradeType as is). */
    private static String couponTradeType(String type) {
        return "ISSUE".equals(type) ? "发放" : "EXCHANGE".equals(type) ? "兑换商品" : type;
    }

    private static String ticketManagerPage(Store st, Req r) {
        if (r.me == null) return "<html><body><p>登录已过期，请重新登录</p></body></html>";
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>兑换券管理</title></head><body><h3>兑换券管理</h3><ul>");
        for (CouponAccount a : st.couponAccounts) {
            if (!a.customerNo.equals(r.me.customerNo)) continue;
            b.append("<li>").append(st.product(a.productTradeNo).name).append(" ")
                    .append("vouchers".equals(a.couponType) ? "兑换券" : "提货券").append("：").append(fmt(a.balance)).append("</li>");
        }
        return b.append("</ul></body></html>").toString();
    }

    private static CouponAccount coupon(Store st, long id) {
        for (CouponAccount a : st.couponAccounts) if (a.id == id) return a;
        return null;
    }

    private static int exchangeable(CouponAccount a, Product p) {
        return a.balance.divide(p.price, 0, RoundingMode.DOWN).intValue();
    }

    // ---- smart buy/sell

    private static void autoTrade(BackendServer s, Store st) {
        s.route("auth/api/autoTrade/pageInfo", r -> {
            Customer c = r.me;
            Product p = c.autoProduct == null ? st.products.get(0) : st.product(c.autoProduct);
            return map("id", p.id, "productTradeNo", p.productTradeNo, "productTradeName", p.name,
                    "autoBuyCount", String.valueOf(c.autoProduct == null ? 1 : c.autoBuyCount),
                    "autoBuyPrice", fmt(c.autoProduct == null ? p.price : c.autoBuyPrice),
                    "autoSellCount", String.valueOf(c.autoProduct == null ? 1 : c.autoSellCount),
                    "autoSellPrice", fmt(c.autoProduct == null ? p.price : c.autoSellPrice),
                    "noticeList", Arrays.asList("仅限当日前" + st.specialLotLimit + "手仓单可获得特价仓单配售",
                            "开启后系统按设置的价格和数量自动买入、卖出", "每日截止时间" + st.closingTime),
                    "currentDate", Store.day(Store.now()), "closingTime", st.closingTime, "userName", c.username,
                    "status", c.autoStatus);
        });
        s.route("auth/api/autoTrade/operate", r -> {
            Customer c = r.me;
            String status = r.need("status", "数据未加载！请稍后重试");
            if (!"on".equals(status) && !"off".equals(status)) throw new ApiError("-1", "状态有误");
            if ("on".equals(status)) {
                if (!c.signed) throw new ApiError("-409", "请先签约");
                if (st.firstAddress(c.customerNo) == null) throw new ApiError("-409", "请先设置收货地址");
                if (c.autoProduct == null) {
                    Product p = st.products.get(0);
                    c.autoProduct = p.productTradeNo;
                    c.autoBuyCount = 1;
                    c.autoSellCount = 1;
                    c.autoBuyPrice = p.price;
                    c.autoSellPrice = p.price;
                }
            }
            c.autoStatus = status;
            st.runAutoTrade();
            return null;
        });
        s.route("auth/api/autoTrade/validate", r -> {
            gate(st, r.me);
            return null;
        });
        s.route("auth/api/autoTrade/saveConfig", r -> {
            Customer c = r.me;
            Product p = product(st, r.need("productTradeNo", "商品ID为空！请退出重试"));
            int buy = count(r, "autoBuyCount", "请输入1~9999之间的数字"), sell = count(r, "autoSellCount", "请输入1~9999之间的数字");
            if (buy > 9999 || sell > 9999) throw new ApiError("-1", "请输入1~9999之间的数字");
            BigDecimal buyPrice = price(r, "autoBuyPrice", "购买价格不能为空"), sellPrice = price(r, "autoSellPrice", "售卖价格不能为空");
            c.autoProduct = p.productTradeNo;
            c.autoBuyCount = buy;
            c.autoSellCount = sell;
            c.autoBuyPrice = buyPrice;
            c.autoSellPrice = sellPrice;
            st.runAutoTrade();
            return null;
        });
        s.route("auth/api/autoTrade/recordList", r -> {
            List<Object> out = new ArrayList<>();
            for (AutoRecord a : st.autoRecords) {
                if (!a.customerNo.equals(r.me.customerNo)) continue;
                Product p = st.product(a.productTradeNo);
                out.add(map("productTradeNo", p.productTradeNo, "productTradeName", p.name, "imageUrl", st.url(p.imgUrl),
                        "count", String.valueOf(a.count), "price", fmt(a.price), "type", a.type, "createTime", time(a.created)));
            }
            return pageData("list", out, r);
        });
    }

    private static BigDecimal price(Req r, String field, String msg) {
        try {
            BigDecimal v = new BigDecimal(r.need(field, msg)).setScale(2, RoundingMode.HALF_UP);
            if (v.signum() > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError("-1", "价格有误");
    }
}
