/* Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves: one sign-in
 * and share service (WeChat, QQ, Weibo...). Written from this app's calls only; nothing is ever
 * contacted.
 *
 * Behaviour: by default no account is signed in and no client app is installed, so authorize(),
 * showUser() and share() all report onError (with an IllegalStateException "no client"). Every
 * callback is posted to the main thread. State is kept per platform name, so `new Wechat(ctx)` and
 * ShareSDK.getPlatform(Wechat.NAME) see the same account.
 *
 * Test hooks (for tests only, the app never calls them):
 * - setTestAccount(name, userId, userName, userIcon) signs an account in on that platform's
 *   "client". Then authorize()/showUser() complete: getDb() returns that account (token
 *   "token-" + userId, expiresIn 7200) and the res map holds "unionid" (= userId), "nickname",
 *   "headimgurl", "province" and "city" ("" for the last two); share() completes too.
 *   removeAccount() only drops the stored authorization, not the test account.
 * - getLastShared(name) returns the ShareParams last passed to share() on that platform (recorded
 *   whether the share succeeded or not), or null.
 * - resetTestState() forgets test accounts, authorizations and shared params.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final Map<String, PlatformDb> testAccounts = new HashMap<>();
    private static final Map<String, PlatformDb> authorized = new HashMap<>();
    private static final Map<String, ShareParams> lastShared = new HashMap<>();

    private final String name;
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Client vs. web authorization makes no difference here. */
    public void SSOSetting(boolean disableSSO) {
    }

    public boolean isClientValid() {
        synchronized (Platform.class) {
            return testAccounts.containsKey(name);
        }
    }

    public boolean isAuthValid() {
        synchronized (Platform.class) {
            return authorized.containsKey(name);
        }
    }

    public void removeAccount(boolean removeCookie) {
        synchronized (Platform.class) {
            authorized.remove(name);
        }
    }

    /** The stored account, or an empty one when not authorized. */
    public PlatformDb getDb() {
        synchronized (Platform.class) {
            PlatformDb db = authorized.get(name);
            return db != null ? db : new PlatformDb();
        }
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        PlatformDb account;
        synchronized (Platform.class) {
            lastShared.put(name, params);
            account = testAccounts.get(name);
        }
        if (account == null) {
            postError(ACTION_SHARE);
        } else {
            postComplete(ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private void signIn(int action) {
        PlatformDb account;
        synchronized (Platform.class) {
            account = testAccounts.get(name);
            if (account != null) {
                authorized.put(name, account);
            }
        }
        if (account == null) {
            postError(action);
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("unionid", account.getUserId());
        res.put("nickname", account.getUserName());
        res.put("headimgurl", account.getUserIcon());
        res.put("province", "");
        res.put("city", "");
        postComplete(action, res);
    }

    private void postComplete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        });
    }

    private void postError(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new IllegalStateException("no client: " + name));
            }
        });
    }

    /** Test hook: signs an account in on the named platform. */
    public static synchronized void setTestAccount(String platformName, String userId,
                                                   String userName, String userIcon) {
        testAccounts.put(platformName,
                new PlatformDb(userId, userName, userIcon, "token-" + userId, 7200));
    }

    /** Test hook: the params last passed to share() on the named platform, or null. */
    public static synchronized ShareParams getLastShared(String platformName) {
        return lastShared.get(platformName);
    }

    /** Test hook: back to no accounts, no authorizations, nothing shared. */
    public static synchronized void resetTestState() {
        testAccounts.clear();
        authorized.clear();
        lastShared.clear();
    }

    /** What to share; plain values, nothing is checked. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private String site;
        private String siteUrl;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
