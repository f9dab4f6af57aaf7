// Stand-in for the Sesame app's bridge library (outside code, not served): a shortcut Sesame offers for
// an app. Sesame is absent, so none is ever made.
package ninja.sesame.lib.bridge.v1;

public class SesameShortcut {
}
