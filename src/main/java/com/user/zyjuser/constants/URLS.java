/*
 * Collects the server endpoints as string constants. Most are paths relative to HOST, and the
 * Retrofit annotations in APIService use them directly, which requires compile-time constants. The
 * last few are full addresses built from HOST, and APIService does not reference them.
 */
package com.user.zyjuser.constants;

/**
 * Some paths appear under two names. Settle_Order and Pay_Back both hold cart/order_count, so the
 * two APIService calls that use them reach the same endpoint and differ only in the bean type they
 * parse the response into.
 */
public class URLS {

    /**
     * Ends with a slash so the relative paths below join to it without adding one. Share_Shop ends
     * in an open seller_id query parameter, so callers append the id directly. ALIPAY_NOITY writes
     * out the same prefix as a literal instead of concatenating HOST, so changing HOST alone does
     * not change it.
     */
    public static final String HOST = "https://shop.example/web/app/";

    //用户登录
    public static final String USER_LOGIN = "login/index";
    //第三方登陆
    public static final String OTHER_LOGIN = "login/other";
    //绑定手机号
    public static final String BIND_PHONE = "login/other_bind";
    //发送验证码
    public static final String SEND_MESSAGE = "login/send_message";
    //城市列表
    public static final String CITY_LIST = "home/getcity";
    //版本更新
    public static final String UPDATE_APP = "home/check_update";
    //获取分类商铺
    public static final String Category_Shop = "seller/get_list";
    //获取附近商铺
    public static final String Nearby_Shop = "seller/get_nearbys";
    //获取推荐商铺
    public static final String Recommend_Shop = "seller/get_flags";
    //分类列表
    public static final String Shop_Category = "home/get_seller_categorys";
    //获取广告信息
    public static final String REQUEST_AD = "home/get_ad";
    //首页分类Banner上
    public static final String Home_Banner1 = "home/get_above_banners";
    //首页分类Banner下
    public static final String Home_Banner2 = "home/get_under_banners";
    //销量排序
    public static final String Volume_Shop = "seller/high_saless";
    //收藏商铺
    public static final String COLLECT_SHOP = "seller/edit_favourite";
    //商家点评
    public static final String Evaluation_SHop = "seller/get_evaluate_list";
    //个人中心
    public static final String USER_INFO = "user/get_info";
    //个人修改
    public static final String CHANGE_INFO = "user/set_info";
    //收藏的商铺
    public static final String COLLECTED_SHOP = "seller/get_favourite";
    //商铺详情
    public static final String Shop_Detail = "seller/get_detail";
    //购物商铺list
    public static final String SHOP_GOODS = "shop/list_all";
    //购物车
    public static final String CART_DATA = "cart/get_list";
    //搜索商铺
    public static final String SEARCH_SHOP = "shop/search";
    //修改购物车
    public static final String CHANGE_CART_NUMBER = "cart/edit";
    //结算中心
    public static final String Settle_Order = "cart/order_count";
    //支付回调
    public static final String Pay_Call_Back = "cart/pay_next";
    //我的地址
    public static final String USER_ADDRESS = "user/address_list";
    //编辑地址
    public static final String EDIT_ADDRESS = "user/edit_address";
    //删除地址
    public static final String DELETE_ADDRESS = "user/del_address";
    //订单列表
    public static final String ORDER_LIST = "user/get_order_list";
    //订单详情
    public static final String ORDER_DETAIL = "order/get_detail";
    //tixian
    public static final String TIXIAN_RECORD = "user/get_money";
    //go tixian
    public static final String GOTIXIAN = "user/losemoney";
    //取消订单
    public static final String CANCEL_ORDER = "user/cancel_order";
    //用户评价
    public static final String APPRAISE_ORDER = "user/order_evaluate";
    //支付结算信息
    public static final String Pay_Back = "cart/order_count";
    //取件定位
    public static final String EXPRESS_LOCATION = "express/get_address";
    //再来一单
    public static final String AGAIN_ORDER = "user/order_again";
    //红包
    public static final String HONGBAO = "user/get_balances";
    //邀请列表
    public static final String USERINVATE_INFO = "User/get_userLiset";
    //邀请说明
    public static final String RECOMEND_INFO = "home/invitation_description";
    //消息列表
    public static final String MESSAGE_LIST = "oneself/message_list";
    //微信支付
    public static final String AGAIN_WXPAY = "cart/wxpay";
    //领取的优康卡
    public static final String DISCOUNT_LSIT = "user/red_packet_list";


    //分享
    public static final String Share_Shop = HOST + "seller/share?seller_id=";
    //关于我们
    public static final String REQUEST_ABOUT = HOST + "home/get_about";
    //使用帮助
    public static final String REQUEST_HELP = HOST + "home/user_use_help";
    //使用协议
    public static final String REGISTER_AGREE = HOST + "home/get_agreement";
    //支付宝支付回调地址
    public static final String ALIPAY_NOITY = "https://shop.example/web/app/cart/payNotify";

}
