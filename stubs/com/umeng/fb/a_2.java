// Stand-in for the Umeng feedback SDK's atom (one message of a conversation; not served by any registry).
package com.umeng.fb;

import org.json.JSONObject;

public class a_2 {
    /** the atom's JSON */
    public final JSONObject h_2;
    /** its "state", parsed back; null when unknown */
    public a$a g_2;

    public a_2(JSONObject json) {
        h_2 = json;
        String state = json.optString("state");
        for (a$a value : a$a.values()) {
            if (value.toString().equals(state)) {
                g_2 = value;
            }
        }
    }
}
