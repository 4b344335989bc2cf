/*
 * Turns a bottom-anchored, dialog-like screen into a coin top-up sheet. onInit sizes the window to
 * full width at the bottom, inflates and binds the layout, sets up MineProvider with the inherited
 * HTTP publisher and registers the WeChat app id, then fills a three-column grid with six fixed
 * amounts. Commit sends the selected amount through MineProvider; the subscriber tagged
 * recharge_user_purse_order_tag turns a successful reply's "info" object into a WeChat PayReq and
 * sends it through the inherited api. It overrides PaymentActivity's paySuccess, payCancle and
 * payFail; paySuccess stores the amount kept in money in shared preferences. The close area, Back,
 * and touches above the content panel all close the screen with a slide-out animation.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Purse_PayForCoinAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_PayForCoinBean;
import cn.zalvetro.android.company.provider.MineProvider;

import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.payment.PayInfo;
import com.brisanex.android.frame.payment.PaymentActivity;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 用户充值金币
 */
public class MineRechargeMoneyActivity
        extends PaymentActivity
{
    /**
     * The content panel's height is what isOutOfBounds uses to tell a touch above the sheet from
     * one on it.
     */
    @BindView(R.id.purse_pay_for_coin_content)//整体内容区
            ViewGroup vgContent;

    @BindView(R.id.purse_pay_for_coin_rv)
    RecyclerView payCoinRv;

    @BindView(R.id.purse_pay_for_coin_commit_btn)
    Button btCommit;

    @BindView(R.id.purse_pay_for_coin_close_content)
    ViewGroup vgClose;

    private MineProvider mineProvider;
    /**
     * Set from the selected bean when Commit is clicked and read back in paySuccess, so it stays
     * null until the first commit.
     */
    private String money;

    public static void startPayForSubscribe(Activity context)
    {
        Intent intent = new Intent(context, MineRechargeMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInit()
    {
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the window a
        // full-width sheet whose height follows its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindowManager();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        this.setFinishOnTouchOutside(true);

        setContentView(R.layout.purse_pay_for_coin_dialog);

        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        // The provider is ready before initData attaches the Commit listener that calls it.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }

    /**
     * 将appid注册自己的id
     */
    private void initView()
    {
        initWXAPI("YOUR_WECHAT_APP_ID");
    }

    private void initData()
    {
        List<Purse_PayForCoinBean> coinBeen = new ArrayList<>();
        // Only this first entry is built with the three-argument constructor and the true flag;
        // the rest use the two-argument form.
        Purse_PayForCoinBean bean = new Purse_PayForCoinBean("18.00", "18.00",true);
        coinBeen.add(bean);

        coinBeen.add(new Purse_PayForCoinBean("30.00", "30.00"));
        coinBeen.add(new Purse_PayForCoinBean("66.00", "68.00"));

        coinBeen.add(new Purse_PayForCoinBean("128.00", "128.00"));
        coinBeen.add(new Purse_PayForCoinBean("208.00", "208.00"));
        coinBeen.add(new Purse_PayForCoinBean("328.00", "328.00"));

        final Purse_PayForCoinAdapter coinAdapter = new Purse_PayForCoinAdapter(coinBeen, this, payCoinRv);
        // Three columns lay the six amounts out as two rows of three.
        payCoinRv.setLayoutManager(new GridLayoutManager(this, 3));
        payCoinRv.setAdapter(coinAdapter);

        //关闭页面按钮点击
        vgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finisThisActivity();
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Purse_PayForCoinBean selectPay = coinAdapter.getSelectPay();
                money = selectPay.getMoney();
                // Only the amount string is sent; getRechargeResult handles the reply published
                // under its tag.
                mineProvider.getRechargePurseResult(money);
            }
        });
    }

    @Override
    protected void onClick(View view)
    {

    }

    /**
     * 充值订单状态
     */
    @Subscriber(tag = "recharge_user_purse_order_tag")
    protected void getRechargeResult(HttpMethod result)
    {
        // A code of "0" means success; any other value, including a missing code (equals on null
        // is false), takes the loadError branch with the "context" text.
        String code = result.data().getString("code");
        String context = result.data().getString("context");

        if ("0".equals(code))
        {//成功
            JSONObject obj = result.data().getJSONObject("info");

            // Returning here also skips the loadFinish at the end, so the loading state is
            // finished only once on this path.
            if (obj == null)
            {
                toastMsg("支付失败,请重试!");
                loadFinish();
                return;
            }
            if (obj != null)
            {
                //微信支付
                PayReq req = new PayReq();
                // Each PayReq field is copied from the matching lowercase key of the server's info
                // object: appid, partnerid, prepayid, noncestr, timestamp, package and sign.
                req.appId = obj.getString("appid");
                req.partnerId = obj.getString("partnerid");
                req.prepayId = obj.getString("prepayid");
                req.nonceStr = obj.getString("noncestr");
                req.timeStamp = obj.getString("timestamp");
                req.packageValue = obj.getString("package");
                req.sign = obj.getString("sign");
                req.extData = "app data"; // optional

                // sendReq reports only whether the request was handed to WeChat; only a false
                // return shows a toast here.
                Boolean send = api.sendReq(req);

                if (send)
                {
                    System.out.println("WeChat Pay send success!");
                } else
                {
                    System.out.println("WeChat Pay send fail!");
                    toastMsg("支付失败");
                }
            }
            else
            {
                int errCode = result.data().getIntValue("errCode");
                String errMsg = result.data().getString("errMsg");
                toastMsg(errCode, errMsg);
            }
        } else
        {
            loadError(context, 2);
        }
        // Reached on the success and the non-"0" paths, so the loading state ends whether or not
        // the request went out.
        loadFinish();

    }

    private void finisThisActivity()
    {
        finish();
        // The exit animation has to be set right after finish() to apply to this closing
        // transition.
        overridePendingTransition(R.anim.slide_out_to_bottom, 0);
    }

    @Override
    protected void paySuccess(PayInfo info, int code, String msg)
    {
        loadError("支付成功");

        // Runs before the screen closes, so the amount from the last commit is stored under
        // "user_recharge_money".
        SharedPrePublisher.getInstance().put("user_recharge_money", money);

        finisThisActivity();
    }


    @Override
    protected void payCancle(PayInfo info, int code, String msg)
    {
        loadError("支付取消");
    }

    @Override
    protected void payFail(PayInfo info, int code, String msg)
    {
        loadError("支付失败");
    }

    /**
     * 空白区域点击关闭Dialog
     */

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only ACTION_DOWN is tested, so one tap closes the screen once rather than again on its
        // move or up events.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event))
        {
            finisThisActivity();
            return true;
        }
        return super.onTouchEvent(event);
    }

    //点击返回键关闭Dialog直接返回到Activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consuming Back here replaces the default back handling with the same slide-out close as
        // the close area.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            finisThisActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isOutOfBounds(Activity context, MotionEvent event)
    {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        // Only touches to the left of, above, or on the decor area above the panel count; e.g.
        // decor height 1920, panel 600 and slop 16 give a limit of 1336, so y = 1300 closes and y
        // = 1400 (on the panel) does not.
        return (x < -slop) || (y < -slop) || (y < (decorView.getHeight() - vgContent.getHeight() + slop));
    }
}
