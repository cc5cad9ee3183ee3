// Stand-in for the app's backend server (not available), written for this project.
package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All state of the replacement server, in memory, with the operations several endpoints share (money,
 * holds, deals, ledgers). Callers synchronize on the store; {@link BackendServer} does so per request.
 */
public class Store {

    /** The signing request names no bank: every signed card is shown at this one. */
    static final String BANK_NAME = "中国工商银行";

    public static class Customer {
        public String customerNo, username, mobile, password, fundPassword, inviterNo;
        public String customerType = "1", customerStatus = "1", memberNo = "001";
        public boolean signed, autoTradeVisible, transferFlag;
        public String realName, certificateNo, bankCardNo, bankName, contactName, identity, supAcctId = "";
        public BigDecimal balance = BigDecimal.ZERO, freezing = BigDecimal.ZERO, points = BigDecimal.ZERO;
        public String autoStatus = "off", autoProduct;
        public int autoBuyCount, autoSellCount;
        public BigDecimal autoBuyPrice, autoSellPrice;
        String boughtDay, autoDay;
        int boughtToday, autoBoughtToday, autoSoldToday;
    }

    public static class Product {
        public String id, productTradeNo, name, spuNo, imgUrl;
        public BigDecimal price;
    }

    public static class Hold {
        public long id, created;
        public String customerNo, productTradeNo, holdType;
        public int total, frozen, delivered;

        public int canSell() {
            return total - frozen;
        }
    }

    public static class Entrust {
        public long id, created;
        public String entrustNo, customerNo, productTradeNo, direction, holdType, result = "wait_deal";
        public BigDecimal price;
        public int count, dealt, minTrade = 1;
        public long holdId;

        public int remaining() {
            return count - dealt;
        }

        public boolean open() {
            return "wait_deal".equals(result) || "some_deal".equals(result);
        }
    }

    public static class Deal {
        public String dealNo, customerNo, productTradeNo, retype, resource;
        public BigDecimal price;
        public int count;
        public long created;
    }

    /** A row of a ledger: account "money", "point" or "coupon:<id>". */
    public static class Ledger {
        public String customerNo, account, tradeType;
        public BigDecimal change, balanceAfter;
        public long created;
    }

    public static class Address {
        public long id;
        public String customerNo, name, mobile, province, city, area, address;
    }

    public static class Delivery {
        public String deliveryNo, customerNo, productTradeNo, holdType, status = "20", logisticsCompany = "", logisticsNo = "";
        public int count;
        public long addressId, created, shipped;
    }

    public static class CouponAccount {
        public long id;
        public String customerNo, productTradeNo, couponType;
        public BigDecimal balance;
    }

    public static class Goods {
        public String spuNo, name, imgUrl;
        public BigDecimal sellPrice;
        public int stock;
    }

    public static class ShopOrder {
        public String orderNum, customerNo, status = "pending_deliver", logisticsCompany = "", logisticsNo = "";
        public BigDecimal sumPoint;
        public long created;
        public List<Object[]> lines = new ArrayList<>(); // {Goods, count, sellPrice}
    }

    public static class Notice {
        public String id, title, content, image, link = "";
        public long created;
        public boolean hidden;
    }

    public static class Banner {
        public String place, url, linkUrl;
    }

    public static class NavGroup {
        public String id, name;
    }

    public static class NavItem {
        public String groupId, type, typeId, title, image;
        public int sort;
        public long created;
    }

    public static class Video {
        public String id, title, url, thumb;
        public long created;
    }

    public static class AutoRecord {
        public String customerNo, productTradeNo, type;
        public BigDecimal price;
        public int count;
        public long created;
    }

    public String baseUrl = "http://127.0.0.1/";
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<Customer> customers = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Hold> holds = new ArrayList<>();
    public final List<Entrust> entrusts = new ArrayList<>();
    public final List<Deal> deals = new ArrayList<>();
    public final List<Ledger> ledgers = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Delivery> deliveries = new ArrayList<>();
    public final List<CouponAccount> couponAccounts = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<ShopOrder> shopOrders = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<NavGroup> navGroups = new ArrayList<>();
    public final List<NavItem> navItems = new ArrayList<>();
    public final List<Notice> articles = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();
    public final List<AutoRecord> autoRecords = new ArrayList<>();

    public BigDecimal withdrawFeeMin = new BigDecimal("2"), withdrawFeeRate = new BigDecimal("0.01");
    public int minDeliveryCount = 2, specialLotLimit = 1;
    /** "1": only personal customers may sign; "2": personal and company customers. */
    public String personalOrEnterprise = "2";
    public String serviceQq = "800000001", serviceMobile = "4000000000", closingTime = "15:00:00";
    private long mSeq = 1000;
    private int mCustomerSeq = 0;

    public Store() {
        seed();
    }

    // ---- lookups and small helpers

    long next() {
        return ++mSeq;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String signed(BigDecimal v) {
        return (v.signum() > 0 ? "+" : "") + fmt(v);
    }

    String url(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl + path;
    }

    public Customer customer(String customerNo) {
        for (Customer c : customers) if (c.customerNo.equals(customerNo)) return c;
        return null;
    }

    public Customer customerByLogin(String name) {
        for (Customer c : customers) if (c.username.equals(name) || c.mobile.equals(name)) return c;
        return null;
    }

    Customer customerByToken(String token) {
        return customer(tokens.get(token));
    }

    String issueToken(Customer c) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, c.customerNo);
        return t;
    }

    public Product product(String codeOrId) {
        for (Product p : products) if (p.productTradeNo.equals(codeOrId) || p.id.equals(codeOrId)) return p;
        return null;
    }

    public Hold hold(long id) {
        for (Hold h : holds) if (h.id == id) return h;
        return null;
    }

    public Hold hold(String customerNo, String code, String holdType) {
        for (Hold h : holds)
            if (h.customerNo.equals(customerNo) && h.productTradeNo.equals(code) && h.holdType.equals(holdType)) return h;
        return null;
    }

    public Entrust entrust(String entrustNo) {
        for (Entrust e : entrusts) if (e.entrustNo.equals(entrustNo)) return e;
        return null;
    }

    public Address firstAddress(String customerNo) {
        for (Address a : addresses) if (a.customerNo.equals(customerNo)) return a;
        return null;
    }

    public Customer newCustomer(String username, String mobile, String password, String inviterNo) {
        Customer c = new Customer();
        c.customerNo = String.valueOf(8800001 + mCustomerSeq++);
        c.username = username;
        c.mobile = mobile;
        c.password = password;
        c.inviterNo = inviterNo;
        customers.add(c);
        return c;
    }

    public BigDecimal holdMarketValue(Customer c) {
        BigDecimal v = BigDecimal.ZERO;
        for (Hold h : holds)
            if (h.customerNo.equals(c.customerNo)) v = v.add(product(h.productTradeNo).price.multiply(BigDecimal.valueOf(h.total)));
        return v;
    }

    public BigDecimal couponBalance(Customer c, String couponType) {
        BigDecimal v = BigDecimal.ZERO;
        for (CouponAccount a : couponAccounts)
            if (a.customerNo.equals(c.customerNo) && a.couponType.equals(couponType)) v = v.add(a.balance);
        return v;
    }

    // ---- state changes shared by several endpoints

    void ledger(Customer c, String account, String tradeType, BigDecimal change, BigDecimal after) {
        Ledger l = new Ledger();
        l.customerNo = c.customerNo;
        l.account = account;
        l.tradeType = tradeType;
        l.change = change;
        l.balanceAfter = after;
        l.created = now();
        ledgers.add(0, l);
    }

    /** Changes the available money and writes a money ledger row. */
    void money(Customer c, BigDecimal change, String tradeType) {
        c.balance = c.balance.add(change);
        ledger(c, "money", tradeType, change, c.balance);
    }

    void points(Customer c, BigDecimal change, String tradeType) {
        c.points = c.points.add(change);
        ledger(c, "point", tradeType, change, c.points);
    }

    void coupon(CouponAccount a, BigDecimal change, String tradeType) {
        a.balance = a.balance.add(change);
        ledger(customer(a.customerNo), "coupon:" + a.id, tradeType, change, a.balance);
    }

    public Hold addHold(String customerNo, String code, String holdType, int count) {
        Hold h = hold(customerNo, code, holdType);
        if (h == null) {
            h = new Hold();
            h.id = next();
            h.customerNo = customerNo;
            h.productTradeNo = code;
            h.holdType = holdType;
            h.created = now();
            holds.add(h);
        }
        h.total += count;
        return h;
    }

    int boughtToday(Customer c) {
        return day(now()).equals(c.boughtDay) ? c.boughtToday : 0;
    }

    void addBought(Customer c, int count) {
        c.boughtToday = boughtToday(c) + count;
        c.boughtDay = day(now());
    }

    /** Places an order in the book: a buy freezes its money, a sell freezes the hold's quantity. */
    public Entrust list(Customer c, Product p, String direction, BigDecimal price, int count, Hold hold) {
        Entrust e = new Entrust();
        e.id = next();
        e.entrustNo = "WT" + e.id;
        e.customerNo = c.customerNo;
        e.productTradeNo = p.productTradeNo;
        e.direction = direction;
        e.price = price;
        e.count = count;
        e.created = now();
        if ("buy".equals(direction)) {
            BigDecimal amount = price.multiply(BigDecimal.valueOf(count));
            c.balance = c.balance.subtract(amount);
            c.freezing = c.freezing.add(amount);
            e.holdType = "main";
        } else {
            hold.frozen += count;
            e.holdId = hold.id;
            e.holdType = hold.holdType;
        }
        entrusts.add(e);
        return e;
    }

    /** Revokes an open order and releases what it froze. */
    public void revoke(Entrust e) {
        if ("buy".equals(e.direction)) {
            BigDecimal amount = e.price.multiply(BigDecimal.valueOf(e.remaining()));
            Customer c = customer(e.customerNo);
            c.freezing = c.freezing.subtract(amount);
            c.balance = c.balance.add(amount);
        } else {
            hold(e.holdId).frozen -= e.remaining();
        }
        e.result = "revoke";
    }

    /**
     * Executes count units of entrust e against taker: money from buyer to seller, units from the seller's hold
     * to the buyer's main hold, deal rows for both sides and money ledger rows. takerHold is the taker's hold
     * when e is a buy order.
     */
    public void deal(Entrust e, Customer taker, int count, Hold takerHold, String resource) {
        Customer owner = customer(e.customerNo);
        BigDecimal amount = e.price.multiply(BigDecimal.valueOf(count));
        Customer buyer, seller;
        if ("sell".equals(e.direction)) {
            buyer = taker;
            seller = owner;
            Hold h = hold(e.holdId);
            h.frozen -= count;
            h.total -= count;
            money(buyer, amount.negate(), "LIQUIDATION_SUB");
        } else {
            buyer = owner;
            seller = taker;
            takerHold.total -= count;
            buyer.freezing = buyer.freezing.subtract(amount);
            ledger(buyer, "money", "LIQUIDATION_SUB", amount.negate(), buyer.balance);
        }
        money(seller, amount, "LIQUIDATION_ADD");
        addHold(buyer.customerNo, e.productTradeNo, "main", count);
        e.dealt += count;
        e.result = e.remaining() == 0 ? "all_deal" : "some_deal";
        String dealNo = "CJ" + next();
        for (Customer c : Arrays.asList(buyer, seller)) {
            Deal d = new Deal();
            d.dealNo = dealNo;
            d.customerNo = c.customerNo;
            d.productTradeNo = e.productTradeNo;
            d.retype = c == buyer ? "buy" : "sell";
            d.resource = resource;
            d.price = e.price;
            d.count = count;
            d.created = now();
            deals.add(0, d);
        }
    }

    /**
     * Smart buy/sell for customers whose switch is on: takes sell orders at or below the preset buy price and
     * buy orders at or above the preset sell price, up to the preset counts per day.
     */
    void runAutoTrade() {
        for (Customer c : new ArrayList<>(customers)) {
            if (!"on".equals(c.autoStatus) || c.autoProduct == null) continue;
            if (!day(now()).equals(c.autoDay)) {
                c.autoDay = day(now());
                c.autoBoughtToday = 0;
                c.autoSoldToday = 0;
            }
            for (Entrust e : new ArrayList<>(entrusts)) {
                if (!e.open() || !e.productTradeNo.equals(c.autoProduct) || e.customerNo.equals(c.customerNo)) continue;
                if ("sell".equals(e.direction) && e.price.compareTo(c.autoBuyPrice) <= 0) {
                    int afford = c.balance.divide(e.price, 0, RoundingMode.DOWN).intValue();
                    int n = Math.min(Math.min(c.autoBuyCount - c.autoBoughtToday, e.remaining()), afford);
                    if (n <= 0 || (n < e.minTrade && n < e.remaining())) continue;
                    deal(e, c, n, null, "auto_trade");
                    c.autoBoughtToday += n;
                    autoRecord(c, e, n, "buy");
                } else if ("buy".equals(e.direction) && e.price.compareTo(c.autoSellPrice) >= 0) {
                    Hold h = hold(c.customerNo, c.autoProduct, "main");
                    int n = Math.min(Math.min(c.autoSellCount - c.autoSoldToday, e.remaining()), h == null ? 0 : h.canSell());
                    if (n <= 0 || (n < e.minTrade && n < e.remaining())) continue;
                    deal(e, c, n, h, "auto_trade");
                    c.autoSoldToday += n;
                    autoRecord(c, e, n, "sell");
                }
            }
        }
    }

    private void autoRecord(Customer c, Entrust e, int n, String type) {
        AutoRecord r = new AutoRecord();
        r.customerNo = c.customerNo;
        r.productTradeNo = e.productTradeNo;
        r.type = type;
        r.price = e.price;
        r.count = n;
        r.created = now();
        autoRecords.add(0, r);
    }

    public Delivery shipDelivery(String deliveryNo, String company, String logisticsNo) {
        for (Delivery d : deliveries)
            if (d.deliveryNo.equals(deliveryNo) && "20".equals(d.status)) {
                d.status = "30";
                d.logisticsCompany = company;
                d.logisticsNo = logisticsNo;
                d.shipped = now();
                return d;
            }
        return null;
    }

    public ShopOrder shipShopOrder(String orderNum, String company, String logisticsNo) {
        for (ShopOrder o : shopOrders)
            if (o.orderNum.equals(orderNum) && "pending_deliver".equals(o.status)) {
                o.status = "delivered";
                o.logisticsCompany = company;
                o.logisticsNo = logisticsNo;
                return o;
            }
        return null;
    }

    // ---- seed data

    private void seed() {
        long t = now() - 3 * 86400000L;
        String[][] ps = {{"600001", "精选东北大米5kg"}, {"600002", "高山绿茶礼盒"}, {"600003", "有机小米2.5kg"}};
        for (int i = 0; i < ps.length; i++) {
            Product p = new Product();
            p.id = String.valueOf(i + 1);
            p.productTradeNo = ps[i][0];
            p.name = ps[i][1];
            p.spuNo = "SPU" + ps[i][0];
            p.imgUrl = "static/product/" + ps[i][0] + ".png";
            p.price = new BigDecimal("10.00");
            products.add(p);
        }
        Customer demo = newCustomer("demo", "13800000000", "123456", null);
        Customer seller = newCustomer("seller", "13900000000", "123456", demo.customerNo);
        for (Customer c : Arrays.asList(demo, seller)) {
            c.signed = true;
            c.fundPassword = "123456";
            c.realName = c == demo ? "张三" : "李四";
            c.certificateNo = c == demo ? "110101199001011234" : "110101199002021234";
            c.bankCardNo = c == demo ? "6222020200112233445" : "6228480400556677889";
            c.bankName = BANK_NAME;
            c.identity = "1";
            c.supAcctId = "SA" + c.customerNo;
            money(c, new BigDecimal("10000.00"), "RECHARGE");
            Address a = new Address();
            a.id = next();
            a.customerNo = c.customerNo;
            a.name = c.realName;
            a.mobile = c.mobile;
            a.province = "北京市";
            a.city = "北京市";
            a.area = "朝阳区";
            a.address = "建国路1号";
            addresses.add(a);
        }
        demo.autoTradeVisible = true;
        demo.transferFlag = true;
        points(demo, new BigDecimal("1000"), "ACTIVITY_ADD");

        BigDecimal price = new BigDecimal("10.00");
        Hold sellerMain1 = addHold(seller.customerNo, "600001", "main", 100);
        Hold sellerMain2 = addHold(seller.customerNo, "600002", "main", 100);
        Hold sellerMain3 = addHold(seller.customerNo, "600003", "main", 100);
        Hold sellerMatch1 = addHold(seller.customerNo, "600001", "match", 20);
        list(seller, product("600001"), "sell", price, 50, sellerMain1);
        list(seller, product("600002"), "sell", price, 30, sellerMain2);
        list(seller, product("600003"), "sell", price, 30, sellerMain3);
        list(seller, product("600001"), "sell", price, 10, sellerMatch1);
        list(seller, product("600001"), "buy", price, 20, null);
        list(seller, product("600002"), "buy", price, 20, null);

        Hold demoMain = addHold(demo.customerNo, "600001", "main", 10);
        addHold(demo.customerNo, "600002", "match", 5);
        addHold(demo.customerNo, "600003", "exchange", 3);
        list(demo, product("600001"), "sell", price, 2, demoMain);

        Delivery d = new Delivery();
        d.deliveryNo = "TH" + next();
        d.customerNo = demo.customerNo;
        d.productTradeNo = "600003";
        d.holdType = "exchange";
        d.count = 2;
        d.addressId = firstAddress(demo.customerNo).id;
        d.created = t;
        deliveries.add(d);
        shipDelivery(d.deliveryNo, "顺丰速运", "SF1000000001");

        String[][] cs = {{"600001", "vouchers", "100.00"}, {"600002", "deliveryTicket", "50.00"}};
        for (String[] s : cs) {
            CouponAccount a = new CouponAccount();
            a.id = next();
            a.customerNo = demo.customerNo;
            a.productTradeNo = s[0];
            a.couponType = s[1];
            a.balance = BigDecimal.ZERO;
            couponAccounts.add(a);
            coupon(a, new BigDecimal(s[2]), "ISSUE");
        }

        String[][] gs = {{"G1001", "保温杯", "200"}, {"G1002", "不锈钢餐具套装", "300"}, {"G1003", "便携雨伞", "100"}};
        for (String[] s : gs) {
            Goods g = new Goods();
            g.spuNo = s[0];
            g.name = s[1];
            g.sellPrice = new BigDecimal(s[2]);
            g.stock = 50;
            g.imgUrl = "static/goods/" + s[0] + ".png";
            goods.add(g);
        }
        ShopOrder o = new ShopOrder();
        o.orderNum = "DH" + next();
        o.customerNo = demo.customerNo;
        o.sumPoint = goods.get(2).sellPrice;
        o.created = t;
        o.lines.add(new Object[]{goods.get(2), 1, goods.get(2).sellPrice});
        shopOrders.add(o);
        shipShopOrder(o.orderNum, "中通快递", "ZT2000000001");

        String[][] ns = {
                {"平台上线公告", "<p>欢迎使用本平台，商品买入、卖出、提货均可在交易中心办理。</p>"},
                {"交易时间调整通知", "<p>自下周一起，每日交易截止时间调整为15:00。</p>"},
                {"提货服务说明", "<p>持有商品满最低提货数量即可申请提货，发货后请及时确认收货。</p>"}};
        for (int i = 0; i < ns.length; i++) {
            Notice n = new Notice();
            n.id = String.valueOf(i + 1);
            n.title = ns[i][0];
            n.content = ns[i][1];
            n.image = "static/notice/" + n.id + ".png";
            n.created = t + i * 3600000L;
            notices.add(0, n);
        }
        String[][] bs = {{"member", "/main/anno_list"}, {"member", "/trade/trade_hold?isLogin=1"},
                {"found", "/main/anno_list"}, {"found", "/trade/trade_hold?isLogin=1"}};
        for (int i = 0; i < bs.length; i++) {
            Banner b = new Banner();
            b.place = bs[i][0];
            b.url = "static/banner/" + (i + 1) + ".png";
            b.linkUrl = bs[i][1];
            banners.add(b);
        }
        String[][] gr = {{"1", "资讯"}, {"2", "视频"}};
        for (String[] s : gr) {
            NavGroup g = new NavGroup();
            g.id = s[0];
            g.name = s[1];
            navGroups.add(g);
        }
        String[][] as = {{"大米的挑选与保存", "<p>选购大米看色泽、闻气味，存放于阴凉干燥处。</p>"},
                {"绿茶冲泡小知识", "<p>绿茶宜用80℃左右的水冲泡，第一泡约1分钟。</p>"}};
        for (int i = 0; i < as.length; i++) {
            Notice a = new Notice();
            a.id = String.valueOf(101 + i);
            a.title = as[i][0];
            a.content = as[i][1];
            a.image = "static/article/" + a.id + ".png";
            a.created = t + i * 3600000L;
            articles.add(a);
            navItem("1", "article", a.id, a.title, a.image, i + 1, a.created);
        }
        Video v = new Video();
        v.id = "201";
        v.title = "产地直播：稻田收割";
        v.url = "static/video/201.mp4";
        v.thumb = "static/video/201.png";
        v.created = t;
        videos.add(v);
        navItem("2", "shortVideo", v.id, v.title, v.thumb, 1, v.created);
    }

    private void navItem(String group, String type, String typeId, String title, String image, int sort, long created) {
        NavItem n = new NavItem();
        n.groupId = group;
        n.type = type;
        n.typeId = typeId;
        n.title = title;
        n.image = image;
        n.sort = sort;
        n.created = created;
        navItems.add(n);
    }
}
