package tls;

import app.proxy.ui.ComposeHelpersKt;

/**
 * Reads the server name (SNI) of a TLS ClientHello; null for anything else.
 */
public final class SniParser {
    private SniParser() {}

    public static String extractHostName(byte[] data) {
        return ComposeHelpersKt.parseSniHostName(data);
    }
}
