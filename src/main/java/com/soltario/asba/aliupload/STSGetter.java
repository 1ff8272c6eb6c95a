/*
 * Supplies temporary OSS credentials by fetching them from an STS endpoint over HTTP. When the SDK
 * calls getFederationToken, it sends a blocking GET, parses the JSON reply into a federation
 * token, and returns null when either the request or the parsing fails.
 */
package com.soltario.asba.aliupload;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class STSGetter extends OSSFederationCredentialProvider {

    private String stsServer = "http://sts.example/app/api/imgupload/app/getUploadToken";

    public STSGetter() {
        // Both constructors overwrite the field's initial value, so this address is the default
        // that is actually used.
        stsServer = "https://203.0.113.10:8080/app/api/imgupload/app/getUploadToken";
    }

    public STSGetter(String stsServer)
    {
        this.stsServer = stsServer;
    }
    @Override
    public OSSFederationToken getFederationToken() {
        OSSFederationToken token = null;
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(1000 * 10);
        // 利用同步方法调用
        try
        {
            // sendSync blocks the calling thread until the reply arrives; the cache expiry set
            // above is ten seconds.
            ResponseStream responseStream = http.sendSync(HttpRequest.HttpMethod.GET, stsServer,null);

            String responseText = responseStream.readString();

            try
            {
                // The reply must contain all four keys; a missing key or malformed JSON throws,
                // leaving the token null.
                JSONObject jsonObjs = new JSONObject(responseText);
                String ak = jsonObjs.getString("AccessKeyId");
                String sk = jsonObjs.getString("AccessKeySecret");
                String securityToken = jsonObjs.getString("SecurityToken");
                String expiration = jsonObjs.getString("Expiration");
                token = new OSSFederationToken(ak, sk, securityToken, expiration);
            }
            catch (Exception e)
            {
                Log.e("GetSTSTokenFail", e.toString());
                e.printStackTrace();
                token = null;
            }
        }
        catch (Exception e)
        {
            Log.e("GetSTSTokenFail", e.toString());
            // 请求失败时返回 null
        }
        return token;
    }
}
