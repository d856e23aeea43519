/*
 * Forwards each map tap's coordinates to the function given at construction.
 */
package com.jalnomex.kfx.taskcontract.view

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng

internal class MapClickAdapter(private val action : (LatLng) -> Unit) : AMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        action(latLng)
    }

}
