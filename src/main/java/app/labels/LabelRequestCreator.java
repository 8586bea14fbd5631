package app.labels;

public final class LabelRequestCreator implements f.a.a {
  public static LabelRequest create() {
    return new LabelRequest();
  }
}
