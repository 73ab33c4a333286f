package com.cytavel.userbundle.pay.model.entity;

import com.dalbelio.module.pay.data.PayProData;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置数据类
 *
 * */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayConfigData extends PayProData {
}
