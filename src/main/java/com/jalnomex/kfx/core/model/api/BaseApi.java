/*
 * Declares no methods; implementing it adds no obligations.
 */
package com.jalnomex.kfx.core.model.api;

public interface BaseApi {
}
