// Stand-in for the Umeng feedback SDK's conversation (not served by any registry): its atoms, its id
// (the key it is stored under in the "feedback" preferences) and its state.
package com.umeng.fb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class b_2 {
    /** the atoms */
    public final List<a_2> f = new ArrayList<a_2>();
    /** the conversation id: the first atom's "feedback_id" */
    public final String c;
    /** PureFail when an atom failed, PureSending when every atom is still sending, else Normal */
    public final b$a b_3;

    public b_2(JSONArray atoms) throws JSONException {
        boolean failed = false;
        boolean sending = true;
        for (int i = 0; i < atoms.length(); i++) {
            a_2 atom = new a_2(atoms.getJSONObject(i));
            f.add(atom);
            failed |= atom.g_2 == a$a.Fail;
            sending &= atom.g_2 == a$a.Sending || atom.g_2 == a$a.Resending;
        }
        c = atoms.getJSONObject(0).getString("feedback_id");
        b_3 = failed ? b$a.PureFail : sending ? b$a.PureSending : b$a.Normal;
    }
}
