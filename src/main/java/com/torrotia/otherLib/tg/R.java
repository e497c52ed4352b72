package com.torrotia.otherLib.tg;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020002;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
    }
    public static final class style {
        /**
            这是一个自定义的style 
         */
        public static final int AppBaseTheme=0x7f070001;

        public static final int AppTheme=0x7f070002;
    }
}
