/*
 * Maps the JSON response of an add-contract request back to the contract entity that was sent, so
 * the stream emits that entity rather than raw JSON.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.LogUtils;
import com.google.gson.JsonObject;

final class SetContractIdFunc implements rx.functions.Func1 {

    private final UserContractEntity contract;

    private SetContractIdFunc(UserContractEntity contract) {
        this.contract = contract;
    }

    public static rx.functions.Func1 create(UserContractEntity entity) {
        return new SetContractIdFunc(entity);
    }

    // Copies the server-assigned id from the response into the saved contract.
    @Override
    public Object call(Object contractId) {
        JsonObject object = (JsonObject) contractId;
        try {
            // If "id" is absent, null or not numeric, the exception is logged and the contract is
            // still returned with its previous id. The caller's own instance is changed in place.
            contract.setId(object.get("id").getAsLong());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return contract;
    }
}
