package uts.sdk.modules.x3Ota;

public final class R {
    private R() {}

}
