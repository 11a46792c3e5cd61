// Stand-in for the IM SDK's value callback (see TIMManager).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
