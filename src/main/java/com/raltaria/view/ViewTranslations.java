/*
 * Reads and writes a view's translation offsets by one of two paths, chosen on every call: the
 * NineOldAndroids AnimatorProxy wrapper when the library says a proxy is needed, otherwise
 * ViewTranslationFallback.
 */
package com.raltaria.view;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

public final class ViewTranslations
{

	public static float getTranslationX(View view)
	{
		// All three methods test the same flag, so reads and writes for a given view always go
		// through the same path.
		if (AnimatorProxy.NEEDS_PROXY)
			return AnimatorProxy.wrap(view).getTranslationX();
		else
			return ViewTranslationFallback.getTranslationX(view);
	}

	public static float getTranslationY(View view)
	{
		if (AnimatorProxy.NEEDS_PROXY)
			return AnimatorProxy.wrap(view).getTranslationY();
		else
			return ViewTranslationFallback.getTranslationY(view);
	}

	public static void setTranslationX(View view, float f)
	{
		if (AnimatorProxy.NEEDS_PROXY)
			AnimatorProxy.wrap(view).setTranslationX(f);
		else
			ViewTranslationFallback.setTranslationX(view, f);
	}

}
