/*
 * Hands out helpers over one of the app's SharedPreferences files, picked by name, with an empty
 * or null name meaning the default file. getInstanceByName compares the requested name with the
 * last one, reopens the shared instance's store when they differ, records the name, and returns a
 * new helper wrapping that store. The getters and putters then read and write through the wrapped
 * store. Each put commits at once, and the Context comes from AppHelper.getGlobalContext.
 */
package com.renrelix.android.fw2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
		/**
		 * One shared instance remembers the file last selected; each caller gets its own helper for
		 * that file, so a later name does not repoint earlier holders.
		 */
		private static PreferenceHelper instance = new PreferenceHelper();
		/**
		 * Null while the default file is selected; otherwise holds the name as passed, untrimmed.
		 */
		private static String preferenceName = null;
		private SharedPreferences preferences = null;

		private PreferenceHelper() {
		}

		private PreferenceHelper(SharedPreferences preferences) {
			this.preferences = preferences;
		}
		
		public static PreferenceHelper getInstance() {
			return PreferenceHelper.getInstanceByName(null);
		}
		
		/**
		 * 
		 * @param prefName create and get access the specified storage.xml(null is the same as default)
		 * Note: <i>null</i> name(empty String) was exactly same with {@link #getInstance()} args no in-put.
		 * @return current created default or specified instance of PreferenceHelper
		 */
		public static synchronized PreferenceHelper getInstanceByName(String prefName) {
			if(instance == null) {
				instance = new PreferenceHelper();
			}
			if(!ObjectUtils.isNull(instance.preferences)) {
				// When both names are empty, the else branch fetches the default store again.
				if(!(ObjectUtils.isEmpty(prefName) && ObjectUtils.isEmpty(preferenceName))) {
					if(ObjectUtils.isEqual(prefName, preferenceName, true)) {
						// Names are compared after trimming, so with "cfg" stored, a request for
						// "cfg " reuses the open store.
						return new PreferenceHelper(instance.preferences);
					} else if(ObjectUtils.isEmpty(prefName)) {
						instance.preferences = PreferenceManager.getDefaultSharedPreferences(PreferenceHelper.getContext());
						preferenceName = null;
					} else {
						instance.preferences = PreferenceHelper.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
						preferenceName = prefName;
					}
				} else {
					instance.preferences = PreferenceManager.getDefaultSharedPreferences(PreferenceHelper.getContext());
					preferenceName = null;
				}
			}  else {
				if(ObjectUtils.isEmpty(prefName)) {
					instance.preferences = PreferenceManager.getDefaultSharedPreferences(PreferenceHelper.getContext());
					preferenceName = null;
				} else {
					instance.preferences = PreferenceHelper.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
					preferenceName = prefName;
				}
			}
			return new PreferenceHelper(instance.preferences);
		}
		
		private static Context getContext() {
			return AppHelper.getGlobalContext();
		}
		
		/**
		 * Every accessor needs a non-null store; helpers from getInstanceByName always have one. A
		 * missing key returns defValue.
		 */
		public float getFloat(String key, float defValue) {
			return preferences.getFloat(key, defValue);
		}
		
		public String getString(String key, String defValue) {
			return preferences.getString(key, defValue);
		}
		
		public boolean getBoolean(String key, boolean defValue) {
			return preferences.getBoolean(key, defValue);
		}
		
		public String getStringOrEmpty(String key) {
			return preferences.getString(key, "");
		}
		
		public void putFloat(String key, float value) {
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putFloat(key, value);
			// commit writes to storage before returning.
			editor.commit();
		}
		
		public void putString(String key, String value) {
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			editor.commit();
		}
		
		public void putBoolean(String key, boolean value) {
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
		
		/**
		 * A key that was never stored reads as false.
		 */
		public boolean getFlag(String key) {
			return preferences.getBoolean(key, false);
		}
}
