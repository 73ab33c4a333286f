/*
 * Splits the raw result string from the AliPayResult base into key=value pairs and copies four
 * known keys into fields. A key that is missing from the string leaves its field null.
 */
package com.cytavel.userbundle.business.login.model.entity;

import com.dalbelio.module.pay.data.AliPayResult;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
@Data
@EqualsAndHashCode( callSuper = true )
public class AliAuthResult extends AliPayResult{

    private String authCode;
    private String resultCode;
    /**
     * 支付宝用户openId.
     */
    private String alipayOpenId;
    /**
     * 支付宝用户Id.
     */
    private String userId;

    public AliAuthResult( String result ){
        super( result );
        String[] temp1 = getResult().split( "&" );
        Map<String, String> tempMap = new HashMap<>();
        for( String st : temp1 ){
            String[] temp2 = st.split( "=" );
            // Pieces with no '=' or with nothing after it are skipped. Because split cuts at every
            // '=', a value holding '=' keeps only the text before it. A repeated key keeps its
            // last value. For example, "auth_code=A1&user_id=U9" gives authCode "A1" and userId
            // "U9", and leaves the other two fields null.
            if( temp2.length > 1 ){
                tempMap.put( temp2[0], temp2[1] );
            }
        }
        authCode = tempMap.get( "auth_code" );
        resultCode = tempMap.get( "result_code" );
        alipayOpenId = tempMap.get( "alipay_open_id" );
        userId = tempMap.get( "user_id" );
    }
}
