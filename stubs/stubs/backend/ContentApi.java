// Stand-in for the app's backend server (not available), written for this project.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.Store.Banner;
import stubs.backend.Store.NavGroup;
import stubs.backend.Store.NavItem;
import stubs.backend.Store.Notice;
import stubs.backend.Store.Product;
import stubs.backend.Store.Video;

import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.pageData;
import static stubs.backend.Store.fmt;
import static stubs.backend.Store.time;

/** Public content: banners, notices, products, found navigation, articles, videos and app settings. */
class ContentApi {

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/banner/memberBanner", r -> map("images", banners(st, "member")));
        s.route("api/banner/index", r -> banners(st, "found"));
        s.route("api/public/notice/pageList", r -> pageData("list", notices(st), r));
        s.route("api/public/notice/getLastByPublicNotice", r -> {
            List<Object> all = notices(st);
            return map("list", new ArrayList<>(all.subList(0, Math.min(5, all.size()))));
        });
        s.route("api/public/notice/getById", r -> {
            for (Notice n : st.notices) if (n.id.equals(r.p("id"))) return notice(st, n);
            throw new ApiError("-1", "公告不存在");
        });
        s.route("api/tradeIndex/productList", r -> {
            List<Object> out = new ArrayList<>();
            for (Product p : st.products)
                out.add(map("id", p.id, "productTradeNo", p.productTradeNo, "productTradeName", p.name,
                        "issuePrice", fmt(p.price), "imgUrl", st.url(p.imgUrl), "spuNo", p.spuNo));
            return pageData("list", out, r);
        });
        s.route("api/navigation/navigationList", r -> {
            List<Object> out = new ArrayList<>();
            for (NavGroup g : st.navGroups) out.add(map("id", g.id, "navigationName", g.name));
            return out;
        });
        s.route("api/navigation/navigationDetails", r -> {
            List<Object> out = new ArrayList<>();
            for (NavItem n : st.navItems)
                if (n.groupId.equals(r.p("id")))
                    out.add(map("title", n.title, "image", st.url(n.image), "sort", String.valueOf(n.sort),
                            "type", n.type, "typeId", n.typeId, "createTime", time(n.created)));
            return pageData("list", out, r);
        });
        s.route("api/article/details", r -> {
            for (Notice a : st.articles)
                if (a.id.equals(r.p("typeId")))
                    return map("id", a.id, "articleTitle", a.title, "articleContent", a.content, "articleUrl", a.link,
                            "image", st.url(a.image), "createTime", time(a.created), "hidden", "0");
            throw new ApiError("-1", "文章不存在");
        });
        s.route("api/video/details", r -> {
            for (Video v : st.videos)
                if (v.id.equals(r.p("typeId")))
                    return map("id", v.id, "videoTitle", v.title, "videoUrl", st.url(v.url), "videoIndex", st.url(v.thumb),
                            "videoType", "shortVideo", "videoDisplay", "1", "createTime", time(v.created), "modifyTime", time(v.created));
            throw new ApiError("-1", "视频不存在");
        });
        s.route("api/global/config", r -> map("withdrawFee", st.withdrawFeeMin, "withdrawFeeRate", st.withdrawFeeRate.toPlainString(),
                "minDeliveryCount", String.valueOf(st.minDeliveryCount), "personalOrEnterprise", st.personalOrEnterprise));
    }

    private static List<Object> banners(Store st, String place) {
        List<Object> out = new ArrayList<>();
        for (Banner b : st.banners) if (b.place.equals(place)) out.add(map("url", st.url(b.url), "linkUrl", b.linkUrl));
        return out;
    }

    private static List<Object> notices(Store st) {
        List<Object> out = new ArrayList<>();
        for (Notice n : st.notices) if (!n.hidden) out.add(notice(st, n));
        return out;
    }

    private static Map<String, Object> notice(Store st, Notice n) {
        return map("id", n.id, "title", n.title, "content", n.content, "link", n.link, "image", st.url(n.image),
                "createTime", time(n.created), "hidden", n.hidden ? "1" : "0");
    }
}
