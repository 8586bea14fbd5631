/*
 * Supplies CheckStatusRequest instances; CheckStatusComponent returns a newly injected one per
 * call.
 */
package d.a.a.a.x.f.status;

public interface CheckStatusRequestProvider {
    CheckStatusRequest get();
}
