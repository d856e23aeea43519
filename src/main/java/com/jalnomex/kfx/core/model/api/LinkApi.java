/*
 * Gets, creates and deletes links as Observables; deleteLink emits Void, carrying no value.
 */
package com.jalnomex.kfx.core.model.api;

import rx.Observable;

public interface LinkApi {
    Observable<String> getLink(String sessionId);
    Observable<String> createLink(String id, String txtShareAccountannoucement);
    Observable<Void> deleteLink(String id);
}
