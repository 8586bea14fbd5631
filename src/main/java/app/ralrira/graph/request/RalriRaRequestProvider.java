/*
 * Interface for objects that supply a RalriRaRequest; RalriRaRequestComponent builds a new one on
 * each get.
 */
package app.ralrira.graph.request;

public interface RalriRaRequestProvider {

    RalriRaRequest get();
}
