/*
 * Describes one row of the ride-card purchase list. In PackageAdapter, type 0 selects the discount
 * row, which reads rideCardBuy. Any other type selects the package row, which reads
 * jointCardPackage, buyInfoList and isExpand.
 */
package com.cytavel.userbundle.business.ridecard.buy.item;

import com.cytavel.userbundle.business.ridecard.buy.model.entity.JointCardPackage;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardBuy;
import com.cytavel.userbundle.business.ridecard.buy.view.BuyTypeView;

import java.util.ArrayList;

import lombok.Data;

@Data
public class JointPackageItemData {
    private int type;
    private JointCardPackage jointCardPackage;
    private RideCardBuy rideCardBuy;
    private ArrayList<BuyTypeView.BuyInfo> buyInfoList;
    private boolean isExpand;
}
