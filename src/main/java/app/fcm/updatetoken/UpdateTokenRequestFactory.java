package app.fcm.updatetoken;

public final class UpdateTokenRequestFactory implements f.a.a {
    public static UpdateTokenRequest create() {
        return new UpdateTokenRequest();
    }
}
