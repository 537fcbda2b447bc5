// 商城服务器的替身：种子数据（seed.json）和内存里的运行状态
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Model {
    // ---- seed.json ----
    Version version;
    Invite invite;
    List<City> cities;
    List<Cate> categories;
    List<Banner> banners;
    List<Ad> ads;
    List<Red> red_packets;
    List<Rider> riders;
    List<Seller> sellers;

    static class Version { int version; String url, content; }
    static class Invite { String description; double reward; }
    static class City { String province, city, area, lat, lng, area_code; }
    static class Cate { String id, pid, name, icon; }
    static class Banner { String position, cate_id, image, url, url_type, title; }
    static class Ad { String city, image, url; }
    static class Rider { String id, name, headimg, phone, lat, lng; }
    static class Point { String lat, lng; }
    static class Spec { int id; String title; double original_price; }
    static class Goods {
        int goods_id, month_sale, required;
        String title, image1, image2, image3, image4, discount, first_discount, present, service, attr;
        double original_price;
        List<Spec> spec = new ArrayList<>();
    }
    static class GoodsCate { String title; List<Goods> goods; }
    static class Review { String headimg, name, star, text, image1, image2, time; }
    static class Seller {
        String seller_id, name, headimg, phone, address, introduce, detail_image1, detail_image2, detail_image3;
        String lat, lng, province, city, area_code, express_charge, box_charge, express_time, send, cate_id, gid;
        double min_express_charge, new_user;
        double[][] money_off_rules = new double[0][];
        int month_sale, business, advance, advance_receive, recommend, brand;
        List<Point> range = new ArrayList<>();
        List<GoodsCate> goods = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
    }

    // ---- 运行状态 ----
    static class User {
        String id, phone, name, headimg, invite_code, inviter, uid;
        double money;
        long created;
        List<Address> addresses = new ArrayList<>();
        List<String> favourites = new ArrayList<>();
        List<Red> reds = new ArrayList<>();
        List<Invited> invites = new ArrayList<>();
        List<Withdraw> withdraws = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
    }
    static class Address { String address_id, name, phone, address_title, address_content, address_detail, lat, lng, label, sex; boolean def; }
    static class Red {
        String id, title, full, minus;

        Red(String id, Red t) {
            this.id = id;
            title = t.title;
            full = t.full;
            minus = t.minus;
        }
    }
    static class Invited { String name, headimg; long time; double money; }
    static class Withdraw { double money; long time; int state; String bank_card, truename; }
    static class Msg { String id, type, title, content; long time; }
    static class CartLine { int goods_id, spec, number; String attr; }
    static class OrderLine { int goods_id, number; String title, price, image; }
    static class Order {
        String order_id, user_id, seller_id, sending, remark, name, phone, address, lat, lng, payment = "", payTry = "", express_id = "";
        String new_user_reduction, money_off, red_packet, box_charge, express_charge, last_price;
        int status = 1, advance, advance_receive, evaluate;
        boolean paid, evalExpress;
        long time;
        List<OrderLine> lines = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
    }

    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, User> uids = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();  // 未用过的验证码
    final Map<String, String> sentCodes = new HashMap<>();  // 最近发出的验证码，给测试看
    final Map<String, List<CartLine>> carts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int seq;

    Seller seller(String id) {
        for (Seller s : sellers) if (s.seller_id.equals(id)) return s;
        return null;
    }

    Goods goods(Seller s, int goodsId) {
        for (GoodsCate c : s.goods) for (Goods g : c.goods) if (g.goods_id == goodsId) return g;
        return null;
    }

    String goodsCate(Seller s, Goods g) {
        for (GoodsCate c : s.goods) if (c.goods.contains(g)) return c.title;
        return "";
    }

    Cate cate(String id) {
        for (Cate c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    Rider rider(String id) {
        for (Rider r : riders) if (r.id.equals(id)) return r;
        return null;
    }

    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.user_id.equals(u.id)) list.add(o);
        return list;
    }
}
