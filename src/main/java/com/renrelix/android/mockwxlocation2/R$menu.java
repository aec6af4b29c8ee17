package com.renrelix.android.mockwxlocation2;

/**
 * There is one menu resource, main, and its id is what a MenuInflater is given. The items inside
 * are told apart by their own ids, not by this one.
 */
public final class R$menu {
	public static final int main = 0x7f0d0000;
}
