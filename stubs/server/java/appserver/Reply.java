/* Part of the app server stand-in (see AppServer): one answer, {ret, msg, data:{code, context, info}}. */
package appserver;

import com.alibaba.fastjson.JSONObject;

public class Reply {

    private final String ret;
    private final String msg;
    private final String code;
    private final String context;
    private final Object info;
    private final JSONObject extra = new JSONObject(true);

    private Reply(String ret, String msg, String code, String context, Object info) {
        this.ret = ret;
        this.msg = msg;
        this.code = code;
        this.context = context;
        this.info = info;
    }

    public static Reply ok(String context, Object info) {
        return new Reply("200", "", "0", context, info);
    }

    public static Reply ok(Object info) {
        return ok("成功", info);
    }

    /** A refusal the app shows: data.code "1" with the message. */
    public static Reply fail(String context) {
        return new Reply("200", "", "1", context, null);
    }

    public static Reply fail(String code, String context) {
        return new Reply("200", "", code, context, null);
    }

    /** The session is no longer valid: ret "406", the app logs the user out. */
    public static Reply offline(String msg) {
        return new Reply("406", msg, null, null, null);
    }

    /** Adds a key beside code, context and info, for receivers that read it from data itself. */
    public Reply with(String key, Object value) {
        extra.put(key, value);
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject(true);
        json.put("ret", ret);
        json.put("msg", msg);
        if (code != null) {
            JSONObject data = new JSONObject(true);
            data.put("code", code);
            data.put("context", context);
            if (info != null) {
                data.put("info", info);
            }
            data.putAll(extra);
            json.put("data", data);
        }
        return json;
    }
}
