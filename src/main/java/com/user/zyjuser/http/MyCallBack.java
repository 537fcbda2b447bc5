package com.user.zyjuser.http;

import java.util.List;

/**
 * 封装成功与失败的结果
 */

public interface MyCallBack {
    //1.成功并且返回参数的方法
    void onSuccess(int code, Object object);

    //2。成功并且返回List的方法
    void onSuccessList(int code, List list);

    //3。失败
    void onFail(int code, String errorMsg);
}
