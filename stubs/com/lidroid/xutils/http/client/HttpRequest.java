// Stand-in for xUtils 2's HttpRequest, which no registry here serves: the methods STSGetter sends.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod { GET }
}
