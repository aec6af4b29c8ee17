package com.renrelix.android.fw2.utils;

public final class R {
    /**
     * Resource ids for the config strings; the values must match the ids in the app's generated
     * resources.
     */
    public static final class string {
        public static final int config_channel = 2131099650;
        public static final int config_dt = 2131099652;
        public static final int config_pid = 2131099649;
        public static final int config_pt = 2131099651;
    }
}
