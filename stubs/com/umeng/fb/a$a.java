// Stand-in for the Umeng feedback SDK's atom state (not served by any registry). The stored JSON
// holds the lower-case word, so toString gives it.
package com.umeng.fb;

import java.util.Locale;

public enum a$a {
    Sending, Resending, Fail, Ok;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
