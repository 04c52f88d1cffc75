package com.evrizo.engine.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886194;
        public static final int phone_account_label = 2131887136;
        public static final int pref_speakerphone_default = 2131887165;
        public static final int pref_speakerphone_key = 2131887166;
        public static final int status_hint_fail = 2131887339;
        public static final int status_hint_initializing = 2131887340;
        public static final int status_hint_signing_in = 2131887341;

        private string() {

        }
    }
}
