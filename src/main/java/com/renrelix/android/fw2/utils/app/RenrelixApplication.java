/*
 * Keeps the running Application in a static field set in onCreate, so code with no Context can
 * reach it after startup.
 */
package com.renrelix.android.fw2.utils.app;

import android.app.Application;

/**
 * 应用入口，保存全局的Application实例
 */
public class RenrelixApplication extends Application {
	private static RenrelixApplication instance;

	/**
	 * @return 全局Application实例，onCreate之前为null
	 */
	public static RenrelixApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
