/*
 * Maps each backend endpoint to a static call that builds a Retrofit Call from
 * BuildApi.getAPIService(), enqueues it, and routes the reply to a caller-supplied MyCallBack.
 * Endpoints whose reply is a StringBean share responseString. Every other reply type repeats the
 * same inline branch on getState(). On success a method hands over one of three shapes: the bean's
 * getData() through onSuccess, getData() through onSuccessList, or the whole bean through
 * onSuccess, so each handler must know which shape its request tag delivers. Photo uploads first
 * resolve a Uri to a File through FileUtils and wrap it as a multipart part. The class holds only
 * constants, and results of concurrent requests can arrive in any order, told apart only by what.
 */
package com.user.zyjuser.http;

import android.net.Uri;

import com.user.zyjuser.app.MyApplication;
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
import com.user.zyjuser.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static wrappers around the API service. Each call is enqueued asynchronously, and its outcome
 * reaches myCallBack tagged with the caller's "what" value, so one callback can serve several
 * requests. Every handled reply ends in exactly one of three results: onFail with the server's
 * message when state is 0, onFail with GET_DATA_FAIL when there is no parsed body, or
 * onSuccess/onSuccessList.
 */
public class RequestApi {
    /**
     * Reported for a transport failure. Callers can compare the onFail message against this
     * constant and GET_DATA_FAIL to tell local failures from a server message, since state-0
     * replies arrive through the same onFail.
     */
    public static final String NET_FAIL = "请求出错";
    /**
     * Reported when the HTTP exchange finished but response.body() is null. Retrofit leaves the
     * body null for non-2xx status codes, so an HTTP 500 ends here and not as NET_FAIL. Callers
     * comparing messages should treat this and NET_FAIL as local texts.
     */
    public static final String GET_DATA_FAIL = "获取数据失败";

    /**
     * Shared by every wrapper's onFailure so transport errors always carry the same text. The
     * Throwable is not passed on, so handlers cannot see the cause.
     */
    private static void onFailNet(int what, MyCallBack myCallBack) {
        myCallBack.onFail(what, NET_FAIL);
    }

    /**
     * Used only on the null-body path, never for a state-0 reply. That keeps the server's own msg
     * separate from this fixed text.
     */
    private static void onFailData(int what, MyCallBack myCallBack) {
        myCallBack.onFail(what, GET_DATA_FAIL);
    }

    /*返回是StringBean得处理*/
    private static void responseString(final int what, Call<StringBean> msgData, final MyCallBack myCallBack) {
        // The Call must not have been enqueued or executed before, because Retrofit allows one
        // execution per Call. Each public wrapper builds a fresh Call right before handing it
        // here.
        msgData.enqueue(new Callback<StringBean>() {
            @Override
            public void onResponse(Call<StringBean> call, Response<StringBean> response) {
                // A null body means Retrofit had nothing to convert, for example a non-2xx
                // response. That case drops to onFailData instead of reading state.
                StringBean bean = response.body();
                if (bean != null) {
                    // Only state 0 counts as failure; any other value, negative ones included, is
                    // success. Example: state 1 sends getData() to onSuccess, and state 0 sends
                    // getMsg() unchanged to onFail.
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            // Retrofit also calls onFailure when the body cannot be converted, so malformed JSON
            // is reported as NET_FAIL rather than GET_DATA_FAIL.
            @Override
            public void onFailure(Call<StringBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Forwards the three location strings unchanged and delivers ADBean.getData() through
     * onSuccess, not onSuccessList, on a non-zero state.
     */
    public static void getAdData(final int what, String province, String city, String area, final MyCallBack myCallBack) {
        // A new Call is created per invocation, so calling getAdData twice sends two independent
        // requests. Both report to the same callback with the same what.
        Call<ADBean> msgData = BuildApi.getAPIService().getAdData(province, city, area);
        msgData.enqueue(new Callback<ADBean>() {
            @Override
            public void onResponse(Call<ADBean> call, Response<ADBean> response) {
                ADBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ADBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Paging values travel as strings in the same order the service takes them: type, then page,
     * then pageSize. The list part of MessageBean goes to onSuccessList.
     */
    public static void getMessageList(final int what, String token, String type, String page, String pageSize, final MyCallBack myCallBack) {
        Call<MessageBean> msgData = BuildApi.getAPIService().getMessageList(token, type, page, pageSize);
        msgData.enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                MessageBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * userLogin, otherLogin and bindPhoneNum all read a LoginBean and pass getData() to onSuccess.
     * One handler can process all three if the what values differ.
     */
    public static void userLogin(final int what, String phone, String code, String invite_code, String province, String city, String area, final MyCallBack myCallBack) {
        // invite_code and the location triple are forwarded as given, with no local checks for
        // empty or null values.
        Call<LoginBean> msgData = BuildApi.getAPIService().userLogin(phone, code, invite_code, province, city, area);
        msgData.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                LoginBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Needs only uid. The reply is handled exactly like userLogin, so a state-0 reply surfaces the
     * server's msg through onFail.
     */
    public static void otherLogin(final int what, String uid, final MyCallBack myCallBack) {
        Call<LoginBean> msgData = BuildApi.getAPIService().otherLogin(uid);
        msgData.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                LoginBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Nine strings go to the service in declaration order. Swapping two adjacent String parameters
     * here would still compile and silently send wrong fields.
     */
    public static void bindPhoneNum(final int what, String uid, String phone, String code, String invite_code, String headimg, String name, String province, String city, String area, final MyCallBack myCallBack) {
        Call<LoginBean> msgData = BuildApi.getAPIService().bindPhoneNum(uid, phone, code, invite_code, headimg, name, province, city, area);
        msgData.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                LoginBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Fire-and-forget: there is no what, no callback, and both Retrofit callbacks are empty. The
     * caller learns nothing about server rejection, a null body, or a network failure.
     */
    public static void sendMessage(String phone) {
        Call<StringBean> msgData = BuildApi.getAPIService().sendMessage(phone);
        msgData.enqueue(new Callback<StringBean>() {
            @Override
            public void onResponse(Call<StringBean> call, Response<StringBean> response) {
            }

            @Override
            public void onFailure(Call<StringBean> call, Throwable t) {
            }
        });
    }


    /**
     * The token is forwarded unchanged. The UserInfoBean's getData() reaches onSuccess on a
     * non-zero state.
     */
    public static void getUserInfo(final int what, String token, final MyCallBack myCallBack) {
        Call<UserInfoBean> msgData = BuildApi.getAPIService().getUserInfo(token);
        msgData.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * The order id is the only input. The result is the data object of WXPayBean, delivered
     * through onSuccess.
     */
    public static void getWXPayInfo(final int what, String id, final MyCallBack myCallBack) {
        Call<WXPayBean> msgData = BuildApi.getAPIService().getWXPayInfo(id);
        msgData.enqueue(new Callback<WXPayBean>() {
            @Override
            public void onResponse(Call<WXPayBean> call, Response<WXPayBean> response) {
                WXPayBean bean = response.body();
                if (bean != null) {
                    // The test is written as state != 0 with the success branch first. The outcome
                    // still matches the other wrappers: non-zero goes to onSuccess and 0 goes to
                    // onFail with the server message.
                    if (bean.getState() != 0) {
                        myCallBack.onSuccess(what, bean.getData());
                    } else {
                        myCallBack.onFail(what, bean.getMsg());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<WXPayBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }


    /**
     * Reads a ShopListBean, the same type used by the shop-list and category-goods calls. A
     * handler written for those list results can also take this one's onSuccessList data.
     */
    public static void getCollectList(final int what, String token, String lat, String lng, final MyCallBack myCallBack) {
        // lat and lng are forwarded as strings with no parsing. Malformed coordinates are left for
        // the server to judge.
        Call<ShopListBean> msgData = BuildApi.getAPIService().getCollectList(token, lat, lng);
        msgData.enqueue(new Callback<ShopListBean>() {
            @Override
            public void onResponse(Call<ShopListBean> call, Response<ShopListBean> response) {
                ShopListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }


    /**
     * DiscountBean.getData() is handed to onSuccessList, so the handler for this what must expect
     * a list.
     */
    public static void getDiscountList(final int what, String token, final MyCallBack myCallBack) {
        Call<DiscountBean> msgData = BuildApi.getAPIService().getDiscountList(token);
        msgData.enqueue(new Callback<DiscountBean>() {
            @Override
            public void onResponse(Call<DiscountBean> call, Response<DiscountBean> response) {
                DiscountBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<DiscountBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * type and version are passed through. Whatever UpdateBean.getData() holds arrives through
     * onSuccess, and the decision to update is left to the caller.
     */
    public static void updateApp(final int what, String type, String version, final MyCallBack myCallBack) {
        Call<UpdateBean> msgData = BuildApi.getAPIService().updateApp(type, version);
        msgData.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Same single-token pattern as getUserInfo, but with a RecomendBean whose getData() goes to
     * onSuccess.
     */
    public static void getRecomendInfo(final int what, String token, final MyCallBack myCallBack) {
        Call<RecomendBean> msgData = BuildApi.getAPIService().getRecomendInfo(token);
        msgData.enqueue(new Callback<RecomendBean>() {
            @Override
            public void onResponse(Call<RecomendBean> call, Response<RecomendBean> response) {
                RecomendBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<RecomendBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Passes the whole UserInvateBean, not getData(), to onSuccess. getTixianRecord, goTixian,
     * getHongbao, getShopGoods and getCartList do the same, so their handlers must cast to the
     * full bean type.
     */
    public static void getUserInvate(final int what, String token, final MyCallBack myCallBack) {
        Call<UserInvateBean> msgData = BuildApi.getAPIService().getUserInvate(token);
        msgData.enqueue(new Callback<UserInvateBean>() {
            @Override
            public void onResponse(Call<UserInvateBean> call, Response<UserInvateBean> response) {
                UserInvateBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<UserInvateBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Like getUserInvate, the entire TixianRecordBean reaches onSuccess once state is non-zero.
     */
    public static void getTixianRecord(final int what, String token, final MyCallBack myCallBack) {
        Call<TixianRecordBean> msgData = BuildApi.getAPIService().getTixianRecord(token);
        msgData.enqueue(new Callback<TixianRecordBean>() {
            @Override
            public void onResponse(Call<TixianRecordBean> call, Response<TixianRecordBean> response) {
                TixianRecordBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<TixianRecordBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * bank_card, money and truename are forwarded as raw strings with no local format or amount
     * checks. Any validation message comes back from the server through onFail.
     */
    public static void goTixian(final int what, String token, String bank_card, String money, String truename, final MyCallBack myCallBack) {
        Call<TixianBean> msgData = BuildApi.getAPIService().goTixian(token, bank_card, money, truename);
        msgData.enqueue(new Callback<TixianBean>() {
            @Override
            public void onResponse(Call<TixianBean> call, Response<TixianBean> response) {
                TixianBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<TixianBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * type selects what the server returns. The full HongbaoBean is delivered through onSuccess,
     * not just its data.
     */
    public static void getHongbao(final int what, String token, String type, final MyCallBack myCallBack) {
        Call<HongbaoBean> msgData = BuildApi.getAPIService().getHongbao(token, type);
        msgData.enqueue(new Callback<HongbaoBean>() {
            @Override
            public void onResponse(Call<HongbaoBean> call, Response<HongbaoBean> response) {
                HongbaoBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<HongbaoBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * getHomeBanner1 and getHomeBanner2 differ only in the service method called. Both put cate_id
     * before the int sttype and deliver HomeBannerBean.getData() through onSuccessList.
     */
    public static void getHomeBanner1(final int what, String province, String city, String area, String cate_id, int sttype, final MyCallBack myCallBack) {
        Call<HomeBannerBean> msgData = BuildApi.getAPIService().getHomeBanner1(province, city, area, cate_id, sttype);
        msgData.enqueue(new Callback<HomeBannerBean>() {
            @Override
            public void onResponse(Call<HomeBannerBean> call, Response<HomeBannerBean> response) {
                HomeBannerBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<HomeBannerBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Identical handling to getHomeBanner1. A caller loading both banners needs distinct what
     * values to tell the two results apart.
     */
    public static void getHomeBanner2(final int what, String province, String city, String area, String cate_id, int sttype, final MyCallBack myCallBack) {
        Call<HomeBannerBean> msgData = BuildApi.getAPIService().getHomeBanner2(province, city, area, cate_id, sttype);
        msgData.enqueue(new Callback<HomeBannerBean>() {
            @Override
            public void onResponse(Call<HomeBannerBean> call, Response<HomeBannerBean> response) {
                HomeBannerBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<HomeBannerBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Here sttype comes before cate_id, the reverse of the banner calls. Each wrapper's parameter
     * order matches its own service call, so arguments cannot be copied blindly from one call site
     * to another.
     */
    public static void getCategory(final int what, String province, String city, String area, int sttype, String cate_id, final MyCallBack myCallBack) {
        Call<CategoryBean> msgData = BuildApi.getAPIService().getCategory(province, city, area, sttype, cate_id);
        msgData.enqueue(new Callback<CategoryBean>() {
            @Override
            public void onResponse(Call<CategoryBean> call, Response<CategoryBean> response) {
                CategoryBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<CategoryBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Delete, cancel and reorder share the StringBean path. Their success value is
     * StringBean.getData() via onSuccess, and state 0 yields the server's msg.
     */
    public static void deleteAddress(final int what, String token, String id, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().deleteAddress(token, id);
        responseString(what, msgData, myCallBack);
    }

    /**
     * Same token-plus-id shape as deleteAddress. Only the service endpoint differs.
     */
    public static void cancelOrder(final int what, String token, String id, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().cancelOrder(token, id);
        responseString(what, msgData, myCallBack);
    }

    /**
     * Reuses responseString. A failed reorder reports through onFail exactly like a failed cancel.
     */
    public static void againOrder(final int what, String token, String id, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().againOrder(token, id);
        responseString(what, msgData, myCallBack);
    }

    /**
     * Takes no request parameters. The CityBean list goes to onSuccessList, or a failure text goes
     * to onFail.
     */
    public static void getCityList(final int what, final MyCallBack myCallBack) {
        Call<CityBean> msgData = BuildApi.getAPIService().getCityList();
        msgData.enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                CityBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Each image Uri is optional and handled on its own. Example: file1 set and file2 null builds
     * only body1, then picks appriseShopHaveImg with body2 still null. Only when both are null
     * does the no-image endpoint run.
     */
    public static void appriseShop(final int what, String type, String token, String orderId, String score
            , String content, Uri file1, Uri file2, final MyCallBack myCallBack) {
        MultipartBody.Part body1 = null;
        MultipartBody.Part body2 = null;
        if (file1 != null) {
            // The Uri is turned into a File using the application context from MyApplication. The
            // returned File is used directly for both the part body and its name.
            File file = FileUtils.getFile(MyApplication.getContext(), file1);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form field names image1 and image2 are fixed, and the uploaded file name comes
            // from the resolved File. The server must expect exactly these field names.
            body1 = MultipartBody.Part.createFormData("image1", file.getName(), requestFile);
        }
        if (file2 != null) {
            File file = FileUtils.getFile(MyApplication.getContext(), file2);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body2 = MultipartBody.Part.createFormData("image2", file.getName(), requestFile);
        }

        Call<StringBean> msgData;
        // The endpoint choice depends only on whether any part was built. Supplying one image
        // still selects the image endpoint, with the other part passed as null.
        if (body1 == null && body2 == null) {
            msgData = BuildApi.getAPIService().appriseShopNoImg(type, token, orderId, score, content);
        } else {
            msgData = BuildApi.getAPIService().appriseShopHaveImg(type, token, orderId, score, content, body1, body2);
        }
        responseString(what, msgData, myCallBack);
    }

    /**
     * The courier rating has no image variant. It sends the same type, token, order, score and
     * content fields as appriseShop's no-image path.
     */
    public static void appriseExpress(final int what, String type, String token, String orderId, String score, String content, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().appriseExpress(type, token, orderId, score, content);
        responseString(what, msgData, myCallBack);
    }

    /**
     * Delivers ExpressLocationBean.getData() through onSuccess. Each call is a single fetch, so
     * repeated location updates need repeated calls.
     */
    public static void getExpressLocation(final int what, String id, final MyCallBack myCallBack) {
        Call<ExpressLocationBean> msgData = BuildApi.getAPIService().getExpressLocation(id);
        msgData.enqueue(new Callback<ExpressLocationBean>() {
            @Override
            public void onResponse(Call<ExpressLocationBean> call, Response<ExpressLocationBean> response) {
                ExpressLocationBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ExpressLocationBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * The wrapper takes pageSize before page but passes page before pageSize to the service.
     * Example: getOrderList(w, t, "10", "1", cb) requests page "1" with pageSize "10".
     */
    public static void getOrderList(final int what, String token, String pageSize, String page, final MyCallBack myCallBack) {
        Call<OrderBean> msgData = BuildApi.getAPIService().getOrderList(token, page, pageSize);
        msgData.enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                OrderBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Fetches one order by id. OrderDetailBean.getData() reaches onSuccess, in contrast to
     * getOrderList, which uses onSuccessList.
     */
    public static void getOrderDetail(final int what, String token, String id, final MyCallBack myCallBack) {
        Call<OrderDetailBean> msgData = BuildApi.getAPIService().getOrderDetail(token, id);
        msgData.enqueue(new Callback<OrderDetailBean>() {
            @Override
            public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
                OrderDetailBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<OrderDetailBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });
    }

    /**
     * Unlike appriseShop, fileUri is not checked for null, and the resolved File is used right
     * away for getName(). The caller must supply a Uri that resolves to a readable file.
     */
    public static void updateHeadImg(final int what, Uri fileUri, String token, final MyCallBack myCallBack) {
        File file = FileUtils.getFile(MyApplication.getContext(), fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image travels under the fixed form field name headimg, with the resolved file's own
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("headimg", file.getName(), requestFile);
        // add another part within the multipart request
        String descriptionString = "hello, this is description speaking";
        // A second text part carrying this fixed string is built and passed as the first argument
        // to changeUserHeadimg, ahead of the image part and the token.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        Call<StringBean> msgData = BuildApi.getAPIService().changeUserHeadimg(description, body, token);
        responseString(what, msgData, myCallBack);
    }

    /**
     * The new name is sent as given. The server's acceptance or its msg comes back through the
     * StringBean path.
     */
    public static void updateUserName(final int what, String token, String name, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().changeUserName(token, name);
        responseString(what, msgData, myCallBack);
    }

    /**
     * AddressBean.getData() goes to onSuccessList. A state-0 reply, such as an invalid token,
     * surfaces the server message instead.
     */
    public static void getAddressList(final int what, String token, final MyCallBack myCallBack) {
        Call<AddressBean> msgData = BuildApi.getAPIService().getAddressList(token);
        msgData.enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                AddressBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }


    /**
     * Twelve string fields are forwarded in the declared order, and address_id selects the address
     * to change. Every field travels as a string, including sex and def.
     */
    public static void editAddress(final int what, String token, String address_id, String lat, String lng, String name, String phone
            , String address_title, String address_content, String address_detail, String label, String sex, String def, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().editAddress(token, address_id, lat, lng, name, phone, address_title, address_content, address_detail, label, sex, def);
        responseString(what, msgData, myCallBack);
    }

    /**
     * page and pageSize arrive as ints and are turned into strings by concatenation, so page 2 is
     * sent as "2". ince stays an int, and the paging values come last in this service call.
     */
    public static void getRecommendShop(final int what, String province, String city, String area, String lat, String lng, String token, String discount, String consume, String attr, int ince, String cate_id, String gid, int page, int pageSize, final MyCallBack myCallBack) {
        Call<ShopListBean> msgData = BuildApi.getAPIService().getRecommendShop(province, city, area, lat, lng, token, discount, consume, attr, ince, cate_id, gid, "" + page, "" + pageSize);
        msgData.enqueue(new Callback<ShopListBean>() {
            @Override
            public void onResponse(Call<ShopListBean> call, Response<ShopListBean> response) {
                ShopListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Takes the same filters as getRecommendShop but places page and pageSize right after lat and
     * lng. They are again converted with string concatenation before the call.
     */
    public static void getNearbyShop(final int what, String province, String city, String area, String lat, String lng, int page, int pageSize, String token, String discount, String consume, String attr, int ince, String cate_id, String gid, final MyCallBack myCallBack) {
        Call<ShopListBean> msgData = BuildApi.getAPIService().getNearbyShop(province, city, area, lat, lng, "" + page, "" + pageSize, token, discount, consume, attr, ince, cate_id, gid);
        msgData.enqueue(new Callback<ShopListBean>() {
            @Override
            public void onResponse(Call<ShopListBean> call, Response<ShopListBean> response) {
                ShopListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * page and pageSize are passed to the service as ints without conversion, unlike
     * getNearbyShop. Results still arrive as a ShopListBean list through onSuccessList.
     */
    public static void getCategoryShop(final int what, String province, String city, String area, String id, String lat, String lng, int page, int pageSize, String token, final MyCallBack myCallBack) {
        Call<ShopListBean> msgData = BuildApi.getAPIService().getCategoryShop(province, city, area, id, lat, lng, page, pageSize, token);
        msgData.enqueue(new Callback<ShopListBean>() {
            @Override
            public void onResponse(Call<ShopListBean> call, Response<ShopListBean> response) {
                ShopListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Like getCategoryShop, paging ints are forwarded as ints. The remaining filters follow the
     * same order as getNearbyShop.
     */
    public static void getVolumeShop(final int what, String province, String city, String area, String lat, String lng, int page, int pageSize, String token, String discount, String consume, String attr, int ince, String cate_id, String gid, final MyCallBack myCallBack) {
        Call<ShopListBean> msgData = BuildApi.getAPIService().getVolumeShop(province, city, area, lat, lng, page, pageSize, token, discount, consume, attr, ince, cate_id, gid);
        msgData.enqueue(new Callback<ShopListBean>() {
            @Override
            public void onResponse(Call<ShopListBean> call, Response<ShopListBean> response) {
                ShopListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * keywords, township, queue and cate_id are forwarded unchanged. SearchResultBean.getData()
     * reaches onSuccessList, so an empty match comes through as whatever list the server sent, not
     * as a failure.
     */
    public static void getSearchResult(final int what, String keywords, String lat, String lng, String township, String queue, String token, String cate_id, final MyCallBack myCallBack) {
        Call<SearchResultBean> msgData = BuildApi.getAPIService().getSearchResult(keywords, lat, lng, township, queue, token, cate_id);
        msgData.enqueue(new Callback<SearchResultBean>() {
            @Override
            public void onResponse(Call<SearchResultBean> call, Response<SearchResultBean> response) {
                SearchResultBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<SearchResultBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Needs no token. It reuses ShopListBean, so a category goods result has the same shape as the
     * shop lists.
     */
    public static void getCategoryGoods(final int what, String id, int page, int pageSize, final MyCallBack myCallBack) {
        Call<ShopListBean> msgData = BuildApi.getAPIService().getCategoryGoods(id, page, pageSize);
        msgData.enqueue(new Callback<ShopListBean>() {
            @Override
            public void onResponse(Call<ShopListBean> call, Response<ShopListBean> response) {
                ShopListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccessList(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * The whole ShopGoodsBean reaches onSuccess, letting the handler read fields beyond data.
     */
    public static void getShopGoods(final int what, String token, String id, final MyCallBack myCallBack) {
        Call<ShopGoodsBean> msgData = BuildApi.getAPIService().getShopGoods(token, id);
        msgData.enqueue(new Callback<ShopGoodsBean>() {
            @Override
            public void onResponse(Call<ShopGoodsBean> call, Response<ShopGoodsBean> response) {
                ShopGoodsBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopGoodsBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * status is sent as an int alongside the shop id. The server's reply follows the StringBean
     * rules, with state 0 reported through onFail.
     */
    public static void collectShop(final int what, String token, String id, int status, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().collectShop(token, id, status);
        responseString(what, msgData, myCallBack);
    }

    /**
     * Calls the service's changeGoodsNumber. spec and number are ints, and attr is a string, all
     * forwarded as given with no local range checks, so any quantity limit is enforced by the
     * server.
     */
    public static void changeCartNumber(final int what, String token, String shop_id, String goods_id, int spec, int number, String attr, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().changeGoodsNumber(token, shop_id, goods_id, spec, number, attr);
        responseString(what, msgData, myCallBack);
    }

    /**
     * Calls the service's getCartData with the shop id and passes the full CartListBean, not its
     * data, to onSuccess.
     */
    public static void getCartList(final int what, String token, String id, final MyCallBack myCallBack) {
        Call<CartListBean> msgData = BuildApi.getAPIService().getCartData(token, id);
        msgData.enqueue(new Callback<CartListBean>() {
            @Override
            public void onResponse(Call<CartListBean> call, Response<CartListBean> response) {
                CartListBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<CartListBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Calls getOrderPayInfo with the given order fields plus the fixed final argument "ok".
     * PayBean.getData() goes to onSuccess.
     */
    public static void getPayBack(final int what, String token, String seller_id, String address_id, String red_id, String remark, String type, final MyCallBack myCallBack) {
        Call<PayBean> msgData = BuildApi.getAPIService().getOrderPayInfo(token, seller_id, address_id, red_id, remark, type, "ok");
        msgData.enqueue(new Callback<PayBean>() {
            @Override
            public void onResponse(Call<PayBean> call, Response<PayBean> response) {
                PayBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<PayBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Sends the same six caller fields as getPayBack but a different fixed final argument, and
     * reads a SettleOrderBean whose getData() goes to onSuccess.
     */
    public static void getSettleOrder(final int what, String token, String seller_id, String address_id, String red_id, String remark, String type, final MyCallBack myCallBack) {
        Call<SettleOrderBean> msgData = BuildApi.getAPIService().getSettleOrder(token, seller_id, address_id, red_id, remark, type, "");
        msgData.enqueue(new Callback<SettleOrderBean>() {
            @Override
            public void onResponse(Call<SettleOrderBean> call, Response<SettleOrderBean> response) {
                SettleOrderBean bean = response.body();
                if (bean != null) {
                    if (bean.getState() == 0) {
                        myCallBack.onFail(what, bean.getMsg());
                    } else {
                        myCallBack.onSuccess(what, bean.getData());
                    }
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<SettleOrderBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * Only the payment id and type are sent. The server's StringBean answer decides between
     * onSuccess and onFail.
     */
    public static void getPayCallBack(final int what, String id, String type, final MyCallBack myCallBack) {
        Call<StringBean> msgData = BuildApi.getAPIService().getPayCallBack(id, type);
        responseString(what, msgData, myCallBack);
    }

    /**
     * There is no state check here. Any parsed body sends EvaluationBean.getData() to
     * onSuccessList, so this request never reports the server's msg, and a state-0 reply arrives
     * as a list result.
     */
    public static void getEvaluationList(final int what, String id, final MyCallBack myCallBack) {
        Call<EvaluationBean> msgData = BuildApi.getAPIService().getEvaluateList(id);
        msgData.enqueue(new Callback<EvaluationBean>() {
            @Override
            public void onResponse(Call<EvaluationBean> call, Response<EvaluationBean> response) {
                EvaluationBean bean = response.body();
                if (bean != null) {
                    // Reached for every non-null body, regardless of state. The handler must cope
                    // with whatever getData() holds on a server-side failure.
                    myCallBack.onSuccessList(what, bean.getData());
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<EvaluationBean> call, Throwable t) {
                onFailNet(what, myCallBack);
            }
        });

    }

    /**
     * lat and lng are forwarded with the seller id, so the reply reflects the caller's position.
     * Failure can only be GET_DATA_FAIL or NET_FAIL, never a server message.
     */
    public static void getShopDetail(final int what, String token, String sellerid, String lat, String lng, final MyCallBack myCallBack) {
        Call<ShopBean> msgData = BuildApi.getAPIService().getShopDetail(token, sellerid, lat, lng);
        msgData.enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                ShopBean bean = response.body();
                if (bean != null) {
                    // No state check: any parsed body reaches onSuccess, and only a missing body
                    // becomes GET_DATA_FAIL.
                    myCallBack.onSuccess(what, bean.getData());
                } else {
                    onFailData(what, myCallBack);
                }
            }

            @Override
            public void onFailure(Call<ShopBean> call, Throwable t) {
                // As in every wrapper, the Throwable is discarded, and conversion failures land
                // here along with network errors.
                onFailNet(what, myCallBack);
            }
        });

    }
}
