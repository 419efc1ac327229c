package com.cn.jalnevel.lib_netty;

/**
 * Auto-generated references to resources provided by the library.
 */

public final class R {
    private R() {}//Utility class.

    public static final class string {
        private string() {}//Utility class.

        public static final int app_name = 2131951762;
    }
}
