/*
 * Keeps recent search queries as suggestions under an authority equal to this class's fully
 * qualified name, in query-only mode; query adds nothing and passes straight through to the base
 * provider.
 */
package com.renrelix.android.mocklocation.provider;

import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;

public class MockSuggestionProvider extends SearchRecentSuggestionsProvider {
	public final static String authority = MockSuggestionProvider.class.getName();

	public MockSuggestionProvider() {
		setupSuggestions(authority, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return super.query(uri, projection, selection, selectionArgs, sortOrder);
	}
}
