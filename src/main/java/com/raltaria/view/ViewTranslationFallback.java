package com.raltaria.view;

import android.view.View;

/**
 * Translation through the View's own methods, for platforms that need no proxy.
 */
final class ViewTranslationFallback
{

	/**
	 * Each call goes straight to the View, so values are the View's own translation.
	 */
	static float getTranslationX(View view)
	{
		return view.getTranslationX();
	}

	static float getTranslationY(View view)
	{
		return view.getTranslationY();
	}

	static void setTranslationX(View view, float f)
	{
		view.setTranslationX(f);
	}

}
