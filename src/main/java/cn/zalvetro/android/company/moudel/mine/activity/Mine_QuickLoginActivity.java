/*
 * Lists three third-party accounts and lets the user bind or unbind each one. A row's state comes
 * from the user's bind string, which has one character per platform in row order; '0' means
 * unbound. Tapping a row labelled bound asks for confirmation and then sends unbindThirdCount.
 * Tapping any other row runs third-party authorization and sends the account data to
 * thirdPlatLogin. Both replies arrive on event-bus subscribers, which call the listener stored by
 * the last tap to relabel that row and write the new character back into the user info.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_QuickLoginAda;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_QuickLoginBean;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.MultiItemTypeAdapter;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ViewHolder;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.ZalvetroThirdLoginUtils;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.widget.dialog.Zalvetro_CancleConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class Mine_QuickLoginActivity extends BaseActivity {


    private String TAG = "";
    @BindView(R.id.mine_quick_login_rv)
    RecyclerView quickLoginRv;

    /**
     * Replaced on every row tap, so it refers to the most recently tapped row. Both reply
     * subscribers call it.
     */
    private OnUnbindChangedListener mListener;
    private Mine_QuickLoginAda quickLoginAda;
    private Mine_RegisterUserInfo userInfo;
    private MineProvider mineProvider;
    private LoginProvider loginProvider;
    /**
     * Created only on the unbind path; the listener dismisses it only if it exists.
     */
    private Zalvetro_CancleConfirmDialog unBindDialog;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_activity_quick_login);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        // loginProvider sends the bind request and mineProvider sends the unbind request.
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);

        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("快捷登录");
        titleBar.showNextButton(false);

        // Null when no user is signed in; initData then leaves all three beans null.
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
    }

    private void initData() {
        List<Mine_QuickLoginBean> datas = new ArrayList<>();
        Mine_QuickLoginBean weChatBean = null;
        Mine_QuickLoginBean qqBean = null;
        Mine_QuickLoginBean weiboBean = null;

        if (userInfo != null) {
            // 判断是否需要绑定
            String bind = userInfo.getBind();
            // The bind string needs at least three characters: index 0 is WeChat, 1 is Weibo and 2
            // is QQ. Any character other than '0' passes true. For example, "101" gives true for
            // WeChat and QQ and false for Weibo.
            final char[] chars = bind.toCharArray();
            String wechatC = String.valueOf(chars[0]);
            String weiboC = String.valueOf(chars[1]);
            String qqC = String.valueOf(chars[2]);
            if ("0".equals(wechatC)) {
                weChatBean = new Mine_QuickLoginBean("微信", R.mipmap.mine_quick_login_wechat, false);
                // Types "1", "2" and "3" pick the platform in the click handler and are sent as
                // the platform type in both the unbind and bind requests.
                weChatBean.setType("1");
            } else {
                weChatBean = new Mine_QuickLoginBean("微信", R.mipmap.mine_quick_login_wechat, true);
                weChatBean.setType("1");
            }
            if ("0".equals(weiboC)) {
                weiboBean = new Mine_QuickLoginBean("微博", R.mipmap.mine_quick_login_weibo, false);
                weiboBean.setType("2");
            } else {
                weiboBean = new Mine_QuickLoginBean("微博", R.mipmap.mine_quick_login_weibo, true);
                weiboBean.setType("2");
            }
            if ("0".equals(qqC)) {
                qqBean = new Mine_QuickLoginBean("QQ", R.mipmap.mine_quick_login_qq, false);
                qqBean.setType("3");
            } else {
                qqBean = new Mine_QuickLoginBean("QQ", R.mipmap.mine_quick_login_qq, true);
                qqBean.setType("3");
            }
        }

        // This order must match the bind string's character order, because the listener writes
        // chars[position] using the row position.
        datas.add(weChatBean);
        datas.add(weiboBean);
        datas.add(qqBean);

        quickLoginRv.setLayoutManager(new LinearLayoutManager(this));
        quickLoginAda = new Mine_QuickLoginAda(this, R.layout.quick_login_rv_item, datas);
        quickLoginRv.setAdapter(quickLoginAda);
        quickLoginAda.notifyDataSetChanged();

        // 条目点击事件
        quickLoginAda.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final RecyclerView.ViewHolder holder, final int position) {

                Platform platform = null;
                String platType = "";
                String contentType = "";

                // 显示的内容
                switch (datas.get(position).getType()) {
                    case "1":
                        contentType = "微信";
                        platType = "1";
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                        break;
                    case "2":
                        platType = "2";
                        contentType = "微博";
                        platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                        break;
                    case "3":
                        platType = "3";
                        contentType = "QQ";
                        platform = ShareSDK.getPlatform(QQ.NAME);
                        break;
                }

                // Copied into a final local so the anonymous login callback can read it.
                final String finalPlatType = platType;

                // The bound state is read from the row's label rather than from the bean, so it
                // follows what the listener wrote after the last successful request.
                String isBind = ((TextView)((ViewHolder)holder).
                        getView(R.id.mine_quick_login_rv_item_tv_is_bind)).getText().toString();
                // 判断是否是已绑定
                if ("已绑定".equals(isBind)) {
                    // 解绑
                    String content = "解绑后将无法使用"+contentType+"账号登录，\n确定解绑吗？";
                    unBindDialog = new Zalvetro_CancleConfirmDialog(Mine_QuickLoginActivity.this);
                    unBindDialog.setContent(content);
                    unBindDialog.setTitle("提示");
                    unBindDialog.setCancleButtonClickListener("再想想", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unBindDialog.dismiss();
                        }
                    });
                    // The dialog stays open after confirming. The listener dismisses it only when
                    // a reply succeeds; on failure it stays up.
                    unBindDialog.setConfirmButtonClickListener("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 调用解绑接口
                            mineProvider.unbindThirdCount(datas.get(position).getType());
                        }
                    });
                    unBindDialog.show();
                } else {
                    // 绑定
                    // 在登录前先移除授权
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);

                    // Any valid authorization on all three platforms is removed first, so the
                    // authorization below starts without a stored account.
                    if (qq.isAuthValid())
                        qq.removeAccount(true);
                    if (wechat.isAuthValid())
                        wechat.removeAccount(true);
                    if (weibo.isAuthValid())
                        weibo.removeAccount(true);

                    // 调用第三方登录
                    new ZalvetroThirdLoginUtils(Mine_QuickLoginActivity.this, platform, null) {
                        @Override
                        public void login(Platform platform, Map<String, Object> paramsMap) {
                            // Receives the authorized platform. The collected fields go to
                            // thirdPlatLogin, whose reply comes back under
                            // "zalvetro_third_login_tag".
                            PlatformDb platformDb = platform.getDb();
                            String openid = platformDb.getUserId();
                            String token = platformDb.getToken();
                            String nickname = platformDb.getUserName();
                            String head_img = platformDb.getUserIcon();
                            long expires_in = platformDb.getExpiresIn();
                            // device_type is always sent as 2.
                            int device_type = 2;
                            String type = finalPlatType;

                            Map<String, String> params = new HashMap<>();

                            // WeChat sends the "unionid" value from paramsMap as openid. Weibo and
                            // QQ send the platform user id.
                            switch (type) {
                                case "1":
                                    openid = (String) paramsMap.get("unionid");
                                    break;
                                case "2":
                                    openid = platformDb.getUserId();
                                    break;
                                case "3":
                                    openid = platformDb.getUserId();
                                    break;
                            }

                            // Concatenating with "" turns a null value into the text "null" rather
                            // than putting null in the map.
                            params.put("openid", "" + openid);
                            params.put("token", "" + token);
                            params.put("nickname", "" + nickname);
                            params.put("head_img", "" + head_img);
                            params.put("expires_in", "" + expires_in);
                            params.put("device_type", "" + device_type);
                            params.put("type", "" + type);

                            loginProvider.thirdPlatLogin(params);
                        }
                    };
                }

                // Registered after every tap, replacing the previous listener, so a reply updates
                // whichever row was tapped last, on either path.
                setOnUnbindChangedListener(new OnUnbindChangedListener() {
                    // bind true means an unbind succeeded: the label becomes unbound and the
                    // character becomes '0'. false writes '1' and the bound label. For example,
                    // "111" with Weibo (position 1) unbound becomes "101".
                    @Override
                    public void unbindChangedListener(boolean bind) {
                        // 点击完毕修改状态
                        ((ViewHolder) holder).setText(R.id.mine_quick_login_rv_item_tv_is_bind,
                                bind ? "未绑定" : "已绑定");

                        // 把更改的重新赋值
                        String updateBind = userInfo.getBind();
                        char[] chars = updateBind.toCharArray();
                        chars[position] = (bind ? '0' : '1');
                        userInfo.setBind(String.valueOf(chars));
                        // Storing the updated user info in the application lets the next initData
                        // build rows from the new bind string.
                        ZalvetroApplication.getApplication().setUserInfo(userInfo);

                        // 绑定流程中可能从未创建过解绑对话框
                        if (unBindDialog != null) {
                            unBindDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * 解除绑定
     *
     * @param method
     */
    @Subscriber(tag = "unbind_third_count_tag")
    protected void unbindThirdCount(HttpMethod method) {
        // A "code" of "0" means success; "context" holds the message shown on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            // toast 提示解绑成功
            loadOk("解绑成功", 2);
            // true relabels the last tapped row as unbound and closes the confirm dialog.
            mListener.unbindChangedListener(true);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 绑定
     *
     * @param method
     */
    @Subscriber(tag = "zalvetro_third_login_tag")
    protected void bindThirdCount(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            // toast 提示绑定成功
            loadOk("绑定成功", 2);
            // false relabels the last tapped row as bound.
            mListener.unbindChangedListener(false);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    private void setOnUnbindChangedListener(OnUnbindChangedListener listener) {
        mListener = listener;
    }

    /**
     * Called by the reply subscribers with true after an unbind and false after a bind.
     */
    public interface OnUnbindChangedListener {
        void unbindChangedListener(boolean bind);
    }
}
