/*
 * Serializable JSON holder for a pop-up's title, message and click-logging event. Lombok generates
 * the accessors, and unknown JSON fields are ignored.
 */
package com.cytavel.userbundle.scsshow.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Data
public class ReceiveHelloBiInfo implements Serializable{

    /**
     * 标题
     */
    private String helloBTitle;

    /**
     * 内容
     */
    private String helloBMsg;

    /**
     * 点击ubt事务
     */
    private String clickUbtLogEvent;

}
