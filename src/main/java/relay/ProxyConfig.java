package relay;

/**
 * Address of the SOCKS5 proxy a connection goes through.
 */
public final class ProxyConfig {
    public final String host;
    public final int port;

    public ProxyConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
