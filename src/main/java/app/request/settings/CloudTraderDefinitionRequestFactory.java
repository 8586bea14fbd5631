package app.request.settings;

public final class CloudTraderDefinitionRequestFactory implements f.a.a {

  public static CloudTraderDefinitionRequest create() {
    return new CloudTraderDefinitionRequest();
  }
}
