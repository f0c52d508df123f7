package com.norvevik.data;

public final class R {
    public static final class string {
        public static final int account_sex_female = 2131296339;
        public static final int account_sex_male = 2131296340;
        public static final int app_name = 2131296345;
    }

    public static final class raw {
        public static final int media = 2131230720;
    }
}
