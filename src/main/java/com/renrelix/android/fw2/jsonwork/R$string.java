package com.renrelix.android.fw2.jsonwork;

public final class R$string {
    public static final int config_channel = 2131099650;
    public static final int config_dt;
    public static final int config_pid;
    public static final int config_pt;
    static
    {
      config_pid = 2131099649;
      config_pt = 2131099651;
      config_dt = 2131099652;
    }

}
