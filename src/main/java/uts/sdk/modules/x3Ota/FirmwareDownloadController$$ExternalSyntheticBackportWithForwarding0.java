/*
 * Declares an empty final class with no fields or methods.
 */
package uts.sdk.modules.x3Ota;

public final class FirmwareDownloadController$$ExternalSyntheticBackportWithForwarding0 {
}
