/*
 * Pairs a protocol's display name with its link through Lombok-generated accessors.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class RideCardPackageProtocol implements Serializable {
    /**
     * 协议链接
     */
    private String protocolLink;
    /**
     * 协议名称
     */
    private String protocolName;
}
