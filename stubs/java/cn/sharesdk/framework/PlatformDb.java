/* Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry serves: the stored
 * account of a platform. It is empty (nulls, 0) until an authorize/showUser completes, which only
 * happens for a test account (see Platform). Written from this app's calls only. */
package cn.sharesdk.framework;

public class PlatformDb {
    private final String userId;
    private final String userName;
    private final String userIcon;
    private final String token;
    private final long expiresIn;

    PlatformDb() {
        this(null, null, null, null, 0);
    }

    PlatformDb(String userId, String userName, String userIcon, String token, long expiresIn) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
        this.expiresIn = expiresIn;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    /** The test accounts carry no gender, so this is always null ("unknown"). */
    public String getUserGender() {
        return null;
    }
}
