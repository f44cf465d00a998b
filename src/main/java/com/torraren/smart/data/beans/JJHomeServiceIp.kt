/*
 * Gson maps a JSON reply into an error code and a device list, each device carrying its p2p server
 * address.
 */
package com.torraren.smart.data.beans

import com.google.gson.annotations.SerializedName

data class JJHomeServiceIp(
        @SerializedName("device_list")
        var deviceList : List<ServiceIp>,
        @SerializedName("errcode")
        var errorCode: String
){
    /**
     * The port is kept as a String, so callers must parse it before using it as a number.
     */
    data class ServiceIp(
            @SerializedName("device_id")
            var deviceId : String,
            @SerializedName("p2pserver_port")
            var servicePort : String,
            @SerializedName("p2pserver_ip")
            var serviceIp : String
    )
}
