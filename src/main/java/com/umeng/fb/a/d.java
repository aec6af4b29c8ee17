/*
 * Scans the private "feedback" preferences for stored strings that contain "fail" and parses each
 * one as a JSON array into a b_2. For each a_2 entry whose state is Fail, it marks the entry
 * Resending in the stored array and submits an f task to a shared three-thread pool. If any task
 * was submitted, it sends a postFeedbackFinished broadcast.
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.common.util.g;
import com.umeng.fb.a$a;
import com.umeng.fb.a_2;
import com.umeng.fb.b$a;
import com.umeng.fb.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {
	private static ExecutorService executor = Executors.newFixedThreadPool(3);
	private Context context;

	public d(Context context) {
		this.context = context;
	}

	public void run() {
		List<b_2> failFcs = new ArrayList<b_2>();
		SharedPreferences feedbackPreference = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
		Map<String, ?> values = feedbackPreference.getAll();
		Set<String> keys = values.keySet();
		for(String key : keys){
			String result = feedbackPreference.getString(key, null);
			// Strings without "fail" are skipped before any JSON parsing, and strings that fail to
			// parse are dropped silently.
			if(g.d(result) || result.indexOf("fail") == -1){
				continue;
			}

			JSONArray conversation = null;
			try {
				conversation = new JSONArray(result);
				b_2 feedbackConversation = new b_2(conversation);
				failFcs.add(feedbackConversation);
			} catch (Exception e) {
			}
		}

		boolean feedbackFinished = false;
		for (b_2 fc : failFcs) {
			if(fc.b_3 == b$a.Normal || fc.b_3 == b$a.PureSending){
				continue;
			}

			// Counts each entry's index, so the stored array is updated at the same slot.
			int position = -1;
			for (a_2 entry : fc.f) {
				position++;
				if (entry.g_2 == a$a.Fail) {
					String oldFcs = feedbackPreference.getString(fc.c, null);

					try {
						JSONArray feedbackArray = new JSONArray(oldFcs);
						// The Resending state is saved before the task is submitted; if the stored
						// string can't be parsed, the entry is skipped and not resent.
						feedbackArray.put(position, entry.h_2.put("state", a$a.Resending));
						feedbackPreference.edit().putString(fc.c, feedbackArray.toString()).commit();
					} catch (JSONException e1) {
						continue;
					}

					executor.submit(new f(entry.h_2, context));
					feedbackFinished = true;
				}
			}
		}
		if(feedbackFinished){
			Intent intent = new Intent().setAction("postFeedbackFinished");  
			context.sendBroadcast(intent);  
		}
	}
}
