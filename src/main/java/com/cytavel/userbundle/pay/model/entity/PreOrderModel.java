/*
 * Holds every property of a pre-order JSON answer in one map: Jackson's any-setter fills it, and
 * its any-getter writes the entries back out as properties.
 */
package com.cytavel.userbundle.pay.model.entity;

import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 预订单结果：服务端返回的预订单数据，原样交给支付模块
 */
public class PreOrderModel {

    /**
     * A LinkedHashMap keeps the fields in arrival order, and a repeated name replaces the earlier
     * value.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getFields() {
        return fields;
    }

    @JsonAnySetter
    public void setField(String name, Object value) {
        fields.put(name, value);
    }
}
