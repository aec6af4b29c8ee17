package com.raltaria.view;

import android.view.View;

public final class ViewTranslations
{

	public static float getTranslationX(View view)
	{
		if (com.raltaria.view.proxy.ViewTranslationImpl.ENABLED)
			return com.raltaria.view.proxy.ViewTranslationImpl.wrap(view).getTranslationX();
		else
			return ViewTranslationFallback.getTranslationX(view);
	}

	public static float getTranslationY(View view)
	{
		if (com.raltaria.view.proxy.ViewTranslationImpl.ENABLED)
			return com.raltaria.view.proxy.ViewTranslationImpl.wrap(view).getTranslationY();
		else
			return ViewTranslationFallback.getTranslationY(view);
	}

	public static void setTranslationX(View view, float f)
	{
		if (com.raltaria.view.proxy.ViewTranslationImpl.ENABLED)
			com.raltaria.view.proxy.ViewTranslationImpl.wrap(view).setTranslationX(f);
		else
			ViewTranslationFallback.setTranslationX(view, f);
	}

}
