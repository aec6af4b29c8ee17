// Stand-in for the Umeng feedback SDK's conversation state (not served by any registry).
package com.umeng.fb;

public enum b$a {
    Normal, PureSending, PureFail
}
