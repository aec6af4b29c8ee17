// Stand-in for the Umeng feedback SDK's upload task: the feedback server cannot be had, so it only
// logs the atom it would send.
package com.umeng.fb.a;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class f implements Runnable {
    private final JSONObject atom;

    public f(JSONObject atom, Context context) {
        this.atom = atom;
    }

    public void run() {
        Log.i("feedback", "upload " + atom);
    }
}
