/*
 * Shows a payment sheet anchored to the bottom of the screen for a column course, and pays for the
 * course either through WeChat or from the user's coin balance. startPayForSubscribe puts the
 * price, the course id and a prepay HttpMethod in the Intent; onInit lays out the window, then
 * initView and initData set up the WeChat API and read those values back. The chosen way is held
 * in currentPayWay, which switchPayWay changes from the choice dialog and commitPay reads to pick
 * a branch. The WeChat branch builds a PayReq from the prepay data, while the coin branch calls
 * ColumnProvider and handles its reply on an event tag; coin success and paySuccess both post true
 * on column_pay_result and close the sheet.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.fragment.ColumnContentChoosePayDialog;
import cn.zalvetro.android.company.provider.ColumnProvider;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;

import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.payment.PayInfo;
import com.brisanex.android.frame.payment.PaymentActivity;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.simple.eventbus.Subscriber;

/**
 * 栏目课程说明底部支付弹框
 */
public class ColumnPayForSubscribeActivity extends PaymentActivity {

    /**
     * Internal keys for the two payment ways; switchPayWay and commitPay switch on them, and
     * currentPayWay starts at the WeChat key.
     */
    private final String PAY_WE_CHAT = "pay_for_we_chat";
    private final String PAY_COIN = "pay_for_coin";

    //底部对话框支付内容
    @BindView(R.id.column_content_pay_for_subscribe_content)
    ViewGroup vgPayContent;

    //支付对话框关闭事件
    @BindView(R.id.column_content_pay_for_subscribe_close)
    ViewGroup vgClose;

    //课程价格
    @BindView(R.id.column_content_pay_for_subscribe_money_tv)
    TextView tvMoney;

    //选择支付内容
    @BindView(R.id.column_content_pay_for_subscribe_choose_pay_way_content)
    ViewGroup vgChoose;
    //当前支付方式
    @BindView(R.id.column_content_pay_for_subscribe_wechat_tv)
    TextView tvPayWay;

    //支付提交
    @BindView(R.id.column_content_pay_for_subscribe_commit_btn)
    Button btnCommit;

    /**
     * Intent extra keys shared by startPayForSubscribe and initData, so each value is written and
     * read under the same key.
     */
    private static final String COLUMN_COURSE_MONEY = "column_course_money";
    private static final String COLUMN_COURSE_INFO = "column_course_info";
    private static final String COLUMN_COURSE_ID = "column_course_id";

    //栏目服务类
    private ColumnProvider columnProvider;

    //选择支付方式
    private ColumnContentChoosePayDialog choosePayDialog;

    //预支付参数
    HttpMethod method;

    //课程价格
    String columnCourseMoney;

    //当前选择的支付方式
    String currentPayWay = PAY_WE_CHAT;
    /**
     * Set in initData and passed to the choice dialog through setRemainPayCanDo.
     */
    private boolean isRemainCanDo;

    String courseId;

    /**
     * Launches the sheet: money is shown as the price, id is sent for coin payment, and method
     * carries the WeChat prepay data. initData reads method back with getSerializableExtra and
     * casts it, so it must survive serialization through the Intent.
     */
    public static void startPayForSubscribe(Activity act, String id, String money, HttpMethod method) {
        Intent intent = new Intent(act, ColumnPayForSubscribeActivity.class);
        intent.putExtra(COLUMN_COURSE_MONEY, money);
        intent.putExtra(COLUMN_COURSE_INFO, method);
        intent.putExtra(COLUMN_COURSE_ID, id);
        act.startActivity(intent);
    }

    @Override
    protected void onInit() {
        //设置dialog位于底部
        getWindow().setGravity(Gravity.BOTTOM);
        getWindowManager();
        // Full width with wrapped height, together with bottom gravity, makes the window sit as a
        // sheet along the bottom edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        // Touches outside the window close it; onTouchEvent handles touches that land inside the
        // window but above the content.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.column_content_pay_for_subscribe_dialog);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // columnProvider must exist before commitPay can run the coin branch.
        ButterKnife.bind(this);
        columnProvider = ColumnProvider.getInstance().initialize(mHttpPublisher);

        // initView runs first, so the WeChat API is set up and the default way is shown before the
        // Intent data is read.
        initView();
        initData();
    }

    private void initView() {
        //注册微信支付sdk
        initWXAPI("YOUR_WECHAT_APP_ID");
        // Shows the WeChat label and icon, because currentPayWay starts at PAY_WE_CHAT.
        switchPayWay(currentPayWay);
    }

    private void initData() {
        columnCourseMoney = getIntent().getStringExtra(COLUMN_COURSE_MONEY);
        method = (HttpMethod) getIntent().getSerializableExtra(COLUMN_COURSE_INFO);
        courseId = getIntent().getStringExtra(COLUMN_COURSE_ID);
        // The price label keeps its layout text when no money extra was passed; with "9.9" it
        // reads ¥9.9.
        if (columnCourseMoney != null) {
            tvMoney.setText("¥" + columnCourseMoney);
        }

        isRemainCanDo = true;
        // Compares the user's coin string with the course price as floats; a null or non-numeric
        // value on either side throws and falls into the catch.
        Mine_RegisterUserInfo user = ZalvetroApplication.getApplication().getUserInfo();
        if (user != null) {
            String money = user.getCoin();
            try {
                if (Float.valueOf(money) > Float.valueOf(columnCourseMoney)) {
                    isRemainCanDo = true;
                } else {
                    isRemainCanDo = true;
                }
            } catch (Exception e) {
                isRemainCanDo = true;
            }
        }
    }

    /**
     * 修改当前支付方式
     *
     * @param payWay
     */
    private void switchPayWay(String payWay) {
        // A value that matches neither key hits no case, so currentPayWay and the label stay
        // unchanged. The icon is sized by passing 72 through AutoDensityUtil.px2width and
        // px2height for this screen.
        switch (payWay) {
            case PAY_WE_CHAT:
                currentPayWay = PAY_WE_CHAT;
                tvPayWay.setText("微信支付");
                ZalvetroDrawableChange.setViewDrawable(tvPayWay, R.mipmap.column_content_pay_for_subscribe_wechat, AutoDensityUtil.px2width(this, 72), AutoDensityUtil.px2height(this, 72));
                break;
            case PAY_COIN:
                currentPayWay = PAY_COIN;
                tvPayWay.setText("余额支付");
                ZalvetroDrawableChange.setViewDrawable(tvPayWay, R.mipmap.column_content_pay_for_subscribe_remain, AutoDensityUtil.px2width(this, 72), AutoDensityUtil.px2height(this, 72));
                break;
        }
    }

    @Override
    protected void onClick(View v) {

    }

    @OnClick(R.id.column_content_pay_for_subscribe_close)
    protected void closePayDialog() {
        finisThisActivity();
    }

    //选择支付方式
    @OnClick(R.id.column_content_pay_for_subscribe_choose_pay_way_content)
    protected void choosePayWay() {
        // A new dialog is built on each tap, so it gets the current way and balance flag; each
        // listener dismisses the dialog before switching the way.
        choosePayDialog = new ColumnContentChoosePayDialog.ChooseBuilder()
                .setRemainPayCanDo(isRemainCanDo)
                .setCurrentPay(currentPayWay)
                .setRemainPayListener(new ColumnContentChoosePayDialog.OnItemClickListener() {
                    @Override
                    public void OnClick(ColumnContentChoosePayDialog dia) {
                        dia.dismiss();
                        switchPayWay(PAY_COIN);
                        currentPayWay = PAY_COIN;
                    }
                })
                .setWechatPayListener(new ColumnContentChoosePayDialog.OnItemClickListener() {
                    @Override
                    public void OnClick(ColumnContentChoosePayDialog dia) {
                        dia.dismiss();
                        switchPayWay(PAY_WE_CHAT);
                        currentPayWay = PAY_WE_CHAT;
                    }
                })
                .build();
        choosePayDialog.show(getSupportFragmentManager(), "");
    }

    //提交支付
    @OnClick(R.id.column_content_pay_for_subscribe_commit_btn)
    protected void commitPay() {
        // WeChat needs the app installed and the prepay method from the Intent; if either is
        // missing, a toast or error is shown and nothing is sent. The coin branch shows a progress
        // state that onUseRemainPayResult ends with loadOk or loadError.
        switch (currentPayWay) {
            case PAY_WE_CHAT:
                if (!isWXAppInstalledAndSupported()) {
                    toastMsg("目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                } else {
                    if (method == null) {
                        loadError("支付失败");
                    } else {
                        onWeChatPayFinish(method);
                    }
                }
                break;
            case PAY_COIN:
                loadStart("支付中...");
                columnProvider.useCoinPayForColumnCourse(courseId);
                break;
        }
    }

    //微信支付回调
    @Override
    @Subscriber(tag = "wechat pay")
    protected void onWeChatPayFinish(HttpMethod netWorkInfo) {
        // Called directly by commitPay with the prepay method and also on the "wechat pay" event
        // tag. Without an info object the user gets a failure toast. Otherwise each PayReq field
        // comes from the matching lowercase key in info, and a false result from sendReq is
        // reported as a failure toast.
        JSONObject json = netWorkInfo.data().getJSONObject("info");
        if (json == null) {
            toastMsg("支付失败,请重试!");
            loadFinish();
        } else {
            if (json != null) {
                PayReq payReq = new PayReq();
                payReq.appId = json.getString("appid");
                payReq.partnerId = json.getString("partnerid");
                payReq.prepayId = json.getString("prepayid");
                payReq.nonceStr = json.getString("noncestr");
                payReq.timeStamp = json.getString("timestamp");
                payReq.packageValue = json.getString("package");
                payReq.sign = json.getString("sign");
                payReq.extData = "app data"; // optional
                Boolean isSendSuccess = api.sendReq(payReq);
                if (isSendSuccess) {
                    System.out.println("WeChat Pay send success!");
                } else {
                    System.out.println("WeChat Pay send fail!");
                    toastMsg("支付失败");
                }
            } else {
                toastMsg(netWorkInfo.data().getIntValue("errCode"), netWorkInfo.data().getString("errMsg"));
            }
            // Clears the loading state once the request has been handed off or has failed to send.
            loadFinish();

        }
    }

    @Subscriber(tag = "use_coin_pay_for_column_course_tag")
    protected void onUseRemainPayResult(HttpMethod netInfo) {
        // Code "0" means the coin payment succeeded: the sheet closes with the slide-out animation
        // and true is posted on column_pay_result. Any other code shows the reply's context text
        // through loadError.
        String code = netInfo.data().getString("code");
        String context = netInfo.data().getString("context");
        if ("0".equals(code)) {
            loadOk("支付成功");
            netInfo.data().getJSONObject("info");
            finish();
            overridePendingTransition(R.anim.slide_out_to_bottom, 0);
            mEventBus.post(true, "column_pay_result");
        } else {
            loadError(context, 2);
        }
    }

    @Override
    protected void paySuccess(PayInfo payInfo, int platformType, String tradeNo) {
        // Closes first, then posts the same column_pay_result notice that the coin path sends on
        // success.
        finisThisActivity();
        mEventBus.post(true, "column_pay_result");
    }

    @Override
    protected void payCancle(PayInfo payInfo, int platformType, String tradeNo) {
        // Cancel and fail only show an error and do not finish, so the sheet stays open for a
        // retry or a change of way.
        loadError("支付取消");
    }

    @Override
    protected void payFail(PayInfo payInfo, int platformType, String tradeNo) {
        loadError("支付失败");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        // Only an ACTION_DOWN outside the content closes the sheet and consumes the event; every
        // other event goes to the default handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
            finisThisActivity();
            consume = true;
        } else
            consume = super.onTouchEvent(event);
        return consume;
    }

    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        // A touch counts as outside when it is left of or above the window by more than the touch
        // slop, or above the top of vgPayContent plus slop. With a decor height of 1920, a content
        // height of 600 and a slop of 16, any y below 1336 closes the sheet.
        return (x < -slop) || (y < -slop) || (y < (decorView.getHeight() - vgPayContent.getHeight() + slop));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back press finishes with the slide-down animation instead of the default transition;
        // other keys go to the default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finisThisActivity();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void finisThisActivity() {
        finish();
        // Called right after finish, so the exit uses slide_out_to_bottom; every close path in
        // this class goes through here except the coin success path, which repeats the same two
        // calls.
        overridePendingTransition(R.anim.slide_out_to_bottom, 0);
    }
}
