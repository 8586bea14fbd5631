/*
 * Creates a bare request with no dependencies set; the component injects them.
 */
package app.request.settings;

public final class CloudTraderDefinitionRequestFactory {

  public static CloudTraderDefinitionRequest create() {
    return new CloudTraderDefinitionRequest();
  }
}
