/*
 * Registers MockSuggestionProvider with Robolectric and saves two recent queries through
 * SearchRecentSuggestions. It then reads the provider's suggestion URI again and again until both
 * queries come back.
 */
package com.renrelix.android.mocklocation.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import com.renrelix.android.mocklocation.TestSupport;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MockSuggestionProviderTest {

    private Set<String> suggestions(Application app) {
        Set<String> found = new HashSet<>();
        // search_suggest_query is the path on which a SearchRecentSuggestionsProvider returns
        // suggestion rows.
        Uri uri = Uri.parse("content://" + MockSuggestionProvider.authority + "/search_suggest_query");
        // An empty first selection argument asks for every saved entry, not for ones that match a
        // prefix. try-with-resources closes the cursor on each poll.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, new String[] {""}, null)) {
            // In DATABASE_MODE_QUERIES this column holds the saved query text.
            // getColumnIndexOrThrow fails loudly if the column is absent.
            int column = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY);
            while (cursor.moveToNext()) {
                found.add(cursor.getString(column));
            }
        }
        return found;
    }

    @Test
    public void savedQueriesComeBackAsSuggestions() throws Exception {
        TestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MockSuggestionProvider.class, MockSuggestionProvider.authority);
        SearchRecentSuggestions recent = new SearchRecentSuggestions(app, MockSuggestionProvider.authority,
            SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
        recent.saveRecentQuery("北京", null);
        recent.saveRecentQuery("上海", null);

        // Comparing sets ignores the order in which the provider returns entries.
        Set<String> expected = Set.of("北京", "上海");
        Set<String> found = suggestions(app);
        // The saves run on background threads.
        for (int i = 0; i < 100 && !found.equals(expected); i++) {
            Thread.sleep(50);
            found = suggestions(app);
        }
        assertEquals(expected, found);
    }
}
