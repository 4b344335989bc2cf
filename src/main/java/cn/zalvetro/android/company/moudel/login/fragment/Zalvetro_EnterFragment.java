/*
 * Shows the entry screen of the login flow: a ViewPager of intro images, plus buttons that switch
 * the host to another login page or start a WeChat, Weibo or QQ sign-in. Page switches are made by
 * posting a LoginSwitchDataBean on the event bus under the tag "show page". A third-party sign-in
 * first removes any stored authorization on all three platforms and then hands the chosen Platform
 * to ZalvetroThirdLoginUtils. In the overridden login callback it saves the platform code,
 * Platform and parameter map in fields and sends the user data to LoginProvider.thirdPlatLogin.
 * The server reply reaches getLoginInfo, which reads those same fields again, so the callback has
 * to run before that reply is handled.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.bean.LoginSwitchDataBean;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroThirdLoginUtils;
import cn.zalvetro.android.company.view.ZalvetroButton;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.InputMethodUtil;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class Zalvetro_EnterFragment extends BaseSubscriberFragment {
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views and click listeners;
     * unbinding a second time throws.
     */
    private Unbinder unbinder;
    /**
     * Root view of the fragment, also handed to InputMethodUtil when the fragment is shown again.
     */
    private View view;
    @BindView(R.id.login_enter_weixin_btn)
    ZalvetroButton btnWeixin;
    @BindView(R.id.login_enter_qq_btn)
    ZalvetroButton btnQq;
    @BindView(R.id.login_enter_weibo_btn)
    ZalvetroButton btnWeibo;
    @BindView(R.id.login_enter_register_view_pager)
    ViewPager viewPager;
    // 第三方登录
    private LoginProvider loginProvider;
    /**
     * Platform code saved by the last sign-in callback: 1 WeChat, 2 Weibo, 3 QQ. -1 means no
     * callback has run yet, and getLoginInfo then leaves the confirm bundle empty.
     */
    private int mPlatType = -1;
    /**
     * Saved by the sign-in callback so getLoginInfo can read the user id, icon, gender and name
     * again when the server asks for the confirm page.
     */
    private Platform mPlatform;
    private static long ANIMATION_TIME = 2200l;
    private boolean isShowImgAnimator = false;

    /**
     * Raw user data from the sign-in callback; WeChat's openid comes from its "unionid" entry, and
     * QQ's province and city come from entries of those names.
     */
    private Map<String, Object> mParamMap;


    /**
     * Drawables shown as intro pages, one pager page per entry, in this order.
     */
    private int[] imgs = {
            R.mipmap.login_show_iv1,
            R.mipmap.login_show_iv2,
            R.mipmap.login_show_iv3
    };

    /**
     * @return fragment页面视图
     */
    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation and come before initView and initData, which use the bound
        // viewPager; the provider gets this fragment's HTTP publisher before any button can send a
        // request.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_enter,container,false);
        unbinder = ButterKnife.bind(this, view);
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null and the click listeners are removed.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only when the fragment becomes visible again is the soft keyboard for this view hidden.
        if (!hidden) {
            InputMethodUtil.hiddenInputMethod(getActivity(), view);
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ShareSDK through the application once the base class has run its own teardown.
        ShareSDK.stopSDK(getActivity().getApplication());
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Builds one ImageView per entry of imgs and gives the list to the pager, but only while
        // isShowImgAnimator is false.
        if(!isShowImgAnimator){
            List<ImageView> imageItems = new ArrayList<>();
            for(int i = 0; i < imgs.length; i++){
                // Inflated with a null parent so the view is not yet attached; the layout root
                // must be an ImageView or the cast fails.
                ImageView iv = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.column_introduce_item_title_iv,null);
                ImageLoadProvider.loadResId(iv,imgs[i], AllImageConfig.getMoudleImageConfig(),null);
                imageItems.add(iv);
            }
            ImagePagerAdapter adapter = new ImagePagerAdapter(imageItems);
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * 页面点击监听
     * @param view
     */
    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.login_enter_login_btn)
    public void startLogin() {
        //发送事件切换到账号登录页面
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.LOGIN_FRAGMENT,null);
        // The bean carries only the LOGIN_FRAGMENT constant and a null bundle, posted under the
        // same "show page" tag that every page switch in this code uses.
        mEventBus.post(bean, "show page");
    }

    @OnClick(R.id.login_enter_register_count_tv)
    public void startRegister() {
        //发送事件切换到注册页面
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.REGISTER_FRAGMENT,null);
        // Same switch as startLogin, but with REGISTER_FRAGMENT.
        mEventBus.post(bean, "show page");
    }

    /**
     * The number given to thirdLogin is the platform code: it is sent as "type" and selects how
     * openid is read. It is 1 here, 2 for Weibo and 3 for QQ.
     */
    @OnClick(R.id.login_enter_weixin_btn)
    public void weixinLogin() {
        //微信
        thirdLogin(1,new Wechat(getActivity()));
    }

    @OnClick(R.id.login_enter_weibo_btn)
    public void weiboLogin() {
        //微博
        thirdLogin(2,new SinaWeibo(getActivity()));
    }

    @OnClick(R.id.login_enter_qq_btn)
    public void qqLogin() {
        //QQ
        thirdLogin(3,new QQ(getActivity()));
    }


    private void startAnimation(){

    }


    /**
     * 第三方登录
     * @param platType
     */
    private void thirdLogin(final int platType, Platform platform){
        // All three platforms are checked, whichever button was pressed, and any that still holds
        // a valid authorization has its account removed before the new sign-in starts.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        if(qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if(wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        if(weibo.isAuthValid() ) {
            weibo.removeAccount(true);
        }

        // The helper object is not kept; the overridden login below is the hook through which it
        // passes back the platform and its user-data map.
        new ZalvetroThirdLoginUtils(getActivity(),platform,mLoading) {
            @Override
            public void login(Platform platform, Map<String,Object> paramMap) {
                // Saved in fields before the request so getLoginInfo can rebuild the user data if
                // the server answers with code 1008.
                mPlatType = platType;
                mPlatform = platform;
                mParamMap = paramMap;
                L.d(paramMap.toString());
                PlatformDb platformDb = platform.getDb();
                String openid = "";
                String token = platformDb.getToken();
                String nickname = platformDb.getUserName();
                String head_img = platformDb.getUserIcon();
                long expires_in = platformDb.getExpiresIn();
                int device_type = 2;
                int type = platType;
                Map<String,String> params = new HashMap<>();
                // Chooses the openid source: WeChat uses the map's "unionid" entry, while Weibo
                // and QQ use the platform user id. Any other code leaves openid at its initial
                // value.
                switch (mPlatType){
                    case 2:// 微博
                        openid = platformDb.getUserId();
                        break;
                    case 1://微信
                        openid = (String) mParamMap.get("unionid");
                        break;
                    case 3://QQ
                        openid = platformDb.getUserId();
                        break;
                }
                // Each value is turned into text by string concatenation, so a null token or
                // nickname is sent as the text "null", and a long such as 7200 becomes "7200".
                params.put("openid", ""+openid);
                params.put("token",""+token);
                params.put("nickname",""+nickname);
                params.put("head_img",""+head_img);
                params.put("expires_in",""+expires_in);
                params.put("device_type",""+device_type);
                params.put("type",""+type);
                loginProvider.thirdPlatLogin(params);
            }
        };

    }

    /**
     * Handles a reply delivered on the event bus under "zalvetro_third_login_tag". Code "0" stores
     * the user and leaves the login flow, and code "1008" opens the confirm page with the sign-in
     * data. Any other code shows the server's context text through loadError.
     */
    @Subscriber(tag = "zalvetro_third_login_tag")
    public void getLoginInfo(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code)){
            // 登录成功，注册用户信息
            Mine_RegisterUserInfo userInfo = null;
            // A parse failure is only printed; userInfo then stays null and the block below is
            // skipped, so nothing changes on screen.
            try {
                userInfo = JSON.toJavaObject(method.data().getJSONObject("info"),Mine_RegisterUserInfo.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(userInfo != null){
                ZalvetroApplication.getApplication().setUserInfo(userInfo);
                // The stored flag picks the next screen: "1" goes to HomeActivity, and any other
                // value, including null, opens ZalvetroRecomendUserActivity.
                String hasEnter = SharedPrePublisher.getInstance().getString("has_enter_recommend");
                if("1".equals(hasEnter)){
                    // 已经选过了
                    HomeActivity.startHomeAc(getActivity(),false);
                }else{
                    ActivitySkipUtil.skipActivity(Zalvetro_EnterFragment.this, ZalvetroRecomendUserActivity.class);
                }
                // The host activity is finished after either screen is started.
                getActivity().finish();
            }
        }else if("1008".equals(code)){
            // 未注册,跳转到确认注册页面
            Bundle mBundle = new Bundle();
            String openid = "";
            String province = "";
            String city = "";
            String head_img = "";
            String sex = "";
            String nickname = "";
            // The bundle is filled only if a sign-in callback has saved its data; otherwise it is
            // posted empty.
            if(mPlatform != null && mParamMap != null){
                PlatformDb db = mPlatform.getDb();
                if(mPlatType != -1){
                    switch (mPlatType){
                        case 2:// 微博
                            openid = db.getUserId();
                            break;
                        case 1://微信
                            openid = (String) mParamMap.get("unionid");
                            break;
                        case 3://QQ
                            openid = db.getUserId();
                            // Only the QQ branch reads province and city; for WeChat and Weibo
                            // they keep their initial values.
                            province = (String) mParamMap.get("province");
                            city = (String) mParamMap.get("city");
                            break;
                    }

                    // 性别 0 女  1男
                    head_img = db.getUserIcon();
                    // Gender "m" maps to "1"; any other value, including null, maps to "0".
                    if("m".equals(db.getUserGender())){
                        sex = "1";
                    }else{
                        sex = "0";
                    }
                    nickname = db.getUserName();
                    // openid 第三方唯一凭证
                    mBundle.putString("openid", openid);
                    // type 1 微信   2 微博   3 qq
                    mBundle.putString("type", ""+mPlatType);
                    // 性别
                    mBundle.putString("sex", sex);
                    // 所在省份
                    mBundle.putString("province", province);
                    // 所在城市
                    mBundle.putString("city", city);
                    // 头像地址
                    mBundle.putString("head_img",head_img);
                    // 第三方登录昵称
                    mBundle.putString("nickname", nickname);

                    // Selects the "page_of_bind_count" mode of the confirm page;
                    // Zalvetro_LoginFragment opens the same page with "page_of_modify_pwd".
                    mBundle.putString("page_of_confirm_str", "page_of_bind_count");
                }
            }
            LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.CONFIRM_FRAGMENT,mBundle);
            mEventBus.post(bean, "show page");
        }else{
            loadError(context,2);
        }
    }

    //ViewPager适配器
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * Page views built in advance, one per position. The same instances are added and removed
         * as the pager scrolls.
         */
        private List<ImageView> listImages;

        /**
         * 实例对象化时,把所有图片集合作为此对象的属性,方便取值
         *
         * @param listImages 图片集合
         */
        public ImagePagerAdapter(List<ImageView> listImages) {
            this.listImages = listImages;
        }

        /**
         * 获取数量
         */
        @Override
        public int getCount() {
            return listImages.size();
        }

        //宣告定义一个View类来放到ViewPager里面
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, which is what instantiateItem returns.
            return view == object;
        }

        /**
         * 实例化ViewPager所需要的实例,这个ImageView类
         *
         * @param container ViewPager自身
         * @param position  索引
         * @return 指定位置的ImageView
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adding the same prepared view again relies on destroyItem having detached it
            // earlier, since a view can have only one parent.
            container.addView(listImages.get(position));
            return listImages.get(position);
        }

        /**
         * 销毁指定索引的ImageView
         *
         * @param container ViewPager自身
         * @param position  索引
         * @param object    消除的ImageView对象
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in the list so it can be added again later.
            container.removeView(listImages.get(position));
        }
    }
}
