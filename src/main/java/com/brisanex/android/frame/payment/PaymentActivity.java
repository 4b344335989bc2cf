/*
 * Routes WeChat pay results to subclass callbacks. A subclass calls initWXAPI from onInit, which
 * registers the app and hands the launch intent to the SDK, and later intents arrive through
 * onNewIntent. The SDK then calls onResp, which picks paySuccess, payCancle or payFail from the
 * error code.
 */
package com.brisanex.android.frame.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付页面的基类：注册微信支付，把微信返回的支付结果分发给 paySuccess / payCancle / payFail
 */
public abstract class PaymentActivity extends BaseSubscriberActivity implements IWXAPIEventHandler {

    public static final int PLATFORM_WECHAT = 1;

    protected IWXAPI api;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Subclasses implement the no-argument onInit, and the saved state is not passed on to it.
        onInit();
    }

    protected abstract void onInit();

    /**
     * 注册微信支付
     */
    protected void initWXAPI(String appId) {
        api = WXAPIFactory.createWXAPI(this, appId);
        // handleIntent comes after registration; if the intent carries a WeChat result, onReq or
        // onResp is called on this activity.
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
    }

    /**
     * 微信已安装且版本支持支付
     */
    protected boolean isWXAppInstalledAndSupported() {
        // Requires initWXAPI to have run first, since only it sets api. Compares the installed
        // WeChat's support level with the SDK's pay threshold.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 服务端返回微信预支付信息后调用，子类按需处理
     */
    protected void onWeChatPayFinish(HttpMethod netWorkInfo) {
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // A pay response that is not a PayResp still gives a PayInfo, with null id and null data.
        PayInfo info = resp instanceof PayResp
                ? new PayInfo(((PayResp) resp).prepayId, ((PayResp) resp).extData) : new PayInfo(null, null);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The response's errStr goes in as the third argument. Any code other than OK or user
            // cancel counts as a failure.
            paySuccess(info, PLATFORM_WECHAT, resp.errStr);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            payCancle(info, PLATFORM_WECHAT, resp.errStr);
        } else {
            payFail(info, PLATFORM_WECHAT, resp.errStr);
        }
    }

    public void toastMsg(int errCode, String errMsg) {
        toastMsg(errMsg + "(" + errCode + ")");
    }

    protected abstract void paySuccess(PayInfo payInfo, int platformType, String tradeNo);

    protected abstract void payCancle(PayInfo payInfo, int platformType, String tradeNo);

    protected abstract void payFail(PayInfo payInfo, int platformType, String tradeNo);
}
