/*
 * Part of the app server stand-in (see AppServer): the server's state, held in memory. Tables of
 * JSON rows (users, and in later steps posts, comments, courses, notes …) are seeded from one plain
 * data file, stubs/server/seed.json; sessions and SMS codes live only while the server runs.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final JSONObject tables;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> files = new HashMap<>();
    private File fileDir;
    private String address = "";

    public Store(JSONObject tables) {
        this.tables = tables;
    }

    public static Store fromSeed(File seed) throws IOException {
        Store store = new Store(JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)));
        store.fileDir = new File(seed.getAbsoluteFile().getParentFile(), "upload");
        return store;
    }

    /** The rows of a table, created empty when missing. */
    public JSONArray table(String name) {
        JSONArray rows = tables.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public JSONObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** A new id for a table: one more than the largest numeric id field there. */
    public String nextId(String table, String field) {
        long max = table.equals("users") ? 10000000 : 0;
        for (int i = 0; i < table(table).size(); i++) {
            max = Math.max(max, table(table).getJSONObject(i).getLongValue(field));
        }
        return String.valueOf(max + 1);
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- files, served by AppServer under /upload/<name>: those saved while running, then the
    // seeded ones in stubs/server/upload/

    /** Keeps an uploaded file; returns its path on the server, "/upload/" + name. */
    public String saveFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "/upload/" + name;
    }

    /** The server's address, set when it starts; stored paths are given out under it (see url). */
    void serveAt(String address) {
        this.address = address;
    }

    /** A stored path ("/upload/<name>") as the address the app loads it from; a full address stays, none is "". */
    String url(String stored) {
        if (stored == null || stored.isEmpty()) {
            return "";
        }
        return stored.startsWith("/") ? address + stored : stored;
    }

    /** The file's bytes, or null when there is no such file. */
    public byte[] file(String name) {
        if (name == null || name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return null;
        }
        byte[] bytes = files.get(name);
        if (bytes == null && fileDir != null && new File(fileDir, name).isFile()) {
            try {
                bytes = Files.readAllBytes(new File(fileDir, name).toPath());
            } catch (IOException e) {
                return null;
            }
        }
        return bytes;
    }

    // ---- users and sessions

    public JSONObject userById(String userId) {
        return find("users", "user_id", userId);
    }

    public JSONObject userOfSession(String accessid, String userId) {
        String owner = accessid == null ? null : sessions.get(accessid);
        return owner != null && owner.equals(userId) ? userById(owner) : null;
    }

    /** Starts a session for the user; its accessid goes back to the app with the user. */
    public String openSession(JSONObject user) {
        String accessid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(accessid, user.getString("user_id"));
        return accessid;
    }

    /** Ends every session of the user, so their requests are answered ret 406. */
    public void closeSessions(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    /** The user as the app stores it (Mine_RegisterUserInfo), without the password fields. */
    public JSONObject userInfo(JSONObject user, String accessid) {
        JSONObject info = new JSONObject(true);
        info.putAll(user);
        info.remove("password_hash");
        info.remove("salt");
        info.remove("third");
        info.put("bind", bindFlags(user.getJSONObject("third")));
        info.put("head_img", url(user.getString("head_img")));
        if (accessid != null) {
            info.put("accessid", accessid);
        }
        return info;
    }

    /** The user's third-party bindings as the app reads `bind`: one char per type "1" WeChat, "2" Weibo, "3" QQ, '1' bound, '0' not. */
    static String bindFlags(JSONObject third) {
        StringBuilder flags = new StringBuilder();
        for (String type : new String[]{"1", "2", "3"}) {
            flags.append(third != null && third.getString(type) != null ? '1' : '0');
        }
        return flags.toString();
    }

    /** The app sends MD5(password); the server keeps a salted SHA-256 of that. */
    public void setPassword(JSONObject user, String clientHash) {
        String salt = Long.toHexString(random.nextLong());
        user.put("salt", salt);
        user.put("password_hash", hex("SHA-256", salt + clientHash));
    }

    public boolean passwordMatches(JSONObject user, String clientHash) {
        return clientHash != null && user.getString("password_hash") != null
                && user.getString("password_hash").equals(hex("SHA-256", user.getString("salt") + clientHash));
    }

    // ---- the SMS gateway stand-in: the code is kept for the phone and printed

    public String sendSmsCode(String tel, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel + "#" + type, code);
        System.out.println("[SMS] code " + code + " sent to " + tel + " (type " + type + ")");
        return code;
    }

    /** The last code sent to the phone for the type, as a test reads it. */
    public String lastSmsCode(String tel, String type) {
        return smsCodes.get(tel + "#" + type);
    }

    public boolean smsCodeMatches(String tel, String type, String code) {
        return code != null && code.equals(smsCodes.get(tel + "#" + type));
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
