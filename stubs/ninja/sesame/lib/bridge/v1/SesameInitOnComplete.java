// Stand-in for the Sesame bridge library's init callback (outside code, not served).
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
