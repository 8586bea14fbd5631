/*
 * Supplies fully wired LabelRequest objects by delegating to LabelRequest.create.
 */
package app.labels;

public class LabelRequestModule {
    public LabelRequest createLabelRequest() {
        return LabelRequest.create();
    }
}
