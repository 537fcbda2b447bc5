/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one path constant
 * from URLS and returns a Call whose body is parsed into the named bean type. Every request is a
 * POST, yet almost every argument travels as a URL query parameter through @Query. The @Multipart
 * methods put their file parts in the body but still send their other fields as query strings.
 * Nothing is sent until a caller executes or enqueues the returned Call, and each Call can run
 * only once.
 */
package com.user.zyjuser.http;

import com.user.zyjuser.bean.ADBean;
import com.user.zyjuser.bean.AddressBean;
import com.user.zyjuser.bean.CartListBean;
import com.user.zyjuser.bean.CategoryBean;
import com.user.zyjuser.bean.CityBean;
import com.user.zyjuser.bean.DiscountBean;
import com.user.zyjuser.bean.EvaluationBean;
import com.user.zyjuser.bean.ExpressLocationBean;
import com.user.zyjuser.bean.HomeBannerBean;
import com.user.zyjuser.bean.HongbaoBean;
import com.user.zyjuser.bean.LoginBean;
import com.user.zyjuser.bean.MessageBean;
import com.user.zyjuser.bean.OrderBean;
import com.user.zyjuser.bean.OrderDetailBean;
import com.user.zyjuser.bean.PayBean;
import com.user.zyjuser.bean.RecomendBean;
import com.user.zyjuser.bean.SearchResultBean;
import com.user.zyjuser.bean.SettleOrderBean;
import com.user.zyjuser.bean.ShopBean;
import com.user.zyjuser.bean.ShopGoodsBean;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.bean.StringBean;
import com.user.zyjuser.bean.TixianBean;
import com.user.zyjuser.bean.TixianRecordBean;
import com.user.zyjuser.bean.UpdateBean;
import com.user.zyjuser.bean.UserInfoBean;
import com.user.zyjuser.bean.UserInvateBean;
import com.user.zyjuser.bean.WXPayBean;
import com.user.zyjuser.constants.URLS;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {
    //获取手机验证码
    @POST(URLS.SEND_MESSAGE)
    Call<StringBean> sendMessage(@Query("phone") String phone);

    //注册登录
    @POST(URLS.USER_LOGIN)
    Call<LoginBean> userLogin(@Query("phone") String phone,
                              @Query("code") String code,
                              @Query("invite_code") String invite_code,
                              @Query("province") String province,
                              @Query("city") String city,
                              @Query("area") String area);


    /**
     * 第三方登录
     */
    @POST(URLS.OTHER_LOGIN)
    Call<LoginBean> otherLogin(@Query("uid") String uid);

    /**
     * 第三方登录绑定手机号
     */
    @POST(URLS.BIND_PHONE)
    Call<LoginBean> bindPhoneNum(@Query("uid") String uid,
                                 @Query("phone") String phone,
                                 @Query("code") String code,
                                 @Query("invite_code") String invite_code,
                                 @Query("headimg") String headimg,
                                 @Query("name") String name,
                                 @Query("province") String province,
                                 @Query("city") String city,
                                 @Query("area") String area);

    //获取城市列表
    @POST(URLS.CITY_LIST)
    Call<CityBean> getCityList();

    //判断版本是否更新
    @POST(URLS.UPDATE_APP)
    Call<UpdateBean> updateApp(@Query("type") String type,
                               @Query("version") String version);

    //获取广告信息
    @POST(URLS.REQUEST_AD)
    Call<ADBean> getAdData(@Query("province") String province,
                           @Query("city") String city,
                           @Query("area") String area);

    //获取banner上方商家
    @POST(URLS.Home_Banner1)
    Call<HomeBannerBean> getHomeBanner1(@Query("province") String province,
                                        @Query("city") String city,
                                        @Query("area") String area,
                                        @Query("cate_id") String cate_id,
                                        @Query("ince") int ince);

    //获取banner下方商家
    @POST(URLS.Home_Banner2)
    Call<HomeBannerBean> getHomeBanner2(@Query("province") String province,
                                        @Query("city") String city,
                                        @Query("area") String area,
                                        @Query("cate_id") String cate_id,
                                        @Query("ince") int ince);

    /**
     * 获取搜索结果
     */
    @POST(URLS.SEARCH_SHOP)
    Call<SearchResultBean> getSearchResult(@Query("input") String input,
                                           @Query("lat") String lat,
                                           @Query("lng") String lng,
                                           @Query("township") String township,
                                           @Query("queue") String queue,
                                           @Query("token") String token,
                                           @Query("cate_id") String cate_id);

    //获取分类列表
    @POST(URLS.Shop_Category)
    Call<CategoryBean> getCategory(@Query("province") String province,
                                   @Query("city") String city,
                                   @Query("area") String area,
                                   @Query("ince") int ince,
                                   @Query("gid") String gid);

    //获取分类商铺
    @POST(URLS.Category_Shop)
    Call<ShopListBean> getCategoryShop(@Query("province") String province,
                                       @Query("city") String city,
                                       @Query("area") String area,
                                       @Query("cate_id") String cate_id,
                                       @Query("lat") String lat,
                                       @Query("lng") String lng,
                                       @Query("page") int page,
                                       @Query("page_size") int page_size,
                                       @Query("token") String token);

    //获取推荐商铺
    @POST(URLS.Recommend_Shop)
    Call<ShopListBean> getRecommendShop(@Query("province") String province,
                                        @Query("city") String city,
                                        @Query("area") String area,
                                        @Query("lat") String lat,
                                        @Query("lng") String lng,
                                        @Query("token") String token,
                                        @Query("active") String active,
                                        @Query("consume") String consume,
                                        @Query("attr") String attr,
                                        @Query("ince") int ince,
                                        @Query("cate_id") String cate_id,
                                        @Query("gid") String gid,
                                        @Query("page") String page,
                                        @Query("page_size") String page_size
    );

    //获取最近商铺
    @POST(URLS.Nearby_Shop)
    Call<ShopListBean> getNearbyShop(@Query("province") String province,
                                     @Query("city") String city,
                                     @Query("area") String area,
                                     @Query("lat") String lat,
                                     @Query("lng") String lng,
                                     @Query("page") String page,
                                     @Query("page_size") String page_size,
                                     @Query("token") String token,
                                     @Query("active") String active,
                                     @Query("consume") String consume,
                                     @Query("attr") String attr,
                                     @Query("ince") int ince,
                                     @Query("cate_id") String cate_id,
                                     @Query("gid") String gid
    );

    //获取销量最高的商铺
    @POST(URLS.Volume_Shop)
    Call<ShopListBean> getVolumeShop(@Query("province") String province,
                                     @Query("city") String city,
                                     @Query("area") String area,
                                     @Query("lat") String lat,
                                     @Query("lng") String lng,
                                     @Query("page") int page,
                                     @Query("page_size") int page_size,
                                     @Query("token") String token,
                                     @Query("active") String active,
                                     @Query("consume") String consume,
                                     @Query("attr") String attr,
                                     @Query("ince") int ince,
                                     @Query("cate_id") String cate_id,
                                     @Query("gid") String gid
    );

    //收藏商铺
    @POST(URLS.COLLECT_SHOP)
    Call<StringBean> collectShop(@Query("token") String token,
                                 @Query("seller_id") String seller_id,
                                 @Query("status") int status);

    //商家点评
    @POST(URLS.Evaluation_SHop)
    Call<EvaluationBean> getEvaluateList(@Query("seller_id") String seller_id);

    //商家详情
    @POST(URLS.Shop_Detail)
    Call<ShopBean> getShopDetail(@Query("token") String token,
                                 @Query("seller_id") String seller_id,
                                 @Query("lat") String lat,
                                 @Query("lng") String lng);

    //收藏的商铺列表
    @POST(URLS.COLLECTED_SHOP)
    Call<ShopListBean> getCollectList(@Query("token") String token,
                                      @Query("lat") String lat,
                                      @Query("lng") String lng);

    //商户列表详情
    @POST(URLS.SHOP_GOODS)
    Call<ShopGoodsBean> getShopGoods(@Query("token") String token,
                                     @Query("seller_id") String seller_id);

    //获取购物车数据
    @POST(URLS.CART_DATA)
    Call<CartListBean> getCartData(@Query("token") String token,
                                   @Query("seller_id") String seller_id);

    //修改购物车商品
    @POST(URLS.CHANGE_CART_NUMBER)
    Call<StringBean> changeGoodsNumber(@Query("token") String token,
                                       @Query("seller_id") String seller_id,
                                       @Query("goods_id") String goods_id,
                                       @Query("spec") int spec,
                                       @Query("number") int number,
                                       @Query("attr") String attr);

    /**
     * 获取商铺分类下的商品
     */
    @POST(URLS.Category_Shop)
    Call<ShopListBean> getCategoryGoods(@Query("cate_id") String cate_id,
                                        @Query("page") int page,
                                        @Query("page_size") int page_size);

    //获取结算中心提交订单的信息
    @POST(URLS.Settle_Order)
    Call<SettleOrderBean> getSettleOrder(@Query("token") String token,
                                         @Query("seller_id") String seller_id,
                                         @Query("address_id") String address_id,
                                         @Query("red_id") String red_id,
                                         @Query("remark") String remark,
                                         @Query("type") String type,
                                         @Query("pay") String pay);

    //支付回调
    @POST(URLS.Pay_Call_Back)
    Call<StringBean> getPayCallBack(@Query("order_id") String order_id,
                                    @Query("pay_type") String pay_type);

    //获取支付结算信息
    @POST(URLS.Pay_Back)
    Call<PayBean> getOrderPayInfo(@Query("token") String token,
                                  @Query("seller_id") String seller_id,
                                  @Query("address_id") String address_id,
                                  @Query("red_id") String red_id,
                                  @Query("remark") String remark,
                                  @Query("type") String type,
                                  @Query("pay") String pay);

    //用户地址
    @POST(URLS.USER_ADDRESS)
    Call<AddressBean> getAddressList(@Query("token") String token);

    //编辑地址
    @POST(URLS.EDIT_ADDRESS)
    Call<StringBean> editAddress(@Query("token") String token,
                                 @Query("address_id") String address_id,
                                 @Query("lat") String lat,
                                 @Query("lng") String lng,
                                 @Query("name") String name,
                                 @Query("phone") String phone,
                                 @Query("address_title") String address_title,
                                 @Query("address_content") String address_content,
                                 @Query("address_detail") String address_detail,
                                 @Query("label") String label,
                                 @Query("sex") String sex,
                                 @Query("def") String def);

    //删除地址
    @POST(URLS.DELETE_ADDRESS)
    Call<StringBean> deleteAddress(@Query("token") String token,
                                   @Query("address_id") String address_id);

    /**
     * 个人中心获取个人信息
     */
    @POST(URLS.USER_INFO)
    Call<UserInfoBean> getUserInfo(@Query("token") String token);

    //修改个人名字
    @POST(URLS.CHANGE_INFO)
    Call<StringBean> changeUserName(@Query("token") String token,
                                    @Query("name") String name);

    //修改个人头像
    @Multipart
    @POST(URLS.CHANGE_INFO)
    Call<StringBean> changeUserHeadimg(@Part("description") RequestBody description,
                                       @Part MultipartBody.Part headimg,
                                       @Query("token") String token);

    //获取订单列表
    @POST(URLS.ORDER_LIST)
    Call<OrderBean> getOrderList(@Query("token") String token,
                                 @Query("page") String page,
                                 @Query("pagesize") String pagesize);

    //获取订单详情
    @POST(URLS.ORDER_DETAIL)
    Call<OrderDetailBean> getOrderDetail(@Query("token") String token,
                                         @Query("order_id") String order_id);

    //提现记录
    @POST(URLS.TIXIAN_RECORD)
    Call<TixianRecordBean> getTixianRecord(@Query("token") String token);

    //go to tixian
    @POST(URLS.GOTIXIAN)
    Call<TixianBean> goTixian(@Query("token") String token,
                              @Query("bank_card") String bank_card,
                              @Query("money") String money,
                              @Query("truename") String truename
    );

    //取消订单
    @POST(URLS.CANCEL_ORDER)
    Call<StringBean> cancelOrder(@Query("token") String token,
                                 @Query("order_id") String order_id);

    //通用取件位置
    @POST(URLS.EXPRESS_LOCATION)
    Call<ExpressLocationBean> getExpressLocation(@Query("express_id") String express_id);

    /**
     * 商家评价
     */
    @POST(URLS.APPRAISE_ORDER)
    Call<StringBean> appriseShopNoImg(@Query("type") String type,
                                      @Query("token") String token,
                                      @Query("order_id") String order_id,
                                      @Query("star") String star,
                                      @Query("text") String text);

    /**
     * 商家评价
     */
    @Multipart
    @POST(URLS.APPRAISE_ORDER)
    Call<StringBean> appriseShopHaveImg(@Query("type") String type,
                                        @Query("token") String token,
                                        @Query("order_id") String order_id,
                                        @Query("star") String star,
                                        @Query("text") String text,
                                        @Part MultipartBody.Part file1,
                                        @Part MultipartBody.Part file2);

    /**
     * 外卖评价
     */
    @POST(URLS.APPRAISE_ORDER)
    Call<StringBean> appriseExpress(@Query("type") String type,
                                    @Query("token") String token,
                                    @Query("order_id") String order_id,
                                    @Query("star") String star,
                                    @Query("text") String text);


    /**
     * 再来一单
     */
    @POST(URLS.AGAIN_ORDER)
    Call<StringBean> againOrder(@Query("token") String token,
                                @Query("order_id") String order_id);

    /**
     * 查询红包
     */
    @POST(URLS.HONGBAO)
    Call<HongbaoBean> getHongbao(@Query("token") String token,
                                 @Query("type") String type);

    /**
     * 邀请列表
     */
    @POST(URLS.USERINVATE_INFO)
    Call<UserInvateBean> getUserInvate(@Query("token") String token);

    /**
     * 邀请说明
     */
    @POST(URLS.RECOMEND_INFO)
    Call<RecomendBean> getRecomendInfo(@Query("token") String token);

    /**
     * 消息列表
     */
    @POST(URLS.MESSAGE_LIST)
    Call<MessageBean> getMessageList(@Query("token") String token,
                                     @Query("type") String type,
                                     @Query("page") String page,
                                     @Query("page_size") String page_size
    );

    /**
     * 微信支付信息
     */
    @POST(URLS.AGAIN_WXPAY)
    Call<WXPayBean> getWXPayInfo(@Query("order_id") String order_id);

    /**
     * 优康卡
     */
    @POST(URLS.DISCOUNT_LSIT)
    Call<DiscountBean> getDiscountList(@Query("token") String token);


}
