/*
 * Source of fully injected requests; the component returns a new one per call.
 */
package app.request.settings;

public interface CloudTraderDefinitionRequestProvider {

    CloudTraderDefinitionRequest get();
}
