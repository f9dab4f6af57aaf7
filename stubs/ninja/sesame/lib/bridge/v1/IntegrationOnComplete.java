// Stand-in for the Sesame bridge library's integration-complete listener (outside code, not served), written from its callers in this tree; only the members they call.
package ninja.sesame.lib.bridge.v1;

public interface IntegrationOnComplete {
}
