/*
 * Supplies a CheckStatusRequest from CheckStatusRequest.create() on each getCache call.
 */
package app.status.check;

import d.a.a.a.x.f.status.CheckStatusRequest;

public class CheckStatusModule {

    public CheckStatusRequest getCache() {
        return CheckStatusRequest.create();
    }

}
