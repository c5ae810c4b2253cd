package uts.sdk.modules.yhOta;

public final class R {
    private R() {}

    public static final class xml {
        public static int yh_ota_file_paths = 2131951618;

        private xml() {}
    }
}
